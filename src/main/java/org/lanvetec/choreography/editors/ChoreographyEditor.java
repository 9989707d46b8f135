/*
 * Builds a read-only editor whose one widget is a label describing the choreography held by its
 * WSMOEditorInput. Saving does nothing, and the editor never reports itself dirty, so closing it
 * never asks to save.
 */
package org.lanvetec.choreography.editors;

import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.EditorPart;
import org.wsmo.service.choreography.Choreography;
import org.wsmo.service.choreography.signature.StateSignature;
import org.lanvetec.ui.editors.WSMOEditorInput;

/** Shows a choreography's state signature and its modes. */
public class ChoreographyEditor extends EditorPart {

	public void init(IEditorSite site, IEditorInput input) {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	public void createPartControl(Composite parent) {
		// Precondition: the input must be a WSMOEditorInput whose entity is a Choreography, or
		// these casts throw ClassCastException; init accepts any input.
		Choreography chor = (Choreography) ((WSMOEditorInput) getEditorInput()).getEntity();
		StateSignature signature = chor.getStateSignature();
		// With no signature the label is one line. Otherwise each mode adds a newline and four
		// spaces, so a signature S with modes "in C" and "out D" gives "Choreography X", "State
		// signature S", "    in C", "    out D".
		new Label(parent, SWT.NONE).setText("Choreography " + chor + (signature == null ? "" : "\nState signature "
				+ signature + signature.listModes().stream().map(mode -> "\n    " + mode).collect(Collectors.joining())));
	}

	public void setFocus() {}
	public void doSave(IProgressMonitor monitor) {}
	public void doSaveAs() {}
	public boolean isDirty() { return false; }
	public boolean isSaveAsAllowed() { return false; }
}
