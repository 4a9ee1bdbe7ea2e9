/*
 * Holds global settings: the system name, the two mutable logging switches that LoggerUtil reads
 * on each DEBUG and ERROR call, environment names, and relative paths to property files.
 */
package com.cognizant.framework.util;

/**
 * Defines constants that can be used anywhere from code.
 * This is for global constants only
 *
 */
public class Constants {
	
	public static String SYSTEM_NAME = "GDC";
	/**
	 * These are non-final and start true, so both levels are emitted until a LoggerUtil setter
	 * turns them off.
	 */
	public static boolean ERROR_LOGGER_ENABLED = true;
	public static boolean DEBUG_LOGGER_ENABLED = true;
	
	public static final String ENVIRONMENT = "Environment";
	
	public static final String ENV_DEV ="DEV";
	public static final String ENV_INT ="INT";
	public static final String ENV_QA ="QA";
	public static final String ENV_PROD ="PROD";

	
	public static final String RULE_PROPS = "config/product_rules.properties";
	public static final String MANUFACTURER_PROPS = "config/manufacturer.properties";
	
	public static final String BATCHING_PROS="config/Batching.properties";
	public static final String APPLN_PROPS = "config/GDCApplication.properties";

}
