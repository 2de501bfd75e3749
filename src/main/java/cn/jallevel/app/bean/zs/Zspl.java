/*
 * One company's opening and current odds for one match and odds type, stored by ORMLite in
 * t_zs_pl. The caller sets matchId and plType first; setJson then reads the company row and builds
 * the primary key from all three.
 */
package cn.jallevel.app.bean.zs;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 一场比赛一家公司一种赔率（plType：0亚盘，1大小，2欧赔）的初盘和即时盘
 */
@DatabaseTable(tableName = "t_zs_pl")
public class Zspl {
	// 赛事id_赔率类型_公司id
	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private String matchId;
	@DatabaseField
	private String companyId;
	@DatabaseField
	private int plType;
	@DatabaseField
	private String companyName;
	@DatabaseField
	private String initHomePl;
	@DatabaseField
	private String initPk;
	@DatabaseField
	private String initGuestPl;
	@DatabaseField
	private String homePl;
	@DatabaseField
	private String pk;
	@DatabaseField
	private String guestPl;

	/**
	 * 公司赔率：[0]公司id，[1]公司名，[2]初盘主（大/胜），[3]初盘口（欧赔为和），[4]初盘客（小/负），[5..7]即时盘同上
	 */
	public void setJson(JSONArray json) throws JSONException {
		// All eight positions are read as strings, so odds keep the server's text form.
		companyId = json.getString(0);
		companyName = json.getString(1);
		initHomePl = json.getString(2);
		initPk = json.getString(3);
		initGuestPl = json.getString(4);
		homePl = json.getString(5);
		pk = json.getString(6);
		guestPl = json.getString(7);
		// The key uses matchId and plType as they are at this moment, so both setters must run
		// before setJson. For example, match "100", plType 1 and company "7" give "100_1_7", while
		// skipping setMatchId gives "null_1_7".
		id = matchId + "_" + plType + "_" + companyId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setPlType(int plType) {
		this.plType = plType;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getInitHomePl() {
		return initHomePl;
	}

	public String getInitPk() {
		return initPk;
	}

	public String getInitGuestPl() {
		return initGuestPl;
	}

	public String getHomePl() {
		return homePl;
	}

	public String getPk() {
		return pk;
	}

	public String getGuestPl() {
		return guestPl;
	}
}
