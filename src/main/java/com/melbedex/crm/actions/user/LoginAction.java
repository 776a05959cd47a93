/*
 * Login action whose business logic always returns "success" as its data.
 */
package com.melbedex.crm.actions.user;

import com.melbedex.crm.actions.BaseAction;

public class LoginAction extends BaseAction {

	@Override
	protected Object doExecute() throws Exception {
		return "success";
	}

}
