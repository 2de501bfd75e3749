/*
 * Account data for the logged-in user, stored through ORMLite in table t_user and Serializable so
 * it can be passed whole. After login or registration, server replies update it through setJson;
 * when only the profile changes, setUserInfoJson is called alone. The remaining setters change
 * single values locally.
 */
package cn.jallevel.app.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 用户（当前登录用户及聊天消息的发送者）
 */
@DatabaseTable(tableName = "t_user")
public class User implements Serializable {
	/**
	 * Primary key of t_user, holding the server's string id as given.
	 */
	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private String loginname;
	@DatabaseField
	private String username;// 手机号
	@DatabaseField
	private String nickName;
	@DatabaseField
	private String token;
	@DatabaseField
	private String face;// 头像地址
	@DatabaseField
	private int point;// 积分
	@DatabaseField
	private int coin;// 金币
	@DatabaseField
	private int unableCoin;// 不可提现金币
	@DatabaseField
	private String trueName;
	@DatabaseField
	private String identfy;// 身份证号
	@DatabaseField
	private String descript;// 简介
	@DatabaseField
	private long regTime;// 注册时间（秒）
	@DatabaseField
	private long loginTime;
	@DatabaseField
	private String bankName;
	@DatabaseField
	private String bankCardId;

	/** 登录/注册返回的用户信息和令牌 */
	public void setJson(JSONObject userInfo, String userToken) {
		// Only this method sets the token. setUserInfoJson never touches it, so a profile refresh
		// keeps the stored token.
		setUserInfoJson(userInfo);
		this.token = userToken;
	}

	/** 服务器返回的 userInfo */
	public void setUserInfoJson(JSONObject json) {
		// Each key uses the current value as its fallback, so a reply that leaves a key out keeps
		// what the object already holds. For example, a reply carrying only coin changes coin and
		// nothing else.
		id = json.optString("id", id);
		username = json.optString("username", username);
		// loginname is always reset to username here. If the reply has no username key, it takes
		// the old username.
		loginname = username;
		nickName = json.optString("nick_name", nickName);
		face = json.optString("face", face);
		point = json.optInt("point", point);
		coin = json.optInt("coin", coin);
		unableCoin = json.optInt("unable_coin", unableCoin);
		trueName = json.optString("true_name", trueName);
		identfy = json.optString("identfy", identfy);
		descript = json.optString("descript", descript);
		// loginTime is not read from the reply; only setLoginTime sets it.
		regTime = json.optLong("reg_time", regTime);
		bankName = json.optString("bank_name", bankName);
		bankCardId = json.optString("bank_card_id", bankCardId);
	}

	public String getToken() {
		return token;
	}

	public String getUsername() {
		return username;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getFace() {
		return face;
	}

	public int getPoint() {
		return point;
	}

	public int getCoin() {
		return coin;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public int getUnableCoin() {
		return unableCoin;
	}

	public void setUnableCoin(int unableCoin) {
		this.unableCoin = unableCoin;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public String getIdentfy() {
		return identfy;
	}

	public void setIdentfy(String identfy) {
		this.identfy = identfy;
	}

	public String getDescript() {
		return descript;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	public long getRegTime() {
		return regTime;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankCardId() {
		return bankCardId;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankCardId(String bankCardId) {
		this.bankCardId = bankCardId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLoginname(String loginname) {
		this.loginname = loginname;
	}
}
