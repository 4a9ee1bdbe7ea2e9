/*
 * Reads ObjectTypes from the business functions configuration resource under the objects namespace
 * and, through an inner reader, maps each ObjectType name attribute to an ObjectType made from its
 * type attribute and its element text. The process reader uses this map to resolve process
 * parameter types to implementation classes. The result is the configObjs map of the inner reader.
 */
package com.cognizant.businessprocess.framework.config.impl;

import com.cognizant.businessprocess.framework.FrameworkConstants;
import com.cognizant.businessprocess.framework.config.XMLConfiguration;
import com.cognizant.businessprocess.framework.metadata.ObjectType;

import org.w3c.dom.Element;

@SuppressWarnings("unchecked")
public class ObjectTypesConfigurationReader extends XMLConfiguration {
	
	/* Namespace Prefix Information */
    private static final String NAME_SPACE_PREFIX = "http://www.cognizant.com/attribution/gdc/definitions/objects";

    private static final String OBJECT_TYPES_INFO_ROOT = "ObjectTypes";
	
	@Override
	public void readConfigs() throws Exception {
		// The same resource as the business functions configuration is loaded; the objects
		// namespace selects the ObjectTypes elements.
		loadXMLConfig( getClass().getClassLoader().getResourceAsStream( FrameworkConstants.BUSINESS_FUNCTIONS_CONFIG ) );
		setNameSpaceURI(NAME_SPACE_PREFIX);
		processEntries(OBJECT_TYPES_INFO_ROOT);
		while( hasMoreEntries() ) {
			Element entry = nextEntry();
			ObjectTypeConfigurationReader objectTypeConfigReader = new ObjectTypeConfigurationReader();
			objectTypeConfigReader.setBaseElement(entry);
			objectTypeConfigReader.readConfigs();
			configObjs = objectTypeConfigReader.getConfigObject();
		}
	}
	
	/**
	 * Reads each ObjectType child of one ObjectTypes element, keyed by its name attribute; a
	 * repeated name keeps the last entry.
	 */
	class ObjectTypeConfigurationReader extends XMLConfiguration {
		
		/* Important Node Information */
		private static final String OBJECT_TYPE_INFO_ROOT = "ObjectType";
		
		/* Identifiers */
		private static final String ATTR_NAME = "name";
		private static final String ATTR_TYPE = "type";
		
		@Override
		public void readConfigs() {
			setNameSpaceURI(NAME_SPACE_PREFIX);
			processEntries(OBJECT_TYPE_INFO_ROOT);
			while (hasMoreEntries()) {
				Element entry = nextEntry();
				String name = getAttributeValue(entry, ATTR_NAME);
				String type = getAttributeValue(entry, ATTR_TYPE);
				String implementation = getElementValue(entry);
				configObjs.put(name, new ObjectType(type, implementation));
			}
		}
	}
	
	/**
	 * Reads the object types from the classpath and prints the resulting map.
	 */
	public static void main(String[] args) throws Exception {
		ObjectTypesConfigurationReader reader = new ObjectTypesConfigurationReader();
		reader.readConfigs();
		
		System.out.println(reader.configObjs);
	}
}
