/*
 * Reads business-function definitions from an XML resource on the classpath and builds
 * BusinessFunctionDefinition objects keyed by function name. The outer reader loads the document
 * and walks its BusinessFunctions entries, handing each element to a nested reader through
 * setBaseElement. That nested reader walks the BusinessFunction entries, takes the name and type
 * attributes and the ClassName, MethodName and ReturnType children, and passes the Parameters and
 * Exceptions children to their own readers. Parameter, return and exception types are looked up by
 * name through ConfigurationFactory, so those configurations must be loadable first. Every
 * readConfigs here sets the namespace before calling processEntries.
 */
package com.cognizant.businessprocess.framework.config.impl;

import com.cognizant.businessprocess.framework.FrameworkConstants;
import com.cognizant.businessprocess.framework.config.AConfiguration;
import com.cognizant.businessprocess.framework.config.ConfigurationFactory;
import com.cognizant.businessprocess.framework.config.XMLConfiguration;
import com.cognizant.businessprocess.framework.metadata.BusinessFunctionDefinition;
import com.cognizant.businessprocess.framework.metadata.ExceptionType;
import com.cognizant.businessprocess.framework.metadata.ObjectType;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;

public class BusinessFunctionsConfigurationReader extends XMLConfiguration {

	/**
	 * Also used by the inner reader to read each function's name, which becomes its map key.
	 */
	private final static String ATTR_NAME = "name";

	/**
	 * Every reader in this file passes this URI to setNameSpaceURI, so all element lookups are
	 * resolved in this one namespace.
	 */
	private final static String NAME_SPACE_PREFIX = "http://www.cognizant.com/attribution/gdc/definitions/functions";
	private final static String BUSINESS_FUNCTIONS_INFO_ROOT = "BusinessFunctions";

	public BusinessFunctionsConfigurationReader() {
	}

	public void readConfigs() throws Exception {
		this.configObjs = new HashMap();
		
		// The resource path comes from FrameworkConstants and is resolved through this class's
		// class loader, not the file system.
		this.loadXMLConfig(this.getClass().getClassLoader().getResourceAsStream(FrameworkConstants.BUSINESS_FUNCTIONS_CONFIG));

		this.setNameSpaceURI(NAME_SPACE_PREFIX);

		this.processEntries(BUSINESS_FUNCTIONS_INFO_ROOT);
		while (this.hasMoreEntries()) {
			Element entry = this.nextEntry();
			BusinessFunctionConfigurationReader businessFunctionConfigReader = new BusinessFunctionConfigurationReader();
			// The nested reader works on the element it is given instead of loading its own
			// document, which is why its readConfigs never calls loadXMLConfig.
			businessFunctionConfigReader.setBaseElement(entry);
			businessFunctionConfigReader.readConfigs();
			this.configObjs = businessFunctionConfigReader.getConfigObject();
		}
	}

	class BusinessFunctionConfigurationReader extends XMLConfiguration {

		private static final String BUSINESS_FUNCTION_INFO_ROOT = "BusinessFunction";
		private static final String ATTR_TYPE = "type";

		private static final String PARAMETERS = "Parameters";
		private static final String CLASS_NAME = "ClassName";
		private static final String METHOD_NAME = "MethodName";
		private static final String RETURN_TYPE = "ReturnType";
		private static final String EXCEPTIONS = "Exceptions";

		public BusinessFunctionConfigurationReader() {
		}

		public void readConfigs() throws Exception {
			// A fresh map on each call, so a reused reader does not keep definitions from an
			// earlier element.
			this.configObjs = new HashMap();
			this.setNameSpaceURI(NAME_SPACE_PREFIX);

			this.processEntries(BUSINESS_FUNCTION_INFO_ROOT);
			while (this.hasMoreEntries()) {
				Element entry = this.nextEntry();
				String name = this.getAttributeValue(entry, ATTR_NAME);
				String type = this.getAttributeValue(entry, ATTR_TYPE);
				String className = this.getElementValue(this.getChildWithName(entry, CLASS_NAME));
				String methodName = this.getElementValue(this.getChildWithName(entry, METHOD_NAME));
				String retType = this.getElementValue(this.getChildWithName(entry, RETURN_TYPE));

				ParametersConfigurationReader paramsConfigReader = new ParametersConfigurationReader();
				Element parametersBaseElement = this.getChildWithName(entry, PARAMETERS);
				// These stay null when there is no Parameters child, so the definition receives
				// null rather than empty lists; the same holds for exceptions below.
				ArrayList params = null;
				ArrayList paramNames = null;
				if (parametersBaseElement != null) {
					paramsConfigReader.setBaseElement(parametersBaseElement);
					paramsConfigReader.readConfigs();
					params = paramsConfigReader.getParameters();
					paramNames = paramsConfigReader.getParameterNames();
				}

				ExceptionsConfigurationReader exceptionsConfigReader = new ExceptionsConfigurationReader();
				Element exceptionsBaseElement = this.getChildWithName(entry, EXCEPTIONS);
				ArrayList exceptions = null;
				if (exceptionsBaseElement != null) {
					exceptionsConfigReader.setBaseElement(exceptionsBaseElement);
					exceptionsConfigReader.readConfigs();
					exceptions = exceptionsConfigReader.getExceptions();
				}

				AConfiguration returnTypeConfig = ConfigurationFactory.getInstance().getConfigsReader(FrameworkConstants.OBJECT_TYPES);
				// The return type name is resolved against the object-types configuration, and the
				// result is cast to ObjectType.
				ObjectType returnType = (ObjectType) returnTypeConfig.getConfigInObject(retType);
				BusinessFunctionDefinition definition = new BusinessFunctionDefinition(name, type, params, paramNames, className, methodName,
						returnType, exceptions);

				// A later function with the same name replaces the earlier definition.
				this.configObjs.put(name, definition);
			}
		}

		class ParametersConfigurationReader extends XMLConfiguration {

			private static final String PARAMETERS_INFO_ROOT = "Parameter";
			private static final String ATTR_POSITION = "position";

			/**
			 * Parallel lists: index i holds the type and the name of the parameter at position i +
			 * 1.
			 */
			private ArrayList parameters;
			private ArrayList parameterNames;

			public ParametersConfigurationReader() {
				// Created once here, so calling readConfigs twice on the same instance appends a
				// second copy.
				this.parameters = new ArrayList();
				this.parameterNames = new ArrayList();
			}

			public void readConfigs() throws Exception {
				this.configObjs = new HashMap();
				HashMap parametersMap = new HashMap();
				HashMap parameterNamesMap = new HashMap();

				this.setNameSpaceURI(NAME_SPACE_PREFIX);

				this.processEntries(PARAMETERS_INFO_ROOT);
				while (this.hasMoreEntries()) {
					Element entry = this.nextEntry();
					String position = this.getAttributeValue(entry, ATTR_POSITION);
					String parameterName = this.getElementValue(entry);

					AConfiguration config = ConfigurationFactory.getInstance().getConfigsReader(FrameworkConstants.OBJECT_TYPES);
					ObjectType parameter = (ObjectType) config.getConfigInObject(parameterName);
					// Keyed by the position text, so a repeated position overwrites the earlier
					// parameter and shrinks the map.
					parametersMap.put(position, parameter);
					parameterNamesMap.put(position, parameterName);
				}
				// Order the parameters by their 1-based position attribute
				for (int i = 1; i <= parametersMap.size(); i++) {
					// Positions must run 1..n without gaps. For example, entries at positions "2"
					// and "1" yield the order [1, 2], while positions "1" and "3" give a map of
					// size 2, so position "2" is looked up, its null is added, and position 3 is
					// dropped.
					this.parameters.add(parametersMap.get("" + i));
					this.parameterNames.add(parameterNamesMap.get(i + ""));
				}
			}

			public ArrayList getParameters() {
				return this.parameters;
			}

			public ArrayList getParameterNames() {
				return this.parameterNames;
			}
		}

		class ExceptionsConfigurationReader extends XMLConfiguration {

			private static final String EXCEPTIONS_INFO_ROOT = "Exception";

			private ArrayList exceptions;

			public ExceptionsConfigurationReader() {
				this.exceptions = new ArrayList();
			}

			public void readConfigs() throws Exception {
				this.configObjs = new HashMap();

				this.setNameSpaceURI(NAME_SPACE_PREFIX);

				this.processEntries(EXCEPTIONS_INFO_ROOT);

				// The exception-types configuration is fetched once before the loop, whereas the
				// parameter reader fetches its configuration for each entry.
				AConfiguration exceptionTypesConfig = ConfigurationFactory.getInstance().getConfigsReader(FrameworkConstants.EXCEPTION_TYPES);
				while (this.hasMoreEntries()) {
					Element entry = this.nextEntry();

					String exceptionName = this.getElementValue(entry);
					ExceptionType exceptionType = (ExceptionType) exceptionTypesConfig.getConfigInObject(exceptionName);
					// Exceptions keep the order of their Exception elements in the document.
					this.exceptions.add(exceptionType);
				}
			}

			public ArrayList getExceptions() {
				return this.exceptions;
			}
		}
	}

	/**
	 * Runs the whole read standalone and prints the resulting map of definitions.
	 */
	public static void main(String[] args) throws Exception {

		BusinessFunctionsConfigurationReader reader = new BusinessFunctionsConfigurationReader();
		reader.readConfigs();
		System.out.println(reader.configObjs);
	}
}
