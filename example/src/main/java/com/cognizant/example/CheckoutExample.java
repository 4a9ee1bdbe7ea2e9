/*
 * Command-line entry point that finds the version of the Shop Checkout process in force today,
 * runs it through the engine with the amount from the first argument, and prints the total.
 */
package com.cognizant.example;

import com.cognizant.businessprocess.framework.engine.BusinessProcessEngine;
import com.cognizant.businessprocess.framework.engine.BusinessProcessEngineImpl;
import com.cognizant.businessprocess.framework.metadata.BusinessProcessDefinition;

import java.util.Date;
import java.util.HashMap;

/**
 * Runs the Shop product's Checkout process, in the version in force today, for the amount given.
 */
public class CheckoutExample
{
	public static void main(String[] args) throws Throwable
	{
		// A non-numeric argument makes new Integer throw NumberFormatException, and calling with
		// no arguments fails on args[0].
		Integer amount = new Integer(args[0]);
		BusinessProcessEngine engine = new BusinessProcessEngineImpl();
		// The version depends on the current date, so the same amount can give a different total
		// on another day.
		String version = BusinessProcessDefinition.getProcessVersion("Shop", "Checkout", new Date());

		HashMap inputs = new HashMap();
		inputs.put("amount", amount);
		Object total = engine.execute("Shop", "Checkout", version, inputs);

		System.out.println("Checkout version " + version + ": total for " + amount + " is " + total);
	}
}
