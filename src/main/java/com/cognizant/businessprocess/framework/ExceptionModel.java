/*
 * Carries one failure as a numeric type code plus a text value; GDCException holds one of these,
 * and both fields stay null until set.
 */
package com.cognizant.businessprocess.framework;

public class ExceptionModel
{

	private Integer failTypeCode;
	private String failValue;

	public ExceptionModel()
	{
	}

	public Integer getFailTypeCode()
	{
		return failTypeCode;
	}

	public String getFailValue()
	{
		return failValue;
	}

	public void setFailTypeCode(Integer failTypeCode)
	{
		this.failTypeCode = failTypeCode;
	}

	public void setFailValue(String failValue)
	{
		this.failValue = failValue;
	}

}
