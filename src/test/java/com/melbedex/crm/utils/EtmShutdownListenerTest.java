/*
 * Runs /login once, then calls the shutdown listener with System.out redirected, and expects the
 * printed table to show LoginAction with a count of 1.
 */
package com.melbedex.crm.utils;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.struts2.junit.StrutsJUnit4TestCase;
import org.junit.Test;

public class EtmShutdownListenerTest extends StrutsJUnit4TestCase<Object> {

	@Test
	public void shutdownPrintsTheTimingOfEachAction() throws Exception {
		executeAction("/login");

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			new EtmShutdownListener().contextDestroyed(null);
		} finally {
			// Restored in finally so that later tests print normally.
			System.setOut(out);
		}
		assertTrue(printed.toString().matches("(?s).*\\| LoginAction +\\| 1 \\|.*"));
	}
}
