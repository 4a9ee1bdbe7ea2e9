/*
 * Lazily loads a properties file that maps reader names to AConfiguration class names, then builds
 * and caches one reader per class on request. getInstance hands out a single shared factory.
 * getConfigsReader calls init on every request, looks the name up, and returns either the cached
 * reader or a new one made by reflection. Any lookup or creation failure is logged and becomes a
 * null return instead of an exception.
 */
package com.cognizant.businessprocess.framework.config;

import com.cognizant.businessprocess.framework.ErrorConstants;
import com.cognizant.businessprocess.framework.FrameworkConstants;
import com.cognizant.framework.logging.ErrorLevelConstants;
import com.cognizant.framework.logging.LoggerUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 *
 * <code>ConfigurationFactory</code> class provides a configuration factory for the BPM Framework.
 * The <code>ConfigurationFactory</code> should have the capabilities of creating multiple types
 * of configuration classes using the same configuration file.
 *
 */
public class ConfigurationFactory extends ClassLoader implements ErrorLevelConstants {

	/**
	 * Created on the first getInstance call; the synchronized getter keeps two threads from each
	 * building one.
	 */
	private static ConfigurationFactory instance = null;
	/**
	 * Static and keyed by class name, so two reader names mapped to the same class share one
	 * instance.
	 */
	private static HashMap readers = new HashMap();
	private Properties propertyReaders = new Properties();
	LoggerUtil log = new LoggerUtil("com.cognizant.businessprocess.framework");

	private ConfigurationFactory() {

	}

	public static synchronized ConfigurationFactory getInstance() {
		if(instance == null) {
			instance = new ConfigurationFactory();
		}
		return instance;
	}

	private void init() {
		String propertyNames = FrameworkConstants.FRAMEWORK_PROPS;
		// Checked twice so the file is loaded once; if loading fails the map stays empty, and the
		// next call tries again.
		if(propertyReaders.isEmpty()) {
			synchronized(propertyReaders) {
				if(propertyReaders.isEmpty()) {
					try (InputStream is =  getClass().getClassLoader().getResourceAsStream( propertyNames )) {
						// getResourceAsStream returns null instead of throwing when the resource
						// is absent, so a FileNotFoundException is thrown here to reach the same
						// logging path.
						if(is == null) {
							throw new FileNotFoundException(propertyNames);
						}
						propertyReaders.load(is );
					}catch(FileNotFoundException fnfe) {
						log.log(FATAL, ErrorConstants.ERROR_0018 );
					}catch (IOException ioe) {
						log.log(FATAL, ErrorConstants.ERROR_0018 );
					}
				}
			}
		}
	}

	public synchronized AConfiguration getConfigsReader(String rdrName) {
		init();
		if(propertyReaders != null) {
			String readerName = propertyReaders.getProperty(rdrName);
			// An unknown reader name gives null without touching the cache.
			if(readerName == null) {
				return null;
			}
			try {
				if(readers.containsKey(readerName)) {
					return (AConfiguration)readers.get(readerName);
				}else {
					Class cls = Class.forName(readerName);
					// The class needs an accessible no-argument constructor; failures here, or a
					// class that is not an AConfiguration, fall into the catches below.
					AConfiguration reader =(AConfiguration)cls.newInstance();
					readers.put(readerName,reader);
					return reader;
				}
			}catch(ClassNotFoundException cnfe) {
				log.log(ERROR, ErrorConstants.ERROR_0001 );
				return null;
			}catch(IllegalAccessException iae) {
				log.log(ERROR, ErrorConstants.ERROR_0002 );
				return null;
			}catch(InstantiationException ie) {
				log.log(ERROR, ErrorConstants.ERROR_0003 );
				return null;
			}catch(ClassCastException cce) {
				log.log(ERROR, ErrorConstants.ERROR_0004 );
				return null;
			}
		} else {
			return null;
		}
	}

}
