/* Stand-in for the WSMO API library. */
package org.omwg.ontology;

import java.util.ArrayList;
import java.util.List;

import org.wsmo.common.Identifier;
import org.wsmo.common.TopEntity;

public class Ontology extends TopEntity {
	private final List<Concept> concepts = new ArrayList<>();

	public Ontology(Identifier id) {
		super(id);
	}

	public List<Concept> listConcepts() {
		return concepts;
	}
}
