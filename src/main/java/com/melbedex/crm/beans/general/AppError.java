package com.melbedex.crm.beans.general;

/**
 * Error part of an action response
 * 
 */
public class AppError {

	/**
	 * No getters: Gson reads these fields when an AppResponse is printed.
	 */
	private int code;
	private String message;

	public AppError(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
