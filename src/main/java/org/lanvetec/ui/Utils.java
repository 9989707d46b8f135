package org.lanvetec.ui;

import org.wsmo.common.TopEntity;
import org.lanvetec.ui.editors.model.ObservableModel;

public class Utils {
	/** The top entity of the document that the model belongs to; it holds the namespaces. */
	public static TopEntity findTopContainer(ObservableModel model) {
		while (model.getParent() != null) {
			model = model.getParent();
		}
		return (TopEntity) model.getEntity();
	}

	/** An editor's model of the entity; its changes mark the document as modified. */
	public static ObservableModel createEditorModel(Object entity, ObservableModel parentModel, String editorId) {
		return new ObservableModel(entity, parentModel);
	}
}
