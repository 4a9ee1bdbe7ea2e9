package com.cognizant.framework.logging;

/**
 * This class contains constants for error logging
 *
 */

public interface ErrorLevelConstants {
	
	/**
	 * Only the values 0 to 4 are handled by LoggerUtil.log; any other severity logs nothing.
	 */
	int DEBUG = 0;
	int INFO = 1;
	
	int WARN = 2;
	int ERROR = 3;
	int FATAL = 4;
	
	int BWL_METH_START = 1130;
	int BWL_ADHOC = 1010;

}
