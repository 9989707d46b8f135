/* Stand-in for the WSMO API library. */
package org.wsmo.service.choreography.signature;

import org.omwg.ontology.Concept;

public class Mode {
	private final String kind;
	private final Concept concept;

	public Mode(String kind, Concept concept) {
		this.kind = kind;
		this.concept = concept;
	}

	public String toString() {
		return kind + " " + concept;
	}
}
