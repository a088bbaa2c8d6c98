package soldedor;

import Global.Trace;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;

/**
 * What the tests share: opening a test trace, and finding the windows that the program opens.
 */
public class TestWindows {

	/** Reads a trace from src/test/resources as File > Open Trace does. */
	public static void open(String name) throws Exception {
		// Constructing a Trace makes it the current one; the object itself is not needed.
		new Trace(new File(TestWindows.class.getResource("/" + name).toURI()));
	}

	/** Runs the chart and returns the window it opened. */
	public static JFrame opened(Runnable chart) {
		// Snapshot taken before the run. If the chart opens several frames, only one is returned.
		List<Frame> before = Arrays.asList(Frame.getFrames());
		chart.run();
		return newFrame(before);
	}

	public static JFrame newFrame(List<Frame> before) {
		for (Frame frame : Frame.getFrames())
			if (frame.isVisible() && !before.contains(frame))
				return (JFrame) frame;
		throw new AssertionError("no window opened");
	}

	/** The points of a chart window's first series, as {x, y} rows. */
	public static double[][] points(JFrame chartWindow) {
		// Assumes the window's content pane is a ChartPanel with an XY plot, and reads dataset 0,
		// series 0.
		XYDataset data = ((ChartPanel) chartWindow.getContentPane()).getChart().getXYPlot().getDataset();
		double[][] points = new double[data.getItemCount(0)][2];
		for (int i = 0; i < points.length; i++) {
			points[i][0] = data.getXValue(0, i);
			points[i][1] = data.getYValue(0, i);
		}
		return points;
	}

	public static double sum(double[][] rows, int column) {
		double sum = 0;
		for (double[] row : rows)
			sum += row[column];
		return sum;
	}

	/** The components of that type inside the container, in the order they were added. */
	public static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			// Depth first: a matching component that is also a container is searched as well,
			// after being added itself.
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	/** Waits for a modal message dialog, closes it and returns its message. */
	public static Object closeMessageDialog() throws Exception {
		// Polls up to 100 * 100 ms = 10 s for the dialog to appear.
		for (int tries = 0; tries < 100; tries++) {
			for (final Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					Object message = find((JDialog) window, JOptionPane.class).get(0).getMessage();
					// invokeAndWait makes sure the dialog is gone, and its blocked caller
					// released, before the message is returned.
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							window.dispose();
						}
					});
					return message;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog shown");
	}

	/** Disposes every window, on the event dispatch thread as Swing wants. */
	public static void closeAll() throws Exception {
		// Waits until every window is disposed, so none leaks into the next test.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (Window window : Window.getWindows())
					window.dispose();
			}
		});
	}
}
