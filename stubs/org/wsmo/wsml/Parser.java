/* Stand-in for the WSMO API library. */
package org.wsmo.wsml;

import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.omwg.ontology.Concept;
import org.omwg.ontology.Ontology;
import org.wsmo.common.IRI;
import org.wsmo.common.Namespace;
import org.wsmo.common.TopEntity;
import org.wsmo.factory.WsmoFactory;
import org.wsmo.service.Interface;
import org.wsmo.service.WebService;

/** Reads the WSML subset that the README names; an error names its line. */
public class Parser {
	private final StreamTokenizer in;
	private final TopEntity namespaces = new TopEntity(null);

	private Parser(Reader reader) {
		in = new StreamTokenizer(reader);
		in.resetSyntax();
		in.wordChars('!', '~');
		in.whitespaceChars(0, ' ');
		in.quoteChar('"');
		in.ordinaryChars('{', '}');
		in.ordinaryChar(',');
	}

	public static List<TopEntity> parse(Reader in) throws IOException, ParseException {
		return new Parser(in).parseDocument();
	}

	/**
	 * This stub accepts only an optional namespace block followed by ontologies with concepts and
	 * web services with interfaces, whereas the library's parser reads the whole WSML language.
	 */
	private List<TopEntity> parseDocument() throws IOException, ParseException {
		if (accept("namespace")) {
			expect("{");
			do {
				String prefix = next();
				if (prefix.equals("_")) {
					in.pushBack();
					prefix = null;
				}
				Namespace ns = new Namespace(prefix, id());
				if (prefix == null) {
					namespaces.setDefaultNamespace(ns);
				} else {
					namespaces.listNamespaces().add(ns);
				}
			} while (accept(","));
			expect("}");
		}
		List<TopEntity> document = new ArrayList<>();
		for (String keyword = next(); !keyword.isEmpty(); keyword = next()) {
			TopEntity entity;
			if (keyword.equals("ontology")) {
				Ontology ontology = new Ontology(id());
				while (accept("concept")) {
					ontology.listConcepts().add(new Concept(id()));
				}
				entity = ontology;
			} else if (keyword.equals("webService")) {
				WebService service = new WebService(id());
				while (accept("interface")) {
					service.listInterfaces().add(new Interface(id()));
				}
				entity = service;
			} else {
				throw error("ontology or webService expected, found " + keyword);
			}
			entity.listNamespaces().addAll(namespaces.listNamespaces());
			entity.setDefaultNamespace(namespaces.getDefaultNamespace());
			document.add(entity);
		}
		return document;
	}

	/** The next identifier: _"full IRI", prefix#local or a local name in the default namespace. */
	private IRI id() throws IOException, ParseException {
		String token = next();
		int hash = token.indexOf('#');
		Namespace ns = hash < 0 ? namespaces.getDefaultNamespace() : namespaces.findNamespace(token.substring(0, hash));
		try {
			return new WsmoFactory().createIRI(token.equals("_") ? next().replaceFirst("^\"", "")
					: ns == null ? token : ns.getIRI() + token.substring(hash + 1));
		} catch (IllegalArgumentException e) {
			throw error(e.getMessage());
		}
	}

	/** A quoted token starts with its quote; the end of the file is empty. */
	private String next() throws IOException {
		int type = in.nextToken();
		return type == StreamTokenizer.TT_EOF ? "" : type == StreamTokenizer.TT_WORD ? in.sval
				: type == '"' ? '"' + in.sval : String.valueOf((char) type);
	}

	private boolean accept(String token) throws IOException {
		if (next().equals(token)) {
			return true;
		}
		in.pushBack();
		return false;
	}

	private void expect(String token) throws IOException, ParseException {
		String found = next();
		if (!found.equals(token)) {
			throw error(token + " expected, found " + found);
		}
	}

	private ParseException error(String message) {
		return new ParseException("line " + in.lineno() + ": " + message, in.lineno());
	}
}
