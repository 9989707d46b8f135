/*
 * Removes the selected mode from its state signature, which is the parent node. The choreography,
 * the grandparent node, is reported as changed.
 */
package org.lanvetec.choreography.navigator.actions;

import org.eclipse.swt.widgets.TreeItem;
import org.wsmo.service.choreography.Choreography;
import org.wsmo.service.choreography.signature.Mode;
import org.wsmo.service.choreography.signature.StateSignature;
import org.lanvetec.ui.editors.model.ObservableModel;
import org.lanvetec.ui.views.navigator.actions.AbstractAction;

public class RemoveMode extends AbstractAction {

	public void run() {
		TreeItem[] selection = navigator.getTree().getTree().getSelection();
		Mode remMode = (Mode) selection[0].getData();
		StateSignature signature =  (StateSignature)selection[0].getParentItem().getData();
		// This depends on the tree nesting mode under signature under choreography; any other
		// shape fails the casts.
		Choreography chor = (Choreography) selection[0].getParentItem().getParentItem().getData();
		ObservableModel uiModel = navigator.getWsmoInput().getAdapter(ObservableModel.class);
		signature.removeMode(remMode);
		uiModel.setChanged();
		// Only the choreography gets a change event, and the signature node is not refreshed
		// separately here.
		navigator.fireEntityChanged(chor);
	}

}
