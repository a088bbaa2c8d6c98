/*
 * Builds a menu bar from a list of menus and a flat list of items, handing out the items to the
 * menus in order and appending an About menu. The other methods add menus, items or separators
 * after construction.
 */
package ui;

import Global.GMenu;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class BaseMenu extends JMenuBar {

	public BaseMenu() {

	}

	public BaseMenu(ArrayList<JMenu> menus) {
		for (int i = 0; i < menus.size(); i++) {
			add(menus.get(i));
		}
	}

	public BaseMenu(ArrayList<JMenu> menus, ArrayList<JMenuItem> menuItems) {
		int mCount = 0;
		// one iterator is shared across all menus so each menu continues where the previous one stopped
		Iterator<JMenuItem> itr = menuItems.iterator();
		// mCount runs alongside the for-each, so menus.get(mCount) is always the current menu.
		for (JMenu menu : menus) {
			add(menus.get(mCount));

			while (itr.hasNext()) {
				JMenuItem item = itr.next();

				// Matching is by text only, so any item whose text equals the separator's text
				// also ends a menu. The matching item is consumed and never added, and any items
				// left after the last menu are not added.
				if (item.getText().equals(
						new GMenu().getMenuSeperator().getText())) {
					// a separator item ends the items of the current menu
					break;

				}
				menus.get(mCount).add(item);
			}
			mCount++;
		}

		JMenu about = new JMenu("About");
		
		// menuSelected fires each time the menu is opened, so a new About is constructed on every
		// selection.
		about.addMenuListener(new MenuListener() {
			
			@Override
			public void menuSelected(MenuEvent e) {
				new About();
			}
			
			@Override
			public void menuDeselected(MenuEvent e) {
				
			}
			
			@Override
			public void menuCanceled(MenuEvent e) {
				
			}
		});
		
		add(about);
	}

	@Override
	public Component add(Component comp) {
		return super.add(comp);
	}

	@Override
	public JMenu add(JMenu c) {
		return super.add(c);
	}

	public void addNewMenu(JMenu newmenu) {
		add(newmenu);
	}

	public void addNewMenuItem(JMenu targetMenu, JMenuItem newMenuItem) {
		targetMenu.add(newMenuItem);
	}

	public void addSeperator(JMenu targetMenu) {
		targetMenu.addSeparator();
	}
}
