/*
 * Pairs an exception's configured name with its implementation, which toString shows alongside the
 * name; both are set once through the constructor.
 */
package com.cognizant.businessprocess.framework.metadata;

public class ExceptionType {

	private String name = null;
	private String implementation = null;

	public ExceptionType(String name, String implementation) {
		this.name = name;
		this.implementation = implementation;
	}

	public String getImplementation() {
		return implementation;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return "{\n" + "Name=" + name + ";\n" + "Implementation=" + implementation + "\n" + "}";
	}
}
