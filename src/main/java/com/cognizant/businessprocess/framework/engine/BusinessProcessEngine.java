/*
 * Runs a configured business process from its names and version or from a prepared context.
 */
package com.cognizant.businessprocess.framework.engine;

import java.util.HashMap;

public interface BusinessProcessEngine {
	public Object execute(String productName, String processName, String version, HashMap inputs) throws Throwable;
	public Object execute(BusinessProcessContext context) throws Throwable;
}
