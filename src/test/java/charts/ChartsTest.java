package charts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static soldedor.TestWindows.open;
import static soldedor.TestWindows.opened;
import static soldedor.TestWindows.points;
import static soldedor.TestWindows.sum;

import Global.Settings;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import soldedor.TestWindows;
import util.DataAnalyzer;

/**
 * Each chart job on src/test/resources/wired.tr, a cbr flow 0 -> 1 -> 2 of three packets of 1000
 * bytes (the third dropped at node 0) and one tcp packet of 500 bytes 1 -> 2; every filter accepts
 * all.
 */
public class ChartsTest {

	@Before
	public void openWiredTrace() throws Exception {
		open("wired.tr");
		// Settings is static, so clearing it keeps filters from earlier tests out. 0.1 is the
		// bucket width the points below assume.
		Settings.clearAllSettings();
		Settings.TimeInterval = 0.1;
	}

	@After
	public void close() throws Exception {
		TestWindows.closeAll();
	}

	private static void assertWindows(String title, Runnable chart, String asIsTitle, Runnable asIsChart) {
		// A window is titled with the chart name and then the settings text. The AsIs name varies
		// by chart: "Sent" but "AsIs Forwarded".
		assertEquals(title + " " + Settings.printSettings(), opened(chart).getTitle());
		assertEquals(asIsTitle + " " + Settings.printSettings(), opened(asIsChart).getTitle());
	}

	/** Each point of the chart's window is a number: no rate over a zero elapsed time. */
	private static void assertFinitePoints(Runnable chart) {
		for (double[] point : points(opened(chart)))
			assertTrue(point[0] + " " + point[1], Double.isFinite(point[1]));
	}

	@Test
	public void sent() {
		// dequeued at their source: cbr at 0.1 and 0.2, tcp at 0.15
		assertEquals(2500, sum(new DataAnalyzer().getSentData(), 1), 0);
		assertWindows("Sent", new Sent(), "Sent", new AsIsSent());
	}

	@Test
	public void forwarded() {
		// dequeued at node 1, which is not their source
		assertEquals(2000, sum(new DataAnalyzer().getForwardedData(), 1), 0);
		assertWindows("Forwarded", new Forwarded(), "AsIs Forwarded", new AsIsForwarded());
		assertFinitePoints(new Forwarded());
	}

	@Test
	public void throughput() {
		// received at node 2, their destination
		assertEquals(2500, sum(new DataAnalyzer().getThroughputData(), 1), 0);
		assertWindows("Throughput", new Throughput(), "Throughput", new AsIsThroughput());
		assertFinitePoints(new Throughput());
	}

	@Test
	public void load() {
		// enqueued at their source, the dropped packet too
		assertEquals(3500, sum(new DataAnalyzer().getLoadData(), 1), 0);
		assertWindows("Load", new Load(), "Load", new AsIsLoad());
	}

	@Test
	public void drop() {
		assertEquals(1000, sum(new DataAnalyzer().getDropData(), 1), 0);
		assertWindows("Dropped", new Drop(), "AsIs Dropped", new AsIsDrop());
		assertFinitePoints(new Drop());
		// the drop at 0.3 is the trace's last row
		double[][] asIs = points(opened(new AsIsDrop()));
		assertArrayEquals(new double[] { 0.3, 1000 }, asIs[asIs.length - 1], 1e-9);
	}

	@Test
	public void endToEndDelay() {
		double[][] delays = new DataAnalyzer().getDelayData();
		// One delay for each packet that reached its destination.
		assertEquals(3, delays.length);
		assertEquals(0.03, delays[0][1], 1e-9);
		assertEquals(0.01, delays[1][1], 1e-9);
		assertEquals(0.02, delays[2][1], 1e-9);
		assertWindows("EndToEndDelay", new EndToEndDelay(), "AsIs EndToEndDelay", new AsIsEndToEndDelay());
	}

	@Test
	public void asIsEndToEndDelayOfPacketsSentTogether() throws Exception {
		// at 0.1 node 0 sends packets 0, 1 and 2: received after 0.02 and 0.03, the third never;
		// at 0.2 packet 3, received after 0.03
		open("wired-sent-together.tr");
		// (0.02 + 0.03) / 2 = 0.025. The packet never received adds nothing to the average at 0.1.
		assertArrayEquals(new double[] { 0.1, 0.025 }, points(opened(new AsIsEndToEndDelay()))[0], 1e-9);
	}

	@Test
	public void jitter() {
		// flow 1 had delays 0.03 then 0.02; flow 2 a single packet
		double[][] jitter = new DataAnalyzer().getJitterData();
		assertEquals(0.2, jitter[0][0], 0);
		assertEquals(-0.01, jitter[0][1], 1e-9);
		// The whole sum equals the first row, so all other rows total zero, including the
		// single-packet flow.
		assertEquals(-0.01, sum(jitter, 1), 1e-9);
		assertWindows("Jitter", new Jitter(), "AsIsJitter", new AsIsJitter());
	}

	/**
	 * The timeout turns an AsIs window that never finishes into a failure instead of a hang.
	 */
	@Test(timeout = 20000)
	public void asIsWindowsFinishOnATraceFromTimeZero() throws Exception {
		// sends of 512, 1000 and 512 bytes at 0.0, 0.1 and 0.2, and an ARP line with no IP header
		open("newwireless-from-zero.tr");
		// Bytes to kbit: 512 * 8 / 1000 = 4.096 and 1000 * 8 / 1000 = 8, plotted at the middles of
		// the 0.1-wide intervals.
		double[][] kbits = { { 0.05, 4.096 }, { 0.15, 8 } };
		for (Runnable chart : new Runnable[] { new AsIsSent(), new AsIsLoad() }) {
			JFrame window = opened(chart);
			// closing a chart closes that window alone
			assertEquals(JFrame.HIDE_ON_CLOSE, window.getDefaultCloseOperation());
			double[][] plotted = points(window);
			assertEquals(kbits.length, plotted.length);
			for (int i = 0; i < kbits.length; i++) {
				assertEquals(kbits[i][0], plotted[i][0], 1e-9);
				assertEquals(kbits[i][1], plotted[i][1], 1e-9);
			}
		}
	}
}
