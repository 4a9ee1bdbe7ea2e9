/*
 * Describes a callable business function by class name, method name, typed parameters, return type
 * and declared exceptions. It resolves the parameter types to Class objects once, in the
 * constructor, so callers can read a ready Class array through getParameterTypes. The getters hand
 * back the stored lists and array themselves.
 */
package com.cognizant.businessprocess.framework.metadata;

import com.cognizant.businessprocess.framework.ErrorConstants;
import com.cognizant.framework.logging.ErrorLevelConstants;
import com.cognizant.framework.logging.LoggerUtil;

import java.util.ArrayList;

/**
 * <p>
 * <b>BusinessFunctionDefinition </b> This is an encapsulation of a
 * business rule or business function
 * </p>
 * @see BusinessFunction
 */
public class BusinessFunctionDefinition implements ErrorLevelConstants {

	private String name = null;

	private String type = null;

	private String className = null;

	private String methodName = null;

	private Class[] parameterTypes = null;

	private ObjectType returnType = null;

	private ArrayList exceptions = null;

	private ArrayList parameters = null;

	private ArrayList parameterNames = null;
	LoggerUtil log = new LoggerUtil("com.cognizant.businessprocess.framework");

	public BusinessFunctionDefinition(String name, String type, ArrayList parameters, ArrayList parameterNames,
			String className, String methodName, ObjectType returnType, ArrayList exceptions) {
		this.name = name;
		this.type = type;
		this.parameters = parameters;
		this.parameterNames = parameterNames;
		this.className = className;
		this.methodName = methodName;
		this.returnType = returnType;
		this.exceptions = exceptions;
		// Runs last, so the parameters field is already set when the types are resolved.
		initParameterTypes();
	}

	/**
	 * <p>
	 * <b>initParameterTypes </b> This method initiates the parameter
	 * types for the current function
	 * </p>
	 */
	private void initParameterTypes() {
		// derive the parameter types
		if (parameters == null) {
			// With no parameter list, parameterTypes stays null rather than becoming an empty
			// array.
			return;
		}

		// The array matches the list in size and order, so slot i holds the class of parameter i;
		// any parameter that fails to resolve leaves its slot null while the remaining ones are
		// still resolved.
		parameterTypes = new Class[parameters.size()];
		String parameterTypeName = "";
		for (int i = 0; i < parameters.size(); i++) {
			try {
				parameterTypeName = ((ObjectType) parameters.get(i)).getImplementation();
				// Each element must be an ObjectType whose implementation is a fully qualified
				// class name that Class.forName can load.
				Class parameterType = Class.forName(parameterTypeName);
				parameterTypes[i] = parameterType;
			} catch (ClassNotFoundException cnfe) {
				log.log(ERROR, ErrorConstants.ERROR_0011 + parameterTypeName);
			} catch (Exception e) {
				// Any other failure, such as an element that is not an ObjectType, prints the
				// function name and moves on to the next parameter.
				System.out.println("name is...." + name);
			}
		}
	}

	public String getClassName() {
		return className;
	}

	public String getMethodName() {
		return methodName;
	}

	public ArrayList getParameters() {
		return parameters;
	}

	public Class[] getParameterTypes() {
		return parameterTypes;
	}

	public String getType() {
		return type;
	}

	public ObjectType getReturnType() {
		return returnType;
	}

	public ArrayList getExceptions() {
		return exceptions;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return "{\n" + "Name=" + name + ";\n" + "Type=" + type + ";\n" + "Parameters=" + parameters + ";\n"
				+ "ParameterNames=" + parameterNames + ";\n" + "ClassName=" + className + ";\n" + "MethodName="
				+ methodName + ";\n" + "ReturnType=" + returnType + ";\n" + "Exceptions=" + exceptions + "\n" + "}";
	}

	public ArrayList getParameterNames() {
		return parameterNames;
	}
}
