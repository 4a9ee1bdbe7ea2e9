/*
 * Holds the fixed message texts the framework logs when a step fails, each a plain string keyed by
 * a number. In the code here, ConfigurationFactory logs ERROR_0001 to ERROR_0004 and ERROR_0018,
 * and XMLConfiguration logs ERROR_0012 to ERROR_0014.
 */
package com.cognizant.businessprocess.framework;

public class ErrorConstants
{
	public static final String ERROR_0001 	 = "Configuration Reader Not found";
	public static final String ERROR_0002 	 = "Illegal Access for Configuration Reader";
	public static final String ERROR_0003 	 = "Unable to instantiate Configuration Reader";
	public static final String ERROR_0004 	 = "Illegal implementation of Configuration Reader";
	public static final String ERROR_0005	 = "IOException in ConfigurationFactory";
	public static final String ERROR_0006	 = "Invoke Business Function Failed";
	/**
	 * ERROR_0007 to ERROR_0010 start with a space, and ERROR_0011 ends with a dash and space, so
	 * each reads as a fragment joined to other text rather than as a whole message.
	 */
	public static final String ERROR_0007	 =	" Class is not Found";
	public static final String ERROR_0008	 =	" Method is not Found";
	public static final String ERROR_0009	 =  " Error in Instatiation";
	public static final String ERROR_0010	 =  " Error in Invoking Target";
	public static final String ERROR_0011	 =  "Parameter Type Not Found - ";
	public static final String ERROR_0012	 =  "IOException in XMLConfigurationFactory" ;
	public static final String ERROR_0013	 =  "Error Occurred while Parsing the XML" ;
	public static final String ERROR_0014	 =  "Integer Not Parsed" ;
	public static final String ERROR_0015	 =  "Unable to Load Config File" ;
	public static final String ERROR_0016	 =  "Extractor input type not found" ;
	public static final String ERROR_0017	 =  "Unable to Load Config File" ;
	/**
	 * ConfigurationFactory logs this at FATAL when config.properties is absent or cannot be read.
	 */
	public static final String ERROR_0018	 =  "Unable to Load Property File" ;

   
}
