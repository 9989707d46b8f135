/*
 * Base of the navigator's menu actions; it keeps the view that WSMONavigator sets before adding
 * the action to the menu.
 */
package org.lanvetec.ui.views.navigator.actions;

import org.eclipse.jface.action.Action;
import org.lanvetec.ui.views.navigator.WSMONavigator;

public abstract class AbstractAction extends Action {
	protected WSMONavigator navigator;

	public void setNavigator(WSMONavigator navigator) {
		this.navigator = navigator;
	}
}
