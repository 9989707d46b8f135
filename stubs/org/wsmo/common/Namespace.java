/* Stand-in for the WSMO API library. */
package org.wsmo.common;

public class Namespace {
	private final String prefix;
	private final IRI iri;

	public Namespace(String prefix, IRI iri) {
		this.prefix = prefix;
		this.iri = iri;
	}

	public String getPrefix() {
		return prefix;
	}

	public IRI getIRI() {
		return iri;
	}
}
