/*
 * Holds one choreography factory, created when the class loads and shared by all callers.
 */
package org.lanvetec.choreography;

import org.wsmo.factory.ChoreographyFactory;

public class ChoreographyPlugin {
	private static final ChoreographyFactory factory = new ChoreographyFactory();

	public static ChoreographyFactory getFactory() {
		return factory;
	}
}
