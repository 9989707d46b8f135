package org.lanvetec.ui;

import org.wsmo.common.Identifier;
import org.wsmo.common.Namespace;
import org.wsmo.common.TopEntity;
import org.wsmo.factory.WsmoFactory;

public class IdentifierInputDialog {
	/** "_#" is an anonymous identifier, any other text an IRI in ns or the default namespace. */
	public static Identifier makeIDFromString(TopEntity nsHolder, Namespace ns, String text, WsmoFactory factory) {
		if (text.equals("_#")) {
			return factory.createAnonymousID();
		}
		if (ns == null && nsHolder != null) {
			ns = nsHolder.getDefaultNamespace();
		}
		return factory.createIRI(ns == null ? text : ns.getIRI() + text);
	}
}
