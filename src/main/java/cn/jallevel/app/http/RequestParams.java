package cn.jallevel.app.http;

/**
 * 请求参数，由 AppUtils.createParams() 创建（已登录时带上 userToken）
 */
public class RequestParams extends com.loopj.android.http.RequestParams {
}
