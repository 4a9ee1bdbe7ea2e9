/*
 * Builds and tracks the runtime state of one run of a configured business process. The constructor
 * finds the process definition by product, process name and version, and positions itself on the
 * starting function. The engine then repeats a cycle. getParameters resolves each declared
 * parameter from earlier function outputs, from process inputs or through a reflective parameter
 * extractor. setOutput records the result and picks the next function key, or setException maps
 * the thrown exception's class to one. proceedToNextFunction then moves on, and isProcessComplete
 * ends the cycle. The cached current function, its definition, its transitions and its exception
 * actions are shared state that proceedToNextFunction refreshes together.
 */
package com.cognizant.businessprocess.framework.engine;

import com.cognizant.businessprocess.framework.AttributionException;
import com.cognizant.businessprocess.framework.ErrorConstants;
import com.cognizant.businessprocess.framework.ExceptionModel;
import com.cognizant.businessprocess.framework.FrameworkConstants;
import com.cognizant.businessprocess.framework.GDCException;
import com.cognizant.businessprocess.framework.config.AConfiguration;
import com.cognizant.businessprocess.framework.config.ConfigurationFactory;
import com.cognizant.businessprocess.framework.metadata.BusinessFunction;
import com.cognizant.businessprocess.framework.metadata.BusinessFunctionDefinition;
import com.cognizant.businessprocess.framework.metadata.BusinessProcessDefinition;
import com.cognizant.businessprocess.framework.metadata.ObjectType;
import com.cognizant.businessprocess.framework.metadata.ParameterExtractor;
import com.cognizant.businessprocess.framework.metadata.ParameterExtractorDefinition;
import com.cognizant.framework.logging.ErrorLevelConstants;
import com.cognizant.framework.logging.LoggerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Business Process Context keeps tracks of metada and runtime information
 * about the current running process at a function level. Information such as
 * current function, parameters, output, import exception specific actions 
 * Business Process engine makes use of process context to make decisions
 * on next action and what needs to be ivoked and how.
 * 
 */
public class BusinessProcessContext {
	LoggerUtil log = new LoggerUtil("com.cognizant.businessprocess.framework");

	private static final String PROCESS_INPUT = "Process";
	private static final String CONDITIONAL_FUNCTION = "Conditional";
	private static final String LOGICAL_FUNCTION = "Logic";
	private static final String RULE_FUNCTION = "Rule";
	protected String productName = null;
	protected String processName = null;
	protected String version = null;
	protected BusinessProcessDefinition definition = null;
	private BusinessFunction function = null;
	private BusinessFunctionDefinition functionDefinition = null;
	/**
	 * May be null, because the engine builds a microflow context with null inputs and assigns this
	 * map afterwards.
	 */
	protected HashMap processInputs = null;
	/**
	 * Maps a result key to the name of the next function for the current function; null or empty
	 * makes isProcessComplete report true.
	 */
	private HashMap validNextFunctions = null;
	/**
	 * Keyed by the fully qualified class name of an exception, giving the name of the function to
	 * run after it.
	 */
	private HashMap exceptionActions = null;
	/**
	 * Keyed by each function's return value name; for an iterative function the value is an
	 * ArrayList that grows with every call.
	 */
	protected HashMap functionOutputs = new HashMap();
	/**
	 * Stays null until setNextFunction or setException succeeds; proceedToNextFunction copies it
	 * into currentFunction.
	 */
	private String nextFunction = null;
	private String currentFunction = FrameworkConstants.STARTING_FUNCTION;
	private ExceptionModel exceptionModel = null;

	/**
	 * The lookup runs reader, then product map, then process-name map, then version. An unknown
	 * process name raises a GDCException with fail type code 3, and every other miss raises a
	 * plain Exception.
	 */
	public BusinessProcessContext(String productName, String processName,
			String version, HashMap processInputs) throws Exception {

		AConfiguration reader = ConfigurationFactory.getInstance()
				.getConfigsReader(FrameworkConstants.BUSINESS_PROCESSES);

		if (reader == null) {
			throw new Exception(
					"No configuration reader Available. Invalid product name: "
							+ productName);
		}

		HashMap processes = (HashMap) reader.getConfigInObject(productName);

		if (processes == null) {
			throw new Exception(
					"No configuration available. Invalid product name: "
							+ productName);
		}

		HashMap processVersions = (HashMap) processes.get(processName);

		if (processVersions == null) {
			exceptionModel = new ExceptionModel();
			exceptionModel.setFailTypeCode(new Integer("3"));
			exceptionModel.setFailValue("Invalid process name " + processName
					+ " for product name: " + productName);
			throw new GDCException(exceptionModel);
		}

		definition = (BusinessProcessDefinition) processVersions.get(version);

		if (definition == null) {
			throw new Exception("Invalid configuration version " + version
					+ " for product name: " + productName + " process name: "
					+ processName);
		}

		// definition must already be set here, since getFunction and getFunctionDefinition read it
		// together with currentFunction.
		currentFunction = definition.getStartingFunction();
		validNextFunctions = definition.getValidNextActions(currentFunction);
		exceptionActions = definition.getExceptionActions(currentFunction);
		function = getFunction();
		functionDefinition = getFunctionDefinition();
		this.processInputs = processInputs;
		this.productName = productName;
		this.processName = processName;
		this.version = version;
	}

	/**
	 * Translates a result key into the next function's name. If the current function lists no
	 * transitions or lacks this key, it throws and leaves nextFunction unchanged. For example,
	 * when the transitions map F_R_DEFAULT to "B", nextFunction becomes "B".
	 */
	public void setNextFunction(String nextFunctionKey) throws Exception {
		if (validNextFunctions != null && !validNextFunctions.isEmpty()
				&& validNextFunctions.containsKey(nextFunctionKey)) {
			nextFunction = (String) validNextFunctions.get(nextFunctionKey);
		} else {
			throw new Exception("Error");
		}
	}

	/**
	 * The match uses the exact runtime class name, so a subclass of a configured exception finds
	 * no entry unless it is listed itself.
	 */
	public void setException(AttributionException ae) throws Exception {
		if (exceptionActions != null && !exceptionActions.isEmpty()
				&& exceptionActions.containsKey(ae.getClass().getName())) {
			nextFunction = (String) exceptionActions.get(ae.getClass()
					.getName());
		} else {
			throw new Exception("Error");
		}
	}

	/**
	 * Returns null when the definition has no function under currentFunction.
	 */
	public BusinessFunctionDefinition getFunctionDefinition() {
		return getFunction() == null ? null : getFunction().getDefinition();
	}

	/**
	 * Looks the function up again on every call instead of returning the cached field.
	 */
	public BusinessFunction getFunction() {
		return definition.getFunction(currentFunction);
	}

	/**
	 * All four cached fields are refreshed together because setOutput, getParameters and both
	 * setters read them for the new current function.
	 */
	public void proceedToNextFunction() {
		currentFunction = nextFunction;
		validNextFunctions = definition.getValidNextActions(currentFunction);
		exceptionActions = definition.getExceptionActions(currentFunction);
		function = getFunction();
		functionDefinition = getFunctionDefinition();
	}

	/**
	 * A null output is not stored and always routes through the default key. For an iterative
	 * function, an output whose class is exactly ArrayList is flattened into the accumulated list;
	 * any other object is appended as one element. For example, a stored [a] followed by output
	 * [b, c] gives [a, b, c].
	 */
	public void setOutput(Object output) throws Exception {
		if (output != null) {
			if (function.isIterative()) {
				ArrayList outputs = (ArrayList) functionOutputs.get(function
						.getReturnValueName());

				if (outputs == null) {
					outputs = new ArrayList();
				}

				if (ArrayList.class.getName()
						.equals(output.getClass().getName())) {
					outputs.addAll((ArrayList) output);
				} else {
					outputs.add(output);
				}

				functionOutputs.put(function.getReturnValueName(), outputs);
			} else {
				functionOutputs.put(function.getReturnValueName(), output);
			}
		}

		// Only a non-null output of a function whose definition type is Conditional chooses its
		// own route; every other case takes the default transition.
		if (output == null
				|| functionDefinition == null
				|| !CONDITIONAL_FUNCTION
						.equals(functionDefinition.getType())) {
			setNextFunction(FrameworkConstants.F_R_DEFAULT);
		} else {
			interpretAndAct(output);
		}
	}

	/**
	 * Handles only elementary return types. A String output is used directly as the key, a Boolean
	 * becomes "true" or "false", and Void uses the default key. Any other elementary
	 * implementation looks up the empty string. For a non-elementary type no key is set, so
	 * nextFunction keeps its earlier value.
	 */
	private void interpretAndAct(Object output) throws Exception {
		ObjectType functionReturnType = functionDefinition.getReturnType();
		String returnFlag = "";

		if (ObjectType.OBJECT_TYPE_ELEMENTARY.equals(functionReturnType.getType())) {
			if (String.class.getName().equals(
					functionReturnType.getImplementation())) {
				returnFlag = (String) output;
			} else if (Boolean.class.getName().equals(
					functionReturnType.getImplementation())) {
				returnFlag = ((Boolean) output).toString();
			} else if (Void.class.getName().equals(
					functionReturnType.getImplementation())) {
				returnFlag = FrameworkConstants.F_R_DEFAULT;
			}

			setNextFunction(returnFlag);
		}
	}

	/**
	 * Returns one value per parameter name, in name order, so the list lines up with the target
	 * method's parameter types.
	 */
	public ArrayList getParameters() {
		ArrayList parameterNames = null;

		if (functionDefinition != null) {
			parameterNames = functionDefinition.getParameterNames();
		}

		// Without configured names, the list is built from the keys of the function parameters and
		// then from the parameter keys.
		if (parameterNames == null || parameterNames.isEmpty()) {
			parameterNames = new ArrayList();
			Iterator itr;

			if (function.getFunctionParameters() != null
					&& !function.getFunctionParameters().isEmpty()) {
				itr = function.getFunctionParameters().keySet().iterator();

				while (itr.hasNext()) {
					parameterNames.add((String) itr.next());
				}
			}
			if (function.getParameterKeys()!=null && !function.getParameterKeys().isEmpty()) {
				itr = function.getParameterKeys().keySet().iterator();

				while (itr.hasNext()) {
					parameterNames.add((String) itr.next());
				}
			}

		}

		// Scenario: Same Parameter Type defined multiple times but have
		// different names.For this, order in the
		// function parameter names arraylist is important in case of same type
		// of parameters

		ArrayList parameters = new ArrayList();
		// Counts repeats of a name, storing the count as a String. The first occurrence is looked
		// up as written and later ones get a suffix. For example, [Account, Account, Account]
		// resolves Account, Account1 and Account2.
		Map functionParametersMap = new HashMap();

		for (int i = 0; i < parameterNames.size(); i++) {
			String parameterName = (String) parameterNames.get(i);
			int currentIndexForType = 0;

			if (functionParametersMap.containsKey(parameterName)) {
				currentIndexForType = Integer
						.parseInt((String) functionParametersMap
								.get(parameterName));
				currentIndexForType++;
				functionParametersMap.put(parameterName, String
						.valueOf(currentIndexForType));
				parameterName += currentIndexForType;
			} else {
				functionParametersMap.put(parameterName, String
						.valueOf(currentIndexForType));
			}
			
			
			Object parameter = getObjectForParameter(parameterName);
		
			
			// A null result is still added, keeping positions aligned with the parameter names.
			parameters.add(parameter);
		}

		return parameters;
	}

	/**
	 * Direct parameters map a name to a key that is looked up in earlier outputs and then in
	 * process inputs. Otherwise the parameter keys lead to an extractor whose result is returned.
	 * Returns null when no source holds the value.
	 */
	public Object getObjectForParameter(String parameterName) {
		if (function.getFunctionParameters() != null && function.getFunctionParameters().containsKey(parameterName)) {
			String parameterKey = (String) function.getFunctionParameters()
					.get(parameterName);
		
			// A function output takes precedence over a process input stored under the same key.
			if (functionOutputs.containsKey(parameterKey)) {
				return functionOutputs.get(parameterKey);
			} else if (processInputs.containsKey(parameterKey)) {
				return processInputs.get(parameterKey);
			}
			
		
		} else if (function.getParameterKeys().containsKey(parameterName)) 
		{
			
			String parameterKey = (String) function.getParameterKeys()
					.get(parameterName);
			System.out.println("BusinessProcessContext :: Getting the extractor for ::"+parameterKey );
			ParameterExtractor parameterExtractor = (ParameterExtractor) function
					.getParameterExtractors().get(parameterKey);
			
		System.out.println("BusinessProcessContext :: getObjectForParameter() :: Got the extractor ::"+parameterExtractor);
			return extractParameter(parameterExtractor);
		}

		return null;
	}
	
	/**
	 * Loads the extractor class by name, finds its public method taking the configured input
	 * types, creates a fresh instance through its no-argument constructor and invokes the method.
	 * Any reflection failure is logged and null is returned.
	 */
	public Object extractParameter(ParameterExtractor parameterExtractor)
	{
		System.out.println("BusinessProcessContext :: extractParameter() :: Extracting ::"+parameterExtractor);
		
		ParameterExtractorDefinition extractorDefinition = parameterExtractor.getParameterExtractorDefinition();
		//There needs to be checks and balances here when retrieving from Parameter Extractor or 
    	//Parameter Source : TODO 
    	
		String extractorName		= extractorDefinition.getParameterExtractorName();
    	String extractorClassName 	= extractorDefinition.getExtractorClass();
    	String extractorMethodName  = extractorDefinition.getExtractorMethod();
    	
    	// An array of classes from the extractor configuration; its order must match the order of
    	// the method's parameters.
    	Class [] extractorInputs	= extractorDefinition.getExtractorParams();	    	
    	
    	Method extractorMethod =  null;
    	
    	//Now we are ready to extract the parameter
    	try
    	{
    		Class cls = Class.forName(extractorClassName);
      		extractorMethod = cls.getMethod(extractorMethodName, extractorInputs);
      		
      		//Invoke the Method and return Extracted value for this Parameter Name
    		Object extractor = cls.newInstance();
      		// The arguments come from the function's extractor map looked up under this
      		// definition's name, so that map must hold the extractor under that name as well.
      		return extractorMethod.invoke(extractor, getParameterExtractorInputs(extractorName));
    	}
    	catch(ClassNotFoundException cnfe)
		{
			log.log(ErrorLevelConstants.ERROR, extractorClassName + ErrorConstants.ERROR_0007);
		}
    	
		catch (IllegalAccessException iae){
				log.log(ErrorLevelConstants.ERROR, ErrorConstants.ERROR_0002);
		}
			
		catch(InstantiationException ie)
			{
				log.log(ErrorLevelConstants.ERROR, ErrorConstants.ERROR_0009);
		}
		catch(NoSuchMethodException nsme)
		{
			log.log(ErrorLevelConstants.ERROR, extractorMethodName + ErrorConstants.ERROR_0008);
		}	
    	catch(InvocationTargetException ite)
		{
			log.log(ErrorLevelConstants.ERROR, ErrorConstants.ERROR_0010);
    	}
    	
    	return null;
	}

	/**
	 * Builds the extractor's arguments in the order of its parameter sources, checking process
	 * inputs before function outputs. A source found in neither is left null, and null sources
	 * give an empty array for a method with no arguments.
	 */
	public Object[] getParameterExtractorInputs(String extractorName) {
		
		HashMap parameterExtractors = function.getParameterExtractors();
		ParameterExtractor parameterExtractor = (ParameterExtractor)parameterExtractors.get(extractorName);
		ArrayList parameterSources = parameterExtractor.getParameterSources();
		
		if (parameterSources==null)
			return new Object[0];
		
		Object  [] extractorInputs = new Object[parameterSources.size()];
		
		for (int i=0;i<parameterSources.size();i++)
		{
			String extractorInputName = (String)parameterSources.get(i);
			
			if (processInputs.containsKey(extractorInputName)) 
				extractorInputs [i] =processInputs.get(extractorInputName);
			else if (functionOutputs.containsKey(extractorInputName))
				extractorInputs [i] =functionOutputs.get(extractorInputName);	
			}
			
			return extractorInputs;
		
	}

	/**
	 * Also true before any step has run when the starting function lists no transitions, because
	 * nextFunction is then still null.
	 */
	public boolean isProcessComplete() {
		return (FrameworkConstants.PROCESS_COMPLETE.equals(nextFunction) || validNextFunctions == null || validNextFunctions
				.isEmpty());
	}
}
