/*
 * Holds one football match: league, teams, kickoff and half-time start, scores, half scores,
 * corners, cards and logos, mostly as strings, with ORMLite persisting each annotated field.
 * setMatchEventJson applies a live update. It overwrites state, times and half scores outright,
 * but changes a score or card count only when compareInt finds the new number larger. When it
 * does, it stamps that field's update time and raises isGoal, isRedCard or isYellowCard, which the
 * call clears first. getScore and getHalfScore format "home : guest" pairs. getMatchingTime turns
 * matchState plus matchHalfDateTime into a minute label or a configured state name.
 */
package cn.jallevel.app.bean.js;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.util.common.AppUtils;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赛事
 */
public class Match implements Serializable, Cloneable {
    /**
     * Primary key for ORMLite; both subclasses keep their rows keyed by this value in their own
     * tables.
     */
    @DatabaseField(id = true, unique = true)
    private String matchId;// 赛事编号id

    @DatabaseField
    private String unionId;// 联赛编号

    @DatabaseField
    private String unionName;// 名字,缩写,简称

    @DatabaseField
    private String level;// 联赛级别
    @DatabaseField
    private String unionColor;// 颜色

    /**
     * 1 and 3 are the only states getMatchingTime counts minutes for; any other value is looked up
     * by its decimal text in the game_state config.
     */
    @DatabaseField
    private int matchState;// 比赛状态  1:上半场，3:下半场

    @DatabaseField
    private String matchDate;// 比赛日期
    @DatabaseField
    private String matchTime;// 比赛时间

    /**
     * Start time of the half in play: getMatchingTime counts minutes since it in state 1, and adds
     * 45 to that count in state 3.
     */
    @DatabaseField
    private String matchHalfDateTime;// 半场时间

    /**
     * Stored as "name,short name,rank" by the subclasses' setData, so the rank also appears in
     * homeTeamRank.
     */
    @DatabaseField
    private String homeTeam;// 主队,简称,排名
    @DatabaseField
    private String guestTeam;// 客队,简称,排名

    @DatabaseField
    private String homeTeamRank;// 主队排名
    @DatabaseField
    private String guestTeamRank;// 客队排名

    /**
     * 比分
     */
    @DatabaseField
    private String homeScore;// 主队进球数
    /**
     * An empty or null score makes getScore return null, and compareInt reads it as 0.
     */
    @DatabaseField
    private String guestScore;// 客队进球数

    /**
     * Set to System.currentTimeMillis() only when setMatchEventJson sees this count rise.
     */
    @DatabaseField
    private long homeScoreUpdateTime;// 主队进球最后更新时间
    @DatabaseField
    private long guestScoreUpdateTime;// 客队进球最后更新时间

    @DatabaseField
    private String homeHalfScore; // 半场主队进球数
    @DatabaseField
    private String guestHalfScore; // 半场客队进球数
    @DatabaseField
    private String homeCorner; // 主队角球数
    @DatabaseField
    private String guestCorner; // 客队角球数
    @DatabaseField
    private String homeHalfCorner; // 半场主队角球数
    @DatabaseField
    private String guestHalfCorner; // 半场客队角球数
    @DatabaseField
    private String homeYellowCard; // 主队黄牌
    @DatabaseField
    private String guestYellowCard; // 客队黄牌
    @DatabaseField
    private String homeRedCard; // 主队红牌
    @DatabaseField
    private String guestRedCard; // 客队红牌

    /**
     * 红黄牌最后更新时间
     */
    @DatabaseField
    private long guestRedCardUpdateTime;
    @DatabaseField
    private long guestYellowCardUpdateTime;
    @DatabaseField
    private long homeRedCardUpdateTime;
    @DatabaseField
    private long homeYellowCardUpdateTime;

    /**
     * 球队logo
     */
    @DatabaseField
    private String homeImg; // 主队logo
    @DatabaseField
    private String guestImg; // 客队logo

    /**
     * Not annotated with DatabaseField, so ORMLite does not store it; it describes only the latest
     * setMatchEventJson call.
     */
    private boolean isGoal = false;// 是否进球
    private boolean isRedCard = false;// 是否有球员被红牌了
    private boolean isYellowCard = false;// 是否有球员被黄牌了

    /**
     * Returns n minus a baseline, where the baseline is u if non-empty, else h, else 0, and an
     * empty n counts as 0. Example: h "1.5", u "", n "1.75" gives 1.75 - 1.5 = 0.25. A parse
     * failure is logged and yields 0, the same as no change.
     */
    protected double compareDouble(String h, String u, String n) {
        double result = 0;
        try {
            BigDecimal a, b;
            if (!AppUtils.isEmpty(u))
                a = new BigDecimal(u);
            else if (!AppUtils.isEmpty(h))
                a = new BigDecimal(h);
            else
                a = new BigDecimal(0);
            if (!AppUtils.isEmpty(n))
                b = new BigDecimal(n);
            else
                b = new BigDecimal(0);
            // Rounds half-up to two places, e.g. n "0.925" minus a "0.9" is 0.025, which becomes
            // 0.03.
            result = b.subtract(a).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            AppUtils.logError("赛事动态 compareDouble 错误", e);
        }
        return result;
    }

    /**
     * 判断整数是否有所改变
     */
    protected int compareInt(String u, String n) {
        // Returns new minus old, with empty strings as 0: u "1", n "2" gives 1, and u "", n ""
        // gives 0. Non-numeric text is logged and yields 0, which setMatchEventJson treats as no
        // change.
        int result = 0;
        try {
            int i = AppUtils.isEmpty(u) ? 0 : Integer.parseInt(u);
            int j = AppUtils.isEmpty(n) ? 0 : Integer.parseInt(n);
            result = j - i;
        } catch (Exception e) {
            AppUtils.logError("赛事动态 compareInt 错误", e);
        }
        return result;
    }

    /**
     * Same baseline and rounding rules as compareDouble, but each value is parsed through
     * AppUtils.toBigDecimal instead of the BigDecimal constructor; errors are logged under
     * compareDouble's message.
     */
    protected double comparePk(String h, String u, String n) {
        double result = 0;
        try {
            BigDecimal a, b;
            if (!AppUtils.isEmpty(u))
                a = AppUtils.toBigDecimal(u);
            else if (!AppUtils.isEmpty(h))
                a = AppUtils.toBigDecimal(h);
            else
                a = new BigDecimal(0);
            if (!AppUtils.isEmpty(n))
                b = AppUtils.toBigDecimal(n);
            else
                b = new BigDecimal(0);
            result = b.subtract(a).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            AppUtils.logError("赛事动态 compareDouble 错误", e);
        }
        return result;
    }

    public String getGuestCorner() {
        return guestCorner;
    }

    public String getGuestHalfCorner() {
        return guestHalfCorner;
    }

    public String getGuestHalfScore() {
        return guestHalfScore;
    }

    public String getGuestImg() {
        return guestImg;
    }

    public String getGuestRedCard() {
        return guestRedCard;
    }

    public long getGuestRedCardUpdateTime() {
        return guestRedCardUpdateTime;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public long getGuestScoreUpdateTime() {
        return guestScoreUpdateTime;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public String getGuestYellowCard() {
        return guestYellowCard;
    }

    public long getGuestYellowCardUpdateTime() {
        return guestYellowCardUpdateTime;
    }

    /**
     * Needs both half scores non-empty, e.g. "1" and "0" give "1 : 0"; otherwise null.
     */
    public String getHalfScore() {
        return !AppUtils.isEmpty(homeHalfScore) && !AppUtils.isEmpty(guestHalfScore) ?
                homeHalfScore + " : " + guestHalfScore
                : null;
    }

    public String getHomeCorner() {
        return homeCorner;
    }

    public String getHomeHalfCorner() {
        return homeHalfCorner;
    }

    public String getHomeHalfScore() {
        return homeHalfScore;
    }

    public String getHomeImg() {
        return homeImg;
    }

    public String getHomeRedCard() {
        return homeRedCard;
    }

    public long getHomeRedCardUpdateTime() {
        return homeRedCardUpdateTime;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public long getHomeScoreUpdateTime() {
        return homeScoreUpdateTime;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getHomeTeamRank() {
        return homeTeamRank;
    }

    public String getHomeYellowCard() {
        return homeYellowCard;
    }

    public long getHomeYellowCardUpdateTime() {
        return homeYellowCardUpdateTime;
    }

    public String getLevel() {
        return level;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchHalfDateTime() {
        return matchHalfDateTime;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getMatchState() {
        return matchState;
    }

    public String getMatchTime() {
        return matchTime;
    }

    /**
     * 比赛进行时间或状态名称 Description:
     * [1：上半场； 3：下半场；其它状态取 game_state 配置中的名称]
     */
    public String getMatchingTime() {
        try {
            // Fetched inside the try before the state checks, so an exception here also ends in
            // "未知", even for an in-play match.
            JSONObject json = AppConfig.getJsonObject("game_state");
            if (matchState == 1) {
                // First half: e.g. 30 minutes since half start shows "30'", and 47 shows "45'+".
                long v = AppUtils.getMinutesSince(matchHalfDateTime);
                if (v > 45)
                    return "45'+";
                return v + "'";
            }
            if (matchState == 3) {
                // Second half continues from 45, e.g. 10 minutes since the half start shows "55'",
                // and anything past 90 shows "90'+".
                long v = AppUtils.getMinutesSince(matchHalfDateTime) + 45;
                if (v > 90)
                    return "90'+";
                return v + "'";
            }
            // Uses the state number as a string key, e.g. state 0 reads key "0". A missing key
            // throws JSONException, which is caught below and yields "未知".
            return json.getString(matchState + "");
        } catch (Exception e) {
            AppUtils.logError("获取赛事状态失败", e);
        }
        return "未知";
    }

    public String getScore() {
        // ScMatch.setData blanks both scores, so an unstarted match returns null here.
        return !AppUtils.isEmpty(homeScore) && !AppUtils.isEmpty(guestScore) ? homeScore + " : " + guestScore
                : null;
    }

    public String getUnionColor() {
        return unionColor;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUnionName() {
        return unionName;
    }

    public boolean isGoal() {
        return isGoal;
    }

    public boolean isRedCard() {
        return isRedCard;
    }

    public boolean isYellowCard() {
        return isYellowCard;
    }

    public void setGuestCorner(String guestCorner) {
        this.guestCorner = guestCorner;
    }

    public void setGuestHalfCorner(String guestHalfCorner) {
        this.guestHalfCorner = guestHalfCorner;
    }

    public void setGuestHalfScore(String guestHalfScore) {
        this.guestHalfScore = guestHalfScore;
    }

    public void setGuestImg(String guestImg) {
        this.guestImg = guestImg;
    }

    public void setGuestRedCard(String guestRedCard) {
        this.guestRedCard = guestRedCard;
    }

    public void setGuestRedCardUpdateTime(long guestRedCardUpdateTime) {
        this.guestRedCardUpdateTime = guestRedCardUpdateTime;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public void setGuestScoreUpdateTime(long guestScoreUpdateTime) {
        this.guestScoreUpdateTime = guestScoreUpdateTime;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setGuestYellowCard(String guestYellowCard) {
        this.guestYellowCard = guestYellowCard;
    }

    public void setGuestYellowCardUpdateTime(long guestYellowCardUpdateTime) {
        this.guestYellowCardUpdateTime = guestYellowCardUpdateTime;
    }

    public void setHomeCorner(String homeCorner) {
        this.homeCorner = homeCorner;
    }

    public void setHomeHalfCorner(String homeHalfCorner) {
        this.homeHalfCorner = homeHalfCorner;
    }

    public void setHomeHalfScore(String homeHalfScore) {
        this.homeHalfScore = homeHalfScore;
    }

    public void setHomeImg(String homeImg) {
        this.homeImg = homeImg;
    }

    public void setHomeRedCard(String homeRedCard) {
        this.homeRedCard = homeRedCard;
    }

    public void setHomeRedCardUpdateTime(long homeRedCardUpdateTime) {
        this.homeRedCardUpdateTime = homeRedCardUpdateTime;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public void setHomeScoreUpdateTime(long homeScoreUpdateTime) {
        this.homeScoreUpdateTime = homeScoreUpdateTime;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setHomeTeamRank(String homeTeamRank) {
        this.homeTeamRank = homeTeamRank;
    }

    public void setHomeYellowCard(String homeYellowCard) {
        this.homeYellowCard = homeYellowCard;
    }

    public void setHomeYellowCardUpdateTime(long homeYellowCardUpdateTime) {
        this.homeYellowCardUpdateTime = homeYellowCardUpdateTime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchEventJson(JSONObject json) throws JSONException {
        // Cleared first so the flags report only changes found in this call.
        isGoal = false;
        isRedCard = false;
        isYellowCard = false;
        // getInt throws JSONException if game_state is absent or not an int, before any field
        // except the flags is touched. The next four fields are replaced without comparison.
        setMatchState(json.getInt("game_state"));
        setMatchHalfDateTime(AppUtils.getString(json, "game_half_time"));
        setMatchTime(AppUtils.getString(json, "game_time"));
        setHomeHalfScore(AppUtils.getString(json, "home_half_score"));
        setGuestHalfScore(AppUtils.getString(json, "away_half_score"));
        // One timestamp is shared by every count this call raises.
        long updateTime = System.currentTimeMillis();
        String temp = AppUtils.getString(json, "home_score");
        // Only a rise is applied: old "1", new "2" gives change 1, so "2" is stored and isGoal is
        // set. Old "2", new "1" gives -1 and is ignored, as is an empty or unparseable value,
        // since compareInt then returns 0 or a negative.
        int change = compareInt(getHomeScore(), temp);
        if (change > 0) {
            isGoal = true;
            setHomeScore(temp);
            setHomeScoreUpdateTime(updateTime);
        }
        temp = AppUtils.getString(json, "away_score");
        change = compareInt(getGuestScore(), temp);
        if (change > 0) {
            isGoal = true;
            setGuestScore(temp);
            setGuestScoreUpdateTime(updateTime);
        }
        // The red and yellow flags cover both teams; the four card checks are independent of each
        // other's order.
        temp = AppUtils.getString(json, "home_red_card");
        change = compareInt(getHomeRedCard(), temp);
        if (change > 0) {
            isRedCard = true;
            setHomeRedCard(temp);
            setHomeRedCardUpdateTime(updateTime);
        }
        temp = AppUtils.getString(json, "home_yellow_card");
        change = compareInt(getHomeYellowCard(), temp);
        if (change > 0) {
            isYellowCard = true;
            setHomeYellowCard(temp);
            setHomeYellowCardUpdateTime(updateTime);
        }
        temp = AppUtils.getString(json, "away_red_card");
        change = compareInt(getGuestRedCard(), temp);
        if (change > 0) {
            isRedCard = true;
            setGuestRedCard(temp);
            setGuestRedCardUpdateTime(updateTime);
        }
        temp = AppUtils.getString(json, "away_yellow_card");
        change = compareInt(getGuestYellowCard(), temp);
        if (change > 0) {
            isYellowCard = true;
            setGuestYellowCard(temp);
            setGuestYellowCardUpdateTime(updateTime);
        }
    }

    public void setMatchHalfDateTime(String matchHalfDateTime) {
        this.matchHalfDateTime = matchHalfDateTime;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setUnionColor(String unionColor) {
        this.unionColor = unionColor;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }
}
