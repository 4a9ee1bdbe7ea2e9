package com.cognizant.businessprocess.framework.metadata;

/**
 * <p>
 * <b>ObjectType </b> This is a encapsulation for object type, which
 * will provide the corresponding java class of an object
 * </p>
 */
public class ObjectType {

	/**
	 * Expected values for type; the constructor accepts any string and does not check it against
	 * these.
	 */
	public final static String OBJECT_TYPE_ELEMENTARY = "Elementary";

	public final static String OBJECT_TYPE_OBJECT = "Object";

	private String type = null;

	private String implementation = null;

	public ObjectType(String type, String implementation) {
		this.type = type;
		this.implementation = implementation;
	}

	/**
	 * BusinessFunctionDefinition passes this to Class.forName, so for parameters it must be a
	 * fully qualified class name.
	 */
	public String getImplementation() {
		return implementation;
	}

	public String getType() {
		return type;
	}

	public String toString() {
		return "{\n" + "Implementation=" + implementation + ";\n" + "Type=" + type + "\n" + "}";
	}
}
