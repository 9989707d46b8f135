/* Stand-in for the WSMO API library. */
package org.wsmo.common;

public class Entity {
	private final Identifier id;

	public Entity(Identifier id) {
		this.id = id;
	}

	public Identifier getIdentifier() {
		return id;
	}

	public String toString() {
		return id.toString();
	}
}
