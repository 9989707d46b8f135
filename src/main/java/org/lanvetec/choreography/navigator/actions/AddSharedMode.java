/*
 * Adds a mode to the selected state signature by passing the code 3 to
 * SigModesContainer.createNewMode.
 */
package org.lanvetec.choreography.navigator.actions;

import org.omwg.ontology.Concept;
import org.wsmo.service.choreography.signature.Mode;
import org.lanvetec.choreography.editors.SigModesContainer;

public class AddSharedMode extends AddModeAction {

	protected Mode createMode(Concept target) {
		return SigModesContainer.createNewMode(target, 3);
	}	

}
