package com.cognizant.businessprocess.framework;

import com.cognizant.businessprocess.framework.engine.BusinessProcessContext;

/**
 * Base class for all business functions; each one receives its process context through setContext.
 *
 */
public abstract class ABusinessFunction 
{

	/**
	 * Subclasses are created with no arguments; the process context arrives later through
	 * setContext.
	 */
	public ABusinessFunction()
	{
	}
	
	/**
	 * A simple method to set the context into the business function
	 * @param processCntxt  BusinessProcessContext
	 */
	public abstract void setContext( BusinessProcessContext processCntxt );

}
