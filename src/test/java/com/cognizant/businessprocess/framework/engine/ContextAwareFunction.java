package com.cognizant.businessprocess.framework.engine;

import com.cognizant.businessprocess.framework.ABusinessFunction;

/**
 * A business function that answers with the name it runs under in its process context.
 */
public class ContextAwareFunction extends ABusinessFunction
{
	private BusinessProcessContext context = null;

	/**
	 * The engine hands in the running context here, and functionName throws NullPointerException
	 * until it has.
	 */
	public void setContext(BusinessProcessContext processCntxt)
	{
		context = processCntxt;
	}

	public String functionName()
	{
		return context.getFunction().getName();
	}
}
