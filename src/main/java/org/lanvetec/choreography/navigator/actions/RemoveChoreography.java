/*
 * Removes the choreography from its parent interface after making sure no editor for it remains
 * open. It then marks the model changed and notifies the navigator about the interface.
 */
package org.lanvetec.choreography.navigator.actions;

import org.eclipse.swt.widgets.TreeItem;
import org.wsmo.service.Interface;
import org.wsmo.service.choreography.Choreography;
import org.lanvetec.ui.editors.model.ObservableModel;
import org.lanvetec.ui.views.navigator.actions.AbstractAction;

public class RemoveChoreography extends AbstractAction {

	public void run() {
		TreeItem[] selection = navigator.getTree().getTree().getSelection();
		// The selected node holds the choreography, and its parent tree item holds the owning
		// interface.
		Choreography chorToRemove = (Choreography) selection[0].getData();
		Interface iface = (Interface) selection[0].getParentItem().getData();		
		ObservableModel uiModel = navigator.getWsmoInput().getAdapter(ObservableModel.class);
		// If the navigator does not confirm that the choreography's editor is closed, the removal
		// is abandoned without changes.
		if (!navigator.ensureEditorForEntityIsClosed(chorToRemove)){
			return;
		}	
		iface.setChoreography(null);
		uiModel.setChanged();
		navigator.fireEntityChanged(iface);
	}

}
