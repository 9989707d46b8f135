package org.lanvetec.ui;

import org.wsmo.common.Identifier;
import org.wsmo.common.Namespace;
import org.wsmo.common.TopEntity;
import org.wsmo.factory.WsmoFactory;

public class IdentifierInputDialog {
	/**
	 * "_#" is an anonymous identifier. Otherwise the text is an IRI in the namespace ns; without
	 * one, text holding a colon is a full IRI and any other is in the holder's default namespace.
	 */
	public static Identifier makeIDFromString(TopEntity nsHolder, Namespace ns, String text, WsmoFactory factory) {
		if (text.equals("_#")) {
			return factory.createAnonymousID();
		}
		if (ns == null && text.indexOf(':') < 0 && nsHolder != null) {
			ns = nsHolder.getDefaultNamespace();
		}
		return factory.createIRI(ns == null ? text : ns.getIRI() + text);
	}
}
