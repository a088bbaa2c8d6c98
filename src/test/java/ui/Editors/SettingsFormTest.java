/*
 * Opens wired.tr, opens the settings window through its menu item and drives the form's controls
 * directly. One test checks that Create copies the choices into Settings and opens the ticked
 * chart with the filter applied. The other checks that a zero interval is refused with a message,
 * leaving Settings and the chart windows untouched.
 */
package ui.Editors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static soldedor.TestWindows.find;
import static soldedor.TestWindows.open;
import static soldedor.TestWindows.sum;

import Global.GMenu;
import Global.Settings;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import soldedor.TestWindows;
import util.DataAnalyzer;

/**
 * Graphs > Filter & Create on an open wired trace.
 */
public class SettingsFormTest {

	private SettingsForm Form;

	@Before
	public void openForm() throws Exception {
		open("wired.tr");
		// Frames that exist before the click, so newFrame can pick out the settings window.
		List<Frame> before = Arrays.asList(Frame.getFrames());
		for (JMenuItem item : new GMenu().getJMenuItems())
			if (item.getText().equals("Filter & Create"))
				item.doClick();
		JFrame frame = TestWindows.newFrame(before);
		assertEquals("Network Analyzer Settings", frame.getTitle());
		// The form is the window's content pane, so its controls are searched inside it.
		Form = (SettingsForm) frame.getContentPane();
	}

	@After
	public void close() throws Exception {
		TestWindows.closeAll();
	}

	/** A chart's check box, or the Create button. */
	private AbstractButton button(String text) {
		// Returns the first button whose text matches; chart check boxes carry their chart's class
		// name.
		for (AbstractButton button : find(Form, AbstractButton.class))
			if (text.equals(button.getText()))
				return button;
		throw new AssertionError("no button " + text);
	}

	@Test
	public void createSetsTheChosenFiltersAndOpensTheChosenChart() {
		JComboBox<?> nodes = find(Form, JComboBox.class).get(0);
		// The first list added to the form is Packet Names.
		JList<?> names = find(Form, JList.class).get(0);
		String offered = "";
		for (int i = 0; i < nodes.getItemCount(); i++)
			offered += nodes.getItemAt(i) + ",";
		for (int i = 0; i < names.getModel().getSize(); i++)
			offered += names.getModel().getElementAt(i) + ",";
		// The node box leads with All Nodes, followed by the trace's nodes; the name list holds
		// cbr and tcp.
		assertEquals("All Nodes,0,1,2,cbr,tcp,", offered);

		nodes.setSelectedItem("1");
		// Index 1 selects tcp.
		names.setSelectedIndex(1);
		// The interval field is the form's only text field.
		find(Form, JTextField.class).get(0).setText("0.5");
		button("Sent").setSelected(true);
		List<Frame> before = Arrays.asList(Frame.getFrames());
		// Clicked on this thread, so Create and the Sent chart finish before the asserts run.
		button("Create").doClick();

		assertArrayEquals(new String[] { "1" }, Settings.AcceptableNodes);
		assertArrayEquals(new String[] { "tcp" }, Settings.AcceptablePacketNames);
		// Lists left with nothing selected come back as null.
		assertNull(Settings.AcceptablePacketTypes);
		assertNull(Settings.AcceptableNetworkTraceLevel);
		assertEquals(0.5, Settings.TimeInterval, 0);
		// With node 1 and tcp accepted, only the single 500-byte tcp packet sent from node 1 is
		// counted.
		assertEquals(500, sum(new DataAnalyzer().getSentData(), 1), 0);
		assertEquals("Sent " + Settings.printSettings(), TestWindows.newFrame(before).getTitle());
	}

	@Test
	public void createRefusesAnIntervalThatIsNotPositive() throws Exception {
		Settings.TimeInterval = 0.1;
		find(Form, JTextField.class).get(0).setText("0");
		button("Sent").setSelected(true);
		// Clicked later on the event thread because the message dialog is modal and would block
		// this thread until closed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button("Create").doClick();
			}
		});
		assertEquals("The time interval must be a positive number.", TestWindows.closeMessageDialog());
		// The refusal happens before Settings is cleared, so the earlier interval stays.
		assertEquals(0.1, Settings.TimeInterval, 0);
		// No visible window may carry the Sent chart's title.
		for (Frame frame : Frame.getFrames())
			assertTrue(frame.getTitle(), !frame.isVisible() || !frame.getTitle().startsWith("Sent"));
	}
}
