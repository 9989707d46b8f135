package org.lanvetec.ui.editors.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListDialog;
import org.omwg.ontology.Concept;
import org.omwg.ontology.Ontology;
import org.wsmo.common.TopEntity;
import org.lanvetec.runtime.WSMORuntime;

/**
 * Lets the user choose one entity of the loaded document.
 */
public class WSMOChooser {
	private final ListDialog dialog;

	private WSMOChooser(Shell shell, String title, List<?> entities) {
		dialog = new ListDialog(shell);
		dialog.setTitle(title);
		dialog.setContentProvider(ArrayContentProvider.getInstance());
		dialog.setLabelProvider(new LabelProvider());
		dialog.setInput(entities);
	}

	public static WSMOChooser createConceptChooser(Shell shell, WSMORuntime runtime) {
		List<Concept> concepts = new ArrayList<Concept>();
		for (TopEntity entity : runtime.getDocument()) {
			if (entity instanceof Ontology) {
				concepts.addAll(((Ontology) entity).listConcepts());
			}
		}
		return new WSMOChooser(shell, "Choose Concept", concepts);
	}

	/** The chosen entity, or null when the user cancelled or chose nothing. */
	public Object open() {
		if (dialog.open() != Window.OK || dialog.getResult().length == 0) {
			return null;
		}
		return dialog.getResult()[0];
	}
}
