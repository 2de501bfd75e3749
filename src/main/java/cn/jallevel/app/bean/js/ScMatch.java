/*
 * Pre-match record with handicap (rf) and over/under (dx) price and line strings, stored in table
 * t_sc_match on top of Match's columns. setData fills it from one positional string array, joining
 * the league and team name groups with commas. It blanks both scores so later live updates start
 * from zero. saveDate is not set by setData and must be set separately.
 */
package cn.jallevel.app.bean.js;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 带让球和大小球盘口的赛事 Description:
 */
// 表名
@DatabaseTable(tableName = "t_sc_match")
public class ScMatch extends Match {

    /**
     * 让球
     */
    // 主盘口信息
    @DatabaseField
    private String rfplhome;
    // 盘口信息
    @DatabaseField
    private String rfpk;
    // 客盘口信息
    @DatabaseField
    private String rfplguest;

    /**
     * 大小球
     */
    // 大球信息
    @DatabaseField
    private String dxplhome;
    // 盘口信息
    @DatabaseField
    private String dxpk;
    // 小球信息
    @DatabaseField
    private String dxplguest;

    /**
     * 保存时间
     */
    @DatabaseField
    private String saveDate;

    public String getDxpk() {
        return dxpk;
    }

    public String getDxplguest() {
        return dxplguest;
    }

    public String getDxplhome() {
        return dxplhome;
    }

    public String getRfpk() {
        return rfpk;
    }

    public String getRfplguest() {
        return rfplguest;
    }

    public String getRfplhome() {
        return rfplhome;
    }

    public String getSaveDate() {
        return saveDate;
    }

    /**
     * Reads indices 0 to 23, so a shorter array throws ArrayIndexOutOfBoundsException, and row[7]
     * must parse as an int or NumberFormatException is thrown. Indices 0 to 9 match WcMatch's
     * layout, but here the team fields start at 10 because there is no half-time column. Example:
     * row[2..4] "A", "B", "C" give unionName "A,B,C".
     */
    public void setData(String[] row) {
        setMatchId(row[0]);
        setUnionId(row[1]);
        setUnionName(row[2] + "," + row[3] + "," + row[4]);
        setUnionColor(row[5]);
        setLevel(row[6]);
        // 赛事状态
        setMatchState(Integer.parseInt(row[7]));
        setMatchDate(row[8]);
        setMatchTime(row[9]);
        // 主队,简称,排名
        setHomeTeam(row[10] + "," + row[11] + "," + row[12]);
        // 客队,简称,排名
        setGuestTeam(row[13] + "," + row[14] + "," + row[15]);
        // 主队排名
        setHomeTeamRank(row[16]);
        // 客队排名
        setGuestTeamRank(row[17]);
        // 主队让球信息
        setRfplhome(row[18]);
        // 让球信息
        setRfpk(row[19]);
        // 客队让球信息
        setRfplguest(row[20]);

        // 主队大球信息
        setDxplhome(row[21]);
        // 大小球信息 盘口
        setDxpk(row[22]);
        // 小球信息
        setDxplguest(row[23]);
        // 未开赛，没有比分
        setHomeScore("");
        // Blank scores make getScore return null. compareInt reads them as 0, so the first live
        // score above 0 counts as a rise and sets isGoal.
        setGuestScore("");
    }

    public void setDxpk(String dxpk) {
        this.dxpk = dxpk;
    }

    public void setDxplguest(String dxplguest) {
        this.dxplguest = dxplguest;
    }

    public void setDxplhome(String dxplhome) {
        this.dxplhome = dxplhome;
    }

    public void setRfpk(String rfpk) {
        this.rfpk = rfpk;
    }

    public void setRfplguest(String rfplguest) {
        this.rfplguest = rfplguest;
    }

    public void setRfplhome(String rfplhome) {
        this.rfplhome = rfplhome;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }
}
