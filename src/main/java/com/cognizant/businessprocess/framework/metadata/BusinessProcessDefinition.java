/*
 * Holds the wiring of one business process: its starting function, its functions looked up by tag,
 * and per-function maps of next actions and exception actions. A runner can begin at
 * getStartingFunction and move from step to step through getFunction and getValidNextActions. A
 * static registry, shared by all instances, maps product to process to version, so
 * getProcessVersion can pick the version whose date range covers a given date.
 */
package com.cognizant.businessprocess.framework.metadata;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class BusinessProcessDefinition {

	private String startingFunction = null;
	private HashMap processParameters = null;
	private HashMap taggedBusinessFunctions = null;
	private HashMap nextActions = null;
	private HashMap exceptionActions = null;
	private boolean newTransaction = false;
	private ArrayList processParameterNames = null;
	private boolean usingExtractor = false;

	private String outputOfFunction = null;

	/**
	 * Nested maps: product name to a map of process name to a map of version string to
	 * VersionInfo; it is public and nothing in this class fills it.
	 */
	public static HashMap productProcessVersions = new HashMap();

	public BusinessProcessDefinition(String startingFunction, HashMap processParameters, HashMap businessFunctions,
			HashMap nextActions, HashMap exceptionActions, String outputOfFunction, boolean newTransaction) {
		this.startingFunction = startingFunction;
		this.processParameters = processParameters;
		this.taggedBusinessFunctions = businessFunctions;
		this.nextActions = nextActions;
		this.exceptionActions = exceptionActions;
		this.outputOfFunction = outputOfFunction;
		this.newTransaction = newTransaction;

	}

	public BusinessFunction getFunction(String functionName) {
		return (BusinessFunction) taggedBusinessFunctions.get(functionName);

	}

	public HashMap getValidNextActions(String currentFunction) {
		return (HashMap) nextActions.get(currentFunction);
	}

	public HashMap getExceptionActions(String currentFunction) {
		return (HashMap) exceptionActions.get(currentFunction);
	}

	public String getStartingFunction() {
		return startingFunction;
	}

	public HashMap getProcessParameters() {
		return processParameters;
	}

	/*
	 * this method is used to retrieve the corresponding process version, given
	 * product, process and date
	 */
	public static String getProcessVersion(String productName, String processName, Date policyDate) {

		// The product and process must already be registered; a missing product or process makes
		// the following lookup throw a NullPointerException.
		HashMap processes = (HashMap) productProcessVersions.get(productName);
		HashMap versions = (HashMap) processes.get(processName);

		// Returns the first version, in the HashMap's unspecified iteration order, whose range
		// covers the date, or null when none does.
		Iterator iterator = versions.keySet().iterator();

		while (iterator.hasNext()) {
			String version = (String) iterator.next();
			VersionInfo versionInfo = (VersionInfo) versions
					.get(version);
			if (versionInfo.isVersionValidForDate(policyDate)) {
				return version;
			}
		}

		return null;
	}

	public String getOutputOfFunction() {
		return outputOfFunction;
	}

	public String toString() {
		return "{\n" + "StartingFunction=" + startingFunction + ";\n" + "ProcessParameters=" + processParameters + ";\n"
				+ "TaggedBusinessFunctions=" + taggedBusinessFunctions + ";\n" + "OutputOfFunction=" + outputOfFunction
				+ ";\n" + "NextActions=" + nextActions + ";\n" + "ExceptionActions=" + exceptionActions + ";\n"
				+ "NewTransactionRequired=" + newTransaction + "\n" + "}";
	}

	public boolean newTransactionRequired() {
		return this.newTransaction;
	}

}
