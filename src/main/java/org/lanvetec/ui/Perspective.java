/*
 * Sets the first window's layout: the navigator docked left of the editor area, with 40 percent of
 * that area's space.
 */
package org.lanvetec.ui;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.lanvetec.ui.views.navigator.WSMONavigator;

public class Perspective implements IPerspectiveFactory {
	public static final String ID = "org.lanvetec.ui.perspective";

	public void createInitialLayout(IPageLayout layout) {
		layout.addView(WSMONavigator.ID, IPageLayout.LEFT, 0.4f, layout.getEditorArea());
	}
}
