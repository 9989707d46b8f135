/*
 * A modal SWT dialog that collects three IRIs, one each for a choreography, a state signature and
 * a rules container. Each one is entered as an identifier text plus a namespace prefix chosen from
 * the owner entity's namespaces. open runs a local event loop until the shell is disposed. OK
 * validates all three entries through doUpdate and closes only on success, while Cancel closes
 * without a result. Callers read the IRIs through the getters after open returns true.
 */
package org.lanvetec.choreography.navigator.actions;

import java.util.Iterator;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;
import org.wsmo.common.Namespace;
import org.wsmo.common.TopEntity;
import org.lanvetec.runtime.WSMORuntime;
import org.lanvetec.ui.IdentifierInputDialog;

public class NewChoreographyInputDialog {

	private Shell shell;
	private Text chorIDField, sSigIDField, rulesIDField;
	private Combo chorNSCombo, sSigNSCombo, rulesNSCombo;
	private TopEntity nsOwner;
	/**
	 * Null until OK succeeds; index 0 holds the choreography IRI, 1 the state signature IRI and 2
	 * the rules IRI.
	 */
	private IRI[] result;

	NewChoreographyInputDialog(Shell parent, TopEntity nsHolder) {
		nsOwner = nsHolder;
		// SYSTEM_MODAL blocks input to other windows while the dialog is open.
		shell = new Shell(parent, SWT.BORDER | SWT.TITLE | SWT.CLOSE | SWT.RESIZE | SWT.SYSTEM_MODAL);
		Image icon = JFaceResources.getImageRegistry().get("icons/wsmo/wsmo_small.gif");
		shell.setImage(icon);
		shell.setText("New Choreography");
		shell.setSize(650, 270);
		GridLayout gLayout = new GridLayout(1, false);
		shell.setLayout(gLayout);
		Composite mainContainer = new Composite(shell, SWT.NONE);
		gLayout = new GridLayout(1, false);
		mainContainer.setLayout(gLayout);
		GridData gData = new GridData(GridData.FILL_BOTH);
		mainContainer.setLayoutData(gData);
		// The dialog area must be built before the control area, because createControlArea gives
		// focus to chorIDField.
		createDialogArea(mainContainer);
		createControlArea(mainContainer);
		Point pLocation = parent.getLocation();
		Point pSize = parent.getSize();
		// Centers the dialog over the parent. For example, a parent at (100,100) of size 800x600
		// with this 650x270 shell gives x = 100+400-325 = 175 and y = 100+300-135 = 265.
		shell.setLocation(pLocation.x + pSize.x / 2 - shell.getSize().x / 2,
				pLocation.y + pSize.y / 2 - shell.getSize().y / 2);
	}

	/**
	 * Blocks the caller in a nested event loop until OK, Cancel or the window close disposes the
	 * shell. It returns true only when doUpdate has stored a result.
	 */
	public boolean open() {
		shell.open();
		Display display = shell.getDisplay();
		while (!shell.isDisposed())
			if (!display.readAndDispatch())
				display.sleep();
		if (result != null)
			return true;
		else
			return false;
	}

	/**
	 * Builds three identical four-column groups, each with a label, an ID text field, a label and
	 * a namespace combo.
	 */
	private void createDialogArea(Composite comp) {
		Group container = new Group(comp, SWT.NONE);
		container.setText("Choreography");
		container.setLayout(new GridLayout(4, false));
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(container, SWT.NONE).setText("IRI : ");
		chorIDField = new Text(container, SWT.SINGLE | SWT.BORDER);
		chorIDField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(container, SWT.NONE).setText(" Namespace : ");
		chorNSCombo = createNSCombo(container);

		container = new Group(comp, SWT.NONE);
		container.setText("State Signature");
		container.setLayout(new GridLayout(4, false));
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(container, SWT.NONE).setText("IRI : ");
		sSigIDField = new Text(container, SWT.SINGLE | SWT.BORDER);
		sSigIDField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(container, SWT.NONE).setText(" Namespace : ");
		sSigNSCombo = createNSCombo(container);

		container = new Group(comp, SWT.NONE);
		container.setText("Rules Container");
		container.setLayout(new GridLayout(4, false));
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(container, SWT.NONE).setText("IRI : ");
		rulesIDField = new Text(container, SWT.SINGLE | SWT.BORDER);
		rulesIDField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(container, SWT.NONE).setText(" Namespace : ");
		rulesNSCombo = createNSCombo(container);
	}

	private void createControlArea(Composite mainContainer) {
		Composite buttons = new Composite(mainContainer, SWT.NONE);
		GridData gData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		buttons.setLayoutData(gData);
		FillLayout fLayout = new FillLayout(SWT.HORIZONTAL);
		fLayout.spacing = 10;
		buttons.setLayout(fLayout);
		Button okButton = new Button(buttons, SWT.PUSH);
		okButton.setText("OK");
		okButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					// A validation failure shows its message and returns before dispose, so the
					// dialog stays open for correction.
					doUpdate();
				} catch (Exception ime) {
					MessageDialog.openError(shell, "", ime.getMessage());
					return;
				}
				shell.dispose();
			}
		});
		// As the default button, OK also fires on Enter.
		shell.setDefaultButton(okButton);
		chorIDField.setFocus();
		Button noButton = new Button(buttons, SWT.PUSH);
		noButton.setText("Cancel");
		noButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				shell.dispose();
			}
		});
	}

	/**
	 * Returns null when the dialog was cancelled or closed without a successful OK.
	 */
	public IRI getChorID() {
		if (result == null){
			return null;
		}	
		return result[0];
	}

	public IRI getsSigID() {
		if (result == null) {
			return null;
		}
		return result[1];
	}

	public IRI getRulesID() {
		if (result == null) {
			return null;
		}
		return result[2];
	}
	
	/**
	 * The three IRIs are all built before result is assigned, so an exception on any entry leaves
	 * result unset.
	 */
	private void doUpdate() throws Exception {
		IRI chorIRI = createIRI(chorIDField, chorNSCombo, "Choreography");
		IRI sSigIRI = createIRI(sSigIDField, sSigNSCombo, "State Signature");
		IRI rulesIRI = createIRI(rulesIDField, rulesNSCombo, "Rules container");
		result = new IRI[3];
		result[0] = chorIRI;
		result[1] = sSigIRI;
		result[2] = rulesIRI;
	}

	private IRI createIRI(Text inputField, Combo nsChooser, String containerName) throws Exception {
		// Blank or whitespace-only text is rejected, but the untrimmed text is what gets parsed
		// below.
		if (inputField.getText().trim().length() == 0) {
			throw new Exception("No " + containerName + " ID specified!");
		}
		Namespace ns = null;
		// Index 0 is the "<default>" entry, and with no owner nothing is selected (index -1). In
		// both cases ns stays null, and only real prefix entries are looked up by name.
		if (nsChooser.getSelectionIndex() > 0) {
			ns = nsOwner.findNamespace(nsChooser.getItem(nsChooser.getSelectionIndex()));
		}
		Identifier id = IdentifierInputDialog.makeIDFromString(nsOwner, ns, inputField.getText(),
				WSMORuntime.getRuntime().getWsmoFactory());
		// An identifier that parses but is not an IRI is rejected, because the containers need
		// IRIs.
		if (!(id instanceof IRI)) {
			throw new Exception("IRI expected for " + containerName + " ID !");
		}
		return (IRI) id;
	}

	private Combo createNSCombo(Composite parent) {
		// "<default>" is added first, so namespace prefixes occupy indices 1 and up in listing
		// order.
		Combo nsChooser = new Combo(parent, SWT.READ_ONLY);
		nsChooser.add("<default>");
		if (nsOwner != null) {
			for (Iterator it =  nsOwner.listNamespaces().iterator(); it.hasNext();) {
				nsChooser.add(((Namespace) it.next()).getPrefix());
			}
			nsChooser.select(0);
		}
		return nsChooser;
	}
}
