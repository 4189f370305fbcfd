/*
 * Static entry points for formula work: parsing and parameter listing are delegated to eg4.
 * validate lists a formula's parameters, gives each a sample number, evaluates the formula and
 * wraps the outcome and a readable message in a FormulaParserResult. main feeds console lines to
 * validate until a stop word; test runs one fixed formula through validate, parseFormula and
 * getParams.
 */
package com.selnotix.common.formula.service;

import com.selnotix.common.formula.eg4;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class FormulaParser {
	public FormulaParser() {
	}

	@SuppressWarnings("null")
	public static void main(String[] args) {
		System.out.println("Please Input Your Forluma:");
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					System.in));
			while (true) {
				String formula = br.readLine();
				// Either word, in any letter case, ends the loop; every other line is validated
				// and its message printed.
				if (formula.equalsIgnoreCase("exist")
						|| formula.equalsIgnoreCase("bye")) {
					break;
				}
				FormulaParserResult result = validate(formula);
				System.out.println(result.getMessages());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	public static void test() {
		// The map supplies values for op, zg and rt, mixing a Double with String values.
		String formula = "op+56-if(!3>2 AND 8<9 OR 9==0,3,2)+$zg$-abs(-2)+2%+sqrt(log(abs(-6))+32)-max(2,3)+min(5,6)-sin(45)/cos(66)*tan(rt)*99";
		HashMap map = new HashMap();
		map.put("op", new Double(5.789));
		map.put("zg", "456");
		map.put("rt", "98");
		try {
			FormulaParserResult result = validate(formula);
			System.out.println(result.getMessages());

			System.out.println(parseFormula(formula, map));

			ArrayList theParams = getParams(formula);

			for (int i = 0; i < theParams.size(); i++) {
				System.out.println(theParams.get(i));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static double parseFormula(String formula, HashMap params)
			throws Exception {
		return eg4.parseFormula(formula, params);
	}

	public static ArrayList getParams(String formula) throws Exception {
		return eg4.getParams(formula);
	}

	/**
	 * Any Throwable from listing or evaluating is caught here, so callers get a result whose
	 * message holds the error text, with setValid(true) and setParams never called.
	 */
	public static FormulaParserResult validate(String formula) throws Exception {
		FormulaParserResult result = new FormulaParserResult();
		try {
			ArrayList params = getParams(formula);
			HashMap paramsMap = new HashMap();
			String message = new StringBuffer("Formula:").append(formula)
					.append(";\nParameters value:\n").toString();
			// give every parameter a sample value so the formula can be evaluated
			for (int i = 0; i < params.size(); i++) {
				String para = params.get(i).toString();
				// The value depends only on position: the first parameter gets 3, the second 4,
				// and so on.
				paramsMap.put(para, new Double(i + 3));
				message = new StringBuffer(message).append(
						"Parameter:").append(para).append(", validate value:")
						.append(i + 3).append("; \n").toString();
			}
			// Evaluating with the sample values checks that the formula both parses and computes;
			// the number is reported in the message.
			double value = parseFormula(formula, paramsMap);
			message = new StringBuffer(message).append(
					"Validate result:").append(value).append(".").toString();
			result.setMessages(message);
			result.setValid(true);
			result.setParams(params);
			return result;
		} catch (Throwable t) {
			String message = new StringBuffer("Validate Error.\nFormula:")
					.append(formula).append(";\nError Message:\n").append(
							t.getMessage()).toString();
			result.setMessages(message);
		}
		return result;
	}

	public static FormulaParserResult validate(InputStream in) throws Exception {
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		// Only the first line of the stream is validated; any further lines are ignored.
		String formula = br.readLine();
		FormulaParserResult result = validate(formula);
		return result;
	}
}
