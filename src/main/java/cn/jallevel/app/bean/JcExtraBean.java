/*
 * Carries one match's summary to the match detail page. Every field is set once by the constructor
 * and only read afterwards, and Serializable lets the whole object travel as a single extra.
 */
package cn.jallevel.app.bean;

import java.io.Serializable;

/**
 * 比赛详情页参数（Intent extra "JC_EXTRA_BEAN"）
 */
public class JcExtraBean implements Serializable {
	// 联赛名
	private String unionName;
	private String matchId;
	// 开赛时间 yyyyMMddHHmmss
	private String matchDateTime;
	private String homeTeam;
	private String guestTeam;
	private String homeTeamPic;
	private String guestTeamPic;
	private int matchState;
	// 比分 "主-客"
	private String score;

	/**
	 * Takes nine positional arguments, most of them strings: union name, match id, start time,
	 * home, guest, home picture, guest picture, state, score. Each call site must keep this order,
	 * because swapping two strings still compiles.
	 */
	public JcExtraBean(String unionName, String matchId, String matchDateTime, String homeTeam, String guestTeam,
			String homeTeamPic, String guestTeamPic, int matchState, String score) {
		this.unionName = unionName;
		this.matchId = matchId;
		this.matchDateTime = matchDateTime;
		this.homeTeam = homeTeam;
		this.guestTeam = guestTeam;
		this.homeTeamPic = homeTeamPic;
		this.guestTeamPic = guestTeamPic;
		this.matchState = matchState;
		this.score = score;
	}

	public String getUnionName() {
		return unionName;
	}

	public String getMatchId() {
		return matchId;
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

	public String getScore() {
		return score;
	}

	public String getHomeTeamPic() {
		return homeTeamPic;
	}

	public String getGuestTeamPic() {
		return guestTeamPic;
	}
}
