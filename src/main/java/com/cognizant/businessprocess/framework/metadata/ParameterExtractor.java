package com.cognizant.businessprocess.framework.metadata;

import java.util.ArrayList;

/**
 * <p>
 * <b>ParameterExtractor </b> This is a encapsulation for parameter
 * extractor( The details of The Extractor Class , the extractor class
 * method , and input sources for the extractor )
 * </p>
 */

public class ParameterExtractor {

	/**
	 * Pairs one parameter name with an extractor definition and the sources given to it; all three
	 * are stored as passed, the list by reference, so later edits by the caller show through
	 * getParameterSources.
	 */
	private String parameterName = null;
	private ParameterExtractorDefinition parameterExtractorDefinition = null;
	private ArrayList parameterSources = null;

	public ParameterExtractor(String parameterName, ParameterExtractorDefinition parameterExtractorDefinition,
			ArrayList parameterSources) {
		this.parameterName = parameterName;
		this.parameterExtractorDefinition = parameterExtractorDefinition;
		this.parameterSources = parameterSources;
	}

	public ParameterExtractorDefinition getParameterExtractorDefinition() {
		return parameterExtractorDefinition;
	}

	public String getParameterName() {
		return parameterName;
	}

	public ArrayList getParameterSources() {
		return parameterSources;
	}

	public String toString() {
		return "{ParameterName=" + parameterName + ";\n" + "ParameterExtractorDefinition="
				+ parameterExtractorDefinition + ";\n" + "ParameterSources=" + parameterSources + "\n" + "}";
	}
}
