package org.lanvetec.choreography.editors;

import org.omwg.ontology.Concept;
import org.wsmo.service.choreography.signature.Mode;

public class SigModesContainer {
	private static final String[] KINDS = { "in", "out", "shared", "static", "controlled" };

	/**
	 * Codes 1 to 5 give an in, out, shared, static or controlled mode of the concept.
	 */
	public static Mode createNewMode(Concept concept, int code) {
		return new Mode(KINDS[code - 1], concept);
	}
}
