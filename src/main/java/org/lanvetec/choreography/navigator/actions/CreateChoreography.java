package org.lanvetec.choreography.navigator.actions;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.wsmo.common.IRI;
import org.wsmo.factory.ChoreographyFactory;
import org.wsmo.service.Interface;
import org.wsmo.service.choreography.Choreography;
import org.lanvetec.choreography.ChoreographyPlugin;
import org.lanvetec.runtime.WSMORuntime;
import org.lanvetec.ui.IdentifierInputDialog;
import org.lanvetec.ui.Utils;
import org.lanvetec.ui.editors.model.ObservableModel;
import org.lanvetec.ui.views.navigator.actions.AbstractAction;

public class CreateChoreography extends AbstractAction{

	public void run() {
		Interface iface =
			(Interface) ((IStructuredSelection) navigator.getTree().getSelection()).getFirstElement();
		// An interface holds at most one choreography; an existing one is never replaced here.
		if (iface.getChoreography() != null) {
			MessageDialog.openWarning(navigator.getSite().getShell(),
					"Incorrect Usage", "The selected interface already has a choreography set!");
			return;								
		}
		
		ObservableModel uiModel = (ObservableModel) navigator.getWsmoInput().getAdapter(ObservableModel.class);
		IdentifierInputDialog iriInputDialog = new IdentifierInputDialog(navigator.getSite().getShell(),
				"New Choreography",	"New Choreography Identifier :",
				Utils.findTopContainer(uiModel),
				WSMORuntime.getRuntime().getWsmoFactory(),
				false
		);
		// Cancel leaves the model untouched.
		if (iriInputDialog.open() != Dialog.OK) {
			return;
		}			 
		// The cast assumes the dialog yields an IRI; any other identifier kind fails here.
		IRI chorID =(IRI) iriInputDialog.getIdentifier();
		ChoreographyFactory fact = ChoreographyPlugin.getFactory();
		Choreography chor = fact.containers.createChoreography(chorID);
		iface.setChoreography(chor);
		uiModel.setChanged();
		navigator.fireEntityChanged(iface);
		navigator.getTree().refresh(iface);
		navigator.getTree().setExpandedState(iface, true);
	}

}
