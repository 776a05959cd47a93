/*
 * Builds one log line that describes an HTTP request: the webapp path, URL, action name, headers
 * and, optionally, parameters. Header and parameter values are gathered into maps, and sensitive
 * ones are replaced by a fixed mask before being appended.
 */
package com.melbedex.crm.utils;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Logger utilities class
 * 
 */
public class LoggerUtils {

	private static final String MASK = "******";

	/**
	 * Matched exactly against the lowercased incoming name, so "Cookie" is masked but "X-Cookie"
	 * is not.
	 */
	private static final Set<String> MASKED_HEADERS = new HashSet<String>(Arrays.asList("authorization",
			"proxy-authorization", "cookie", "set-cookie"));

	/**
	 * Request log info message
	 * 
	 * @param request
	 *            - http servlet request
	 * @param actionClass
	 *            - action class that handles the request
	 * @param addParameters
	 *            - set true if you want to print request parameters in log
	 * @return string message
	 */
	public static String getRequestLogMessage(HttpServletRequest request, String actionClass, Boolean addParameters) {

		StringBuilder sb = new StringBuilder();

		// getSession() creates an HTTP session if the request has none, so building this message
		// can start a session.
		sb.append("Webapp[").append(request.getSession().getServletContext().getRealPath("/")).append("] - ")
				.append("URL[").append(AppUtils.getUrl(request)).append("] - ").append("Action[")
				.append(actionClass).append("] - ");

		sb.append("Headers[");
		Map<String, String> headers = getHeaders(request);
		// Iteration follows HashMap order, so headers appear in no fixed order, each on its own
		// line.
		for (String key : headers.keySet()) {
			String value = headerLogValue(key, headers.get(key));
			sb.append("\n" + key + ": " + value);
		}
		sb.append("] - ");

		if (addParameters) {
			sb.append("Parameters[");
			Map<String, String> params = getParameters(request);
			for (String key : params.keySet()) {
				String value = parameterLogValue(key, params.get(key));
				sb.append("\n" + key + ": " + value);
			}
			sb.append("] - ");
		}

		return sb.toString();
	}

	private static String headerLogValue(String name, String value) {
		// A null name is not matched, so its value is logged unmasked.
		return name != null && MASKED_HEADERS.contains(name.toLowerCase(Locale.ROOT)) ? MASK : value;
	}

	private static String parameterLogValue(String name, String value) {
		// Substring match, unlike headers: "userPassword" and "PASSWORD_confirm" are both masked.
		return name != null && name.toLowerCase(Locale.ROOT).contains("password") ? MASK : value;
	}

	protected static Map<String, String> getHeaders(HttpServletRequest request) {

		Enumeration<String> headers = request.getHeaderNames();
		Map<String, String> map = new HashMap<String, String>();

		String name;
		while (headers.hasMoreElements()) {
			name = headers.nextElement();
			// getHeader returns only the first value of a repeated header, so later values are not
			// logged.
			String value = request.getHeader(name);
			map.put(name, value);
		}

		return map;
	}

	protected static Map<String, String> getParameters(HttpServletRequest request) {

		Enumeration<String> params = request.getParameterNames();
		Map<String, String> map = new HashMap<String, String>();

		String name;
		while (params.hasMoreElements()) {
			name = params.nextElement();
			// Only the first value of a multi-valued parameter is kept, so ?id=1&id=2 logs "id:
			// 1".
			String value = request.getParameter(name);
			map.put(name, value);
		}

		return map;
	}
}
