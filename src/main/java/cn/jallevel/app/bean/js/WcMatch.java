/*
 * Match record with live scores, half scores, cards and half-time start, stored in table
 * t_wc_match. setData fills it from one positional string array. saveDate is set separately.
 */
package cn.jallevel.app.bean.js;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 带比分和红黄牌的赛事 Description:
 */
// 表名
@DatabaseTable(tableName = "t_wc_match")
public class WcMatch extends Match {
	// 数据长度
	public static final int DATA_LENGTH = 31;

	// 保存时间
	@DatabaseField
	private String saveDate;

	public String getSaveDate() {
		return saveDate;
	}

	/**
	 * Reads indices 0 to 26. row[7] must parse as an int, and from index 10 the layout holds the
	 * half-time start, so the team fields sit one place later than in ScMatch. Corners and update
	 * times are left unchanged.
	 */
	public void setData(String[] row) {
		// 赛事编号id
		setMatchId(row[0]);
		// 联赛编号
		setUnionId(row[1]);
		// 联赛名字
		setUnionName(row[2] + "," + row[3] + "," + row[4]);
		// 联赛颜色
		setUnionColor(row[5]);
		// 联赛 级别
		setLevel(row[6]);

		// 赛事状态
		setMatchState(Integer.parseInt(row[7]));
		setMatchDate(row[8]);
		setMatchTime(row[9]);
		// 半场时间
		setMatchHalfDateTime(row[10]);
		// 主队,简称,排名
		setHomeTeam(row[11] + "," + row[12] + "," + row[13]);
		// 客队,简称,排名
		setGuestTeam(row[14] + "," + row[15] + "," + row[16]);

		// 主队排名
		setHomeTeamRank(row[17]);
		// 客队排名
		setGuestTeamRank(row[18]);

		// 主队进球数
		setHomeScore(row[19]);
		// 客队进球数
		setGuestScore(row[20]);

		// 半场主队进球数
		setHomeHalfScore(row[21]);
		// 半场客队进球数
		setGuestHalfScore(row[22]);

		// 主队红牌
		setHomeRedCard(row[23]);
		// 客队红牌
		setGuestRedCard(row[24]);

		// 主队黄牌
		setHomeYellowCard(row[25]);
		// 客队黄牌
		setGuestYellowCard(row[26]);
	}

	public void setSaveDate(String saveDate) {
		this.saveDate = saveDate;
	}

}
