package com.melbedex.crm.beans.general;

import com.google.gson.Gson;

/**
 * Outcome of an action, written as JSON by toString for the log and the view
 * 
 */
public class AppResponse {

	/**
	 * Gson is thread-safe, so one shared instance serves every response.
	 */
	private static final Gson GSON = new Gson();

	private String status;
	private Object data;
	private AppError error;
	private String url;
	private Double timeTaken;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setError(AppError error) {
		this.error = error;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTimeTaken(Double timeTaken) {
		this.timeTaken = timeTaken;
	}

	@Override
	public String toString() {
		// Gson leaves out null fields by default, so an unset data or error does not appear in the
		// JSON.
		return GSON.toJson(this);
	}
}
