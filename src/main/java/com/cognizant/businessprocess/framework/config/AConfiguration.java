package com.cognizant.businessprocess.framework.config;

import com.cognizant.framework.logging.ErrorLevelConstants;
import com.cognizant.framework.logging.LoggerUtil;

import java.util.HashMap;

/**
 *
 * <code>AConfiguration</code> class provides the framework with a common function of setting the
 *  configuration object to a preferred object.
 * It provides the extenders with the stable config obj
 *
 */
public abstract class AConfiguration extends ClassLoader implements ErrorLevelConstants
{
	/**
	 * Subclasses fill this in readConfigs. An empty map means not yet read, so a reader that loads
	 * nothing is read again on every call.
	 */
	protected HashMap configObjs = new HashMap();
	LoggerUtil log = new LoggerUtil("com.cognizant.businessprocess.framework");


	/**
	 * This method returns the <code>Configuration</code> object as an object
	 * @return Object the configuration object as retrieved from the configuration
	 * @throws Exception if any occurs while retrieving the configuration
	 */
	public synchronized Object getConfigInObject(String key)
	throws Exception
	{
		// Loads on first use; returns null for an unknown key or when nothing was loaded.
		init();
		if ( !configObjs.isEmpty() )
		{
			return configObjs.get(key);
		} else
		{
			return null;
		}
	}
	
	/**
	 * This method returns the map of all configuration objects
	 * @return HashMap the configuration objects read so far
	 */
	public HashMap getConfigObject()
	{		
			// Returns the live map without calling init, so it stays empty until getConfigInObject
			// has run.
			return configObjs;
	}

	/**
	 * Initializes the <code>AConfiguration</code> object contents
	 * @throws Exception any error might occur while retrieving the configuration informations
	 */
	private void init()
	throws Exception
	{
		if (configObjs.isEmpty()) {
			synchronized(configObjs) {
				   // Checked again inside the lock so that only one caller runs readConfigs when
				   // several find the map empty at once.
				   if (configObjs.isEmpty()) {
					   readConfigs();
				   }
			   }
		}
	}

	/**
	 * This method is used to read the actual configuration information from the repository (file, DB)
	 * @throws Exception any error might occur while retrieving the configuration informations.
	 */
	public abstract void readConfigs()
	throws Exception ;

	
	/**
	 * Logs the current configuration objects at debug level.
	 */
	public void debug()
	{
		
		log.log(DEBUG, "Config Object" + configObjs );
	}

}
