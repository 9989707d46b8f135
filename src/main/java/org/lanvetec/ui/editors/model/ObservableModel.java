package org.lanvetec.ui.editors.model;

import java.util.Observable;

import org.eclipse.core.runtime.IAdaptable;

/** The model of an entity; an editor's model has the document's model as its parent. */
public class ObservableModel extends Observable implements IAdaptable {
	private final Object entity;
	private final ObservableModel parent;

	public ObservableModel(Object entity, ObservableModel parent) {
		this.entity = entity;
		this.parent = parent;
	}

	public Object getEntity() {
		return entity;
	}

	public ObservableModel getParent() {
		return parent;
	}

	/** Marks the document as modified and tells the observers. */
	public void setChanged() {
		super.setChanged();
		notifyObservers();
		if (parent != null) {
			parent.setChanged();
		}
	}

	public <T> T getAdapter(Class<T> adapter) {
		return adapter.isInstance(this) ? adapter.cast(this) : null;
	}
}
