// Stand-in for the Alipay SDK's pay-result parser (obfuscated name the app calls): a() is resultStatus, b() is result.
package com.alipay.h;

public class b_2 {
	private final String resultStatus, result;

	public b_2(String answer) {
		resultStatus = value(answer, "resultStatus");
		result = value(answer, "result");
	}

	public String a() { return resultStatus; }
	public String b() { return result; }

	// The value of key={value}; ends at "};" or at the last "}".
	private static String value(String answer, String key) {
		int start = answer.indexOf(key + "={");
		if (start < 0) return "";
		start += key.length() + 2;
		int end = answer.indexOf("};", start);
		return answer.substring(start, end < 0 ? answer.lastIndexOf('}') : end);
	}
}
