/*
 * Pulls the resultStatus and memo values out of the payment answer string; a null answer or a
 * missing field leaves the empty string.
 */
package com.vallanex.storyphone.download.pay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The payment SDK's answer, such as resultStatus={9000};memo={...};result={...}. Status 9000 is
 * paid.
 */
public class PayResult {
	private String status = "";
	private String message = "";

	public PayResult(String result) {
		if (result != null) {
			status = field(result, "resultStatus");
			message = field(result, "memo");
		}
	}

	private static String field(String result, String name) {
		// Matches name={...} up to the first closing brace and uses only the first match, so
		// memo={a}b} yields "a".
		Matcher matcher = Pattern.compile(name + "=\\{([^}]*)\\}").matcher(result);
		return matcher.find() ? matcher.group(1) : "";
	}

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
