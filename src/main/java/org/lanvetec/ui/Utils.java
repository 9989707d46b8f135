/*
 * Helpers over chains of ObservableModel: finding the root model's entity, and wrapping an entity
 * in a child model.
 */
package org.lanvetec.ui;

import org.wsmo.common.TopEntity;
import org.lanvetec.ui.editors.model.ObservableModel;

public class Utils {
	/** The top entity, which holds the namespaces. */
	public static TopEntity findTopContainer(ObservableModel model) {
		// Climbs to the model with no parent; that model's entity must be a TopEntity or the cast
		// throws.
		while (model.getParent() != null) {
			model = model.getParent();
		}
		return (TopEntity) model.getEntity();
	}

	public static ObservableModel createEditorModel(Object entity, ObservableModel parentModel, String editorId) {
		return new ObservableModel(entity, parentModel);
	}
}
