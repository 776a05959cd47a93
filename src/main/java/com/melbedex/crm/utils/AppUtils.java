/*
 * Returns the full URL of the request, from scheme to path, without its query string.
 */
package com.melbedex.crm.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * Application utilities class
 * 
 */
public class AppUtils {

	public static String getUrl(HttpServletRequest request) {
		return request.getRequestURL().toString();
	}
}
