/*
 * Adapts android-async-http's text handler to simple hooks. toHandler wraps this object in a
 * TextHttpResponseHandler whose four callbacks forward to the methods here, which do nothing by
 * default, so subclasses override only the hooks they need.
 */
package cn.jallevel.app.http;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 网络请求回调，子类按需重写各方法（基类方法为protected，子类可用public或protected重写）
 */
public class HttpCallback {

	/** 请求开始 */
	protected void onStart() {
	}

	/** 请求成功，返回内容 */
	protected void onSuccess(String response) {
	}

	/** 请求成功，含状态码和头信息，默认转交 onSuccess(String) */
	protected void onSuccess(int statusCode, Header[] headers, String response) {
		// Subclasses may override either overload; overriding this one alone bypasses
		// onSuccess(String).
		onSuccess(response);
	}

	/** 请求失败（网络异常或服务器错误状态） */
	protected void onFailure(Throwable error) {
	}

	/** 请求结束（成功或失败之后） */
	protected void onFinish() {
	}

	/** 交给 AsyncHttpClient 的处理器 */
	public AsyncHttpResponseHandler toHandler() {
		// A new handler is built on each call, and every one of them forwards to this same
		// callback object.
		return new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				HttpCallback.this.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				HttpCallback.this.onSuccess(statusCode, headers, response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
				// Only the throwable is passed on; the status code, headers and response body are
				// dropped.
				HttpCallback.this.onFailure(error);
			}

			@Override
			public void onFinish() {
				HttpCallback.this.onFinish();
			}
		};
	}
}
