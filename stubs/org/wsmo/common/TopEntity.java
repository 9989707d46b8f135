/* Stand-in for the WSMO API library. */
package org.wsmo.common;

import java.util.ArrayList;
import java.util.List;

public class TopEntity extends Entity {
	private final List<Namespace> namespaces = new ArrayList<>();
	private Namespace defaultNamespace;

	public TopEntity(Identifier id) {
		super(id);
	}

	/** The namespaces that have a prefix. */
	public List<Namespace> listNamespaces() {
		return namespaces;
	}

	public Namespace findNamespace(String prefix) {
		for (Namespace ns : namespaces) {
			if (ns.getPrefix().equals(prefix)) {
				return ns;
			}
		}
		return null;
	}

	public Namespace getDefaultNamespace() {
		return defaultNamespace;
	}

	public void setDefaultNamespace(Namespace ns) {
		defaultNamespace = ns;
	}
}
