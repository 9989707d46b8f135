/*
 * Adds a mode to the selected state signature by passing the code 2 to
 * SigModesContainer.createNewMode.
 */
package org.lanvetec.choreography.navigator.actions;

import org.omwg.ontology.Concept;
import org.wsmo.service.choreography.signature.Mode;
import org.lanvetec.choreography.editors.SigModesContainer;

public class AddOutMode extends AddModeAction {

	protected Mode createMode(Concept target) {
		return SigModesContainer.createNewMode(target, 2);
	}	

}
