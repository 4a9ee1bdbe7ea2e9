package com.cognizant.businessprocess.framework;

import com.cognizant.businessprocess.framework.engine.BusinessProcessContext;

/**
* Extracts the definition key from a business process context.
*
*/
public interface IDefinitionKeyExtractor
{
	/**
	 * Implementations get only the process context to derive the key from.
	 */
	public String getDefinitionKey( BusinessProcessContext processCntxt);

}
