/* Stand-in for the WSMO API library. */
package org.wsmo.service.choreography;

import org.wsmo.common.Entity;
import org.wsmo.common.Identifier;
import org.wsmo.service.choreography.rule.ChoreographyRules;
import org.wsmo.service.choreography.signature.StateSignature;

public class Choreography extends Entity {
	private StateSignature stateSignature;
	private ChoreographyRules rules;

	public Choreography(Identifier id) {
		super(id);
	}

	public StateSignature getStateSignature() {
		return stateSignature;
	}

	public void setStateSignature(StateSignature stateSignature) {
		this.stateSignature = stateSignature;
	}

	public ChoreographyRules getRules() {
		return rules;
	}

	public void setRules(ChoreographyRules rules) {
		this.rules = rules;
	}
}
