/*
 * Reads ExceptionTypes from the business functions configuration resource and, through an inner
 * reader, maps each ExceptionType name attribute to an ExceptionType that holds the name and the
 * element text as implementation. It uses the exceptions namespace, so it picks different elements
 * from that resource than the object types reader does. The result is the configObjs map returned
 * by the inner reader.
 */
package com.cognizant.businessprocess.framework.config.impl;

import com.cognizant.businessprocess.framework.FrameworkConstants;
import com.cognizant.businessprocess.framework.config.XMLConfiguration;
import com.cognizant.businessprocess.framework.metadata.ExceptionType;

import java.util.HashMap;

import org.w3c.dom.Element;

@SuppressWarnings("unchecked")
public class ExceptionsConfigurationReader extends XMLConfiguration {
	
	/* Namespace Prefix Information */
    private static final String NAME_SPACE_PREFIX = "http://www.cognizant.com/attribution/gdc/definitions/exceptions";

    private static final String EXCEPTION_TYPES_INFO_ROOT = "ExceptionTypes";
	
	@Override
	public void readConfigs() throws Exception {
		configObjs = new HashMap();
		// The same resource as the business functions configuration is loaded; only the namespace
		// set next decides which elements are read.
		loadXMLConfig( getClass().getClassLoader().getResourceAsStream( FrameworkConstants.BUSINESS_FUNCTIONS_CONFIG ) );
		setNameSpaceURI(NAME_SPACE_PREFIX);
		processEntries(EXCEPTION_TYPES_INFO_ROOT);
		while( hasMoreEntries() ) {
			Element entry = nextEntry();
			ExceptionTypeConfigurationReader exceptionTypeConfigReader = new ExceptionTypeConfigurationReader();
			exceptionTypeConfigReader.setBaseElement(entry);
			exceptionTypeConfigReader.readConfigs();
			configObjs = exceptionTypeConfigReader.getConfigObject();
		}
	}
	
	/**
	 * Walks the ExceptionType children of one ExceptionTypes element; a repeated name keeps the
	 * last implementation.
	 */
	class ExceptionTypeConfigurationReader extends XMLConfiguration {
		
		/* Important Node Information */
		private static final String EXCEPTION_TYPE_INFO_ROOT = "ExceptionType";
		
		/* Identifiers */
		private static final String ATTR_NAME = "name";
		
		@Override
		public void readConfigs() {
			configObjs = new HashMap();
			setNameSpaceURI(NAME_SPACE_PREFIX);
			processEntries(EXCEPTION_TYPE_INFO_ROOT);
			while (hasMoreEntries()) {
				Element entry = nextEntry();
				String exceptionName = getAttributeValue(entry, ATTR_NAME);
				String implementation = getElementValue(entry);
				configObjs.put(exceptionName, new ExceptionType(exceptionName, implementation));
			}
		}
	}
	
	/**
	 * Reads the exception types from the classpath and prints the resulting map.
	 */
	public static void main(String[] args) throws Exception {
		ExceptionsConfigurationReader reader = new ExceptionsConfigurationReader();
		reader.readConfigs();
		
		System.out.println(reader.configObjs);
	}
}
