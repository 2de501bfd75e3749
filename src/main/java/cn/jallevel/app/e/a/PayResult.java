/*
 * Pulls the resultStatus value out of the raw string returned by an Alipay payment. parseResult
 * must run before getResultStatus, which returns null until then.
 */
package cn.jallevel.app.e.a;

import android.text.TextUtils;

/**
 * 支付宝支付结果，如 resultStatus={9000};memo={};result={...}
 */
public class PayResult {
	private String rawResult;
	private String resultStatus;

	public PayResult(String rawResult) {
		this.rawResult = rawResult;
	}

	public void parseResult() {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		// Each ';'-separated entry that starts with "resultStatus={" yields the text between that
		// prefix and its last "}", so "resultStatus={abc}" gives "abc". Null or empty input leaves
		// the status null.
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus={")) {
				resultStatus = resultParam.substring("resultStatus={".length(), resultParam.lastIndexOf("}"));
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
