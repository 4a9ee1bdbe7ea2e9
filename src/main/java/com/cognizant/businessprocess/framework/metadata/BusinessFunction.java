/*
 * Holds one configured step of a business process: a function name tied either to a
 * BusinessFunctionDefinition or, when the microflow flag is set, to a named microflow. It also
 * carries the maps that say how its parameters are obtained and the name under which its result is
 * kept. Instances are built whole through the constructor and only read afterwards, since no
 * setters exist.
 */
package com.cognizant.businessprocess.framework.metadata;

import com.cognizant.framework.logging.ErrorLevelConstants;
import com.cognizant.framework.logging.LoggerUtil;

import java.util.HashMap;

public class BusinessFunction implements ErrorLevelConstants {

	private String name = null;
	private BusinessFunctionDefinition definition = null;
	LoggerUtil log = new LoggerUtil("com.cognizant.businessprocess.framework");
	private boolean iterative = false;
	private boolean microflow = false;
	private String microflowName = null;

	private HashMap parameterExtractors = new HashMap();
	private HashMap parameterKeys = new HashMap();
	private HashMap functionParameters = new HashMap();
	private String returnValueName = null;

	/**
	 * Stores every argument as given; the maps are assigned by reference, so later changes the
	 * caller makes to them show through the getters.
	 */
	public BusinessFunction(String name, BusinessFunctionDefinition definition, boolean iterative,
			HashMap parameterExtractors, HashMap parameterKeys, HashMap functionParameters, String returnValueName,
			boolean microflow, String microflowName) {
		this.name = name;
		this.definition = definition;
		this.iterative = iterative;
		this.parameterExtractors = parameterExtractors;
		this.parameterKeys = parameterKeys;
		this.functionParameters = functionParameters;
		this.returnValueName = returnValueName;
		this.microflow = microflow;
		this.microflowName = microflowName;
	}

	public BusinessFunctionDefinition getDefinition() {
		return definition;
	}

	public boolean isIterative() {
		return iterative;
	}

	public String getName() {
		return name;
	}

	public HashMap getParameterExtractors() {
		return parameterExtractors;
	}

	public String getReturnValueName() {
		return returnValueName;
	}

	public HashMap getFunctionParameters() {
		return functionParameters;
	}

	public HashMap getParameterKeys() {
		return parameterKeys;
	}

	public boolean isMicroflow() {
		return microflow;
	}

	public String getMicroflowName() {
		return microflowName;
	}

	public String toString() {
		String string = "{\n" + "Name=" + name + ";\n" + "Iterative=" + iterative + "\n" + "Microflow=" + microflow;
		// Only one of microflowName and definition is printed, chosen by the microflow flag, so a
		// microflow step shows its microflow name and any other step shows its definition.
		if (microflow)
			string += ";\nMicroflowName=" + microflowName;
		else
			string += ";\nBusinessFunctionDefinition=" + definition;

		string += ";\nReturnValueName=" + returnValueName + ";\nParameterExtractors=" + parameterExtractors
				+ ";\nParameterKeys=" + parameterKeys + ";\nFunctionParameters=" + functionParameters + "\n" + "}";

		return string;
	}
}
