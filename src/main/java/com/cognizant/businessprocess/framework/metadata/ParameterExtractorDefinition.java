/*
 * Describes how a parameter value is produced: an extractor class and method named as strings, the
 * Class array of that method's argument types, and the type name of the value it yields. All
 * fields are set once in the constructor and only read afterwards.
 */
package com.cognizant.businessprocess.framework.metadata;

/**
 * <p>
 * <b>ParameterExtractorDefinition </b> This is a encapsulation for
 * parameter extractor definition( The details of The Extractor Class
 * and the extractor class method )
 * </p>
 */
public class ParameterExtractorDefinition {

	private String parameterExtractorName = null;
	private String extractorClass = null;
	private String extractorMethod = null;
	private String parameterType = null;
	/**
	 * Stored as Class objects rather than names; because it is an array, toString shows its
	 * default identity text, not the classes it holds.
	 */
	private Class[] extractorParams = null;

	public ParameterExtractorDefinition(String parameterExtractorName, String extractorClass, String extractorMethod,
			Class[] extractorParams, String parameterType) {
		this.parameterExtractorName = parameterExtractorName;
		this.extractorClass = extractorClass;
		this.extractorMethod = extractorMethod;
		this.extractorParams = extractorParams;
		this.parameterType = parameterType;
	}

	public String getExtractorClass() {
		return extractorClass;
	}

	public String getExtractorMethod() {
		return extractorMethod;
	}

	public Class[] getExtractorParams() {
		return extractorParams;
	}

	public String getParameterType() {
		return parameterType;
	}

	public String getParameterExtractorName() {
		return parameterExtractorName;
	}

	public String toString() {
		return "{ParameterExtractorName=" + parameterExtractorName + ";\n" + "ExtractorClass=" + extractorClass + ";\n"
				+ "ExtractorMethod=" + extractorMethod + ";\n" + "ExtractorParams=" + extractorParams + ";\n"
				+ "ParameterType=" + parameterType + "\n" + "}";
	}
}
