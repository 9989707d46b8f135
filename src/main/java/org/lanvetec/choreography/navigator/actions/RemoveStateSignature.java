/*
 * Detaches the state signature from the choreography held by the selected node's parent. It then
 * marks the model changed and notifies the navigator about that choreography.
 */
package org.lanvetec.choreography.navigator.actions;

import org.eclipse.swt.widgets.TreeItem;
import org.wsmo.service.choreography.Choreography;
import org.lanvetec.ui.editors.model.ObservableModel;
import org.lanvetec.ui.views.navigator.actions.AbstractAction;

public class RemoveStateSignature extends AbstractAction {

	public void run() {
		TreeItem[] selection = navigator.getTree().getTree().getSelection();
		Choreography chor = (Choreography) selection[0].getParentItem().getData();		
		ObservableModel uiModel = navigator.getWsmoInput().getAdapter(ObservableModel.class);
		// Setting the signature to null also drops every mode it held from the choreography.
		chor.setStateSignature(null);
		uiModel.setChanged();
		navigator.fireEntityChanged(chor);
	}

}
