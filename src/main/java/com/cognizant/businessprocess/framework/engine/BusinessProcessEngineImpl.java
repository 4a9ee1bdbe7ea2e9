/*
 * Runs business processes by driving a BusinessProcessContext one function at a time. Each step
 * fetches the parameters, invokes the function reflectively or as a nested microflow, records the
 * output and moves on until the context reports completion. It then returns the output the process
 * definition names. An iterative function is called once per element of its first parameter, which
 * is a list. A static initializer calls the business-process configuration reader when the class
 * loads. An AttributionMicroflowException yields null instead of propagating when the definition
 * requires a new transaction.
 */
package com.cognizant.businessprocess.framework.engine;

import com.cognizant.businessprocess.framework.ABusinessFunction;
import com.cognizant.businessprocess.framework.AttributionException;
import com.cognizant.businessprocess.framework.AttributionMicroflowException;
import com.cognizant.businessprocess.framework.ErrorConstants;
import com.cognizant.businessprocess.framework.FrameworkConstants;
import com.cognizant.businessprocess.framework.config.AConfiguration;
import com.cognizant.businessprocess.framework.config.ConfigurationFactory;
import com.cognizant.businessprocess.framework.metadata.BusinessFunction;
import com.cognizant.businessprocess.framework.metadata.BusinessFunctionDefinition;
import com.cognizant.framework.logging.ErrorLevelConstants;
import com.cognizant.framework.logging.LoggerUtil;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * Business Process Engine is the core piece of the attribution process flow. A
 * business process definition consists of one or more functions (classes/method
 * or microflow that execute under system or user control based on input and/or
 * rules). Following are the input to BPE: Product name, process name,
 * configuration version. There are three major part of BPE, BusinessProcess
 * Context holding metadata and runtime information about current process flow
 * Invoker module that invokes the respective function based on type and
 * runtime.
 * 
 */
public class BusinessProcessEngineImpl implements BusinessProcessEngine,
		ErrorLevelConstants {

	LoggerUtil log = new LoggerUtil("com.cognizant.businessprocess.framework");
	private static InputStream is = null;
	public static HashMap applnPropertiesMap = null;
	private static Properties applicationList = new Properties();
	
	/**
	 * Any failure here surfaces as ExceptionInInitializerError when the class is first used.
	 */
	static
	{
		init();
	}
	
	
	public Object execute(String productName, String processName, String version,
			HashMap inputs) throws Throwable 
	{
		// Lookup errors from building the context propagate directly, since this line is outside
		// the try.
		BusinessProcessContext context = new BusinessProcessContext(productName, processName, version, inputs);
		
		try
		{
			return execute(context);
		}
		
		catch (AttributionMicroflowException ame)
		{
			// When the process requires a new transaction, the microflow exception is absorbed and
			// the caller receives null.
			if (context.definition.newTransactionRequired())
				return null;
			
			throw ame;
		}
	}

	/**
	 * Completion is checked before each step, so a function with no transitions is never invoked;
	 * the process output is returned instead.
	 */
	public Object execute(BusinessProcessContext context) throws Throwable
	{
		while (true)
		{
			
			//If Process Complete then return the Business Process Context
			if (context.isProcessComplete())
				return retrieveProcessOutput(context);
				
			BusinessFunction businessFunction = context.getFunction();
			
			if (businessFunction.isIterative())
			{		
				// The iteration count is the size of the first parameter, which is cast to
				// ArrayList. Other list parameters are indexed by the same iteration. For example,
				// [list of 3, X] makes three calls: (list[0], X), (list[1], X) and (list[2], X).
				ArrayList iterationParameters = context.getParameters();
				Object [] parameters = new Object [iterationParameters.size()];
				
				// Need to find out the iteration count.
				// Assumption, there will only be one Array List
				int numberOfIterations =	iterationParameters!= null && iterationParameters.get(0) != null?((ArrayList)iterationParameters.get(0)).size():0;
				
				// With nothing to iterate over, the function is not called, and the null output
				// routes through the default transition.
				if (numberOfIterations < 1)
					context.setOutput(null);
				
				for(int iteration=0; iteration< numberOfIterations; iteration++)
				{
					// Need to set each element within each arraylist and set the parameter array. 
					for (int parameter=0; parameter< iterationParameters.size(); parameter++)
					{
						if (!(iterationParameters.get(parameter) instanceof ArrayList))
						{
							parameters[parameter] = iterationParameters.get(parameter); 
						}
						else
						{
							parameters[parameter] = ((ArrayList)iterationParameters.get(parameter)).get(iteration);
						}
					}
					
					try
					{
						
						// Each iteration's output passes through setOutput, so results accumulate
						// and the next function is chosen again each time; the last iteration's
						// choice is used.
						Object output = invoke(context, parameters);
						context.setOutput(output);
					}
										
					catch(AttributionException ae)
					{
						// An AttributionException picks the next function from the exception
						// actions; if its class is not mapped, setException throws and the run
						// stops.
						log.log(ERROR, ErrorConstants.ERROR_0006);
						context.setException(ae);
					}
					
					catch(Throwable t)
					{
						log.log(ERROR, ErrorConstants.ERROR_0006);
						throw t;
					}
				}
			}
			else
			{
				Object [] parameters = context.getParameters().toArray();
				
				try
				{
					 Object output = invoke(context, parameters);
					 context.setOutput(output);
				}
				
				catch(AttributionException ae)
				{
					log.log(ERROR, ErrorConstants.ERROR_0006);
					context.setException(ae);	
				}
			
				catch(Throwable t)
				{
					log.log(ERROR, ErrorConstants.ERROR_0006);
					throw t;	
				}					
				
			}
			
			// Runs once per step, after all iterations of an iterative function.
			context.proceedToNextFunction();
		}
	}
	
	
	/**
	 * Microflow functions run as nested processes; all others are invoked as plain Java methods.
	 */
	private Object invoke(BusinessProcessContext context, Object [] parameters  ) throws Throwable
	{
		
		if (context.getFunction().isMicroflow())
		
			return invokeMicroflow(context, parameters);
		
		else
			return invokeBusinessFunction(context, parameters);
	}
	
	/**
	 * Static counter that numbers business function calls in the log across all engine instances.
	 */
	private static long order=0;
	/**
	 * Loads the class, finds the public method with the definition's exact parameter types and
	 * creates a new instance for each call. An ABusinessFunction is given the context before the
	 * call. Reflection errors are logged and rethrown. An InvocationTargetException is unwrapped
	 * so callers see the function's own exception. The final null is reached only when the target
	 * is a Throwable that is neither an Exception nor an Error.
	 */
	private Object invokeBusinessFunction(BusinessProcessContext context, Object [] parameters)
	throws AttributionException, AttributionMicroflowException, Exception,Throwable
	{
		
		BusinessFunctionDefinition definition = context.getFunctionDefinition();
		
		String className      =  definition.getClassName();
		String methodName     =  definition.getMethodName();
		Class  [] parameterTypes = definition.getParameterTypes();
	
		try
		{
			Class businessFunctionClass = Class.forName(className);
			
			Method businessFunctionMethod = businessFunctionClass.getMethod(methodName,parameterTypes);
			
			log.log(INFO, (order++)+"Calling Business Function: "+className);
			
			Object businessFunction = businessFunctionClass.newInstance();
			
			if (businessFunction instanceof ABusinessFunction)
				((ABusinessFunction) businessFunction).setContext(context);
			
			return businessFunctionMethod.invoke(businessFunction, parameters);
		}
		catch(ClassNotFoundException nfe)
		{
			log.log(ERROR, className + ErrorConstants.ERROR_0007);
			throw nfe;
		}
		catch(NoSuchMethodException nsme)
		{
			log.log(ERROR, methodName + ErrorConstants.ERROR_0008);
			throw nsme;
		}
		catch (IllegalAccessException iae)
		{
			log.log(ERROR, ErrorConstants.ERROR_0002);
			throw iae;
		}
		catch(InstantiationException ie)
		{
			log.log(ERROR, ErrorConstants.ERROR_0009);
			throw ie;
		}
		catch(InvocationTargetException ite)
		{
			System.out.println("Invocation target exception happened");
			ite.printStackTrace();
			ite.getTargetException().printStackTrace();
			log.log(ERROR, ErrorConstants.ERROR_0010);
			//if the target is an attribution microflow exception
			// then throw the target exception to the upper layer
			if (ite.getTargetException() instanceof AttributionMicroflowException)
			{
				throw (AttributionMicroflowException) ite.getTargetException(); 
			}else if (ite.getTargetException() instanceof AttributionException)
			{
				throw (AttributionException) ite.getTargetException();
			}else if (ite.getTargetException() instanceof Exception)
			{
				throw (Exception) ite.getTargetException(); 
			}else if (ite.getTargetException() instanceof Error)
			{
				throw (Error) ite.getTargetException(); 
			}
			
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			log.log(ERROR, ErrorConstants.ERROR_0010);
			throw t;
		}
		
		return null;
	}
	
	/**
	 * Builds a child context for the named microflow with the same product and version, then runs
	 * it on a separate engine. Only its return value comes back to the parent; its outputs stay in
	 * the child context.
	 */
	private Object invokeMicroflow(BusinessProcessContext context, Object [] parameters) 
	throws Throwable
	{
		BusinessFunction microflowInfo          = context.getFunction();
		BusinessProcessContext microflowContext = new BusinessProcessContext(context.productName, microflowInfo.getMicroflowName(), context.version, null);
	
		HashMap processParameters				= microflowContext.definition.getProcessParameters();
		
	
		HashMap processInputs = new HashMap();
		
		// Each argument is matched to a microflow process parameter by its runtime class name. For
		// example, a java.lang.String argument is stored under the name configured for
		// "java.lang.String", and two arguments of one class share a name, so the later one wins.
		for (int i=0; i< parameters.length; i++)
		{
			String parameterType = parameters[i].getClass().getName();
			String parameterName = (String)processParameters.get(parameterType);
		
			processInputs.put(parameterName, parameters[i]);
		}
		
		// Inputs are assigned after construction because the parameter names come from the
		// microflow's own definition.
		microflowContext.processInputs = processInputs;
		BusinessProcessEngineImpl microflow = new BusinessProcessEngineImpl();
		
		Object returnObject = null;
		
		try
		{
			log.log(INFO, "Calling Microflow: "+microflowInfo.getMicroflowName());
			returnObject = microflow.execute(microflowContext);
			log.log(INFO, "Finished Microflow: "+microflowInfo.getMicroflowName());
			return returnObject;
			
		}
		catch (AttributionMicroflowException ame)
		{
			if (microflowContext.definition.newTransactionRequired())
				return null;
			
			throw ame;
		}		
			
	}
	
	/**
	 * Returns null when the function named as the process output recorded nothing.
	 */
	private Object retrieveProcessOutput(BusinessProcessContext context)
	{
		return context.functionOutputs.get(context.definition.getOutputOfFunction());
	}
	
	/**
	 * Calls the configuration reader once at class load, so any exception it throws stops class
	 * initialization.
	 */
	private static void init()
	{
		AConfiguration reader = ConfigurationFactory.getInstance()
		.getConfigsReader(FrameworkConstants.BUSINESS_PROCESSES);
		try
		{
			reader.getConfigInObject(null);
		}
		
		catch(Exception e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}
	
	
}
