/*
 * One match of the live odds list, stored by ORMLite in t_zs_match with matchId as key. setJson
 * fills it from one row array and splits the start time into date and time columns used for
 * sorting. The chosen companies' odds are attached separately through setZspls.
 */
package cn.jallevel.app.bean.zs;

import cn.jallevel.app.util.common.AppUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * 指数赛事（即时指数列表中的一场比赛）
 */
@DatabaseTable(tableName = "t_zs_match")
public class ZsMatch {
	@DatabaseField(id = true)
	private String matchId;
	@DatabaseField
	private String unionId;// 联赛编号
	@DatabaseField
	private String unionName;
	@DatabaseField
	private String unionColor;
	@DatabaseField
	private String level;// 联赛级别
	@DatabaseField
	private String matchDateTime;// yyyyMMddHHmmss
	@DatabaseField
	private String matchDate;// yyyyMMdd，排序用
	@DatabaseField
	private String matchTime;// HHmm，排序用
	@DatabaseField
	private String homeTeam;
	@DatabaseField
	private String guestTeam;
	// 选中公司的赔率，不保存
	private List zspls;

	/**
	 * 即时指数的一行：[0]赛事id，[1]联赛id，[2]联赛名（简,繁,英），[3]联赛颜色，[4]联赛级别，[5]比赛时间，[6]主队，[7]客队，[8..10]赔率
	 */
	public void setJson(JSONArray json) throws JSONException {
		// Reads positions 0 to 7 only; the odds at positions 8 to 10 are not read here.
		matchId = json.getString(0);
		unionId = json.getString(1);
		// Union and team names go through AppUtils.normalize before storage; id, colour, level and
		// time are stored as given.
		unionName = AppUtils.normalize(json.getString(2));
		unionColor = json.getString(3);
		level = json.getString(4);
		matchDateTime = json.getString(5);
		// matchDateTime needs at least 12 characters, or substring throws. Characters 0–7 become
		// matchDate and 8–11 become matchTime, so yyyyMMddHHmmss yields yyyyMMdd and HHmm and the
		// seconds are dropped.
		matchDate = matchDateTime.substring(0, 8);
		matchTime = matchDateTime.substring(8, 12);
		homeTeam = AppUtils.normalize(json.getString(6));
		guestTeam = AppUtils.normalize(json.getString(7));
	}

	public String getMatchId() {
		return matchId;
	}

	public String getUnionName() {
		return unionName;
	}

	public String getUnionColor() {
		return unionColor;
	}

	public String getMatchDateTime() {
		return matchDateTime;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public List getZspls() {
		return zspls;
	}

	public void setZspls(List zspls) {
		this.zspls = zspls;
	}
}
