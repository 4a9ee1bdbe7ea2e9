package com.cognizant.businessprocess.framework.config.impl;

import com.cognizant.businessprocess.framework.FrameworkConstants;
import com.cognizant.businessprocess.framework.config.XMLConfiguration;
import com.cognizant.businessprocess.framework.metadata.ObjectType;

import org.w3c.dom.Element;

@SuppressWarnings("unchecked")
public class ObjectTypesConfigurationReader extends XMLConfiguration {
	
	/* Namespace Prefix Information */
    private static final String NAME_SPACE_PREFIX = "http://www.cognizant.com/attribution/gdc/definitions/objects";

    private static final String PARAMS_INFO_ROOT = "ObjectTypes";
	
	@Override
	public void readConfigs() throws Exception {
		loadXMLConfig( getClass().getClassLoader().getResourceAsStream( FrameworkConstants.BUSINESS_FUNCTIONS_CONFIG ) );
		setNameSpaceURI(NAME_SPACE_PREFIX);
		processEntries(PARAMS_INFO_ROOT);
		while( hasMoreEntries() ) {
			Element entry = nextEntry();
			ObjectTypeConfigurationReader returnTypeConfigReader = new ObjectTypeConfigurationReader();
			returnTypeConfigReader.setBaseElement(entry);
			returnTypeConfigReader.readConfigs();
			configObjs = returnTypeConfigReader.getConfigObject();
		}
	}
	
	class ObjectTypeConfigurationReader extends XMLConfiguration {
		
		/* Important Node Information */
		private static final String PARAMETER_INFO_ROOT = "ObjectType";
		
		/* Identifiers */
		private static final String ATTR_NAME = "name";
		private static final String ATTR_TYPE = "type";
		
		@Override
		public void readConfigs() {
			setNameSpaceURI(NAME_SPACE_PREFIX);
			processEntries(PARAMETER_INFO_ROOT);
			while (hasMoreEntries()) {
				Element entry = nextEntry();
				String parameterName = getAttributeValue(entry, ATTR_NAME);
				String type = getAttributeValue(entry, ATTR_TYPE);
				String returnType = getElementValue(entry);
				configObjs.put(parameterName, new ObjectType(type, returnType));
			}
		}
	}
	
	public static void main(String[] args) throws Exception {
		ObjectTypesConfigurationReader reader = new ObjectTypesConfigurationReader();
		reader.readConfigs();
		
		System.out.println(reader.configObjs);
	}
}
