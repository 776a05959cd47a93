package com.melbedex.crm.utils;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Shows the JETM figures and stops the monitor when the application stops
 * 
 */
public class EtmShutdownListener implements ServletContextListener {

	@Override
	public void contextInitialized(ServletContextEvent event) {
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		// The container calls this as the application stops, after the last request.
		EtmUtils.getInstance().end();
	}
}
