/*
 * Checks that each configuration reader's main method prints text containing expected entries from
 * the test configuration. printed swaps System.out for an in-memory stream, invokes main
 * reflectively with no arguments and restores the stream, and assertPrints then looks for each
 * expected substring in that text.
 */
package com.cognizant.businessprocess.framework.config.impl;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ConfigurationReadersTest
{
	private String printed(Class reader) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			// main is static, so invoke takes null as its target.
			reader.getMethod("main", new Class[] {String[].class}).invoke(null, new Object[] {new String[0]});
		} finally {
			// Restoring in finally keeps later output on the real console even if main throws.
			System.setOut(out);
		}
		return bytes.toString();
	}

	private void assertPrints(Class reader, String[] entries) throws Exception
	{
		String text = printed(reader);
		for (int i = 0; i < entries.length; i++)
			assertTrue(reader.getName() + " printed " + text, text.contains(entries[i]));
	}

	@Test
	public void eachReaderPrintsWhatItRead() throws Exception
	{
		assertPrints(ObjectTypesConfigurationReader.class, new String[] {"Integer={", "Implementation=java.lang.Integer"});
		assertPrints(ExceptionsConfigurationReader.class, new String[] {"InsufficientFunds={", "InsufficientFundsException"});
		assertPrints(BusinessFunctionsConfigurationReader.class, new String[] {"Withdraw={", "MethodName=withdraw"});
		assertPrints(ParameterExtractorsConfigurationReader.class, new String[] {"Bank={FullName=", "ExtractorMethod=concat"});
		assertPrints(BusinessProcessConfigurationReader.class, new String[] {"Bank={", "Greeting={1={", "StartingFunction=join"});
	}
}
