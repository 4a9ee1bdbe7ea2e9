/*
 * Defines dotted package-name strings, grouped by application area and layer, that can be passed
 * as the component name to LoggerUtil, which hands it to LogFactory.getLog to select a logger.
 */
package com.cognizant.framework.logging;

/**
 * This class has constants for different layers/packages of the application
 */

public class LoggerConstants 
{
	public static final String ATTRIBUTION_UTIL = "com.met.attribution.util";
	
	public static final String GDC_COMMON = "com.met.ib.gdc.common";
	public static final String GDC_DAO = "com.met.ib.gdc.common.dao";
         
	
	/**
	 * Each value is a static final compile-time constant, so it is inlined into callers, and
	 * changing one means recompiling the classes that use it.
	 */
	public static final String COVERAGE_BUSINESS_FUNCTION = "com.met.ib.gdc.coverage.businessfunction";
	public static final String COVERAGE_DAO = "com.met.ib.gdc.coverage.dao";
	public static final String COVERAGE_RAO = "com.met.ib.gdc.coverage.rao";
	
	public static final String EVENT = "com.met.ib.gdc.event";
	
	public static final String POLICY_BUSINESS_FUNCTION = "com.met.ib.gdc.policy.businessfunction";
	public static final String POLICY_DAO = "com.met.ib.gdc.policy.dao";
	public static final String POLICY_RAO = "com.met.ib.gdc.policy.rao";
	
	public static final String PREMIUM_BUSINESS_FUNCTION = "com.met.ib.gdc.premium.businessfunction";
	
	public static final String PRODUCER_BUSINESS_FUNCTION = "com.met.ib.gdc.producer.businessfunction";
	

}
