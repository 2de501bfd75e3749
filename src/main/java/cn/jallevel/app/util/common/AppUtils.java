/*
 * Static helpers shared across the app. One AsyncHttpClient serves every GET and POST, with
 * callbacks adapted by HttpCallback.toHandler, and request parameters carry the login token when
 * there is one. Other groups read resources and a private preferences file, parse server JSON into
 * strings and tables, compare version strings, convert handicap text to numbers and format match
 * times. The in-app message toasts are built by genToastView, found by message id with
 * findToastViewByMsgId and removed after five seconds by setToastRemove.
 */
package cn.jallevel.app.util.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.PayRunnable;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.activity.ToastMessage;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 公共工具方法
 */
public final class AppUtils {
	private static final String TAG = "jallevel";
	private static final String PREFS_NAME = "jallevel_config";
	/**
	 * A single client instance is shared by every request made through post and get.
	 */
	private static final AsyncHttpClient client = new AsyncHttpClient();

	private AppUtils() {
	}

	/* ---------------- 网络请求 ---------------- */

	/** 新建请求参数，已登录时带上用户令牌 userToken */
	public static RequestParams createParams() {
		RequestParams params = new RequestParams();
		if (AppConfig.isLoggedIn()) {
			params.put("userToken", AppConfig.getToken());
		}
		return params;
	}

	/** POST 请求，回调在主线程（在定时器等没有Looper的线程调用时，请求转到主线程发出） */
	public static void post(final String url, final RequestParams params, final HttpCallback callback) {
		// A thread without a Looper cannot receive Handler callbacks, so the call is re-posted to
		// the main thread and repeated there, where this check then passes.
		if (Looper.myLooper() == null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					post(url, params, callback);
				}
			});
			return;
		}
		client.post(url, params, callback.toHandler());
	}

	/** GET 请求，回调在主线程 */
	public static void get(String url, RequestParams params, HttpCallback callback) {
		client.get(url, params, callback.toHandler());
	}

	/* ---------------- 提示 ---------------- */

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		showToast(context, context.getString(resId));
	}

	/* ---------------- 资源 ---------------- */

	public static int getColor(Context context, int resId) {
		return context.getResources().getColor(resId);
	}

	public static float getDimension(Context context, int resId) {
		return context.getResources().getDimension(resId);
	}

	public static Drawable getDrawable(Context context, int resId) {
		return context.getResources().getDrawable(resId);
	}

	public static String getString(Context context, int resId) {
		return context.getString(resId);
	}

	public static int dp2px(Context context, float dp) {
		// Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 + 0.5 = 15.5, which the cast
		// truncates to 15.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/* ---------------- 本地设置 ---------------- */

	private static SharedPreferences prefs(Context context) {
		// All the settings helpers go through this one private preferences file.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		// commit writes synchronously before returning.
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static String getString(Context context, String key) {
		// A missing key reads as an empty string.
		return prefs(context).getString(key, "");
	}

	public static void saveString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	/* ---------------- JSON ---------------- */

	/** 取字符串，不存在或为null时返回"" */
	public static String getString(JSONObject json, String key) {
		// isNull is true for both a missing key and a JSON null, so neither case reaches
		// optString.
		return json.isNull(key) ? "" : json.optString(key);
	}

	/** 取整数，不存在或无法转换时返回0 */
	public static int getInt(JSONObject json, String key) {
		return json.optInt(key, 0);
	}

	/* ---------------- 日志 ---------------- */

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	public static void logError(String msg, Throwable e) {
		Log.e(TAG, msg, e);
	}

	/* ---------------- 动画 ---------------- */

	/** 加载中的旋转动画 */
	public static Animation createLoadingAnimation() {
		RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		// One full turn per second around the view's centre, repeated without end at constant
		// speed.
		anim.setDuration(1000);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setInterpolator(new LinearInterpolator());
		return anim;
	}

	/* ---------------- 校验 ---------------- */

	public static boolean isEmpty(String text) {
		// Text made only of whitespace also counts as empty.
		return text == null || text.trim().length() == 0;
	}

	/** 11位手机号 */
	public static boolean isMobile(String mobile) {
		// The number must start with 1 and have exactly 11 digits in all; matches() requires the
		// whole string to match.
		return mobile != null && mobile.matches("1\\d{10}");
	}

	/** 密码：6到16位，不含空白 */
	public static boolean isValidPassword(String password) {
		return password != null && password.matches("\\S{6,16}");
	}

	/* ---------------- 文字显示 ---------------- */

	/** 名称为“简体,繁体,英文”的组合时，按当前简繁设置取其一 */
	public static String normalize(String names) {
		if (names == null) {
			return "";
		}
		String[] parts = names.split(",");
		// Index 0 holds the simplified name and index 1 the traditional one. For example, "A,B,C"
		// gives A or B, and a single name "A" gives A either way.
		int index = AppConfig.simplified ? 0 : 1;
		return parts.length > index ? parts[index] : parts[0];
	}

	public static void setText(TextView textView, String names) {
		textView.setText(normalize(names));
	}

	/** 按颜色值（如 #FF0000）设置文字颜色，值无效时不变 */
	public static void setTextColor(TextView textView, String color) {
		if (isEmpty(color)) {
			return;
		}
		try {
			// A missing # is added first, so FF0000 and #FF0000 both work.
			textView.setTextColor(Color.parseColor(color.startsWith("#") ? color : "#" + color));
		} catch (IllegalArgumentException e) {
			logError("颜色值无效: " + color, e);
		}
	}

	/** 有内容时加上前后缀显示，无内容时清空 */
	public static void setTextWithAffix(TextView textView, String text, String prefix, String suffix) {
		textView.setText(isEmpty(text) ? "" : prefix + text + suffix);
	}

	/**
	 * 显示数字或文字，无内容（或showZero为false时为0）则按visibilityIfEmpty隐藏
	 */
	public static void setTextWithVisibility(TextView textView, String text, boolean showZero, int visibilityIfEmpty) {
		boolean empty = isEmpty(text);
		if (!empty && !showZero) {
			try {
				// With showZero false, any number equal to zero counts as empty: "0", "0.00" and "
				// -0 " are all hidden, while non-numeric text such as "abc" stays visible.
				empty = new BigDecimal(text.trim()).signum() == 0;
			} catch (NumberFormatException e) {
				empty = false;
			}
		}
		if (empty) {
			textView.setText("");
			textView.setVisibility(visibilityIfEmpty);
		} else {
			textView.setText(text);
			textView.setVisibility(View.VISIBLE);
		}
	}

	/* ---------------- 数字与时间 ---------------- */

	/** 盘口数值，“0.5/1”这样的两个盘口取平均 */
	public static BigDecimal toBigDecimal(String handicap) {
		String text = handicap.trim();
		// The sign is stripped first and applied after averaging, so "-0.5/1" becomes (0.5 + 1) /
		// 2 = 0.75 and then -0.75. Malformed text throws NumberFormatException, which parseDouble
		// catches.
		boolean negative = text.startsWith("-");
		if (negative) {
			text = text.substring(1);
		}
		BigDecimal value;
		int slash = text.indexOf('/');
		if (slash > 0) {
			value = new BigDecimal(text.substring(0, slash)).add(new BigDecimal(text.substring(slash + 1)))
					.divide(new BigDecimal(2));
		} else {
			value = new BigDecimal(text);
		}
		return negative ? value.negate() : value;
	}

	/** 按格式解析时间，返回毫秒数；无法解析时返回0 */
	public static long parseTime(String time, String pattern) {
		try {
			// Any failure, including null or malformed text, is logged and gives 0.
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
		} catch (Exception e) {
			logError("时间解析失败: " + time, e);
			return 0;
		}
	}

	/** 从 yyyyMMddHHmmss 时间到现在经过的分钟数 */
	public static long getMinutesSince(String dateTime) throws ParseException {
		long start = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(dateTime).getTime();
		// Integer division truncates, so 119 seconds elapsed gives 1 minute; a start time in the
		// future gives a negative count.
		return (System.currentTimeMillis() - start) / 60000;
	}

	/* ---------------- 主界面 ---------------- */

	/** 本应用的版本名，取不到时为"" */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			logError("取版本名失败", e);
			return "";
		}
	}

	/** 同一包名且服务器版本（如 1.2.0）比本地版本新时可以更新 */
	public static boolean isUpdateApplicable(String localVersion, String newVersion, String localPkg, String newPkg) {
		// A blank new version or a different package never qualifies.
		if (isEmpty(newVersion) || localPkg == null || !localPkg.equals(newPkg)) {
			return false;
		}
		String[] l = localVersion.split("\\.");
		String[] n = newVersion.split("\\.");
		// Parts are compared numerically from left to right, with missing parts taken as 0. So 1.2
		// against 1.2.0 is equal and gives false, while 1.2.0 against 1.10 gives true because 10 >
		// 2. A non-numeric part throws NumberFormatException.
		for (int i = 0; i < Math.max(l.length, n.length); i++) {
			int a = i < l.length ? Integer.parseInt(l[i].trim()) : 0;
			int b = i < n.length ? Integer.parseInt(n[i].trim()) : 0;
			if (a != b) {
				return b > a;
			}
		}
		return false;
	}

	/** 昵称未设置 */
	public static boolean isNicknameEmpty(String nickName) {
		return isEmpty(nickName);
	}

	/** 文字消息生成提示，其它消息（无发送者或非文字）不提示，返回null */
	public static ToastMessage genToastMessage(User user, EMMessage message) {
		if (user == null || message.getType() != EMMessage.Type.TXT) {
			return null;
		}
		return new ToastMessage(user, message);
	}

	/** 按消息编号查找已显示的提示视图 */
	public static RelativeLayout findToastViewByMsgId(LinearLayout container, String msgId) {
		for (int i = 0; i < container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			// Matches the tag that the ToastMessage overload of genToastView sets to the message
			// id; views without a tag never match.
			if (msgId.equals(child.getTag())) {
				return (RelativeLayout) child;
			}
		}
		return null;
	}

	/** 提示视图：“昵称：消息内容” */
	public static RelativeLayout genToastView(Context context, ToastMessage toastMessage) {
		// The TextMessageBody cast relies on a text body, which genToastMessage ensures by
		// accepting only TXT messages.
		RelativeLayout layout = genToastView(context, toastMessage.user.getNickName() + "："
				+ ((TextMessageBody) toastMessage.message.getBody()).getMessage());
		layout.setTag(toastMessage.message.getMsgId());
		return layout;
	}

	/** 主界面底部的一条提示 */
	public static RelativeLayout genToastView(Context context, String message) {
		RelativeLayout layout = new RelativeLayout(context);
		layout.setBackgroundResource(R.drawable.drawable_toast_bg);
		int padding = (int) getDimension(context, R.dimen.dip_10);
		layout.setPadding(padding, padding, padding, padding);
		TextView text = new TextView(context);
		text.setTextColor(getColor(context, R.color.main_white));
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setText(message);
		layout.addView(text);
		// These are LinearLayout parameters because the toast views are added to a LinearLayout
		// container; a top margin of half the padding spaces out stacked toasts.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = padding / 2;
		layout.setLayoutParams(params);
		return layout;
	}

	/** 提示显示几秒后移除 */
	public static void setToastRemove(final LinearLayout container, final RelativeLayout toastView, ToastMessage toastMessage) {
		// The removal is posted on the toast view itself and runs 5000 ms later.
		toastView.postDelayed(new Runnable() {
			@Override
			public void run() {
				container.removeView(toastView);
			}
		}, 5000);
	}

	/* ---------------- 比分 ---------------- */

	/** 按开关显示两张图片之一 */
	public static void setToggleImage(ImageView imageView, boolean on, int resOn, int resOff) {
		imageView.setImageResource(on ? resOn : resOff);
	}

	/** 有内容时加上前后缀显示，无内容时按visibilityIfEmpty隐藏 */
	public static void setTextWithAffixAndVisibility(TextView textView, String text, String prefix, String suffix,
			int visibilityIfEmpty) {
		setTextWithAffix(textView, text, prefix, suffix);
		// Text and visibility are both decided by isEmpty, so text made only of whitespace is
		// cleared and hidden as well.
		textView.setVisibility(isEmpty(text) ? visibilityIfEmpty : View.VISIBLE);
	}

	/** 赔率动态：逗号分隔的“让球盘口,主,客,胜,平,负,大小盘口,大,小” */
	public static String[] parseEventData(String data) {
		// The -1 limit keeps trailing empty fields, so "a,," gives three entries and the indexes
		// still line up with the field order when the last values are missing.
		return data.split(",", -1);
	}

	/** 赔率：显示odds，为空时显示defaultOdds；都为空时keepSpace为true留出位置（INVISIBLE），否则隐藏（GONE） */
	public static void setOddsText(TextView textView, String odds, String defaultOdds, boolean keepSpace) {
		String text = isEmpty(odds) ? defaultOdds : odds;
		textView.setText(text);
		// Odds made only of whitespace fall back to defaultOdds, because the check uses isEmpty.
		textView.setVisibility(!isEmpty(text) ? View.VISIBLE : keepSpace ? View.INVISIBLE : View.GONE);
	}

	/* ---------------- 指数 ---------------- */

	/** 表格数据（JSON 二维数组的文本）转为字符串二维数组，无法解析时返回空数组 */
	public static String[][] parseTable(String text) {
		try {
			JSONArray table = new JSONArray(text);
			// Each row keeps its own length, so the result may be ragged. JSON nulls become empty
			// strings, and any parse error gives a table with zero rows.
			String[][] rows = new String[table.length()][];
			for (int i = 0; i < rows.length; i++) {
				JSONArray row = table.getJSONArray(i);
				rows[i] = new String[row.length()];
				for (int j = 0; j < rows[i].length; j++) {
					rows[i][j] = row.isNull(j) ? "" : row.getString(j);
				}
			}
			return rows;
		} catch (Exception e) {
			logError("表格数据解析失败: " + text, e);
			return new String[0][];
		}
	}

	/** 盘口数值，无盘口（空或无法解析）时返回100 */
	public static double parseDouble(String handicap) {
		try {
			// This catch maps any failure from toBigDecimal, including null or empty text, to 100.
			return toBigDecimal(handicap).doubleValue();
		} catch (Exception e) {
			return 100;
		}
	}

	/** yyyyMMddHHmmss 格式的比赛时间显示为 MM-dd HH:mm */
	public static CharSequence formatMatchTime(String dateTime) {
		// Characters 4-5 give the month, 6-7 the day, 8-9 the hour and 10-11 the minute. The
		// seconds are dropped, and a string shorter than 12 characters throws.
		return dateTime.substring(4, 6) + "-" + dateTime.substring(6, 8) + " " + dateTime.substring(8, 10) + ":"
				+ dateTime.substring(10, 12);
	}

	/**
	 * 检查接口返回的 code：200 返回true；否则提示返回的 msg（无 msg 时提示 failMsg）。
	 * relogin 为true且 code 为登录失效（AppConfig.reloginCodes）时，清除登录用户并打开登录界面
	 */
	public static boolean checkStatus(Context context, JSONObject json, String failMsg, boolean relogin) {
		// A missing code is read as -1, so it fails the 200 check.
		int code = json.optInt("code", -1);
		if (code == 200) {
			return true;
		}
		String msg = getString(json, "msg");
		showToast(context, isEmpty(msg) ? failMsg : msg);
		if (relogin && AppConfig.reloginCodes.contains(code)) {
			AppConfig.setCurrentUser(context, null);
			context.startActivity(new Intent(context, LoginActivity.class));
		}
		return false;
	}

	/* ---------------- 竞猜王 ---------------- */

	/** 取字符串并去掉首尾空白 */
	public static String getCleanString(JSONObject json, String key) {
		// Missing or null values still give an empty string, since getString returns "" before
		// trim runs.
		return getString(json, key).trim();
	}

	/** 显示或隐藏（GONE） */
	public static void setVisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** 关注用户：未登录时打开登录页面；关注成功后执行onFollowed，并提示返回的msg */
	public static void follow(final Context context, String userId, final Runnable onFollowed) {
		// Without a login no request is sent and onFollowed never runs.
		if (!AppConfig.isLoggedIn()) {
			context.startActivity(new Intent(context, LoginActivity.class));
			return;
		}
		RequestParams params = createParams();
		params.put("user_id", userId);
		post(AppConfig.baseUrl + "/Api/User/follow", params, new HttpCallback() {
			@Override
			public void onSuccess(String res) {
				try {
					JSONObject json = new JSONObject(res);
					// onFollowed runs only for code 200 with non-null data, while the server msg
					// is toasted for every reply that parses. A reply lacking msg throws inside
					// the try and is only logged.
					if (json.getInt("code") == 200 && !json.isNull("data")) {
						onFollowed.run();
					}
					showToast(context, json.getString("msg"));
				} catch (Exception e) {
					logError("关注失败", e);
				}
			}

			@Override
			public void onFailure(Throwable error) {
				// Network failures are only logged; the user sees no message and onFollowed does
				// not run.
				logError("关注失败", error);
			}
		});
	}

	/* ---------------- 资料库 ---------------- */

	/** 解析一行：JSON 数组的文本转为字符串数组（表格见 parseTable） */
	public static String[] parseArray(String text) throws JSONException {
		JSONArray cells = new JSONArray(text);
		String[] row = new String[cells.length()];
		for (int i = 0; i < cells.length(); i++) {
			// Unlike parseTable, this throws errors to the caller instead of turning them into an
			// empty result.
			row[i] = cells.getString(i);
		}
		return row;
	}

	/* ---------------- 用户中心 ---------------- */

	/** 页面的标题栏（head_tv_title, head_iv_back）：状态栏颜色、标题，返回键关闭页面 */
	public static void initTitleBar(final Activity activity, int titleId) {
		// Must be called after the activity's content view is set, since head_tv_title and
		// head_iv_back are looked up in it.
		StatusBarHelper statusBarHelper = new StatusBarHelper(activity);
		statusBarHelper.setStatusBarVisible(true);
		statusBarHelper.setStatusBarResource(R.color.statebar_bg);
		((TextView) activity.findViewById(R.id.head_tv_title)).setText(titleId);
		activity.findViewById(R.id.head_iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	/** 在后台线程调起支付宝支付，结果（what=1, obj=结果串）发给handler */
	public static void aliPay(Activity activity, Handler handler, String orderInfo) {
		// Each call starts a new thread for its PayRunnable.
		new Thread(new PayRunnable(activity, orderInfo, handler)).start();
	}
}
