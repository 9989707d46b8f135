/* Stand-in for the WSMO API library. */
package org.wsmo.common;

/** A plain Identifier is anonymous; an IRI names its entity. */
public class Identifier {
	public String toString() {
		return "_#";
	}
}
