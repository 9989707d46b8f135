/*
 * Shows the first web service of the loaded document as a tree that runs from service to
 * interfaces to choreography to state signature and rules, then to modes. The context menu is
 * rebuilt at each showing from the selected node's type. Each menu action receives this view,
 * whose public methods give the tree and the model, refresh one entity's node and close that
 * entity's editors. Any change reported through the model marks the part name with a star.
 */
package org.lanvetec.ui.views.navigator;

import java.util.Objects;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.ViewPart;
import org.wsmo.service.Interface;
import org.wsmo.service.WebService;
import org.wsmo.service.choreography.Choreography;
import org.wsmo.service.choreography.rule.ChoreographyRules;
import org.wsmo.service.choreography.signature.Mode;
import org.wsmo.service.choreography.signature.StateSignature;
import org.lanvetec.choreography.navigator.actions.*;
import org.lanvetec.runtime.WSMORuntime;
import org.lanvetec.ui.editors.WSMOEditorInput;
import org.lanvetec.ui.editors.model.ObservableModel;
import org.lanvetec.ui.views.navigator.actions.AbstractAction;

/** The loaded web service as a tree; the context menu offers the actions of the node's type. */
public class WSMONavigator extends ViewPart {
	public static final String ID = "org.lanvetec.ui.views.navigator.WSMONavigator";
	private TreeViewer tree;
	private ObservableModel model;

	public void createPartControl(Composite parent) {
		// With no web service in the document the model's entity is null, and the tree shows no
		// root.
		model = new ObservableModel(WSMORuntime.getRuntime().getDocument().stream()
				.filter(WebService.class::isInstance).findFirst().orElse(null), null);
		// Captured once, so repeated changes still give a single leading star.
		String name = getPartName();
		model.addObserver((o, arg) -> setPartName("*" + name));
		tree = new TreeViewer(parent, SWT.BORDER);
		tree.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				// The input is the model, but the root comes from its entity, so the only root is
				// the web service.
				return present(model.getEntity());
			}

			public Object[] getChildren(Object node) {
				// Children depend on the node's type. A choreography lists its signature, then its
				// rules, each only if set. Modes, rules and any other node have no children.
				return node instanceof WebService ? ((WebService) node).listInterfaces().toArray()
						: node instanceof Interface ? present(((Interface) node).getChoreography())
						: node instanceof Choreography ? present(((Choreography) node).getStateSignature(), ((Choreography) node).getRules())
						: node instanceof StateSignature ? ((StateSignature) node).listModes().toArray() : new Object[0];
			}

			public Object getParent(Object node) {
				// With no parent lookup, the viewer cannot find an element's ancestors by itself;
				// an element shows only once its branch has been expanded.
				return null;
			}

			public boolean hasChildren(Object node) {
				// Builds the whole child array just to test it, which costs little because every
				// branch reads a list or at most two fields.
				return getChildren(node).length > 0;
			}
		});
		tree.setLabelProvider(new LabelProvider() {
			public String getText(Object node) {
				// Labels read as the simple class name, then the node's text, for example
				// "WebService" followed by the service's IRI.
				return node.getClass().getSimpleName() + " " + node;
			}
		});
		// Level 2 expands the root when input is set, so the service's interfaces are visible at
		// start.
		tree.setAutoExpandLevel(2);
		tree.setInput(model);
		MenuManager menu = new MenuManager();
		// The menu is emptied before every showing and refilled by fillContextMenu, so its entries
		// always match the current selection.
		menu.setRemoveAllWhenShown(true);
		menu.addMenuListener(this::fillContextMenu);
		tree.getControl().setMenu(menu.createContextMenu(tree.getControl()));
	}

	private static Object[] present(Object... nodes) {
		// Drops nulls, so parts that are not set never appear as nodes.
		return Stream.of(nodes).filter(Objects::nonNull).toArray();
	}

	private void fillContextMenu(IMenuManager menu) {
		// Only the first selected node counts. An empty selection, or a node of another type,
		// leaves the menu empty.
		Object node = tree.getStructuredSelection().getFirstElement();
		if (node instanceof Interface) {
			add(menu, "Create Choreography", new CreateChoreography());
		} else if (node instanceof Choreography) {
			add(menu, "Remove Choreography", new RemoveChoreography());
		} else if (node instanceof StateSignature) {
			add(menu, "Add In Mode", new AddInMode());
			add(menu, "Add Out Mode", new AddOutMode());
			add(menu, "Add Shared Mode", new AddSharedMode());
			add(menu, "Add Static Mode", new AddStaticMode());
			add(menu, "Add Controlled Mode", new AddControlledMode());
			add(menu, "Edit Signature", new EditSignatureAction());
			add(menu, "Remove State Signature", new RemoveStateSignature());
		} else if (node instanceof Mode) {
			add(menu, "Remove Mode", new RemoveMode());
		} else if (node instanceof ChoreographyRules) {
			add(menu, "Remove Rules", new RemoveRules());
		}
	}

	private void add(IMenuManager menu, String text, AbstractAction action) {
		// Actions are created anew at each showing; each gets its label and this navigator here,
		// before it is added.
		action.setText(text);
		action.setNavigator(this);
		menu.add(action);
	}

	public TreeViewer getTree() {
		return tree;
	}

	public IAdaptable getWsmoInput() {
		return model;
	}

	public void fireEntityChanged(Object entity) {
		// Re-reads the children of that entity's node from the content provider and updates their
		// labels.
		tree.refresh(entity);
	}

	/** Closes the editors open on the entity; false when one stays open. */
	public boolean ensureEditorForEntityIsClosed(Object entity) {
		IWorkbenchPage page = getSite().getPage();
		// A throwaway input with a null model matches open editors by entity identity. With save
		// set to true, closeEditors may ask to save, and it returns false if any editor stays
		// open.
		return page.closeEditors(page.findEditors(new WSMOEditorInput(entity, null), null, IWorkbenchPage.MATCH_INPUT), true);
	}

	public void setFocus() {
		tree.getControl().setFocus();
	}
}
