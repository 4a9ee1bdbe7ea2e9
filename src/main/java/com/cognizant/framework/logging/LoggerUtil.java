/*
 * Routes messages to a Commons Logging logger chosen by component name according to an
 * ErrorLevelConstants severity. log prints any Throwable's stack trace, then dispatches on
 * severity. DEBUG and ERROR output also depends on static flags in Constants, which the static
 * setters change for every instance.
 */
package com.cognizant.framework.logging;

import com.cognizant.framework.util.Constants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Common framework level logging component of
 * application
 *
 */
public class LoggerUtil implements ErrorLevelConstants {
	
/**
 * Purpose: To log using Commons Logging
 */
	Log logger = null;
	public LoggerUtil(String componentName)
	{
		logger = LogFactory.getLog(componentName);
	}

	public void log(int severity, Object obj)
	{
		// The stack trace goes to standard error whatever the severity or flags, even when the
		// switch below logs nothing.
		if (obj instanceof Throwable)
			((Throwable)obj).printStackTrace(System.err);

		// Only the values 0 to 4 match a case; any other value, such as BWL_ADHOC (1010), is
		// dropped without output.
		switch(severity)
		{
			case WARN:
					logWarn(obj);
				break;

			case INFO:
					logInfo(obj);
				break;

			case DEBUG:
				if (Constants.DEBUG_LOGGER_ENABLED)
					logDebug(obj);
				break;
				
			case ERROR:
				if (Constants.ERROR_LOGGER_ENABLED)
					logError(obj);
				break;

			case FATAL:
					logFatal(obj);
				break;

		}
	}


	private void logInfo(Object obj)
	{
		logger.info("logInfo: "+obj);
	}

	private void logDebug(Object obj)
	{
		// Concatenation yields "logDebugnull" for a null obj.
		logger.debug("logDebug"+obj);
	}
	
	private void logError(Object obj)
	{
		logger.error("logError"+obj);

	}

	private void logWarn(Object obj)
	{
		logger.warn("logWarn"+obj);
	}

	private void logFatal(Object obj)
	{
		logger.fatal("logFatal"+obj);
	}

	/** enable or disable the debug level logging
	 *
	 */	
	
	public static void setDebugLogStatus(boolean bStatus)
	{
		// The flag is static, so this switches debug output for all LoggerUtil instances at once.
		Constants.DEBUG_LOGGER_ENABLED = bStatus;
	}


	public static void setErrorLogStatus(boolean bStatus)
	{
		Constants.ERROR_LOGGER_ENABLED = bStatus;
	}	
}
