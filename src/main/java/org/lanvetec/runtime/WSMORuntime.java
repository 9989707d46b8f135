/*
 * One instance, reached through getRuntime, holds the current parsed document and a WsmoFactory
 * for the whole program. load parses a file and replaces the document.
 */
package org.lanvetec.runtime;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.text.ParseException;
import java.util.List;

import org.wsmo.common.TopEntity;
import org.wsmo.factory.WsmoFactory;
import org.wsmo.wsml.Parser;

/** The loaded WSML document. */
public class WSMORuntime {
	private static final WSMORuntime runtime = new WSMORuntime();
	private final WsmoFactory wsmoFactory = new WsmoFactory();
	/**
	 * Starts as an empty immutable list, so callers before load see no entities rather than null.
	 */
	private List<TopEntity> document = List.of();

	public static WSMORuntime getRuntime() {
		return runtime;
	}

	public WsmoFactory getWsmoFactory() {
		return wsmoFactory;
	}

	public List<TopEntity> getDocument() {
		return document;
	}

	public void load(File file) throws IOException, ParseException {
		try (Reader in = new FileReader(file)) {
			// Assigned only after the parse returns, so a failed parse keeps the previous
			// document.
			document = Parser.parse(in);
		}
	}
}
