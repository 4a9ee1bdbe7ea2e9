/*
 * Small string and integer methods that the test processes call as business functions and
 * parameter extractors, with withdraw and guard throwing exceptions so the engine's exception
 * routing can be exercised.
 */
package com.cognizant.businessprocess.framework.engine;

import com.cognizant.businessprocess.framework.AttributionMicroflowException;

/**
 * Business functions and the parameter extractor named by the test configuration.
 */
public class SampleFunctions
{
	public String concat(String first, String second)
	{
		return first + " " + second;
	}

	public String upper(String text)
	{
		return text.toUpperCase();
	}

	public Boolean isPositive(Integer amount)
	{
		return Boolean.valueOf(amount.intValue() > 0);
	}

	public String size(Integer amount)
	{
		// Exactly 100 counts as large.
		return amount.intValue() >= 100 ? "large" : "small";
	}

	public Integer withdraw(Integer balance, Integer amount) throws InsufficientFundsException
	{
		// An amount equal to the balance is allowed and leaves zero.
		if (amount.intValue() > balance.intValue())
			throw new InsufficientFundsException();

		return new Integer(balance.intValue() - amount.intValue());
	}

	public Integer square(Integer number)
	{
		return new Integer(number.intValue() * number.intValue());
	}

	public Integer guard(Integer amount) throws AttributionMicroflowException
	{
		// Zero passes; only negative amounts throw.
		if (amount.intValue() < 0)
			throw new AttributionMicroflowException();

		return amount;
	}
}
