/*
 * Adds a mode for a user-chosen concept to the state signature selected in the navigator tree. It
 * then marks the model changed and refreshes the tree. Subclasses supply only createMode, which
 * decides the kind of mode built for the concept.
 */
package org.lanvetec.choreography.navigator.actions;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.omwg.ontology.Concept;
import org.wsmo.service.choreography.Choreography;
import org.wsmo.service.choreography.signature.Mode;
import org.wsmo.service.choreography.signature.StateSignature;
import org.lanvetec.runtime.WSMORuntime;
import org.lanvetec.ui.editors.common.WSMOChooser;
import org.lanvetec.ui.editors.model.ObservableModel;
import org.lanvetec.ui.views.navigator.actions.AbstractAction;

public abstract class AddModeAction extends AbstractAction{

	/**
	 * The selected node must hold a StateSignature and its parent tree item a Choreography.
	 * Otherwise the casts or the [0] index fail.
	 */
	public void run() {
		IStructuredSelection selection = (IStructuredSelection) navigator.getTree().getSelection();
		StateSignature selected =  (StateSignature) selection.getFirstElement();
		Choreography chor = (Choreography) navigator.getTree().getTree().getSelection()[0].getParentItem().getData();
		ObservableModel uiModel = navigator.getWsmoInput().getAdapter(ObservableModel.class);
		WSMOChooser chooser = WSMOChooser.createConceptChooser(
				navigator.getTree().getTree().getShell(),	WSMORuntime.getRuntime()
				);
		Concept newConcept = (Concept) chooser.open();
		// A null result means the chooser was dismissed, so nothing is added and the model stays
		// unchanged.
		if (newConcept == null)	return;
		Mode newMode = createMode( newConcept);
		selected.addMode(newMode);
		uiModel.setChanged();		
		// Change events go to both the choreography and the signature, and then the signature node
		// is refreshed and expanded so the new mode shows.
		navigator.fireEntityChanged(chor);	
		navigator.fireEntityChanged(selected);	
		navigator.getTree().refresh(selected);
		navigator.getTree().setExpandedState(selected, true);
	}
	protected abstract Mode createMode(Concept target);
}
