/*
 * Runs the analyzer's drop, delay, jitter, packet type and first-traffic queries on the old and
 * new wireless test traces. Every filter is cleared before each test and all windows are disposed
 * after it. The delay and jitter test checks the same expected rows against both formats, and also
 * opens their chart windows.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static soldedor.TestWindows.open;
import static soldedor.TestWindows.opened;
import static soldedor.TestWindows.sum;

import Global.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import charts.EndToEndDelay;
import charts.Jitter;
import soldedor.TestWindows;

/**
 * The wireless traces in src/test/resources: an ARP line, which has no IP header, then a cbr flow
 * 0 -> 2 sent at 0.1, 0.2 and 0.3, received after 0.03 and 0.02, the third dropped.
 */
public class WirelessTest {

	@Before
	public void acceptAll() {
		// Settings is static and shared by all tests, so each test starts with no filter.
		Settings.clearAllSettings();
	}

	@After
	public void close() throws Exception {
		TestWindows.closeAll();
	}

	@Test
	public void oldWirelessDropLinesAreCounted() throws Exception {
		open("oldwireless.tr");
		assertEquals(532, sum(new DataAnalyzer().getDropData(), 1), 0);
	}

	@Test
	public void delayAndJitterOfBothWirelessFormats() throws Exception {
		for (String trace : new String[] { "oldwireless.tr", "newwireless.tr" }) {
			open(trace);
			double[][] delays = new DataAnalyzer().getDelayData();
			assertEquals(trace, 3, delays.length);
			// All three columns of each row are compared; the packet sent at 0.1 took 0.03.
			assertArrayEquals(trace, new double[] { 0.1, 0.03, 1 }, delays[0], 1e-9);
			assertArrayEquals(trace, new double[] { 0.2, 0.02, 2 }, delays[1], 1e-9);
			// The dropped packet is listed with a delay of -1.
			assertArrayEquals(trace, new double[] { 0.3, -1, 0 }, delays[2], 1e-9);
			// Jitter at 0.2 is the second delay minus the first: 0.02 - 0.03 = -0.01.
			assertArrayEquals(trace, new double[] { 0.2, -0.01, 2 }, new DataAnalyzer().getJitterData()[0], 1e-9);
			assertTrue(opened(new EndToEndDelay()).getTitle().startsWith("EndToEndDelay"));
			assertTrue(opened(new Jitter()).getTitle().startsWith("Jitter"));
		}
	}

	@Test
	public void newWirelessPacketTypeFilterTakesTheOfferedType() throws Exception {
		open("newwireless.tr");
		assertEquals("[cbr]", new DataAnalyzer().getPacketTypes().toString());
		// The type the analyzer offers is the one the filter accepts, so all three 512-byte sends
		// count.
		Settings.AcceptablePacketTypes = new String[] { "cbr" };
		assertEquals(3 * 512, sum(new DataAnalyzer().getSentData(), 1), 0);
	}

	@Test
	public void newWirelessFirstTrafficTimeOfTheChosenNode() throws Exception {
		// node 0 sends first at 0.05, node 3 at 1.0
		open("newwireless-two-senders.tr");
		// With no node filter, the earliest send in the whole trace is taken.
		assertEquals(0.05, new DataAnalyzer().getFirstTrafficTime(), 0);
		Settings.addAcceptableNode("3");
		assertEquals(1.0, new DataAnalyzer().getFirstTrafficTime(), 0);
		// Adding node 0 after node 3 brings the result back to 0.05.
		Settings.addAcceptableNode("0");
		assertEquals(0.05, new DataAnalyzer().getFirstTrafficTime(), 0);
	}
}
