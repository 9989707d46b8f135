/* Stand-in for the WSMO API library. */
package org.wsmo.service.choreography.rule;

import org.wsmo.common.Entity;
import org.wsmo.common.Identifier;

public class ChoreographyRules extends Entity {
	public ChoreographyRules(Identifier id) {
		super(id);
	}
}
