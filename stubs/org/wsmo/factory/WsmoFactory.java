/* Stand-in for the WSMO API library. */
package org.wsmo.factory;

import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;

public class WsmoFactory {
	/** An IRI has a scheme, a colon and no white space or quote. */
	public IRI createIRI(String iri) {
		if (!iri.matches("[A-Za-z][\\w+.-]*:[^\\s\"]+")) {
			throw new IllegalArgumentException("Not a valid IRI: " + iri);
		}
		return new IRI(iri);
	}

	public Identifier createAnonymousID() {
		return new Identifier();
	}
}
