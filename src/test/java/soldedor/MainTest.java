/*
 * Starts the program once for the whole class and checks the main window's menus. It also checks
 * that the About dialog shows the name and version, and that File > Exit asks to end with status
 * 0. All tests share the menu bar found in start(), and every window is disposed after the last
 * test.
 */
package soldedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static soldedor.TestWindows.closeMessageDialog;

import java.awt.Frame;
import java.security.Permission;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The main window that soldedor.Main starts, and its File > Exit and About menus.
 */
public class MainTest {

	private static JMenuBar Menus;

	@BeforeClass
	public static void start() throws Exception {
		Main.main(new String[0]);
		// Polls for up to about ten seconds (100 tries of 100 ms) until a visible frame with the
		// program's title appears, then takes the first menu bar inside it.
		for (int tries = 0; tries < 100 && Menus == null; tries++) {
			Thread.sleep(100);
			for (Frame frame : Frame.getFrames())
				if (frame.isVisible() && frame.getTitle().equals("soldeDor 1.0"))
					Menus = TestWindows.find((JFrame) frame, JMenuBar.class).get(0);
		}
		assertNotNull("no window titled soldeDor 1.0", Menus);
	}

	@AfterClass
	public static void close() throws Exception {
		TestWindows.closeAll();
	}

	/**
	 * Gives the menu's text and its item texts, e.g. "File: Open Trace Exit".
	 */
	private static String texts(JMenu menu) {
		String texts = menu.getText() + ":";
		for (int i = 0; i < menu.getItemCount(); i++)
			texts += " " + menu.getItem(i).getText();
		return texts;
	}

	@Test
	public void mainWindowHasFileGraphsAndAboutMenus() {
		assertEquals(3, Menus.getMenuCount());
		assertEquals("File: Open Trace Exit", texts(Menus.getMenu(0)));
		assertEquals("Graphs: Filter & Create", texts(Menus.getMenu(1)));
		assertEquals("About:", texts(Menus.getMenu(2)));
	}

	@Test
	public void aboutShowsNameAndVersion() throws Exception {
		// Selected later on the event thread because the modal dialog blocks until closed;
		// closeMessageDialog waits for it on this thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Menus.getMenu(2).setSelected(true);
			}
		});
		assertEquals("soldeDor 1.0", closeMessageDialog());
	}

	@Test
	public void exitEndsTheProgramWithStatusZero() {
		// Allows every permission but turns System.exit into an exception carrying the status, so
		// the test JVM keeps running; the finally block removes this manager again.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// Item 1 of the File menu is Exit, as the menu test above shows.
			Menus.getMenu(0).getItem(1).doClick();
			throw new AssertionError("Exit did not end the program");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}
}
