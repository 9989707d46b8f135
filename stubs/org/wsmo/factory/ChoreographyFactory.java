/* Stand-in for the WSMO API library. */
package org.wsmo.factory;

import org.wsmo.common.IRI;
import org.wsmo.service.choreography.Choreography;
import org.wsmo.service.choreography.rule.ChoreographyRules;
import org.wsmo.service.choreography.signature.StateSignature;

public class ChoreographyFactory {
	public final Containers containers = new Containers();

	public static class Containers {
		public Choreography createChoreography(IRI id) {
			return new Choreography(id);
		}

		public StateSignature createStateSignature(IRI id) {
			return new StateSignature(id);
		}

		public ChoreographyRules createRules(IRI id) {
			return new ChoreographyRules(id);
		}
	}
}
