/*
 * Entry point: loads the WSML file named by the first program argument into the shared runtime,
 * then runs the workbench with the navigator's perspective as the first window's layout.
 */
package org.lanvetec.ui;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.lanvetec.runtime.WSMORuntime;

public class Application implements IApplication {

	public Object start(IApplicationContext context) {
		String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		// With no argument, or when loading fails, it prints to standard error and returns exit
		// code 1 before any display is created.
		if (args.length == 0) {
			System.err.println("Usage: run.sh FILE.wsml");
			return 1;
		}
		try {
			WSMORuntime.getRuntime().load(new File(args[0]));
		} catch (IOException | ParseException e) {
			System.err.println("Cannot open " + args[0] + ": " + e.getMessage());
			return 1;
		}
		Display display = PlatformUI.createDisplay();
		try {
			// The workbench's return code becomes the application's result; the finally block
			// disposes the display whether this returns or throws.
			return PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
				public String getInitialWindowPerspectiveId() {
					return Perspective.ID;
				}
			});
		} finally {
			display.dispose();
		}
	}

	public void stop() {
	}
}
