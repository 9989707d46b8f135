/* Stand-in for the WSMO API library. */
package org.omwg.ontology;

import org.wsmo.common.Entity;
import org.wsmo.common.Identifier;

public class Concept extends Entity {
	public Concept(Identifier id) {
		super(id);
	}
}
