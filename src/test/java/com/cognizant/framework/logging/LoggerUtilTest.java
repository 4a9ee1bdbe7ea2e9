/*
 * Checks that LoggerUtil sends each severity to the java.util.logging logger of the same name, and
 * that its debug and error switches suppress only those two levels. A handler added to that logger
 * collects each message text, which also shows the prefix each severity gets.
 */
package com.cognizant.framework.logging;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class LoggerUtilTest implements ErrorLevelConstants
{
	private final ArrayList messages = new ArrayList();

	private void logEachSeverity(LoggerUtil log)
	{
		log.log(DEBUG, "d");
		log.log(INFO, "i");
		log.log(WARN, "w");
		log.log(ERROR, "e");
		log.log(FATAL, "f");
	}

	@Test
	public void logsEverySeverityAndHonoursTheSwitches()
	{
		Logger logger = Logger.getLogger("test");
		logger.setLevel(Level.ALL);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) { messages.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		LoggerUtil log = new LoggerUtil("test");

		logEachSeverity(log);
		// Only info puts a colon and space after its prefix; the others join the prefix straight
		// to the text.
		assertEquals(Arrays.asList(new String[] {"logDebugd", "logInfo: i", "logWarnw", "logErrore", "logFatalf"}), messages);

		messages.clear();
		LoggerUtil.setDebugLogStatus(false);
		LoggerUtil.setErrorLogStatus(false);
		logEachSeverity(log);
		assertEquals(Arrays.asList(new String[] {"logInfo: i", "logWarnw", "logFatalf"}), messages);

		messages.clear();
		// The switches are static, so they are turned back on to leave other tests unaffected.
		LoggerUtil.setDebugLogStatus(true);
		LoggerUtil.setErrorLogStatus(true);
		logEachSeverity(log);
		assertEquals(5, messages.size());
	}
}
