/*
 * Holds one match row for a results list, or a group header row in the same list. The long
 * constructor fills the match fields and leaves isGroup false. The one-argument constructor sets
 * isGroup true and stores only a group name, so every match field stays null. isGroup() tells the
 * two kinds apart. All values, including goals and ranks, are kept as the strings passed in.
 */
package cn.jallevel.app.bean.zlk;

/**赛事
 */
public class ResultBean {
	/**
	 * matchId and unionId are stored as given; nothing in this class parses or checks them.
	 */
	private String matchId;//赛事ID
	private String unionId;//联赛ID
	/**
	 * Holds whatever result string the caller supplies. This class gives it no fixed set of
	 * values.
	 */
	private String matchStatus;//赛果
	private String matchTime;//比赛时间

	private String homeId;
	private String home; //主队
	private String homeRank; //主队排名

	private String guestId;
	private String guest ;//客队
	private String guestRank; //客队排名

	/**
	 * Goal counts are strings, so comparing or summing them needs parsing. The guest full-time
	 * field is named guestFuulGoal, and its getter and setter carry the same name.
	 */
	private String homeFullGoal; //主队全场进球
	private String guestFuulGoal; //客队全场进球

	private String homeHalfGoal; //主队半场进球
	private String guestHalfGoal; //客队半场进球

	//让分全场
	private String rfFullPk;
	//让分半场
	private String rfHalfPk;
	//大小全场
	private String dxFullPk;
	//大小半场
	private String dxHalfPk;
	
	/**是否为组*/
	private boolean isGroup = false;
	/**组名*/
	private String groupName;
	/**
	 * Group header only: groupName is set, and every match field stays null, so getters such as
	 * getHome or getMatchId return null for this row.
	 */
	public ResultBean(String groupName){
		this.isGroup = true;
		this.groupName = groupName;
	}
	
	/**
	 * Takes eighteen positional strings in the same order as the fields. The ids come first, then
	 * home, then guest, then goals with full time before half time, then the rf pair, then the dx
	 * pair. Swapping two arguments, for example homeHalfGoal and guestHalfGoal, compiles without
	 * error and silently stores the wrong values.
	 */
	public ResultBean(String matchId, String unionId, String matchStatus,
			String matchTime, String homeId, String home, String homeRank,
			String guestId, String guest, String guestRank,
			String homeFullGoal, String guestFuulGoal, String homeHalfGoal,
			String guestHalfGoal,String rfFullPk,String rfHalfPk,
			String dxFullPk,String dxHalfPk) {
		this.matchId = matchId;
		this.unionId = unionId;
		this.matchStatus = matchStatus;		
		this.matchTime = matchTime;		
		this.homeId = homeId;		
		this.home = home;		
		this.homeRank = homeRank;	
		this.guestId = guestId;	
		this.guest = guest;	
		this.guestRank = guestRank;
		this.homeFullGoal = homeFullGoal;
		this.guestFuulGoal = guestFuulGoal;
		this.homeHalfGoal = homeHalfGoal;
		this.guestHalfGoal = guestHalfGoal;
		this.rfFullPk = rfFullPk;
		this.rfHalfPk = rfHalfPk;
		this.dxFullPk = dxFullPk;
		this.dxHalfPk = dxHalfPk;
	}

	/**
	 * The four pk getters return the stored string unchanged; none of them formats or converts the
	 * value.
	 */
	public String getDxFullPk() {
		return dxFullPk;
	}

	public String getDxHalfPk() {
		return dxHalfPk;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getGuest() {
		return guest;
	}

	public String getGuestFuulGoal() {
		return guestFuulGoal;
	}

	public String getGuestHalfGoal() {
		return guestHalfGoal;
	}

	public String getGuestId() {
		return guestId;
	}

	public String getGuestRank() {
		return guestRank;
	}

	public String getHome() {
		return home;
	}

	public String getHomeFullGoal() {
		return homeFullGoal;
	}

	public String getHomeHalfGoal() {
		return homeHalfGoal;
	}

	public String getHomeId() {
		return homeId;
	}

	public String getHomeRank() {
		return homeRank;
	}

	public String getMatchId() {
		return matchId;
	}

	public String getMatchStatus() {
		return matchStatus;
	}

	public String getMatchTime() {
		return matchTime;
	}

	public String getRfFullPk() {
		return rfFullPk;
	}

	public String getRfHalfPk() {
		return rfHalfPk;
	}

	public String getUnionId() {
		return unionId;
	}

	public boolean isGroup() {
		return isGroup;
	}

	public void setDxFullPk(String dxFullPk) {
		this.dxFullPk = dxFullPk;
	}

	public void setDxHalfPk(String dxHalfPk) {
		this.dxHalfPk = dxHalfPk;
	}

	/**
	 * Only changes the flag. It does not set groupName or clear the match fields, so a row flipped
	 * this way can carry both kinds of data or neither.
	 */
	public void setGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setGuest(String guest) {
		this.guest = guest;
	}

	public void setGuestFuulGoal(String guestFuulGoal) {
		this.guestFuulGoal = guestFuulGoal;
	}

	public void setGuestHalfGoal(String guestHalfGoal) {
		this.guestHalfGoal = guestHalfGoal;
	}

	public void setGuestId(String guestId) {
		this.guestId = guestId;
	}

	public void setGuestRank(String guestRank) {
		this.guestRank = guestRank;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public void setHomeFullGoal(String homeFullGoal) {
		this.homeFullGoal = homeFullGoal;
	}

	public void setHomeHalfGoal(String homeHalfGoal) {
		this.homeHalfGoal = homeHalfGoal;
	}

	public void setHomeId(String homeId) {
		this.homeId = homeId;
	}

	public void setHomeRank(String homeRank) {
		this.homeRank = homeRank;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setMatchStatus(String matchStatus) {
		this.matchStatus = matchStatus;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}

	public void setRfFullPk(String rfFullPk) {
		this.rfFullPk = rfFullPk;
	}

	public void setRfHalfPk(String rfHalfPk) {
		this.rfHalfPk = rfHalfPk;
	}

	/**
	 * The setters let any field be changed after construction. Nothing ties a changed unionId or
	 * matchId to the group header the row sits under.
	 */
	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}
}
