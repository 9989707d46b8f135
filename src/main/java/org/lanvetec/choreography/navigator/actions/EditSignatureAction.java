/*
 * Opens the choreography editor for the choreography that owns the selected tree node. The editor
 * model is derived from the navigator's observable model.
 */
package org.lanvetec.choreography.navigator.actions;

import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.wsmo.service.choreography.Choreography;
import org.lanvetec.runtime.LogManager;
import org.lanvetec.ui.Utils;
import org.lanvetec.ui.editors.WSMOEditorInput;
import org.lanvetec.ui.editors.model.ObservableModel;
import org.lanvetec.ui.views.navigator.WSMONavigator;
import org.lanvetec.ui.views.navigator.actions.AbstractAction;

public class EditSignatureAction extends AbstractAction {
	/**
	 * With this constructor the inherited navigator field must be assigned elsewhere before run is
	 * called.
	 */
	public EditSignatureAction() {
	}
	
	public EditSignatureAction(WSMONavigator navi) {
		navigator = navi;
	}
	
	public void run() {
		TreeItem[] selected= navigator.getTree().getTree().getSelection();
		// The selected item's parent tree item must hold a Choreography, so this action only
		// applies to child nodes of a choreography.
		Choreography choreography = (Choreography) selected[0].getParentItem().getData();		
	    try {
	        // The same editor id is used here and when opening, so the model and the opened editor
	        // match.
	        ObservableModel model = Utils.createEditorModel(choreography,
	                navigator.getWsmoInput().getAdapter(ObservableModel.class),
	                "org.lanvetec.ui.editors.choreographyEditor"
	                );
	    	
	    	IEditorInput input = new WSMOEditorInput(choreography, model);
	    	PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input,"org.lanvetec.ui.editors.choreographyEditor");
	    	
	    } catch (PartInitException pie) {
	    	LogManager.logError("Error opening editor \n" + pie.getMessage(), pie);
	    }
	}


}
