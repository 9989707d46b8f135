/*
 * UI tests that load example.wsml and build the navigator on a real shell, with a proxy as its
 * site. Each test drives the context menu as a user would: select a node, show the menu, fire the
 * entry, and answer any dialog from a task queued on the display. The last test checks instead the
 * line numbers that parse errors report.
 */
package org.lanvetec.choreography.navigator.actions;

import static org.junit.Assert.*;

import java.io.*;
import java.lang.reflect.*;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.*;
import org.junit.*;
import org.wsmo.common.IRI;
import org.wsmo.factory.ChoreographyFactory;
import org.wsmo.service.*;
import org.wsmo.service.choreography.Choreography;
import org.wsmo.service.choreography.signature.StateSignature;
import org.wsmo.wsml.Parser;
import org.lanvetec.choreography.ChoreographyPlugin;
import org.lanvetec.choreography.editors.SigModesContainer;
import org.lanvetec.runtime.WSMORuntime;
import org.lanvetec.ui.editors.WSMOEditorInput;
import org.lanvetec.ui.views.navigator.WSMONavigator;

/** The actions from the navigator's menu; the site's stand-in closes editors while closes is set. */
public class NavigatorActionsTest {
	private final Display display = Display.getDefault();
	private final Shell shell = new Shell(display);
	/**
	 * Returned by the proxy's closeEditors; false makes it look as if the user kept an editor
	 * open.
	 */
	private boolean closes = true;
	private WSMONavigator navigator;
	private Interface buy, search;

	@Before
	public void start() throws Exception {
		WSMORuntime.getRuntime().load(new File("example.wsml"));
		// Precondition on example.wsml: the second top entity is a web service whose first two
		// interfaces are the buy and search interfaces.
		buy = ((WebService) WSMORuntime.getRuntime().getDocument().get(1)).listInterfaces().get(0);
		search = ((WebService) WSMORuntime.getRuntime().getDocument().get(1)).listInterfaces().get(1);
		// Calls are told apart by method name only: getShell gives the shell, getPage gives the
		// proxy itself as a page, closeEditors gives the flag, and every other call gives an empty
		// editor array.
		InvocationHandler answer = (p, m, a) -> m.getName().equals("getShell") ? shell : m.getName().equals("getPage") ? p
				: m.getName().equals("closeEditors") ? closes : new IEditorReference[0];
		IViewSite site = (IViewSite) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IViewSite.class, IWorkbenchPage.class }, answer);
		// Overriding getSite lets createPartControl run with no running workbench; init is never
		// called on this view.
		navigator = new WSMONavigator() {
			public IViewSite getSite() {
				return site;
			}
		};
		navigator.createPartControl(shell);
	}

	@After
	public void end() {
		shell.dispose();
	}

	@Test
	public void startShowsTheWebServiceAndItsInterfaces() {
		TreeItem service = navigator.getTree().getTree().getItem(0);
		assertEquals("WebService http://example.org/shop#ShopService", service.getText());
		// Auto-expansion to level 2 makes both interfaces children of the service item.
		assertEquals(2, service.getItemCount());
	}

	@Test
	public void createChoreographyChecksTheDialogWarnsAndCancels() {
		java.util.List<String> errors = new ArrayList<>();
		choose(buy, "Create Choreography", d -> {
			// Three tries in one dialog: a blank ID, the anonymous "_#", then a plain local name.
			// Only the first two are expected to raise a warning.
			for (String chor : new String[] { " ", "_#", "chor" }) {
				find(d, Text.class).forEach(text -> text.setText(chor));
				find(d, Combo.class).get(1).select(1);
				display.asyncExec(() -> {
					// Queued before OK, so it runs inside the warning's event loop when the ID is
					// rejected: it reads the second label and closes the warning. Once the valid
					// ID has closed the dialog, the check does nothing.
					if (!d.isDisposed()) {
						errors.add(find(top(), Label.class).get(1).getText());
						press(top(), "OK");
					}
				});
				press(d, "OK");
			}
		});
		Choreography chor = buy.getChoreography();
		// Expects the two warning texts, then the chosen local name under two different
		// namespaces, the first for the choreography and the second for its new state signature.
		assertEquals("[No Choreography ID specified!, IRI expected for Choreography ID !] http://example.org/shop#chor"
				+ " http://example.org/shopOntology#chor", errors + " " + chor + " " + chor.getStateSignature());
		assertEquals(1, item(buy).getItemCount());
		// The part name was empty, so one change leaves just the star.
		assertEquals("*", navigator.getPartName());
		choose(buy, "Create Choreography", d -> {
			// A second create on an interface that already has a choreography is expected to show
			// an error titled Incorrect Usage and to keep the first choreography.
			assertEquals("Incorrect Usage", d.getText());
			press(d, "OK");
		});
		assertSame(chor, buy.getChoreography());
		choose(search, "Create Choreography", d -> press(d, "Cancel"));
		assertNull(search.getChoreography());
	}

	@Test
	public void addModesOfTheFiveKinds() {
		StateSignature sig = choreography().getStateSignature();
		for (String kind : new String[] { "In", "Out", "Shared", "Static", "Controlled" }) {
			choose(sig, "Add " + kind + " Mode", d -> {
				// The row is the current mode count mod 3, so five adds pick rows 0, 1, 2, 0, 1,
				// giving the Product, Customer, Order, Product, Customer order asserted below.
				find(d, Table.class).get(0).setSelection(sig.listModes().size() % 3);
				press(d, "OK");
			});
		}
		// Cancelling adds nothing, so five modes remain.
		choose(sig, "Add In Mode", d -> press(d, "Cancel"));
		assertEquals("[in #Product, out #Customer, shared #Order, static #Product, controlled #Customer]",
				sig.listModes().toString().replace("http://example.org/shopOntology", ""));
		assertEquals(5, item(sig).getItemCount());
	}

	@Test
	public void removeModeSignatureRulesAndChoreography() {
		Choreography chor = choreography();
		StateSignature sig = chor.getStateSignature();
		// Added to the model directly with a null concept; the refresh puts it in the tree before
		// its menu is used.
		sig.addMode(SigModesContainer.createNewMode(null, 1));
		navigator.getTree().refresh();
		choose(sig.listModes().get(0), "Remove Mode", null);
		assertEquals(0, item(sig).getItemCount());
		choose(sig, "Remove State Signature", null);
		choose(chor.getRules(), "Remove Rules", null);
		assertEquals(0, item(chor).getItemCount());
		// With closeEditors reporting false, removal is expected to be refused and the interface
		// to keep its choreography.
		closes = false;
		choose(chor, "Remove Choreography", null);
		assertSame(chor, buy.getChoreography());
		closes = true;
		choose(chor, "Remove Choreography", null);
		assertEquals(0, item(buy).getItemCount());
		assertEquals(new WSMOEditorInput(chor, null), new WSMOEditorInput(chor, null));
		// choreography() builds a new choreography with the same identifiers; the inputs still
		// differ because equality uses identity.
		assertNotEquals(new WSMOEditorInput(chor, null), new WSMOEditorInput(choreography(), null));
	}

	@Test
	public void readerNamesTheLineOfAnError() {
		String text = "namespace { _\"http://a#\" }\nwebService S\n interface q#I";
		assertEquals(3, error(text));
		assertEquals(2, error(text.replace("webService", "service")));
	}

	private static int error(String text) {
		// In this parser the exception's offset holds the line number, not a character position.
		return assertThrows(ParseException.class, () -> Parser.parse(new StringReader(text))).getErrorOffset();
	}

	private Choreography choreography() {
		// Builds a choreography with a signature and rules, installs it on the buy interface and
		// refreshes, so a test starts from a full subtree.
		ChoreographyFactory.Containers make = ChoreographyPlugin.getFactory().containers;
		Choreography chor = make.createChoreography(new IRI("urn:chor"));
		chor.setStateSignature(make.createStateSignature(new IRI("urn:sig")));
		chor.setRules(make.createRules(new IRI("urn:rules")));
		buy.setChoreography(chor);
		navigator.getTree().refresh();
		return chor;
	}

	private void choose(Object node, String entry, Consumer<Shell> answer) {
		// Expanding everything creates the node's tree item; setSelection cannot reveal the node
		// without a parent lookup.
		navigator.getTree().expandAll();
		navigator.getTree().setSelection(new StructuredSelection(node));
		if (answer != null) {
			// Queued before the menu fires, so the answer runs once the action's dialog is open
			// and dispatching events, and it gets the topmost shell.
			display.asyncExec(() -> answer.accept(top()));
		}
		Menu menu = navigator.getTree().getControl().getMenu();
		// A Show event makes the menu manager clear the menu and refill it for the selection, as a
		// right-click would.
		menu.notifyListeners(SWT.Show, null);
		// Throws NoSuchElementException if this node's menu has no entry with that text.
		Stream.of(menu.getItems()).filter(i -> i.getText().equals(entry)).findFirst().get().notifyListeners(SWT.Selection, null);
	}

	private TreeItem item(Object node) {
		// Finds only items the tree has already created, which is why choose expands everything
		// first.
		return (TreeItem) navigator.getTree().testFindItem(node);
	}

	private Shell top() {
		Shell[] shells = display.getShells();
		// Takes the last shell in the display's list as the dialog on top.
		return shells[shells.length - 1];
	}

	private static void press(Shell dialog, String label) {
		// Clicks by firing Selection on the first button with exactly that label; throws if there
		// is none.
		find(dialog, Button.class).stream().filter(b -> b.getText().equals(label)).findFirst().get().notifyListeners(SWT.Selection, null);
	}

	private static <T> java.util.List<T> find(Composite parent, Class<T> type) {
		java.util.List<T> found = new ArrayList<>();
		// Depth-first, with each parent before its children, so list indexes follow creation order
		// within each parent.
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Composite) {
				found.addAll(find((Composite) child, type));
			}
		}
		return found;
	}
}
