/*
 * Wraps an entity, plus an optional model that answers getAdapter, as the input that opens an
 * editor. The name and tooltip are the entity's text. Equality uses the entity's identity only, so
 * an input built with a null model still finds editors opened on the same entity.
 */
package org.lanvetec.ui.editors;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.lanvetec.ui.editors.model.ObservableModel;

/** Inputs of the same entity are equal, so the entity's editor opens once. */
public class WSMOEditorInput implements IEditorInput {
	private final Object entity;
	private final ObservableModel model;

	public WSMOEditorInput(Object entity, ObservableModel model) {
		this.entity = entity;
		this.model = model;
	}

	public Object getEntity() {
		return entity;
	}

	/**
	 * Returning false from exists and null from getPersistable keeps the input out of the
	 * recent-files list and stops it being restored in a later session.
	 */
	public boolean exists() { return false; }
	public ImageDescriptor getImageDescriptor() { return ImageDescriptor.getMissingImageDescriptor(); }
	public String getName() { return entity.toString(); }
	public IPersistableElement getPersistable() { return null; }
	public String getToolTipText() { return getName(); }

	public <T> T getAdapter(Class<T> adapter) {
		// With no model, every adapter request gives null.
		return model == null ? null : model.getAdapter(adapter);
	}

	public boolean equals(Object o) {
		// Reference comparison: two distinct entities that print the same still give unequal
		// inputs, and the model plays no part.
		return o instanceof WSMOEditorInput && ((WSMOEditorInput) o).entity == entity;
	}

	public int hashCode() {
		// Identity hash, consistent with the reference check in equals.
		return System.identityHashCode(entity);
	}
}
