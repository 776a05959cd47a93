/*
 * Checks that the request log message masks cookie and authorization headers as ******, keeps
 * other headers, and adds a Parameters section only when its last argument is true.
 */
package com.melbedex.crm.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class LoggerUtilsTest {

	@Test
	public void masksSecretsAndLogsParametersOnlyWhenAsked() {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/login");
		// Header names are given in upper and in lower case, so masking is checked for each.
		request.addHeader("COOKIE", "session=secret");
		request.addHeader("authorization", "Basic secret");
		request.addHeader("Accept", "text/plain");
		request.addParameter("user", "anna");
		request.addParameter("newPassword", "secret");

		String withoutParameters = LoggerUtils.getRequestLogMessage(request, "LoginAction", false);
		assertTrue(withoutParameters.contains("URL[http://localhost/login] - Action[LoginAction]"));
		assertTrue(withoutParameters.contains("COOKIE: ******"));
		assertTrue(withoutParameters.contains("authorization: ******"));
		assertTrue(withoutParameters.contains("Accept: text/plain"));
		assertFalse(withoutParameters.contains("Parameters["));

		String withParameters = LoggerUtils.getRequestLogMessage(request, "LoginAction", true);
		assertTrue(withParameters.contains("user: anna"));
		assertTrue(withParameters.contains("newPassword: ******"));
		// None of the three secret values may appear, so each one must be masked.
		assertFalse(withParameters.contains("secret"));
	}
}
