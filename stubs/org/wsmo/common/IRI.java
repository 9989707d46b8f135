/* Stand-in for the WSMO API library. */
package org.wsmo.common;

public class IRI extends Identifier {
	private final String iri;

	public IRI(String iri) {
		this.iri = iri;
	}

	public String toString() {
		return iri;
	}
}
