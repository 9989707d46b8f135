/* Stand-in for the WSMO API library. */
package org.wsmo.common;

public class Identifier {
	public String toString() {
		return "_#";
	}
}
