/*
 * Runs processes of the Bank product, version 1, through the engine and checks their results:
 * ordered functions, conditional routing, exception actions, iteration, parameter extractors,
 * microflows, context passing and failure cases. run turns an alternating name/value array into
 * the inputs map, and each expectation depends on the test configuration's process definitions and
 * on SampleFunctions. The last test builds a class loader without that configuration to show the
 * engine class cannot initialise.
 */
package com.cognizant.businessprocess.framework.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.cognizant.businessprocess.framework.AttributionMicroflowException;
import com.cognizant.businessprocess.framework.GDCException;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.commons.logging.LogFactory;
import org.apache.xerces.parsers.DOMParser;
import org.junit.Test;

public class BusinessProcessEngineTest
{
	private final BusinessProcessEngine engine = new BusinessProcessEngineImpl();

	private Object run(String process, Object[] namesAndValues) throws Throwable
	{
		HashMap inputs = new HashMap();
		// Pairs are read two at a time; an odd-length array throws ArrayIndexOutOfBoundsException
		// on its last name.
		for (int i = 0; i < namesAndValues.length; i += 2)
			inputs.put(namesAndValues[i], namesAndValues[i + 1]);
		return engine.execute("Bank", process, "1", inputs);
	}

	@Test
	public void runsFunctionsInOrderWithInputsAndEarlierOutputs() throws Throwable
	{
		// The two inputs are joined by a space and upper-cased.
		assertEquals("JOHN SMITH", run("Greeting", new Object[] {"first", "John", "last", "Smith"}));
	}

	@Test
	public void conditionalFunctionsRouteOnBooleanAndStringResults() throws Throwable
	{
		// 500 and 5 give the two size answers, while -3, which is not positive, yields null.
		assertEquals("LARGE", run("Classify", new Object[] {"amount", new Integer(500)}));
		assertEquals("small", run("Classify", new Object[] {"amount", new Integer(5)}));
		assertNull(run("Classify", new Object[] {"amount", new Integer(-3)}));
	}

	@Test
	public void attributionExceptionGoesOnAtItsExceptionAction() throws Throwable
	{
		Object[] inputs = {"balance", new Integer(100), "amount", new Integer(30), "refusal", "refused"};
		// Withdrawing 30 from 100 leaves 70.
		assertEquals(new Integer(70), run("Withdraw", inputs));
		// inputs[3] is the value paired with "amount"; 300 exceeds the balance, so withdraw throws
		// and the exception route gives the upper-cased refusal text.
		inputs[3] = new Integer(300);
		assertEquals("REFUSED", run("Withdraw", inputs));
	}

	@Test
	public void iterativeFunctionRunsOncePerElement() throws Throwable
	{
		ArrayList numbers = new ArrayList(Arrays.asList(new Integer[] {new Integer(1), new Integer(2), new Integer(3)}));
		// Each element is squared in order: 1, 2, 3 become 1, 4, 9.
		assertEquals(Arrays.asList(new Integer[] {new Integer(1), new Integer(4), new Integer(9)}),
				run("Squares", new Object[] {"numbers", numbers}));
	}

	@Test
	public void parameterIsComputedByItsExtractor() throws Throwable
	{
		// Same expected text as Greeting, but here the joined name is computed by a parameter
		// extractor.
		assertEquals("JOHN SMITH", run("Shout", new Object[] {"first", "John", "last", "Smith"}));
	}

	@Test
	public void microflowOutputIsUsedAndNewTransactionEndsWithNull() throws Throwable
	{
		assertEquals("order LARGE", run("Report", new Object[] {"name", "order", "amount", new Integer(500)}));
		// guard returns 5 unchanged; with -1 it throws AttributionMicroflowException, and this
		// process ends with null instead.
		assertEquals(new Integer(5), run("Guarded", new Object[] {"amount", new Integer(5)}));
		assertNull(run("Guarded", new Object[] {"amount", new Integer(-1)}));
	}

	@Test
	public void businessFunctionReceivesItsContext() throws Throwable
	{
		// The context carries product, process, version and inputs; the expected answer is the
		// running function's own name read from that context.
		assertEquals("whoami", engine.execute(new BusinessProcessContext("Bank", "WhoAmI", "1", new HashMap())));
	}

	@Test
	public void unroutedResultsAndExceptionsStopTheProcess() throws Throwable
	{
		// 1000 minus 100 leaves 900.
		assertEquals(new Integer(900), run("Strict", new Object[] {"balance", new Integer(1000), "amount", new Integer(100)}));
		try {
			// A negative amount makes the microflow exception escape, since Strict does not run it
			// in a new transaction.
			run("Strict", new Object[] {"balance", new Integer(1000), "amount", new Integer(-1)});
			fail("microflow exception outside a new transaction");
		} catch (AttributionMicroflowException e) {
		}
		// Amount 5 and an overdraft of 100 from 10 each lead to an outcome with no route, which
		// the engine reports with the message "Error".
		Object[][] unrouted = {{"balance", new Integer(1000), "amount", new Integer(5)},
				{"balance", new Integer(10), "amount", new Integer(100)}};
		for (int i = 0; i < unrouted.length; i++) {
			try {
				run("Strict", unrouted[i]);
				fail("no NextAction or ExceptionAction for it");
			} catch (Exception e) {
				assertEquals("Error", e.getMessage());
			}
		}
	}

	@Test
	public void unknownProductVersionOrProcessIsRefused() throws Throwable
	{
		// An unknown product or version must fail with some exception other than GDCException;
		// only an unknown process gives GDCException, with fail type code 3.
		String[][] unknown = {{"Shop", "1"}, {"Bank", "9"}};
		for (int i = 0; i < unknown.length; i++) {
			try {
				engine.execute(unknown[i][0], "Greeting", unknown[i][1], new HashMap());
				fail("unknown product or version");
			} catch (GDCException e) {
				fail("only an unknown process is a GDCException");
			} catch (Exception e) {
			}
		}
		try {
			engine.execute("Bank", "Missing", "1", new HashMap());
			fail("unknown process");
		} catch (GDCException e) {
			assertEquals(new Integer(3), e.getExceptionModel().getFailTypeCode());
		}
	}

	@Test
	public void engineIsNotCreatedWithoutItsConfiguration() throws Exception
	{
		// the framework and its libraries, without the application's configuration
		URL[] jars = {BusinessProcessEngineImpl.class.getProtectionDomain().getCodeSource().getLocation(),
				DOMParser.class.getProtectionDomain().getCodeSource().getLocation(),
				LogFactory.class.getProtectionDomain().getCodeSource().getLocation()};
		// A null parent leaves only these three jars visible, not the test classpath that holds
		// the configuration.
		ClassLoader loader = new URLClassLoader(jars, null);
		ClassLoader previous = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(loader);
		try {
			// Passing true initialises the class, so failing static setup surfaces as
			// ExceptionInInitializerError.
			Class.forName(BusinessProcessEngineImpl.class.getName(), true, loader).newInstance();
			fail("no process configuration");
		} catch (ExceptionInInitializerError e) {
		} finally {
			// Restored so later tests keep the normal context loader.
			Thread.currentThread().setContextClassLoader(previous);
		}
	}
}
