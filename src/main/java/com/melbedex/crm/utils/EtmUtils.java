/*
 * Wraps a single lazily created ETM monitor for timing sections of code. Static createPoint starts
 * a measurement point by label, and collectPoint stops it and returns its transaction time, so
 * each point must be passed back to collectPoint. end() prints the collected figures as text and
 * stops the monitor.
 */
package com.melbedex.crm.utils;

import etm.core.configuration.BasicEtmConfigurator;
import etm.core.configuration.EtmManager;
import etm.core.monitor.EtmMonitor;
import etm.core.monitor.EtmPoint;
import etm.core.renderer.SimpleTextRenderer;

/**
 * Performance tracking class based on ETM library
 * 
 */
public class EtmUtils {

	private static EtmUtils instance;
	private EtmMonitor etmMonitor;

	private EtmUtils() {
		BasicEtmConfigurator.configure(true);
		etmMonitor = EtmManager.getEtmMonitor();
		etmMonitor.start();
	}

	public static EtmUtils getInstance() {
		if (instance == null) {
			instance = new EtmUtils();
		}

		return instance;
	}

	private EtmPoint create(String label) {
		return etmMonitor.createPoint(label);
	}

	private Double collect(EtmPoint point) {
		point.collect();
		return point.getTransactionTime();
	}

	public static EtmPoint createPoint(String label) {
		return getInstance().create(label);
	}

	public static Double collectPoint(EtmPoint point) {
		return getInstance().collect(point);
	}
	
	public void end() {
		etmMonitor.render(new SimpleTextRenderer());
		etmMonitor.stop();
	}
}
