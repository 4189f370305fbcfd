/*
 * Plain holder for the outcome of a formula check: a message text, a validity flag and a raw list
 * that the tests fill with parameter names.
 */
package com.selnotix.common.formula.service;

import java.util.ArrayList;

public class FormulaParserResult {
	private String messages;

	private boolean valid;

	private ArrayList params;

	public String getMessages() {
		return messages;
	}

	public void setMessages(String messages) {
		this.messages = messages;
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public ArrayList getParams() {
		return params;
	}

	public void setParams(ArrayList params) {
		this.params = params;
	}
}
