/*
 * Builds business process definitions from XML resources that a properties file lists, and keys
 * them by file identifier, process name and version. readConfigs loads that property list once.
 * For each identifier it loads the XML and passes every BusinessProcess element to the inner
 * BusinessFunctionReader. That reader reads each BusinessFunction with its parameter sources,
 * function parameters, next actions and exception actions, checks that every action target exists,
 * then reads the process parameters and the return value. Business functions, parameter
 * extractors, object types and exception types are looked up through readers from
 * ConfigurationFactory. The identifier being processed sits in an outer field that the parameter
 * source reader reads.
 */
package com.cognizant.businessprocess.framework.config.impl;

import com.cognizant.businessprocess.framework.ErrorConstants;
import com.cognizant.businessprocess.framework.FrameworkConstants;
import com.cognizant.businessprocess.framework.config.AConfiguration;
import com.cognizant.businessprocess.framework.config.ConfigurationFactory;
import com.cognizant.businessprocess.framework.config.XMLConfiguration;
import com.cognizant.businessprocess.framework.metadata.BusinessFunction;
import com.cognizant.businessprocess.framework.metadata.BusinessFunctionDefinition;
import com.cognizant.businessprocess.framework.metadata.BusinessProcessDefinition;
import com.cognizant.businessprocess.framework.metadata.ExceptionType;
import com.cognizant.businessprocess.framework.metadata.ObjectType;
import com.cognizant.businessprocess.framework.metadata.ParameterExtractor;
import com.cognizant.businessprocess.framework.metadata.ParameterExtractorDefinition;
import com.cognizant.businessprocess.framework.metadata.VersionInfo;
import com.cognizant.framework.logging.ErrorLevelConstants;
import com.cognizant.framework.logging.LoggerUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.w3c.dom.Element;

/**
 * This class is responsible for reading in all the Business Process XML
 * specifications. It maps the requests to the appropriate reader.
 * 
 */

@SuppressWarnings("unchecked")
public class BusinessProcessConfigurationReader extends XMLConfiguration implements ErrorLevelConstants {	
	
     /* Identifiers */
    private static final String ATTR_NAME = "name";
    private static final String ATTR_PARAMETER = "parameter";
    private static final String ATTR_POSITION = "position";
    private static final String ATTR_START_FUNCTION = "startFunction";
    private static final String ATTR_VERSION = "version";
    private static final String ATTR_START_DATE = "effectiveStartDate";
    private static final String ATTR_END_DATE = "effectiveEndDate";
    private static final String ATTR_NEW_TXN = "newTransaction";

    /* Namespace Prefix Information */
    private static final String NAME_SPACE_PREFIX = "http://www.cognizant.com/attribution/gdc/definitions/processes";

    /* Important Node Information */
    private static final String BUSINESS_PROCESS_INFO_ROOT = "BusinessProcess";

    /**
     * Maps each file identifier to a classpath resource path; it is loaded once per instance by
     * getConfigFileNames and reused by later readConfigs calls.
     */
    private Properties configFileNames = new Properties();
    /**
     * One reader is reused for every process element, so its init must run before each read to
     * drop the previous process's maps.
     */
    private BusinessFunctionReader businessFunctionReader = new BusinessFunctionReader();
    LoggerUtil log = new LoggerUtil("com.cognizant.businessprocess.framework");
    /**
     * Holds the identifier of the file now being read; ParameterSourceConfigurationReader uses it
     * to choose that product's parameter extractors, so it is only meaningful during the
     * identifier loop.
     */
    private String configFileIdentifier = null;

	@Override
	public void readConfigs() throws Exception {
		// Results are rebuilt on each call as identifier -> process name -> version ->
		// BusinessProcessDefinition.
		configObjs = new HashMap();
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

		// read in config file
		getConfigFileNames();

		// if config file has no entries, throw exception
		if ( configFileNames.isEmpty() )
			throw new Exception("No Process Configuration Files");

		// parse config file names to read in global configs
		Iterator iterator = configFileNames.keySet().iterator();
		while ( iterator.hasNext() ) {
			// Must be set before the nested readers run, because parameter source reading looks up
			// extractors by this identifier.
			configFileIdentifier = (String) iterator.next();
			String configFileName = (String) configFileNames.get(configFileIdentifier);

			// load product specific configs
			loadXMLConfig(getClass().getClassLoader().getResourceAsStream(configFileName));
			// The namespace is set after the document is loaded and before processEntries, so that
			// only BusinessProcess elements in the process namespace are walked.
			setNameSpaceURI(NAME_SPACE_PREFIX);
			processEntries(BUSINESS_PROCESS_INFO_ROOT);

			// holds productConfigsFile Context
			HashMap configFileEntries = new HashMap();
			HashMap productProcessVersions = new HashMap();

			// read in each business process info
			while ( hasMoreEntries() ) {
				Element entry = nextEntry();
				String name = getAttributeValue(entry, ATTR_NAME);
				
				// Process this business process
				businessFunctionReader.init();
				businessFunctionReader.setBaseElement(entry);
				businessFunctionReader.readConfigs();

				// Get version info
				String version = getAttributeValue(entry, ATTR_VERSION);
				// A date that is not in MM/dd/yyyy form makes parse throw, which aborts the whole
				// read, including files not yet processed.
				Date startDate = dateFormat.parse(getAttributeValue(entry, ATTR_START_DATE));
				Date endDate = dateFormat.parse(getAttributeValue(entry, ATTR_END_DATE));
				VersionInfo versionInfo = new VersionInfo(version, startDate, endDate);
				
				// check to see if multiple definitions of this function exists for different versions
				HashMap versionEntries = (HashMap) configFileEntries.get(name);
				if ( versionEntries == null )
					versionEntries = new HashMap();

				// A parallel map keeps only version dates per name, with the same shape as
				// configFileEntries but holding VersionInfo values.
				HashMap productVersions = (HashMap) productProcessVersions.get(name);
				if (productVersions == null)
					productVersions = new HashMap();
				
				// add this function
				versionEntries.put(version, businessFunctionReader.getBusinessProcessDefinition());			
				// A repeated name and version pair replaces the earlier definition, so the last
				// element in the file wins.
				configFileEntries.put(name, versionEntries);

				productVersions.put(version, versionInfo);
				productProcessVersions.put(name, productVersions);
			
			}

			// The identifier key lets each product keep its own process definitions even when
			// process names repeat across files.
			configObjs.put(configFileIdentifier, configFileEntries);
			
			// keep the product to versionInfo mapping
			BusinessProcessDefinition.productProcessVersions.put(configFileIdentifier, productProcessVersions);
		}
	}

	/**
	 * Read in the business process config file.  It specifies the location of all other
	 * config files.
	 *
	 * @throws Exception 
	 *
	 */
	private void getConfigFileNames() throws Exception {
		// The emptiness check is repeated inside the lock so that only one thread loads the file;
		// once it is filled, the lock is skipped.
		if ( configFileNames.isEmpty() ) {
			synchronized(configFileNames) {
				if ( configFileNames.isEmpty() ) {
					String processConfigs = FrameworkConstants.BUSINESS_PROCESS_CONFIGS;
					try (InputStream is = getClass().getClassLoader().getResourceAsStream(processConfigs)) {
						// A missing resource becomes a FileNotFoundException, which the
						// IOException handler catches, so the map stays empty and readConfigs then
						// throws its "No Process Configuration Files" exception.
						if ( is == null )
							throw new FileNotFoundException(processConfigs);
						configFileNames.load(is);
					} catch ( IOException ioe ) {
						log.log(FATAL, ErrorConstants.ERROR_0015);
					}
				}
			}
		}
	}

	/**
	 * This class is responsible for reading in Business Process XML Config File
	 * for each Process in it and returning the BusinessProcessDefinition object
	 * corresponding to it
	 * 
	 */
	class BusinessFunctionReader extends XMLConfiguration {
		
		/* Important Node Information */
		private static final String BUSINESS_FUNCTION_INFO_ROOT = "BusinessFunction";
		/**
		 * These element names are searched among the children of each BusinessFunction element.
		 */
		private static final String NEXT_ACTION_INFO_ROOT = "NextActions";
		private static final String EXCEPTION_ACTION_INFO_ROOT = "ExceptionActions";
		private static final String PARAMETER_SOURCE_INFO_ROOT = "ParameterSources";
		private static final String FUNCTION_PARAMETER_INFO_ROOT = "FunctionParameter";
		private static final String RETURN_VALUE_NAME="ReturnValueName";

		/* Identifiers */
		private static final String ATTR_FUNCTION_NAME = "functionName";
		private static final String ATTR_DEFINITION = "definition";
		private static final String ATTR_ITERATE_FLAG = "iterative";
		private static final String ATTR_MICROFLOW_FLAG = "microflow";
		private static final String ATTR_EXTRACTOR = "extractor";
		
		/**
		 * Set only at the end of readConfigs, after every check has passed; it stays null after
		 * init until then.
		 */
		private BusinessProcessDefinition definition = null;
		private HashMap businessFunctions = null;
		private HashMap nextActions = null;
		private HashMap exceptionActions = null;
		private ParameterSourceConfigurationReader parameterSourceConfigReader = null;
		private NextActionConfigurationReader nextActionConfigReader = null;
		private ExceptionActionConfigurationReader exceptionActionConfigReader = null;
		private ProcessParameterConfigurationReader processParameterConfigReader = null;
		//parameter to hold return value 
		private  ProcessReturnValueConfigurationReader processReturnValueConfigReader = null;
		

		/**
		 * These three lookups run when the reader is constructed, which happens together with the
		 * outer reader, so ConfigurationFactory must already provide these configurations by then.
		 */
		AConfiguration businessFunctionsConfig = ConfigurationFactory.getInstance().getConfigsReader(FrameworkConstants.BUSINESS_FUNCTIONS);
		AConfiguration parameterExtractorsConfig = ConfigurationFactory.getInstance().getConfigsReader(FrameworkConstants.PARAMETER_EXTRACTORS);
		AConfiguration objectTypesConfig = ConfigurationFactory.getInstance().getConfigsReader(FrameworkConstants.OBJECT_TYPES);
		
		/**
		 * Resets all per-process state and creates fresh sub-readers, so nothing from the previous
		 * BusinessProcess element leaks into the next one.
		 */
		public void init() {
			definition = null;
			businessFunctions = new HashMap();
			nextActions = new HashMap();
			exceptionActions = new HashMap();
			parameterSourceConfigReader = new ParameterSourceConfigurationReader();
			nextActionConfigReader = new NextActionConfigurationReader();
			exceptionActionConfigReader = new ExceptionActionConfigurationReader();
			processParameterConfigReader = new ProcessParameterConfigurationReader();
			processReturnValueConfigReader = new ProcessReturnValueConfigurationReader();
		}
		
		@Override
		public void readConfigs() throws Exception{
			// Walks the BusinessFunction children of the process element that the caller set with
			// setBaseElement.
			configObjs = new HashMap();
			setNameSpaceURI(NAME_SPACE_PREFIX);
			processEntries(BUSINESS_FUNCTION_INFO_ROOT);
			String startingFunction = getAttributeValue(baseElement, ATTR_START_FUNCTION);
			String newTransactionFlag = getAttributeValue(baseElement, ATTR_NEW_TXN);
			// A missing flag means false; otherwise the Boolean constructor gives true only for
			// "true" in any letter case.
			boolean newTransaction =  ( newTransactionFlag == null) ? false : new Boolean(newTransactionFlag).booleanValue();

			// read in each business function info
			while (hasMoreEntries()) {
				Element entry = nextEntry();
				String functionName = getAttributeValue(entry, ATTR_FUNCTION_NAME);
				String def = getAttributeValue(entry, ATTR_DEFINITION);
				// No null guard is needed here, because the Boolean constructor returns false for
				// a null string.
				boolean iterative = (new Boolean(getAttributeValue(entry,
						ATTR_ITERATE_FLAG))).booleanValue();
				String microflowFlag = getAttributeValue(entry, ATTR_MICROFLOW_FLAG);
				boolean microflow =  (microflowFlag == null) ? false : new Boolean(microflowFlag).booleanValue();
				HashMap nextActionList = new HashMap();
				HashMap exceptionActionList = new HashMap();
				HashMap sourceParametersForParameter = new HashMap();
				HashMap extractorKeys = new HashMap();
				HashMap functionParameters = new HashMap();
				Element baseElementForParameterSource = null;
				Element baseElementForNextAction = null;
				Element baseElementForExceptionAction = null;

				// Each ParameterSources child yields one ParameterExtractor. For example
				// parameter="p" with extractor="e" puts e -> extractor into
				// sourceParametersForParameter and p -> e into extractorKeys.
				ArrayList baseElements = getChildrenWithName(entry,
						PARAMETER_SOURCE_INFO_ROOT);
				for (int i = 0; i < baseElements.size(); ++i) {
					baseElementForParameterSource = (Element) baseElements
							.get(i);
					String parameterName = getAttributeValue(
							baseElementForParameterSource, ATTR_PARAMETER);
					String extractorName = getAttributeValue(
							baseElementForParameterSource, ATTR_EXTRACTOR);
					ParameterExtractor parameterExtractor = null;
					if (baseElementForParameterSource != null) {
						parameterSourceConfigReader
								.setBaseElement(baseElementForParameterSource);

						parameterSourceConfigReader.readConfigs();

						parameterExtractor = parameterSourceConfigReader
								.getParameterExtractor();
					} else {
						parameterExtractor = null;
					}
					// Keyed by extractor name, so two ParameterSources children that use the same
					// extractor overwrite one another.
					sourceParametersForParameter.put(extractorName,
							parameterExtractor);
					extractorKeys.put(parameterName, extractorName);
				}

				// Get mappings for all function arguments
				baseElements = getChildrenWithName(entry,
						FUNCTION_PARAMETER_INFO_ROOT);
				for (int i = 0; i < baseElements.size(); ++i) {
					Element functionParameterElement = (Element) baseElements
							.get(i);
					
					String functionParameterName = getAttributeValue(
							functionParameterElement, ATTR_PARAMETER);
					String functionParameter = getElementValue(functionParameterElement);
					
					String functionParamPosition=getAttributeValue(functionParameterElement, ATTR_POSITION);
					// When a position is given, it is appended to the parameter name to keep
					// positional arguments apart, so parameter "arg" with position "2" is stored
					// under "arg2".
					functionParameterName=( functionParamPosition == null || functionParamPosition.length() == 0 ) ? functionParameterName : functionParameterName+functionParamPosition;
					if(functionParamPosition!=null&&functionParamPosition.length()>0){
						log.log(INFO, "--------------------------------------------------------------"+functionParamPosition);
						log.log(INFO, "Putting param as ::"+functionParameterName+":"+functionParameter);
					}
					functionParameters.put(functionParameterName,
							functionParameter);
				}

				// Only the first NextActions child is read. If there is none, the list stays null
				// and the function gets no entry in nextActions.
				baseElementForNextAction = getChildWithName(entry,
						NEXT_ACTION_INFO_ROOT);
				
				if (baseElementForNextAction != null) {
					 
					nextActionConfigReader.setBaseElement(baseElementForNextAction);
					nextActionConfigReader.readConfigs();
					
					// The result maps each flag value to the name of the function to run next.
					nextActionList = nextActionConfigReader.getConfigObject();
	
				} else {
					nextActionList = null;
				}

				baseElementForExceptionAction = getChildWithName(entry,
						EXCEPTION_ACTION_INFO_ROOT);
				
				if (baseElementForExceptionAction != null) {
					 exceptionActionConfigReader	.setBaseElement(baseElementForExceptionAction);
					 exceptionActionConfigReader.readConfigs();
					 
					 exceptionActionList = exceptionActionConfigReader.getConfigObject();
				
				} else {
					 exceptionActionList = null;
				}
				
				//get return value name
				Element returnValueNameElement=getChildWithName(entry,
						RETURN_VALUE_NAME);
				// Null when the function has no ReturnValueName child.
				String returnValueName=returnValueNameElement != null ? getElementValue(returnValueNameElement) : null;
				BusinessFunction function = null;
				BusinessFunctionDefinition definition = null;
				// A normal function resolves its definition attribute through the business
				// functions configuration. A microflow does no lookup: it passes the raw
				// definition attribute through with the flag set to true and no
				// BusinessFunctionDefinition.
				if (!microflow) {
					definition = (BusinessFunctionDefinition) businessFunctionsConfig.getConfigInObject(def);
					function = new BusinessFunction(functionName, definition, iterative, sourceParametersForParameter, extractorKeys, functionParameters, returnValueName, false, null);
					
				} else {
					function = new BusinessFunction(functionName, null, iterative, sourceParametersForParameter, extractorKeys, functionParameters, returnValueName, true, def);
				}
				// A repeated functionName replaces the earlier BusinessFunction and its action
				// maps.
				businessFunctions.put(functionName, function);

				if (nextActionList != null) {
					nextActions.put(functionName, nextActionList);
				}

				if (exceptionActionList != null) {
					exceptionActions.put(functionName, exceptionActionList);
				}
			}
			
			// Validate functions names in configuration
			Iterator iterator = nextActions.keySet().iterator();
			String nextActionKey = null;
			HashMap nextActionList = null;
			Iterator nextActionsIterator;
			String exceptionActionKey = null;
			HashMap exceptionActionList = null;
			Iterator exceptionActionsIterator;
			while (iterator.hasNext()) {
				nextActionKey = (String) iterator.next();
				nextActionList = (HashMap) nextActions.get(nextActionKey);
				nextActionsIterator = nextActionList.values().iterator();
				while (nextActionsIterator.hasNext()) {
					String nextAction = (String) nextActionsIterator.next();
					if (!businessFunctions.containsKey(nextAction) && !FrameworkConstants.PROCESS_COMPLETE.equals(nextAction)) {
						throw new Exception("Error");
					}
				}
			}
			iterator = exceptionActions.keySet().iterator();
			while (iterator.hasNext()) {
				exceptionActionKey = (String) iterator.next();
				exceptionActionList = (HashMap) exceptionActions.get(exceptionActionKey);
				exceptionActionsIterator = exceptionActionList.values().iterator();

				while (exceptionActionsIterator.hasNext()) {
					String exceptionAction = (String) exceptionActionsIterator.next();
					if (!businessFunctions.containsKey(exceptionAction) && !FrameworkConstants.PROCESS_COMPLETE.equals(exceptionAction)) {
						throw new Exception("Error");
					}
				}
			}

			// Process parameters and the return value are read from the process element itself,
			// not from any BusinessFunction.
			processParameterConfigReader.setBaseElement(baseElement);
			processParameterConfigReader.readConfigs();

			HashMap processParameters = processParameterConfigReader.getConfigObject();

			processReturnValueConfigReader.setBaseElement(baseElement);
			processReturnValueConfigReader.readConfigs();

			// If several ProcessReturnValue elements exist, the last one's attribute is used; if
			// there are none, this is null.
			String outputOfFunction =processReturnValueConfigReader.outputOfFunction;
			
			// The loop-local variable of the same name is out of scope here, so this assigns the
			// field that getBusinessProcessDefinition returns.
			definition = new BusinessProcessDefinition(startingFunction,
					processParameters, businessFunctions, nextActions,
					exceptionActions, outputOfFunction, newTransaction);
		}

		public BusinessProcessDefinition getBusinessProcessDefinition() {
			return definition;
		}
	
		/**
		 * Maps each process parameter's implementation class to the parameter name given as the
		 * element text.
		 */
		class ProcessParameterConfigurationReader extends XMLConfiguration {

			private static final String PROCESS_PARAMETER_INFO_ROOT = "ProcessParameter";

			/* Identifiers */
			private static final String ATTR_TYPE = "type";

			@Override
			public void readConfigs() throws Exception {
				configObjs = new HashMap();
				setNameSpaceURI(NAME_SPACE_PREFIX);
				processEntries(PROCESS_PARAMETER_INFO_ROOT);
				while (hasMoreEntries()) {
					Element entry = nextEntry();
					// A type attribute that the object types configuration does not know gives
					// null, and that entry is skipped.
					ObjectType type = (ObjectType) objectTypesConfig.getConfigInObject(getAttributeValue(entry, ATTR_TYPE));
					String parameterName = getElementValue(entry);
					if (type != null)
						configObjs.put(type.getImplementation(), parameterName);
				}
			}
		}

	/**
	 * Reads the outputOfFunction attribute of the process's ProcessReturnValue element into a
	 * field that the enclosing reader reads directly.
	 */
	class ProcessReturnValueConfigurationReader extends XMLConfiguration {

		private static final String PROCESS_RETURN_VALUE_INFO_ROOT = "ProcessReturnValue";

		/* Identifiers */
		private static final String ATTR_OUTPUT_OF_FUNCTION = "outputOfFunction";
		
		private String outputOfFunction=null;

		@Override
		public void readConfigs() throws Exception {
			configObjs = new HashMap();
			setNameSpaceURI(NAME_SPACE_PREFIX);
			processEntries(PROCESS_RETURN_VALUE_INFO_ROOT);
			while (hasMoreEntries()) {
				Element entry = nextEntry();
				outputOfFunction = getAttributeValue(entry,
						ATTR_OUTPUT_OF_FUNCTION);
			}
		}
	}

		/* Reads the ParameterSource entries of a parameter, ordered by their position */
		class ParameterSourceConfigurationReader extends XMLConfiguration {
			
			private static final String PARAMETER_SOURCE_INFO_ROOT = "ParameterSource";
			private static final String ATTR_POSITION = "position";
			private static final String ATTR_EXTRACTOR = "extractor";

			/**
			 * The list is replaced on every readConfigs call, so a ParameterExtractor built
			 * earlier keeps its own list.
			 */
			ArrayList parameterSources = new ArrayList();
			ParameterExtractor  parameterExtractor=null;

			@Override
			public void readConfigs() throws Exception {
				configObjs = new HashMap();
				parameterSources = new ArrayList();
				setNameSpaceURI(NAME_SPACE_PREFIX);
				processEntries(PARAMETER_SOURCE_INFO_ROOT);
				String name=getAttributeValue(baseElement, ATTR_PARAMETER);

				String extractor=getAttributeValue(baseElement, ATTR_EXTRACTOR);
				// The extractors are grouped per product, so the lookup uses the outer reader's
				// current file identifier before the extractor name.
				HashMap  parameterExtractorsConfigForProduct=(HashMap)(parameterExtractorsConfig.getConfigInObject(configFileIdentifier));
				ParameterExtractorDefinition parameterExtractorDefinition=(ParameterExtractorDefinition)parameterExtractorsConfigForProduct.get(extractor);
				HashMap parameterSourcesMap=new HashMap();
				while (hasMoreEntries()) {
					Element entry = nextEntry();
					
					String position = getAttributeValue(entry,ATTR_POSITION);
					String inputSupplier = getElementValue(entry);
					parameterSourcesMap.put(position,inputSupplier);
				}
				// Sources are placed in order by reading the keys "1", "2", … up to the count of
				// entries. For example positions 2, 1 and 3 give the list [source1, source2,
				// source3]; a position outside 1..count yields a null slot at the end instead.
				for(int i=1;i<=parameterSourcesMap.size();i++)
				{
					parameterSources.add(parameterSourcesMap.get(i+""));
				}
				parameterExtractor=new ParameterExtractor(name,parameterExtractorDefinition,parameterSources);
			}

			public ParameterExtractor getParameterExtractor() {
				return parameterExtractor;
			}
		}

		/* Reads the NextAction entries, mapping each flag to the next action */
		class NextActionConfigurationReader extends XMLConfiguration {

			private static final String NEXT_ACTION_INFO_ROOT = "NextAction";
			private static final String ATTR_FLAG = "flag";

			@Override
			public void readConfigs() {
				configObjs = new HashMap();
				setNameSpaceURI(NAME_SPACE_PREFIX);
				processEntries(NEXT_ACTION_INFO_ROOT);
				
				while (hasMoreEntries()) {
					Element entry = nextEntry();
					String flag = getAttributeValue(entry, ATTR_FLAG);
					String nextAction = getElementValue(entry);
					configObjs.put(flag, nextAction);
				}
			}
		}
		
		/* Reads the ExceptionAction entries, mapping each exception implementation to its handler action */
		class ExceptionActionConfigurationReader extends XMLConfiguration {

			/* Important Node Information */
			private static final String EXCEPTION_INFO_ROOT = "ExceptionAction";

			/* Identifiers */
			private static final String ATTR_EXCEPTION = "exception";
			/**
			 * Exception names are resolved through the exception types configuration, so the
			 * result is keyed by implementation and not by the name written in the process file.
			 */
			private AConfiguration exceptionConfiguration = ConfigurationFactory.getInstance().getConfigsReader(FrameworkConstants.EXCEPTION_TYPES);

			@Override
			public void readConfigs() throws Exception {
				configObjs = new HashMap();
				setNameSpaceURI(NAME_SPACE_PREFIX);
				processEntries(EXCEPTION_INFO_ROOT);
				
				while (hasMoreEntries()) {
					Element entry = nextEntry();

					String exceptionName = getAttributeValue(entry, ATTR_EXCEPTION);
					ExceptionType exceptionType = (ExceptionType) exceptionConfiguration.getConfigInObject(exceptionName);
					String handlerAction = getElementValue(entry);
					
					configObjs.put(exceptionType.getImplementation(), handlerAction);
				}
			}
		}
	}
	
	/**
	 * Runs a full read from the classpath, prints the result map and the elapsed milliseconds.
	 */
	public static void main(String[] args) throws Exception {
		long startTime = System.currentTimeMillis();
		BusinessProcessConfigurationReader reader = new BusinessProcessConfigurationReader();
		reader.readConfigs();
		long endTime = System.currentTimeMillis();
		System.out.println(reader.configObjs);
		System.out.println("Time taken in Milliseconds: " + (endTime-startTime));
	}
}
