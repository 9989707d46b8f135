/*
 * Creates a choreography for the interface selected in the navigator. It asks the user for three
 * IRIs through NewChoreographyInputDialog and builds the choreography together with an empty state
 * signature and rules container. It then attaches the result to the interface and refreshes the
 * tree.
 */
package org.lanvetec.choreography.navigator.actions;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.wsmo.factory.ChoreographyFactory;
import org.wsmo.service.Interface;
import org.wsmo.service.choreography.Choreography;
import org.lanvetec.choreography.ChoreographyPlugin;
import org.lanvetec.ui.Utils;
import org.lanvetec.ui.editors.model.ObservableModel;
import org.lanvetec.ui.views.navigator.actions.AbstractAction;

public class CreateChoreography extends AbstractAction{

	public void run() {
		Interface iface =
			(Interface) ((IStructuredSelection) navigator.getTree().getSelection()).getFirstElement();
		// An interface holds at most one choreography, so an existing one is never replaced; the
		// user only gets a warning.
		if (iface.getChoreography() != null) {
			MessageDialog.openWarning(navigator.getSite().getShell(),
					"Incorrect Usage", "The selected interface already has a choreography set!");
			return;								
		}
		
		ObservableModel uiModel = navigator.getWsmoInput().getAdapter(ObservableModel.class);
		// The top container supplies the namespaces offered in the dialog's namespace combos.
		NewChoreographyInputDialog iriInputDialog = new NewChoreographyInputDialog(navigator.getSite().getShell(),
				Utils.findTopContainer(uiModel));
		// open returns false on Cancel or close, and nothing is created in that case.
		if (!iriInputDialog.open()) {
			return;
		}			 
		ChoreographyFactory fact = ChoreographyPlugin.getFactory();
		Choreography chor = fact.containers.createChoreography(iriInputDialog.getChorID());
		// Both children are created at once, so a new choreography starts with a state signature
		// and a rules container.
		chor.setStateSignature(fact.containers.createStateSignature(iriInputDialog.getsSigID()));
		chor.setRules(fact.containers.createRules(iriInputDialog.getRulesID()));
		iface.setChoreography(chor);
		uiModel.setChanged();
		navigator.fireEntityChanged(iface);
		navigator.getTree().refresh(iface);
		navigator.getTree().setExpandedState(iface, true);
	}

}
