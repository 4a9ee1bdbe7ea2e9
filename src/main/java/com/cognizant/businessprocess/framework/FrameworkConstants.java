/*
 * Gathers the fixed names the framework shares: environment labels, the classpath locations of its
 * configuration files, and the element and key names used when reading process and function
 * definitions.
 */
package com.cognizant.businessprocess.framework;

public class FrameworkConstants
{
	public final static String ENVIRONMENT = "Environment";
	public final static String ENV_DEV = "DEV";
	public final static String ENV_INT = "INT";
	public final static String ENV_QA = "QA";
	public final static String ENV_PROD = "PROD";
	/**
	 * ConfigurationFactory.init loads this classpath resource; its keys map reader names to
	 * AConfiguration class names.
	 */
	public final static String FRAMEWORK_PROPS = "config/finegrainedbpm/config.properties";

	/**
	 * These are classpath-relative resource paths, not file system paths.
	 */
	public final static String BUSINESS_FUNCTIONS_CONFIG = "config/finegrainedbpm/BusinessFunctionDefinitions.xml";
	public final static String BUSINESS_PROCESS_CONFIGS  = "config/finegrainedbpm/BusinessProcessXMLNames.properties";
    public final static String FILE_SEPARATOR = "/";

	public final static String BUSINESS_PROCESSES = "BusinessProcesses";
    public final static String BUSINESS_FUNCTIONS = "BusinessFunctions";
    public final static String PARAMETER_EXTRACTORS = "ParameterExtractors";
	public final static String OBJECT_TYPES = "ObjectTypes";
    public final static String EXCEPTION_TYPES = "ExceptionTypes";

    public final static String STARTING_FUNCTION = "StartingFunction";
    public final static String PROCESS_COMPLETE = "LastFunction";
    public final static String PROCESS_INPUT = "ProcessInput";
    public final static String F_R_DONE = "FunctionResultDone";
    public final static String F_R_INVALID = "InvalidFunctionResult";
    public final static String F_R_DEFAULT = "Default";

	/**
	 * XMLConfiguration.getElementValue returns this when an element has no text child.
	 */
	public final static String EMPTY_STRING = "";
	public final static String DEFAULT_FUNCTION = "Default";
}
