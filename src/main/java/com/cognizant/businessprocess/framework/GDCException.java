package com.cognizant.businessprocess.framework;

/**
 * Checked exception with no message of its own; all failure detail lives in the ExceptionModel.
 */
public class GDCException extends Exception
{
	private ExceptionModel exceptionModel;

    /**
     * Framework exception consturctor that takes only the given <code>ExceptionModel</code> object.
     * @param model ExceptionModel containing the exceptional entries if any
     */
    public GDCException(ExceptionModel model)
	{
		this.setExceptionModel(model);
	}

	public ExceptionModel getExceptionModel()
	{
		return exceptionModel;
	}

	public void setExceptionModel(ExceptionModel exceptionModel)
	{
		this.exceptionModel = exceptionModel;
	}

}
