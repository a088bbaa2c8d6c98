/*
 * Builds a settings panel whose node box and four lists are filled by a DataAnalyzer over the open
 * trace, with a time-interval field and one check box per chart job. Pressing Create first checks
 * that a trace is open and that the interval is a positive number. It then resets Settings, writes
 * the chosen node, list selections and interval into it, and runs each ticked chart. Because the
 * filters are written before the loop, they are in place before any chart starts.
 */
package ui.Editors;

import Global.Settings;
import Global.Trace;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import charts.AsIsDrop;
import charts.AsIsEndToEndDelay;
import charts.AsIsForwarded;
import charts.AsIsJitter;
import charts.AsIsLoad;
import charts.AsIsSent;
import charts.AsIsThroughput;
import charts.Drop;
import charts.EndToEndDelay;
import charts.Forwarded;
import charts.Jitter;
import charts.Load;
import charts.Sent;
import charts.Throughput;

import util.DataAnalyzer;

/**
 * Offers the filters found in the open trace and the charts to create; Create puts the choice into
 * Settings and runs each chosen chart, which opens its own window.
 */
public class SettingsForm extends JPanel {

	/**
	 * The same chart instances are reused on every Create; this order fixes both the order of the
	 * check boxes and the order in which ticked charts run.
	 */
	private Runnable[] Charts = { new Sent(), new AsIsSent(), new Forwarded(), new AsIsForwarded(),
			new Throughput(), new AsIsThroughput(), new Load(), new AsIsLoad(), new Drop(), new AsIsDrop(),
			new EndToEndDelay(), new AsIsEndToEndDelay(), new Jitter(), new AsIsJitter() };
	/**
	 * Parallel to Charts: box i ticks chart i, so both arrays must keep the same length and order.
	 */
	private JCheckBox[] ChartBoxes = new JCheckBox[Charts.length];

	private JComboBox<String> Node;
	private JList<String> PacketNames;
	private JList<String> PacketTypes;
	private JList<String> PacketTypen;
	private JList<String> TraceLevels;
	/**
	 * Takes the interval Settings holds when the form is built; a later change there does not show
	 * in the field.
	 */
	private JTextField Interval = new JTextField(String.valueOf(Settings.TimeInterval), 6);

	public SettingsForm() {
		setLayout(new BorderLayout());
		DataAnalyzer analyzer = new DataAnalyzer();

		JPanel top = new JPanel();
		Node = new JComboBox<String>(analyzer.getExistingNodes());
		top.add(new JLabel("Node"));
		top.add(Node);
		top.add(new JLabel("Time Interval"));
		top.add(Interval);
		add(top, BorderLayout.NORTH);

		JPanel lists = new JPanel(new GridLayout(1, 4));
		PacketNames = addList(lists, "Packet Names", analyzer.getPacketNames());
		PacketTypes = addList(lists, "Packet Types", analyzer.getPacketTypes());
		PacketTypen = addList(lists, "Packet Type n", analyzer.getPacketTypens());
		TraceLevels = addList(lists, "Trace Levels", analyzer.getAllNetworkTraceLevels());
		add(lists, BorderLayout.CENTER);

		JPanel bottom = new JPanel(new GridLayout(0, 3));
		for (int i = 0; i < Charts.length; i++) {
			// Each box is labelled with its chart's simple class name, e.g. Sent or AsIsSent.
			ChartBoxes[i] = new JCheckBox(Charts[i].getClass().getSimpleName());
			bottom.add(ChartBoxes[i]);
		}
		JButton create = new JButton("Create");
		create.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				create();
			}
		});
		bottom.add(create);
		add(bottom, BorderLayout.SOUTH);
	}

	private JList<String> addList(JPanel target, String title, Vector<String> values) {
		JList<String> list = new JList<String>(values);
		JScrollPane scroll = new JScrollPane(list);
		scroll.setBorder(BorderFactory.createTitledBorder(title));
		target.add(scroll);
		return list;
	}

	/**
	 * A list with nothing selected accepts all, which Settings writes as null.
	 */
	private String[] selected(JList<String> list) {
		// Copies the selected values in list order; an empty selection yields null, not an empty
		// array.
		return list.isSelectionEmpty() ? null : list.getSelectedValuesList().toArray(new String[0]);
	}

	private void create() {
		// Returns before anything in Settings is touched when no trace is open.
		if (Trace.getFile() == null) {
			JOptionPane.showMessageDialog(this, "Open a trace first: File > Open Trace.");
			return;
		}
		double interval;
		try {
			interval = Double.parseDouble(Interval.getText().trim());
		} catch (NumberFormatException e) {
			// Text that is not a number becomes 0, so the single check below rejects it as well.
			interval = 0;
		}
		// Written as not-greater-than-zero so that NaN is refused too: parsing "NaN" gives NaN,
		// NaN > 0 is false, and the dialog shows. The check runs before clearAllSettings, so a
		// refused value leaves the earlier settings intact.
		if (!(interval > 0)) {
			JOptionPane.showMessageDialog(this, "The time interval must be a positive number.");
			return;
		}

		// Clearing first keeps filters from an earlier Create from carrying over into this one.
		Settings.clearAllSettings();
		// Index 0 passes null instead of a node name; any other index passes the chosen node.
		Settings.addAcceptableNode(Node.getSelectedIndex() > 0 ? (String) Node.getSelectedItem() : null);
		Settings.AcceptablePacketNames = selected(PacketNames);
		Settings.AcceptablePacketTypes = selected(PacketTypes);
		Settings.AcceptablePacketTypen = selected(PacketTypen);
		Settings.AcceptableNetworkTraceLevel = selected(TraceLevels);
		Settings.TimeInterval = interval;

		// Ticked charts run one after another on the calling thread, in array order.
		for (int i = 0; i < Charts.length; i++) {
			if (ChartBoxes[i].isSelected())
				Charts[i].run();
		}
	}
}
