/*
 * Wraps a single-list selection dialog over entities, each labelled by its toString. Its one
 * factory fills the dialog with every concept of every ontology in the runtime's document, in
 * document order.
 */
package org.lanvetec.ui.editors.common;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListDialog;
import org.omwg.ontology.Ontology;
import org.lanvetec.runtime.WSMORuntime;

public class WSMOChooser {
	private final ListDialog dialog;

	private WSMOChooser(Shell shell, String title, Object[] entities) {
		dialog = new ListDialog(shell);
		dialog.setTitle(title);
		dialog.setContentProvider(ArrayContentProvider.getInstance());
		dialog.setLabelProvider(new LabelProvider());
		dialog.setInput(entities);
	}

	public static WSMOChooser createConceptChooser(Shell shell, WSMORuntime runtime) {
		// Top entities that are not ontologies are skipped, so an empty document or a document
		// with no concepts gives an empty list.
		return new WSMOChooser(shell, "Choose Concept", runtime.getDocument().stream().filter(Ontology.class::isInstance)
				.flatMap(ontology -> ((Ontology) ontology).listConcepts().stream()).toArray());
	}
	/** The chosen entity, or null when the user cancelled or chose nothing. */
	public Object open() {
		// Both Cancel and OK with nothing selected give null; otherwise the first result is
		// returned.
		if (dialog.open() != Window.OK || dialog.getResult().length == 0) {
			return null;
		}
		return dialog.getResult()[0];
	}
}
