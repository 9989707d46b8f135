/* Stand-in for the WSMO API library. */
package org.wsmo.service;

import java.util.ArrayList;
import java.util.List;

import org.wsmo.common.Identifier;
import org.wsmo.common.TopEntity;

public class WebService extends TopEntity {
	private final List<Interface> interfaces = new ArrayList<>();

	public WebService(Identifier id) {
		super(id);
	}

	public List<Interface> listInterfaces() {
		return interfaces;
	}
}
