/*
 * Integer helpers for Checkout: a test for at least 100, a tenth taken off, and five added.
 */
package com.cognizant.example;

/**
 * The business functions of the Checkout process.
 */
public class CheckoutFunctions
{
	public Boolean isLarge(Integer amount)
	{
		return Boolean.valueOf(amount.intValue() >= 100);
	}

	public Integer discount(Integer amount)
	{
		// Integer division drops the remainder, so 105 gives 105 - 10 = 95.
		return new Integer(amount.intValue() - amount.intValue() / 10);
	}

	public Integer addShipping(Integer amount)
	{
		return new Integer(amount.intValue() + 5);
	}
}
