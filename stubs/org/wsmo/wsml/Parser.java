/* Stand-in for the WSMO API library. */
package org.wsmo.wsml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.omwg.ontology.Concept;
import org.omwg.ontology.Ontology;
import org.wsmo.common.IRI;
import org.wsmo.common.Namespace;
import org.wsmo.common.TopEntity;
import org.wsmo.factory.WsmoFactory;
import org.wsmo.service.Interface;
import org.wsmo.service.WebService;

/**
 * Reads the WSML subset of a namespace block, ontologies with their concepts and web services
 * with their interfaces. Identifiers are _"full IRI", prefix#local or a local name in the
 * default namespace. Anything else is an error that names its line.
 */
public class Parser {
	private static final Pattern TOKEN = Pattern.compile("_\"[^\"]*\"|[{},]|[^\\s{},]+");
	private final List<String> tokens = new ArrayList<String>();
	private final List<Integer> lines = new ArrayList<Integer>();
	private final TopEntity namespaces = new TopEntity(null);
	private int pos;

	public static List<TopEntity> parse(Reader in) throws IOException, ParseException {
		Parser parser = new Parser();
		BufferedReader reader = new BufferedReader(in);
		String text;
		for (int line = 1; (text = reader.readLine()) != null; line++) {
			for (Matcher m = TOKEN.matcher(text); m.find(); parser.lines.add(line)) {
				parser.tokens.add(m.group());
			}
		}
		return parser.parseDocument();
	}

	private List<TopEntity> parseDocument() throws ParseException {
		if (accept("namespace")) {
			expect("{");
			do {
				String prefix = null;
				if (!peek().startsWith("_\"")) {
					prefix = peek();
					pos++;
				}
				Namespace ns = new Namespace(prefix, id(true));
				if (prefix == null) {
					namespaces.setDefaultNamespace(ns);
				} else {
					namespaces.listNamespaces().add(ns);
				}
			} while (accept(","));
			expect("}");
		}
		List<TopEntity> document = new ArrayList<TopEntity>();
		while (pos < tokens.size()) {
			TopEntity entity;
			if (accept("ontology")) {
				Ontology ontology = new Ontology(id(false));
				while (accept("concept")) {
					ontology.listConcepts().add(new Concept(id(false)));
				}
				entity = ontology;
			} else if (accept("webService")) {
				WebService service = new WebService(id(false));
				while (accept("interface")) {
					service.listInterfaces().add(new Interface(id(false)));
				}
				entity = service;
			} else {
				throw error("ontology or webService expected, found " + peek());
			}
			entity.listNamespaces().addAll(namespaces.listNamespaces());
			entity.setDefaultNamespace(namespaces.getDefaultNamespace());
			document.add(entity);
		}
		return document;
	}

	/** The next identifier; with full, only the _"full IRI" form. */
	private IRI id(boolean full) throws ParseException {
		String token = peek();
		int hash = token.indexOf('#');
		Namespace ns = hash < 0 ? namespaces.getDefaultNamespace() : namespaces.findNamespace(token.substring(0, hash));
		String iri = token.matches("_\"[^\"]*\"") ? token.substring(2, token.length() - 1)
				: full || ns == null ? null : ns.getIRI() + token.substring(hash + 1);
		if (iri == null) {
			throw error("no IRI in '" + token + "'");
		}
		try {
			IRI id = new WsmoFactory().createIRI(iri);
			pos++;
			return id;
		} catch (IllegalArgumentException e) {
			throw error(e.getMessage());
		}
	}

	private String peek() {
		return pos < tokens.size() ? tokens.get(pos) : "";
	}

	private boolean accept(String token) {
		if (peek().equals(token)) {
			pos++;
			return true;
		}
		return false;
	}

	private void expect(String token) throws ParseException {
		if (!accept(token)) {
			throw error(token + " expected, found " + peek());
		}
	}

	/** The error of the token at pos, or of the last one at the end of the file. */
	private ParseException error(String message) {
		int line = lines.get(Math.min(pos, lines.size() - 1));
		return new ParseException("line " + line + ": " + message, line);
	}
}
