package org.lanvetec.choreography.editors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.EditorPart;
import org.wsmo.service.choreography.Choreography;
import org.wsmo.service.choreography.signature.Mode;
import org.wsmo.service.choreography.signature.StateSignature;
import org.lanvetec.ui.editors.WSMOEditorInput;

/**
 * Shows a choreography: its state signature and the signature's modes.
 */
public class ChoreographyEditor extends EditorPart {

	public void init(IEditorSite site, IEditorInput input) {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	public void createPartControl(Composite parent) {
		Choreography chor = (Choreography) ((WSMOEditorInput) getEditorInput()).getEntity();
		List lines = new List(parent, SWT.BORDER);
		lines.add("Choreography " + chor);
		StateSignature signature = chor.getStateSignature();
		if (signature != null) {
			lines.add("State signature " + signature);
			for (Mode mode : signature.listModes()) {
				lines.add("    " + mode);
			}
		}
	}

	public void setFocus() {}
	public void doSave(IProgressMonitor monitor) {}
	public void doSaveAs() {}
	public boolean isDirty() { return false; }
	public boolean isSaveAsAllowed() { return false; }
}
