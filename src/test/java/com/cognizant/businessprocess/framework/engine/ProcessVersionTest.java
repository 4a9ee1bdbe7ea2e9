/*
 * Checks which version of the Bank Label process is in force on given dates: version 1 on earlier
 * dates, version 2 on later ones, and null for a date before any version exists.
 */
package com.cognizant.businessprocess.framework.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cognizant.businessprocess.framework.metadata.BusinessProcessDefinition;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class ProcessVersionTest
{
	@Test
	public void versionInForceIsKnownOnceTheEngineExists() throws Exception
	{
		// Constructed only for its side effect, which the version lookups below depend on.
		new BusinessProcessEngineImpl();
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
		assertEquals("1", BusinessProcessDefinition.getProcessVersion("Bank", "Label", format.parse("06/15/2010")));
		assertEquals("2", BusinessProcessDefinition.getProcessVersion("Bank", "Label", format.parse("06/15/2025")));
		// These two dates sit on either side of the change from version 1 to version 2.
		assertEquals("1", BusinessProcessDefinition.getProcessVersion("Bank", "Label", format.parse("12/31/2019")));
		assertEquals("2", BusinessProcessDefinition.getProcessVersion("Bank", "Label", format.parse("01/01/2020")));
		assertNull(BusinessProcessDefinition.getProcessVersion("Bank", "Label", format.parse("06/15/1990")));
	}
}
