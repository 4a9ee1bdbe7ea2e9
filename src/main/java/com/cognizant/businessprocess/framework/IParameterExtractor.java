package com.cognizant.businessprocess.framework;

import java.util.ArrayList;

/**
* Extracts a single parameter or a list of parameters from a given object.
*/
public interface IParameterExtractor {

	/**
	 * Both forms take the same raw object; the list form returns a raw ArrayList.
	 */
	Object extractParameter(  Object obj );

	ArrayList extractParameters(  Object obj );


}
