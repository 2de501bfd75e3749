/*
 * Turns a list-style JSON reply into typed items. onSuccess checks the code and data, picks the
 * array, calls parse once per element in order and hands the full list to onItems. With a
 * fragment, it also shows the loading state in onStart and the data state in onFinish, whether or
 * not the request succeeded.
 */
package cn.jallevel.app.http;

import android.content.Context;

import cn.jallevel.app.ui.fragment.LoadFragment;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表接口的回调：code为200且有data时，把data（listKey不为null时取data中该键的数组）逐条交给parse，
 * 解析好的列表交给onItems；否则提示返回的msg。出错时记录failText
 */
public abstract class ListCallback<T> extends HttpCallback {
	private final Context context;
	private final LoadFragment fragment;
	private final String listKey;
	private final String failText;

	public ListCallback(Context context, String listKey, String failText) {
		this(context, null, listKey, failText);
	}

	/** 列表页的加载：开始时显示“加载中...”，结束后显示数据 */
	public ListCallback(LoadFragment fragment, String listKey, String failText) {
		// The fragment must not be null, because its activity is read here to get the context.
		this(fragment.activity, fragment, listKey, failText);
	}

	private ListCallback(Context context, LoadFragment fragment, String listKey, String failText) {
		this.context = context;
		this.fragment = fragment;
		this.listKey = listKey;
		this.failText = failText;
	}

	/** 解析一条 */
	protected abstract T parse(JSONObject json) throws JSONException;

	/** 解析好的列表 */
	protected abstract void onItems(List<T> items);

	@Override
	public void onStart() {
		if (fragment != null) {
			fragment.showLoading();
		}
	}

	@Override
	public void onSuccess(String res) {
		try {
			JSONObject json = new JSONObject(res);
			// A code of 200 with data null or missing is handled like an error code, so the
			// server's msg is shown.
			if (json.getInt("code") == 200 && !json.isNull("data")) {
				// With listKey null, data itself must be the array; otherwise data is an object
				// holding the array under listKey.
				JSONArray data = listKey == null ? json.getJSONArray("data")
						: json.getJSONObject("data").getJSONArray(listKey);
				List<T> items = new ArrayList<T>();
				for (int i = 0; i < data.length(); i++) {
					// A parse failure on any element aborts the whole reply: onItems is not
					// called, and the error is logged with failText.
					items.add(parse(data.getJSONObject(i)));
				}
				onItems(items);
			} else {
				// If msg is absent, getString throws and the catch below logs the error instead of
				// showing a toast.
				AppUtils.showToast(context, json.getString("msg"));
			}
		} catch (Exception e) {
			AppUtils.logError(failText, e);
		}
	}

	@Override
	public void onFailure(Throwable error) {
		AppUtils.logError(failText, error);
	}

	@Override
	public void onFinish() {
		if (fragment != null) {
			fragment.showData();
		}
	}
}
