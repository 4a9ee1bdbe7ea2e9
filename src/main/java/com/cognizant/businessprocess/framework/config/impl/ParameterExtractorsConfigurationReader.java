package com.cognizant.businessprocess.framework.config.impl;

import com.cognizant.businessprocess.framework.ErrorConstants;
import com.cognizant.businessprocess.framework.FrameworkConstants;
import com.cognizant.businessprocess.framework.config.XMLConfiguration;
import com.cognizant.businessprocess.framework.metadata.ParameterExtractorDefinition;
import com.cognizant.framework.logging.ErrorLevelConstants;
import com.cognizant.framework.logging.LoggerUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.w3c.dom.Element;

/**
 * This Class Loads All the Parameter Extractors.
 */

public class ParameterExtractorsConfigurationReader extends
                                             XMLConfiguration
                                      implements ErrorLevelConstants


{

	/**
	 * This keeps track of File Names for reading the Parameter Extractor
	 * Information.
	 */
	private Properties configFileNames = new Properties();

	/**
	 * Logger
	 */
	LoggerUtil log = new LoggerUtil(
			"com.cognizant.businessprocess.framework");
	
	// Namespace Name
    private static final String NAME_SPACE_PREFIX = "http://www.cognizant.com/attribution/gdc/definitions/params";

    //This Holds the XML Root Element Name for Parameter Extractors
    private static final String PARAMS_INFO_ROOT = "ParameterExtractors";
    
    //XML Atribute of name for Main Tag under Root
    private static final String ATTR_NAME = "name";
    
   
    
  /**
   * This is the overriden method which reads the configuration file.
   * 
   * @throws Exception in case any error occured in reading the file.
   * 
 * @see com.cognizant.businessprocess.framework.config.AConfiguration#readConfigs()
 */
  public void readConfigs() throws Exception
	{

	// configObjs is replaced on every call, so calling readConfigs again discards the earlier
	// results instead of merging with them.
	configObjs = new HashMap();

	
	// One nested reader is reused for every file and entry. Its readConfigs creates a new map each
	// time, so a map already stored here is not changed by later entries.
	ParameterConfigurationReader parameterConfigReader = new ParameterConfigurationReader();

	// load the File Configuration details
	getConfigFileNames();

	// The names are also empty when the property resource is missing or unreadable, because
	// getConfigFileNames only logs that failure. The run then stops here.
	if (configFileNames.isEmpty())
	{
		throw new Exception("No Process Configuration Files");
	}

	// Iterate the Process Objects Found in the Property File and Process them
	//   
	Iterator iterator = configFileNames.keySet().iterator();
	
	// Properties gives no fixed key order, so the order in which files are loaded is not defined.
	while (iterator.hasNext()) // loop through the product Instances
	{
		String configFileIdentifier = (String) iterator.next();

		// The key is the identifier under which results are stored, and the value is a class path
		// resource name.
		String configFileName = (String)configFileNames.get(configFileIdentifier);

		// load the Configurations File
		loadXMLConfig(this.getClass().getClassLoader()
				.getResourceAsStream(configFileName));
				
	    // The namespace is set again for each file before its entries are looked up.
	    setNameSpaceURI(NAME_SPACE_PREFIX);
	    
	    //Identify and Loop through each Parameter Extractors entry
	    processEntries(PARAMS_INFO_ROOT);
				
		
		
		// Every entry in one file is stored under the same identifier, so when a file has several
		// root entries only the last one's map is kept.
		while (hasMoreEntries())
		{
			//Get the Main Tag which holds the Full Reference Information
			Element element  	= nextEntry();
			
			//Extract Parameter Extractor Information [ Continues Recursively ]
			parameterConfigReader.setBaseElement(element);
			parameterConfigReader.readConfigs();
		
			//Put it in Parameter Extractors HashMap Information
			configObjs.put(configFileIdentifier, parameterConfigReader.getConfigObject());
		}
		
		
	}

	}

	/**
	 * The file names are retrieved from the property file. The key identifies
	 * the configuration and the value is the resource name of the file.
	 * 
	 * @throws Exception
	 */
	private void getConfigFileNames() throws Exception
	{
		// Load the file names by reading the Property File
		if (configFileNames.isEmpty())
		{
			// Double-checked load. The outer check avoids locking once names are loaded, and the
			// inner check stops a thread that waited for the lock from loading them again.
			synchronized (configFileNames)
			{
				if (configFileNames.isEmpty())
				{
					String processConfigs = FrameworkConstants.BUSINESS_PROCESS_CONFIGS;

					try (InputStream is = this.getClass().getClassLoader()
							.getResourceAsStream(processConfigs))
					{
						// getResourceAsStream returns null for a missing resource. Throwing
						// FileNotFoundException routes that case into the same catch below.
						if (is == null)
							throw new FileNotFoundException(processConfigs);
						configFileNames.load(is);
					}

					catch (IOException ioe)
					{
						// The failure is only logged, so configFileNames stays empty and
						// readConfigs throws afterwards.
						log.log(FATAL,
								ErrorConstants.ERROR_0017);
					}

				}
			}
		}

	}
	
	

   /**
    * This Internal Class Reads Parameter Extractor Definition Information
    * from XML Configuration File
    * 
    */
	class ParameterConfigurationReader extends XMLConfiguration
	{

		//This Holds the XML Root Element Name for Parameter Tags
		private static final String PARAMETER_INFO_ROOT = "ParameterExtractor";
		
		// Information That Needs to be Extracted from the XML Config File Inside this main element
		private static final String EXTRACTOR_CLASS_NAME = "ExtractorClass";
		private static final String EXTRACTOR_METHOD_NAME = "ExtractorMethod";		
		private static final String PARAMETER_TYPE = "ParameterType";	

		/**
		 * Reads the Parameter Extractor Information from XML Configuration
		 * File
		 */
		public void readConfigs()
		{

			// A fresh map per call keeps the map handed out for the previous entry intact.
			configObjs = new HashMap();
			
			setNameSpaceURI(NAME_SPACE_PREFIX);
		
			//Identify and Loop through each Parameter Extractor entry
			processEntries(PARAMETER_INFO_ROOT);
			
			while (hasMoreEntries())
			{
				String extractorClassName, extractorMethodName, parameterType;
				
				//Get the Main Tag which holds Each Parameter Extractor Information
				Element element 		= nextEntry();			
				// The extractor name is the map key, so a duplicate name replaces the earlier
				// definition.
				String extractorName 	= getAttributeValue(element, ATTR_NAME);		
				
				extractorClassName		= getElementValue(getChildWithName(element,EXTRACTOR_CLASS_NAME));
				extractorMethodName		= getElementValue(getChildWithName(element,EXTRACTOR_METHOD_NAME));
				parameterType			= getElementValue(getChildWithName(element,PARAMETER_TYPE));
				
				//Read the Extractor Inputs [ Input positions and types ]
				
					ExtractorInputConfigurationReader extractorInputConfigReader = new ExtractorInputConfigurationReader();
					
					// A new input reader per extractor, so inputs never carry over from one
					// extractor to the next.
					extractorInputConfigReader.setBaseElement(element);
					extractorInputConfigReader.readConfigs();
				    

					Class[] extractorInputs = extractorInputConfigReader.getExtractorInputs();	
					
				//Populate the ParameterExtractorObject and put it in HashMap			
				configObjs.put(extractorName, new ParameterExtractorDefinition
													(extractorName, 
													 extractorClassName,
													 extractorMethodName,
													 extractorInputs,
													 parameterType));
			}

		}

		/**
   		 * This Internal Class Reads Parameter Extractor Input Definition Information
   		 * from XML Configuration File
   		 * 
   		 */
		class ExtractorInputConfigurationReader extends XMLConfiguration
		{

			/**
			 * Stays null until readConfigs has run.
			 */
			private Class [] extractorInputs = null;


			//This Holds the XML Root Element Name for Extractor Input Tags
			private static final String EXTRACTOR_INPUT_INFO_ROOT = "ExtractorInput";

			//XML Atribute of position for Main Tag under ExtractorInput
			private static final String ATTR_POSITION = "position";
			
			/**
			 * Reads the Parameter Extractor INput Information from XML Configuration
			 * File
			 */
			public void readConfigs()
			{

				setNameSpaceURI(NAME_SPACE_PREFIX);
			
				//Identify and Loop through each Extractor Input entry
				processEntries(EXTRACTOR_INPUT_INFO_ROOT);
				
				while (hasMoreEntries())
				{
					//Get the Main Tag which holds Each Extractor Input Information
					Element element 		= nextEntry();			
					
					// Get Extrator Input Attributes
					// position and Extractor Input Name are the Main Attributes which needs to be written to HashMap
					 String position 	   = getAttributeValue(element, ATTR_POSITION);	
					 // The element text must be a fully qualified class name, because it is loaded
					 // with Class.forName.
					 String extractorInput =  getElementValue(element);
					 
					 Class extractorInputType = null;
					 
					 // need to load these classes
					 try{
					 	 extractorInputType = Class.forName(extractorInput);
					 }catch (ClassNotFoundException cnfe)
					 {
						// An unknown class is only logged, and null is stored for that position.
						ParameterExtractorsConfigurationReader.this.log.log(ERROR, ErrorConstants.ERROR_0016);					 	
					 }
					 
					 // Positions are string keys, so a repeated position replaces the earlier
					 // type.
					 configObjs.put(position,extractorInputType);
					 
				 }
				 
				 //Populate the Java Object values
				 extractorInputs = new Class[configObjs.size()];
				 
				 // Positions must run "1" to "n" without gaps. For example, positions 1, 2 and 3
				 // give [t1, t2, t3], while positions 1 and 3 give a size of 2 and [t1, null].
				 for (int i=1;i<= configObjs.size();i++)
				 	 extractorInputs[i-1] = (Class)configObjs.get(i+"");
				 
			}

			/**
			 * The array order follows the declared positions, and the array is later used as the
			 * method signature for reflection lookup.
			 */
			public Class [] getExtractorInputs()
			{
				return extractorInputs;
			}

		}


	}
	
	/**
	 * Loads every configured file and prints the resulting map.
	 */
	public static void main(String[] args)
	throws Exception
	{
		ParameterExtractorsConfigurationReader reader = new ParameterExtractorsConfigurationReader();
		reader.readConfigs();
			
	
		System.out.println(reader.configObjs);
		
	}
}
