/*
 * Checks that BaseAction records each outcome as an appResponse request attribute whose text is
 * JSON, and that success and failure reach the same view. One test runs /login through the Struts
 * test harness. The other calls execute on a subclass whose doExecute throws, then compares the
 * login action's two results.
 */
package com.melbedex.crm.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.junit.StrutsJUnit4TestCase;
import org.junit.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.opensymphony.xwork2.config.entities.ResultConfig;

public class BaseActionTest extends StrutsJUnit4TestCase<BaseAction> {

	/**
	 * Reads the attribute back through its toString, which AppResponse writes with Gson.
	 */
	private JsonObject appResponse() {
		return JsonParser.parseString(request.getAttribute("appResponse").toString()).getAsJsonObject();
	}

	@Test
	public void loginAnswersSuccessThroughTheView() throws Exception {
		executeAction("/login");

		JsonObject json = appResponse();
		assertEquals("success", json.get("status").getAsString());
		assertEquals("success", json.get("data").getAsString());
		assertEquals("http://localhost/login", json.get("url").getAsString());
		assertTrue(json.get("timeTaken").getAsDouble() >= 0);
		// Gson leaves out null fields, so an absent error means none was set.
		assertFalse(json.has("error"));
		assertEquals("/WEB-INF/response.jsp", response.getForwardedUrl());
	}

	@Test
	public void failingActionAnswersErrorThroughTheSameView() {
		ServletActionContext.setRequest(request);
		BaseAction failing = new BaseAction() {
			@Override
			protected Object doExecute() throws Exception {
				throw new IllegalStateException("no such user");
			}
		};

		assertEquals("error", failing.execute());
		JsonObject json = appResponse();
		assertEquals("error", json.get("status").getAsString());
		assertEquals(500, json.getAsJsonObject("error").get("code").getAsInt());
		assertEquals("no such user", json.getAsJsonObject("error").get("message").getAsString());
		assertFalse(json.has("data"));
		assertEquals("http://localhost", json.get("url").getAsString());
		assertTrue(json.get("timeTaken").getAsDouble() >= 0);

		// Equal parameters mean both results forward to the same page.
		Map<String, ResultConfig> results = configuration.getRuntimeConfiguration().getActionConfig("", "login").getResults();
		assertEquals(results.get("success").getParams(), results.get("error").getParams());
	}
}
