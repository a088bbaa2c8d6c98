package Global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static soldedor.TestWindows.open;

import Data.Event;
import Data.NewWireless;
import Data.NormalEvent;
import Data.OldWireless;

import org.junit.AfterClass;
import org.junit.Test;

import soldedor.TestWindows;

/**
 * File > Open Trace: each format is read into its own event class, and lines that are no events
 * are skipped.
 */
public class TraceTest {

	@AfterClass
	public static void close() throws Exception {
		TestWindows.closeAll();
	}

	private static void assertEvents(int count, Class<? extends Event> type) {
		// Each open replaces the current trace, so the count is for the last file opened.
		assertEquals(count, Trace.getData().size());
		for (Event event : Trace.getData())
			assertTrue(event.toString(), type.isInstance(event));
	}

	@Test
	public void readsEachTraceFormat() throws Exception {
		open("wired.tr");
		assertEvents(17, NormalEvent.class);
		assertEquals("wired.tr", Trace.getFile().getName());

		open("oldwireless.tr");
		assertEvents(7, OldWireless.class);
		// The first event is an ARP line, so a line without an IP header still becomes an event.
		OldWireless arp = (OldWireless) Trace.getData().get(0);
		assertEquals("MAC ARP 86", arp.getTraceName() + " " + arp.getPacketType() + " " + arp.getPacketSize());

		// the node id followed by "(x, y)": an ARP line, with no IP header, then a cbr send
		open("oldwireless-coordinates.tr");
		assertEvents(2, OldWireless.class);
		OldWireless send = (OldWireless) Trace.getData().get(1);
		// The y coordinate directly precedes the IP destination, which checks that parsing
		// continues correctly after the "(x, y)" pair.
		assertEquals("10.0 20.0 2", send.getXCoordinate() + " " + send.getYCoordinate() + " " + send.getIp().getDestinationIpAddress());

		open("newwireless.tr");
		assertEvents(7, NewWireless.class);
		// A zero delta means the time read from the text must equal the literal 0.3001 exactly.
		assertEquals(0.3001, Trace.getData().get(6).getTime(), 0);
	}
}
