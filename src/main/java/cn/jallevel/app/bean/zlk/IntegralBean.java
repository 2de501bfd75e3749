/*
 * Holds one row of a standings table, or a group header row placed in the same list. The
 * eleven-argument constructor fills a team row and leaves isGroup false. The one-argument
 * constructor marks the row as a group and sets only its name, leaving every team field null.
 * isGroup() tells the two kinds of row apart, and all figures are stored as the strings given.
 */
package cn.jallevel.app.bean.zlk;

/**
 * 积分榜
 */
public class IntegralBean {
	/**
	 * The numeric columns (rank through integral) are strings. Sorting or adding them requires
	 * parsing first, for example "10" sorts before "9" as text.
	 */
	private String rank;
	private String teamId;
	private String team;
	private String total;
	private String win;
	private String draw;
	private String loss;
	private String get;
	private String lose;
	private String clean;
	private String integral;
	/** 是否为组 */
	private boolean isGroup = false;
	/** 组名 */
	private String GroupName;

	public String getClean() {
		return clean;
	}

	public String getDraw() {
		return draw;
	}

	public String getGet() {
		return get;
	}

	/**
	 * Returns teamId, not a separate group id, and setGroupId writes the same field. For a team
	 * row this is the team's id, and for a group header row it is null.
	 */
	public String getGroupId() {
		return teamId;
	}

	public String getGroupName() {
		return GroupName;
	}

	public String getIntegral() {
		return integral;
	}

	public String getLose() {
		return lose;
	}

	public String getLoss() {
		return loss;
	}

	public String getRank() {
		return rank;
	}

	public String getTeam() {
		return team;
	}

	public String getTotal() {
		return total;
	}

	public String getWin() {
		return win;
	}

	public boolean isGroup() {
		return isGroup;
	}

	public void setClean(String clean) {
		this.clean = clean;
	}

	public void setDraw(String draw) {
		this.draw = draw;
	}

	public void setGet(String get) {
		this.get = get;
	}

	/**
	 * Only flips the flag; it neither sets GroupName nor clears the team fields.
	 */
	public void setGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}

	public void setGroupId(String teamId) {
		this.teamId = teamId;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public void setLose(String lose) {
		this.lose = lose;
	}

	public void setLoss(String loss) {
		this.loss = loss;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setWin(String win) {
		this.win = win;
	}

	/**
	 * The arguments are positional strings in field order. Swapping two of them, such as win and
	 * loss, still compiles but stores each value under the wrong name.
	 */
	public IntegralBean(String rank, String teamId, String team, String total, String win, String draw, String loss, String get, String lose, String clean, String integral) {
		this.rank = rank;
		this.teamId = teamId;
		this.team = team;
		this.total = total;
		this.win = win;
		this.draw = draw;
		this.loss = loss;
		this.get = get;
		this.lose = lose;
		this.clean = clean;
		this.integral = integral;
	}

	// 组类
	public IntegralBean(String groupName) {
		// This assignment is what distinguishes a header. Without it the field keeps its default
		// of false, and the header would look like a team row whose values are all null.
		this.isGroup = true;
		this.GroupName = groupName;
	}
}
