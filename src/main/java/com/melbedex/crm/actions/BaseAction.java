/*
 * Provides a Struts action template: execute() captures the current servlet request, response and
 * context, times and logs the call, then runs the subclass's doExecute(). The result or exception
 * is wrapped in an AppResponse with data, error, status, URL and elapsed time. That AppResponse is
 * stored as the "appResponse" request attribute, and its status string is returned as the Struts
 * result name.
 */
package com.melbedex.crm.actions;

import com.opensymphony.xwork2.ActionSupport;
import com.melbedex.crm.beans.general.AppError;
import com.melbedex.crm.beans.general.AppResponse;
import com.melbedex.crm.utils.AppUtils;
import com.melbedex.crm.utils.EtmUtils;
import com.melbedex.crm.utils.LoggerUtils;

import etm.core.monitor.EtmPoint;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;

/**
 * Base class for other actions
 * 
 */
public abstract class BaseAction extends ActionSupport {

	private static final long serialVersionUID = 1L;

	protected HttpServletRequest request;
	protected HttpServletResponse response;
	protected ServletContext servletContext;
	
	/**
	 * Created per instance from getClass(), so log output is attributed to the concrete subclass
	 * rather than to BaseAction.
	 */
	protected Logger logger = Logger.getLogger(getClass());

	/**
	 * Business logic
	 * 
	 * @return
	 * @throws Exception
	 */
	protected abstract Object doExecute() throws Exception;

	@Override
	public String execute() {
		request = ServletActionContext.getRequest();
		response = ServletActionContext.getResponse();
		servletContext = ServletActionContext.getServletContext();

		String actionName = getClass().getSimpleName();
		EtmPoint etmPoint = EtmUtils.createPoint(actionName);
		
		// Request parameters are added to this log line only when debug logging is enabled for the
		// subclass's logger.
		logger.info(LoggerUtils.getRequestLogMessage(request, actionName, logger.isDebugEnabled()));

		AppResponse appResponse = new AppResponse();
		try {
			Object data = doExecute();
			appResponse.setData(data);
			appResponse.setError(null);
			appResponse.setStatus("success");

			logger.info("RESPONSE: " + appResponse.toString());
		} catch (Exception e) {
			appResponse.setData(null);
			appResponse.setError(new AppError(500, e.getMessage()));
			appResponse.setStatus("error");

			logger.error(e.getMessage(), e);
		} finally {
			appResponse.setUrl(AppUtils.getUrl(request));
			Double actionTime = EtmUtils.collectPoint(etmPoint);
			appResponse.setTimeTaken(actionTime);
		}
		
		request.setAttribute("appResponse", appResponse);
		
		// Either "success" or "error", which Struts uses as the result name.
		return appResponse.getStatus();
	}
}
