/*
 * Checks ExceptionHandler's mapping between status codes and messages in both directions, and that
 * throwErrorExceptions raises an IOException carrying the message for a failing code.
 */
package com.bralevo.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

public class ExceptionHandlerTest {

	@Test
	public void getErrorExceptionMessageMapsCodeToMessage() {
		assertEquals("(SC) SW1 Error", ExceptionHandler.getErrorExceptionMessage(ExceptionHandler.SC_SW1_ERROR));
		// SUCCESS and NO_IO_RESPONSE both map to an empty message.
		assertEquals("", ExceptionHandler.getErrorExceptionMessage(ExceptionHandler.SUCCESS));
		assertEquals("", ExceptionHandler.getErrorExceptionMessage(ExceptionHandler.NO_IO_RESPONSE));
	}

	@Test
	public void getErrorExceptionValueMapsMessageToCode() {
		assertEquals(ExceptionHandler.PAY_ENABLED, ExceptionHandler.getErrorExceptionValue("Contactless Enabled"));
		// The lookup is case-sensitive and returns -1 when no code matches, including for
		// "Success".
		assertEquals(-1, ExceptionHandler.getErrorExceptionValue("Success"));
		assertEquals(-1, ExceptionHandler.getErrorExceptionValue("contactless enabled"));
	}

	@Test
	public void throwErrorExceptionsThrowsTheMessageOfAFailingStatus() {
		try {
			ExceptionHandler.throwErrorExceptions(ExceptionHandler.SC_SW1_ERROR);
			// Reaching this line means no exception was raised, which fails the test.
			fail("no IOException");
		} catch (IOException e) {
			assertEquals("(SC) SW1 Error", e.getMessage());
		}
	}

	@Test
	public void throwErrorExceptionsReturnsForSuccessAndUnlistedCodes() throws IOException {
		ExceptionHandler.throwErrorExceptions(ExceptionHandler.SUCCESS);
		// Neither status may throw, or the test fails.
		ExceptionHandler.throwErrorExceptions(ExceptionHandler.NO_IO_RESPONSE);
	}
}
