/*
 * Stores one match in the ORMLite table t_js_match, extending Match with three kinds of data. It
 * keeps 1X2 odds, plus handicap and over/under lines, each in a current form and an 即时 ("I") form.
 * For every current handicap and over/under value it also keeps a last-update time and state.
 * setData fills the match from a 27-slot positional JSON array. setEventData takes a later array
 * of odds strings, compares each value against the stored ones, replaces those that differ, and
 * stamps them. It also raises isRfChange or isDxChange for the group that moved.
 */
package cn.jallevel.app.bean.js;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONException;

@DatabaseTable(tableName = "t_js_match")
public class JsMatch extends Match {
	@DatabaseField
	private boolean isRoll = false;

	@DatabaseField
	private boolean isFocus = false;

	//胜赔
	@DatabaseField
	private String opwin;
	//平赔
	@DatabaseField
	private String opdraw;
	//输赔
	@DatabaseField
	private String oploss;
	
	//胜赔即时
	@DatabaseField
	private String opIwin;
	//平赔即时
	@DatabaseField
	private String opIdraw;
	//输赔即时
	@DatabaseField
	private String opIloss;

	// 让球盘对比差
	@DatabaseField
	private String rfpk;
	// let ball home change
	@DatabaseField
	private String rfplhome;
	// let ball guest change
	@DatabaseField
	private String rfplguest;
	private boolean isRfChange = false;
	
	/**
	 * Set from System.currentTimeMillis() when setEventData replaces rfpk; it stays 0 until the
	 * first change.
	 */
	@DatabaseField
	private long rfpkUpdateTime;
	@DatabaseField
	private long rfplhomeUpdateTime;
	@DatabaseField
	private long rfplguestUpdateTime;
	/**
	 * Holds the nonzero value returned by the comparison that triggered the last replacement; it
	 * is never reset to 0 by setEventData.
	 */
	@DatabaseField
	private double rfpkUpdateState;
	@DatabaseField
	private double rfplhomeUpdateState;
	@DatabaseField
	private double rfplguestUpdateState;
	

	// 让球盘对比差即时
	@DatabaseField
	private String rfIpk;
	// let ball home即时
	@DatabaseField
	private String rfIplhome;
	// let ball guest即时
	@DatabaseField
	private String rfIplguest;
	
	
	// 大小球盘对比差
	@DatabaseField
	private String dxpk;
	// total ball home change
	@DatabaseField
	private String dxplhome;
	// total ball guest change
	@DatabaseField
	private String dxplguest;
	/**
	 * Not persisted, like isRfChange; it reflects only the last setEventData call, for the
	 * over/under group.
	 */
	private boolean isDxChange = false;
	
	@DatabaseField
	private long dxpkUpdateTime;
	@DatabaseField
	private long dxplhomeUpdateTime;
	@DatabaseField
	private long dxplguestUpdateTime;
	@DatabaseField
	private double dxpkUpdateState;
	@DatabaseField
	private double dxplhomeUpdateState;
	@DatabaseField
	private double dxplguestUpdateState;

	// 大小球盘对比差即时
	@DatabaseField
	private String dxIpk;
	// total ball home即时
	@DatabaseField
	private String dxIplhome;
	// total ball guest即时
	@DatabaseField
	private String dxIplguest;

	/**
	 * Delegates to Match's clone and narrows the return type, so callers need no cast.
	 */
	@Override
	public JsMatch clone() throws CloneNotSupportedException {
		return (JsMatch) super.clone();
	}
	
	public String getDxIpk() {
		return dxIpk;
	}

	public String getDxIplguest() {
		return dxIplguest;
	}

	public String getDxIplhome() {
		return dxIplhome;
	}

	public String getDxpk() {
		return dxpk;
	}

	public double getDxpkUpdateState() {
		return dxpkUpdateState;
	}

	public long getDxpkUpdateTime() {
		return dxpkUpdateTime;
	}

	public String getDxplguest() {
		return dxplguest;
	}

	public double getDxplguestUpdateState() {
		return dxplguestUpdateState;
	}

	public long getDxplguestUpdateTime() {
		return dxplguestUpdateTime;
	}

	public String getDxplhome() {
		return dxplhome;
	}

	public double getDxplhomeUpdateState() {
		return dxplhomeUpdateState;
	}

	public long getDxplhomeUpdateTime() {
		return dxplhomeUpdateTime;
	}

	public String getOpIdraw() {
		return opIdraw;
	}

	public String getOpIloss() {
		return opIloss;
	}

	public String getOpIwin() {
		return opIwin;
	}

	public String getOpdraw() {
		return opdraw;
	}

	public String getOploss() {
		return oploss;
	}

	public String getOpwin() {
		return opwin;
	}

	public String getRfIpk() {
		return rfIpk;
	}

	public String getRfIplguest() {
		return rfIplguest;
	}

	public String getRfIplhome() {
		return rfIplhome;
	}

	public String getRfpk() {
		return rfpk;
	}

	public double getRfpkUpdateState() {
		return rfpkUpdateState;
	}

	public long getRfpkUpdateTime() {
		return rfpkUpdateTime;
	}

	public String getRfplguest() {
		return rfplguest;
	}

	public double getRfplguestUpdateState() {
		return rfplguestUpdateState;
	}

	public long getRfplguestUpdateTime() {
		return rfplguestUpdateTime;
	}

	public String getRfplhome() {
		return rfplhome;
	}

	public double getRfplhomeUpdateState() {
		return rfplhomeUpdateState;
	}

	public long getRfplhomeUpdateTime() {
		return rfplhomeUpdateTime;
	}

	public boolean isDxChange() {
		return isDxChange;
	}

	public boolean isFocus() {
		return isFocus;
	}

	public boolean isRfChange() {
		return isRfChange;
	}

	public boolean isRoll() {
		return isRoll;
	}

	/**
	 * Fills the match from a positional data array
	 * @param data values at fixed indexes
	 * @throws JSONException
	 */
	public void setData(JSONArray data) throws JSONException{
		// Reads fixed indexes 0 to 26, so the array needs at least 27 entries. A shorter array
		// makes JSONArray.getString throw after the earlier fields are already set.
		this.setMatchId(data.getString(0));
		this.setUnionId(data.getString(1));
		// Strips every double quote and square bracket, so a value written as ["Premier"] is
		// stored as Premier. The two team names get the same treatment.
		this.setUnionName(data.getString(2).replaceAll("\"", "")
				.replaceAll("\\[", "").replaceAll("\\]", ""));
		this.setUnionColor(data.getString(3));
		this.setLevel(data.getString(4));
		this.setMatchState(data.getInt(5));
		this.setMatchDate(data.getString(6));
		this.setMatchTime(data.getString(7));
		this.setMatchHalfDateTime(data.getString(8));
		this.setHomeTeam(data.getString(9).replaceAll("\"", "")
				.replaceAll("\\[", "").replaceAll("\\]", ""));
		this.setGuestTeam(data.getString(10).replaceAll("\"", "")
				.replaceAll("\\[", "").replaceAll("\\]", ""));
		this.setHomeTeamRank(data.getString(11));
		this.setGuestTeamRank(data.getString(12));
		this.setHomeScore(data.getString(13));
		this.setGuestScore(data.getString(14));
		this.setHomeHalfScore(data.getString(15));
		this.setGuestHalfScore(data.getString(16));
		// Indexes 17 to 19 arrive in the order home value, line, guest value, and 20 to 22 follow
		// the same order for over/under, which differs from the field order.
		this.setRfplhome(data.getString(17));
		this.setRfpk(data.getString(18));
		this.setRfplguest(data.getString(19));
		this.setDxplhome(data.getString(20));
		this.setDxpk(data.getString(21));
		this.setDxplguest(data.getString(22));
		
		// Card counts sit at 23 to 26, after the odds, and are passed on as strings.
		this.setHomeRedCard(data.getString(23));
		this.setGuestRedCard(data.getString(24));
		this.setHomeYellowCard(data.getString(25));
		this.setGuestYellowCard(data.getString(26));
	}

	public void setDxIpk(String dxIpk) {
		this.dxIpk = dxIpk;
	}

	public void setDxIplguest(String dxIplguest) {
		this.dxIplguest = dxIplguest;
	}

	public void setDxIplhome(String dxIplhome) {
		this.dxIplhome = dxIplhome;
	}
	
	public void setDxpk(String dxpk) {
		this.dxpk = dxpk;
	}

	public void setDxpkUpdateState(double dxpkUpdateState) {
		this.dxpkUpdateState = dxpkUpdateState;
	}

	public void setDxpkUpdateTime(long dxpkUpdateTime) {
		this.dxpkUpdateTime = dxpkUpdateTime;
	}

	public void setDxplguest(String dxplguest) {
		this.dxplguest = dxplguest;
	}

	public void setDxplguestUpdateState(double dxplguestUpdateState) {
		this.dxplguestUpdateState = dxplguestUpdateState;
	}

	public void setDxplguestUpdateTime(long dxplguestUpdateTime) {
		this.dxplguestUpdateTime = dxplguestUpdateTime;
	}

	public void setDxplhome(String dxplhome) {
		this.dxplhome = dxplhome;
	}

	public void setDxplhomeUpdateState(double dxplhomeUpdateState) {
		this.dxplhomeUpdateState = dxplhomeUpdateState;
	}

	public void setDxplhomeUpdateTime(long dxplhomeUpdateTime) {
		this.dxplhomeUpdateTime = dxplhomeUpdateTime;
	}

	/**
	 * Applies the latest odds and marks which of them changed
	 * 
	 * @param newest
	 *            the latest odds values
	 */
	public void setEventData(String[] newest) {
		// Taken once, so every value replaced in the same call gets the same update time.
		long now = System.currentTimeMillis();
		// Both flags are cleared first, so a call with no differences leaves them false even if an
		// earlier call raised them.
		this.isRfChange = false;
		this.isDxChange = false;
		double changed;
		
		// Each comparison gets the 即时 value, the stored current value and the new value. Only a
		// nonzero result replaces the current value and records the time and the result as the
		// update state. newest must hold at least 9 entries.
		changed = comparePk(getRfIpk(), getRfpk(), newest[0]);
		if (changed != 0) {
			setRfpk(newest[0]);
			setRfpkUpdateTime(now);
			setRfpkUpdateState(changed);
			this.isRfChange = true;
		}
		
		// The home and guest handicap values use compareDouble rather than comparePk, and any one
		// of the three handicap changes raises isRfChange.
		changed = compareDouble(getRfIplhome(), getRfplhome(), newest[1]);
		if (changed != 0) {
			setRfplhome(newest[1]);
			setRfplhomeUpdateTime(now);
			setRfplhomeUpdateState(changed);
			this.isRfChange = true;
		}
		
		changed = compareDouble(getRfIplguest(), getRfplguest(), newest[2]);
		if (changed != 0) {
			setRfplguest(newest[2]);
			setRfplguestUpdateTime(now);
			setRfplguestUpdateState(changed);
			this.isRfChange = true;
		}
		
		// Indexes 6 to 8 carry the over/under line and its home and guest values; only indexes 0
		// to 2 and 6 to 8 of newest are read.
		changed = comparePk(getDxIpk(), getDxpk(), newest[6]);
		if (changed != 0) {
			setDxpk(newest[6]);
			setDxpkUpdateTime(now);
			setDxpkUpdateState(changed);
			this.isDxChange = true;
		}
		
		// Any of the three over/under changes raises isDxChange; unchanged values keep their
		// earlier time and state.
		changed = compareDouble(getDxIplhome(), getDxplhome(), newest[7]);
		if (changed != 0) {
			setDxplhome(newest[7]);
			setDxplhomeUpdateTime(now);
			setDxplhomeUpdateState(changed);
			this.isDxChange = true;
		}
		
		changed = compareDouble(getDxIplguest(), getDxplguest(), newest[8]);
		if (changed != 0) {
			setDxplguest(newest[8]);
			setDxplguestUpdateTime(now);
			setDxplguestUpdateState(changed);
			this.isDxChange = true;
		}
	}

	public void setFocus(boolean isFocus) {
		this.isFocus = isFocus;
	}

	public void setOpIdraw(String opIdraw) {
		this.opIdraw = opIdraw;
	}

	public void setOpIloss(String opIloss) {
		this.opIloss = opIloss;
	}

	public void setOpIwin(String opIwin) {
		this.opIwin = opIwin;
	}

	public void setOpdraw(String opdraw) {
		this.opdraw = opdraw;
	}

	public void setOploss(String oploss) {
		this.oploss = oploss;
	}

	public void setOpwin(String opwin) {
		this.opwin = opwin;
	}

	public void setRfIpk(String rfIpk) {
		this.rfIpk = rfIpk;
	}

	public void setRfIplguest(String rfIplguest) {
		this.rfIplguest = rfIplguest;
	}

	public void setRfIplhome(String rfIplhome) {
		this.rfIplhome = rfIplhome;
	}

	public void setRfpk(String rfpk) {
		this.rfpk = rfpk;
	}

	public void setRfpkUpdateState(double rfpkUpdateState) {
		this.rfpkUpdateState = rfpkUpdateState;
	}

	public void setRfpkUpdateTime(long rfpkUpdateTime) {
		this.rfpkUpdateTime = rfpkUpdateTime;
	}

	public void setRfplguest(String rfplguest) {
		this.rfplguest = rfplguest;
	}

	public void setRfplguestUpdateState(double rfplguestUpdateState) {
		this.rfplguestUpdateState = rfplguestUpdateState;
	}

	public void setRfplguestUpdateTime(long rfplguestUpdateTime) {
		this.rfplguestUpdateTime = rfplguestUpdateTime;
	}

	public void setRfplhome(String rfplhome) {
		this.rfplhome = rfplhome;
	}

	public void setRfplhomeUpdateState(double rfplhomeUpdateState) {
		this.rfplhomeUpdateState = rfplhomeUpdateState;
	}

	public void setRfplhomeUpdateTime(long rfplhomeUpdateTime) {
		this.rfplhomeUpdateTime = rfplhomeUpdateTime;
	}

	public void setRoll(boolean isRoll) {
		this.isRoll = isRoll;
	}

	

}
