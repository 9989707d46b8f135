/* Stand-in for the WSMO API library. */
package org.wsmo.service.choreography.signature;

import java.util.ArrayList;
import java.util.List;

import org.wsmo.common.Entity;
import org.wsmo.common.Identifier;

public class StateSignature extends Entity {
	private final List<Mode> modes = new ArrayList<>();

	public StateSignature(Identifier id) {
		super(id);
	}

	public List<Mode> listModes() {
		return modes;
	}

	public void addMode(Mode mode) {
		modes.add(mode);
	}

	public void removeMode(Mode mode) {
		modes.remove(mode);
	}
}
