/*
 * Holds one match's live handicap, over/under and win/draw/loss odds, each kept for full time and
 * half time, and persists them to an ORMLite table. setData fills the whole record from a
 * positional string array. setFullEventData and setHalfEventData then merge later updates from
 * JSON arrays that share one nine-slot layout. For each slot the stored string is replaced only
 * when the inherited comparePk or compareDouble returns nonzero; the matching update time and
 * signed state are then stamped and the group flag isRfChange, isDxChange or isOpChange is raised.
 * In each round setFullEventData must run before setHalfEventData, because only it refreshes
 * updateTime and clears the three flags.
 */
package cn.jallevel.app.bean.js;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONException;

@DatabaseTable(tableName = "t_gq_match")
public class GqMatch extends Match {
    // 让球盘口
    @DatabaseField
    private String rfIpk;
    /**
     * Both event merges pass this as the first argument of compareDouble when checking the home
     * handicap water. In this class only setRfIplhome writes it.
     */
    @DatabaseField
    private String rfIplhome;
    /**
     * Both event merges pass this as the first argument of compareDouble when checking the guest
     * handicap water. In this class only setRfIplguest writes it.
     */
    @DatabaseField
    private String rfIplguest;
    // 完场让球盘口
    @DatabaseField
    private String fullRfpk;
    // 完场让球主队盘口
    @DatabaseField
    private String fullRfplhome;
    // 完场让球客队盘口
    @DatabaseField
    private String fullRfplguest;
    // 完场让球盘口更新时间
    @DatabaseField
    private long rfpkUpdateTime;
    // 完场让球盘口变化方向 大于0 升 小于0 降
    @DatabaseField
    private double rfpkUpdateState;
    // 完场让球主盘口更新时间
    @DatabaseField
    private long rfplhomeUpdateTime;
    // 完场让球主盘口变化方向 大于0 升 小于0 降
    @DatabaseField
    private double rfplhomeUpdateState;
    // 完场让球客盘口更新时间
    @DatabaseField
    private long rfplguestUpdateTime;
    // 完场让球客盘口变化方向 大于0 升 小于0 降
    @DatabaseField
    private double rfplguestUpdateState;
    // 半场让球盘口
    @DatabaseField
    private String halfRfpk;
    // 半场让球主队盘口
    @DatabaseField
    private String halfRfplhome;
    // 半场让球客队盘口
    @DatabaseField
    private String halfRfplguest;
    // 半场让球盘口更新时间
    @DatabaseField
    private long rfpkHalfUpdateTime;
    // 半场让球盘口变化方向 大于0 升 小于0 降
    @DatabaseField
    private double rfpkHalfUpdateState;
    // 半场让球主盘口更新时间
    @DatabaseField
    private long rfplhomeHalfUpdateTime;
    // 半场让球主盘口变化方向 大于0 升 小于0 降
    @DatabaseField
    private double rfplhomeHalfUpdateState;
    // 半场让球客盘口更新时间
    @DatabaseField
    private long rfplguestHalfUpdateTime;
    // 半场让球客盘口变化方向 大于0 升 小于0 降
    @DatabaseField
    private double rfplguestHalfUpdateState;

    // 大小球盘口
    @DatabaseField
    private String dxIpk;
    /**
     * Both event merges pass this as the first argument of compareDouble for the over/under slot-3
     * water. In this class only setDxIplhome writes it.
     */
    @DatabaseField
    private String dxIplhome;
    /**
     * Both event merges pass this as the first argument of compareDouble for the over/under slot-5
     * water. In this class only setDxIplguest writes it.
     */
    @DatabaseField
    private String dxIplguest;
    // 完场大小球盘口
    @DatabaseField
    private String fullDxpk;
    // 完场大小球大盘口
    @DatabaseField
    private String fullDxplhome;
    // 完场大小球小盘口
    @DatabaseField
    private String fullDxplguest;
    // 完场大小球盘口更新时间
    @DatabaseField
    private long dxpkUpdateTime;
    // 完场大小球盘口变化方向 大于0 升 小于0 降
    @DatabaseField
    private double dxpkUpdateState;
    // 完场大小球大盘口更新时间
    @DatabaseField
    private long dxplhomeUpdateTime;
    // 完场大小球大盘口变化方向 大于0 升 小于0 降
    @DatabaseField
    private double dxplhomeUpdateState;
    // 完场大小球小盘口更新时间
    @DatabaseField
    private long dxplguestUpdateTime;
    // 完场大小球小盘口变化方向 大于0 升 小于0 降
    @DatabaseField
    private double dxplguestUpdateState;
    // 半场大小球盘口
    @DatabaseField
    private String halfDxpk;
    // 半场大小球大盘口
    @DatabaseField
    private String halfDxplhome;
    // 半场大小球小盘口
    @DatabaseField
    private String halfDxplguest;
    // 半场大小球盘口更新时间
    @DatabaseField
    private long dxpkHalfUpdateTime;
    // 半场大小球盘口变化方向 大于0 升 小于0 降
    @DatabaseField
    private double dxpkHalfUpdateState;

    // 半场大小球大盘口更新时间
    @DatabaseField
    private long dxplhomeHalfUpdateTime;
    // 半场大小球大盘口变化方向 大于0 升 小于0 降
    @DatabaseField
    private double dxplhomeHalfUpdateState;

    // 半场大小球小盘口更新时间
    @DatabaseField
    private long dxplguestHalfUpdateTime;
    // 半场大小球小盘口变化方向 大于0 升 小于0 降
    @DatabaseField
    private double dxplguestHalfUpdateState;

    // 完场主水位
    @DatabaseField
    private String fullOpwin;
    // 完场平局水位
    @DatabaseField
    private String fullOpdraw;
    // 完场客水位
    @DatabaseField
    private String fullOploss;
    // 主水位更新时间
    @DatabaseField
    private long opWinUpdateTime;
    // 主水位变化方向 大于0 升 小于0 降
    @DatabaseField
    private double opWinUpdateState;
    // 平水位更新时间
    @DatabaseField
    private long opDrawUpdateTime;
    // 平水位变化方向 大于0 升 小于0 降
    @DatabaseField
    private double opDrawUpdateState;
    // 客水位更新时间
    @DatabaseField
    private long opLossUpdateTime;
    // 客水位变化方向 大于0 升 小于0 降
    @DatabaseField
    private double opLossUpdateState;

    // 半场主水位
    @DatabaseField
    private String halfOpwin;
    // 半场平局水位
    @DatabaseField
    private String halfOpdraw;
    // 半场客水位
    @DatabaseField
    private String halfOploss;
    // 主水位更新时间
    @DatabaseField
    private long opWinHalfUpdateTime;
    // 主水位变化方向 大于0 升 小于0 降
    @DatabaseField
    private double opWinHalfUpdateState;
    // 平水位更新时间
    @DatabaseField
    private long opDrawHalfUpdateTime;
    // 平水位变化方向 大于0 升 小于0 降
    @DatabaseField
    private double opDrawHalfUpdateState;
    // 客水位更新时间
    @DatabaseField
    private long opLossHalfUpdateTime;
    // 客水位变化方向 大于0 升 小于0 降
    @DatabaseField
    private double opLossHalfUpdateState;
    // 显示的日期
    @DatabaseField
    private String showDate;
    // 是否置顶
    @DatabaseField
    private boolean isTop;
    // 日期分割线
    private boolean isSplitLine;

    /**
     * Timestamp shared by one update round. setFullEventData sets it from System.currentTimeMillis
     * and setHalfEventData reuses it, so every field changed in that round, full or half, gets the
     * same update time. It is not a column, so on a freshly loaded record it stays 0 until
     * setFullEventData runs.
     */
    private long updateTime;
    /**
     * Raised when any full or half handicap slot changed in the current round. Only
     * setFullEventData clears it, so a half update on its own adds to whatever the last full
     * update left.
     */
    private boolean isRfChange = false;
    /**
     * Same rule as isRfChange, but for the over/under slots 3 to 5.
     */
    private boolean isDxChange = false;
    /**
     * Same rule as isRfChange, but for the win, draw and loss slots 6 to 8.
     */
    private boolean isOpChange = false;

    private String getValue(String v1, String v2) {
        return getMatchState() == 1 ? v1 : v2;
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

    /**
     * Keeps the sign from the last nonzero comparison; a round with no change leaves it untouched.
     * So it shows the most recent direction, not necessarily one from the latest round.
     */
    public double getDxpkHalfUpdateState() {
        return dxpkHalfUpdateState;
    }

    public long getDxpkHalfUpdateTime() {
        return dxpkHalfUpdateTime;
    }

    public double getDxpkUpdateState() {
        return dxpkUpdateState;
    }

    /**
     * Zero on a new object; in this class it is written only by setFullEventData, when comparePk
     * reports a change, or through its setter.
     */
    public long getDxpkUpdateTime() {
        return dxpkUpdateTime;
    }

    public double getDxplguestHalfUpdateState() {
        return dxplguestHalfUpdateState;
    }

    public long getDxplguestHalfUpdateTime() {
        return dxplguestHalfUpdateTime;
    }

    public double getDxplguestUpdateState() {
        return dxplguestUpdateState;
    }

    public long getDxplguestUpdateTime() {
        return dxplguestUpdateTime;
    }

    public double getDxplhomeHalfUpdateState() {
        return dxplhomeHalfUpdateState;
    }

    public long getDxplhomeHalfUpdateTime() {
        return dxplhomeHalfUpdateTime;
    }

    public double getDxplhomeUpdateState() {
        return dxplhomeUpdateState;
    }

    public long getDxplhomeUpdateTime() {
        return dxplhomeUpdateTime;
    }

    /**
     * Returns the last accepted full-time line, which a merge replaces only when comparePk
     * reported a difference.
     */
    public String getFullDxpk() {
        return fullDxpk;
    }

    public String getFullDxplguest() {
        return fullDxplguest;
    }

    public String getFullDxplhome() {
        return fullDxplhome;
    }

    public String getFullOpdraw() {
        return fullOpdraw;
    }

    public String getFullOploss() {
        return fullOploss;
    }

    public String getFullOpwin() {
        return fullOpwin;
    }

    public String getFullRfpk() {
        return fullRfpk;
    }

    public String getFullRfplguest() {
        return fullRfplguest;
    }

    public String getFullRfplhome() {
        return fullRfplhome;
    }

    public String getHalfDxpk() {
        return halfDxpk;
    }

    public String getHalfDxplguest() {
        return halfDxplguest;
    }

    public String getHalfDxplhome() {
        return halfDxplhome;
    }

    public String getHalfOpdraw() {
        return halfOpdraw;
    }

    public String getHalfOploss() {
        return halfOploss;
    }

    public String getHalfOpwin() {
        return halfOpwin;
    }

    public String getHalfRfpk() {
        return halfRfpk;
    }

    public String getHalfRfplguest() {
        return halfRfplguest;
    }

    public String getHalfRfplhome() {
        return halfRfplhome;
    }

    public double getOpDrawHalfUpdateState() {
        return opDrawHalfUpdateState;
    }

    public long getOpDrawHalfUpdateTime() {
        return opDrawHalfUpdateTime;
    }

    public double getOpDrawUpdateState() {
        return opDrawUpdateState;
    }

    public long getOpDrawUpdateTime() {
        return opDrawUpdateTime;
    }

    public double getOpLossHalfUpdateState() {
        return opLossHalfUpdateState;
    }

    public long getOpLossHalfUpdateTime() {
        return opLossHalfUpdateTime;
    }

    public double getOpLossUpdateState() {
        return opLossUpdateState;
    }

    public long getOpLossUpdateTime() {
        return opLossUpdateTime;
    }

    public double getOpWinHalfUpdateState() {
        return opWinHalfUpdateState;
    }

    public long getOpWinHalfUpdateTime() {
        return opWinHalfUpdateTime;
    }

    public double getOpWinUpdateState() {
        return opWinUpdateState;
    }

    public long getOpWinUpdateTime() {
        return opWinUpdateTime;
    }

    /**
     * Read by both event merges in every round as the first argument of comparePk for the handicap
     * line.
     */
    public String getRfIpk() {
        return rfIpk;
    }

    public String getRfIplguest() {
        return rfIplguest;
    }

    public String getRfIplhome() {
        return rfIplhome;
    }

    public double getRfpkHalfUpdateState() {
        return rfpkHalfUpdateState;
    }

    public long getRfpkHalfUpdateTime() {
        return rfpkHalfUpdateTime;
    }

    public double getRfpkUpdateState() {
        return rfpkUpdateState;
    }

    public long getRfpkUpdateTime() {
        return rfpkUpdateTime;
    }

    public double getRfplguestHalfUpdateState() {
        return rfplguestHalfUpdateState;
    }

    public long getRfplguestHalfUpdateTime() {
        return rfplguestHalfUpdateTime;
    }

    public double getRfplguestUpdateState() {
        return rfplguestUpdateState;
    }

    public long getRfplguestUpdateTime() {
        return rfplguestUpdateTime;
    }

    public double getRfplhomeHalfUpdateState() {
        return rfplhomeHalfUpdateState;
    }

    public long getRfplhomeHalfUpdateTime() {
        return rfplhomeHalfUpdateTime;
    }

    public double getRfplhomeUpdateState() {
        return rfplhomeUpdateState;
    }

    public long getRfplhomeUpdateTime() {
        return rfplhomeUpdateTime;
    }

    public String getShowDate() {
        return showDate;
    }

    /**
     * Reflects the current round only after setFullEventData has run, and after setHalfEventData
     * too if that was called.
     */
    public boolean isDxChange() {
        return isDxChange;
    }

    public boolean isOpChange() {
        return isOpChange;
    }

    public boolean isRfChange() {
        return isRfChange;
    }

    /**
     * Not persisted, so after a reload it is false until setSplitLine is called again.
     */
    public boolean isSplitLine() {
        return isSplitLine;
    }

    /**
     * Unlike isSplitLine, this is a column and keeps its value across a save and reload.
     */
    public boolean isTop() {
        return isTop;
    }

    /**
     * Fills the record from one positional row of at least 39 strings; a shorter array throws
     * ArrayIndexOutOfBoundsException partway, leaving the earlier fields set. In each odds triple
     * the handicap or line sits between the two waters (17 home water, 18 line, 19 guest water),
     * the same middle-slot layout the JSON updates use. It writes only the full and half values,
     * not the rfI or dxI fields, update times or states.
     */
    public void setData(String[] data) {
        setMatchId(data[0]);
        setUnionId(data[1]);
        // Three consecutive entries are joined with commas, so entries "a", "b", "c" become
        // "a,b,c". The two team names below follow the same pattern.
        setUnionName(data[2] + "," + data[3] + "," + data[4]);
        setUnionColor(data[5]);
        setLevel(data[6]);
        // Integer.parseInt throws NumberFormatException on a non-numeric state and stops here,
        // with the first six fields already set.
        setMatchState(Integer.parseInt(data[7]));
        setMatchDate(data[8]);
        setMatchTime(data[9]);
        setMatchHalfDateTime(data[10]);
        setHomeTeam(data[11] + "," + data[12] + "," + data[13]);
        setGuestTeam(data[14] + "," + data[15] + "," + data[16]);
        setFullRfplhome(data[17]);
        setFullRfpk(data[18]);
        setFullRfplguest(data[19]);
        setFullDxplhome(data[20]);
        setFullDxpk(data[21]);
        setFullDxplguest(data[22]);
        setFullOpwin(data[23]);
        setFullOpdraw(data[24]);
        setFullOploss(data[25]);
        setHalfRfplhome(data[26]);
        setHalfRfpk(data[27]);
        setHalfRfplguest(data[28]);
        setHalfDxplhome(data[29]);
        setHalfDxpk(data[30]);
        setHalfDxplguest(data[31]);
        setHalfOpwin(data[32]);
        setHalfOpdraw(data[33]);
        setHalfOploss(data[34]);
        setHomeScore(data[35]);
        setGuestScore(data[36]);
        setHomeHalfScore(data[37]);
        setGuestHalfScore(data[38]);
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

    public void setDxpkHalfUpdateState(double dxpkHalfUpdateState) {
        this.dxpkHalfUpdateState = dxpkHalfUpdateState;
    }

    public void setDxpkHalfUpdateTime(long dxpkHalfUpdateTime) {
        this.dxpkHalfUpdateTime = dxpkHalfUpdateTime;
    }

    public void setDxpkUpdateState(double dxpkUpdateState) {
        this.dxpkUpdateState = dxpkUpdateState;
    }

    public void setDxpkUpdateTime(long dxpkUpdateTime) {
        this.dxpkUpdateTime = dxpkUpdateTime;
    }

    public void setDxplguestHalfUpdateState(double dxplguestHalfUpdateState) {
        this.dxplguestHalfUpdateState = dxplguestHalfUpdateState;
    }

    public void setDxplguestHalfUpdateTime(long dxplguestHalfUpdateTime) {
        this.dxplguestHalfUpdateTime = dxplguestHalfUpdateTime;
    }

    public void setDxplguestUpdateState(double dxplguestUpdateState) {
        this.dxplguestUpdateState = dxplguestUpdateState;
    }

    public void setDxplguestUpdateTime(long dxplguestUpdateTime) {
        this.dxplguestUpdateTime = dxplguestUpdateTime;
    }

    public void setDxplhomeHalfUpdateState(double dxplhomeHalfUpdateState) {
        this.dxplhomeHalfUpdateState = dxplhomeHalfUpdateState;
    }

    public void setDxplhomeHalfUpdateTime(long dxplhomeHalfUpdateTime) {
        this.dxplhomeHalfUpdateTime = dxplhomeHalfUpdateTime;
    }

    public void setDxplhomeUpdateState(double dxplhomeUpdateState) {
        this.dxplhomeUpdateState = dxplhomeUpdateState;
    }

    public void setDxplhomeUpdateTime(long dxplhomeUpdateTime) {
        this.dxplhomeUpdateTime = dxplhomeUpdateTime;
    }

    /**
     * A plain assignment with no timestamp. Values set through setData therefore carry no update
     * time or state until an event merge changes them.
     */
    public void setFullDxpk(String fullDxpk) {
        this.fullDxpk = fullDxpk;
    }

    public void setFullDxplguest(String fullDxplguest) {
        this.fullDxplguest = fullDxplguest;
    }

    public void setFullDxplhome(String fullDxplhome) {
        this.fullDxplhome = fullDxplhome;
    }

    /**
     * Merges one full-time update array of nine slots: 0 to 2 hold handicap home water, line and
     * guest water; 3 to 5 hold the over/under waters with the line in slot 4; 6 to 8 hold win,
     * draw and loss. It starts a new round by taking a fresh timestamp and clearing all three
     * change flags.
     */
    public void setFullEventData(JSONArray jsonArray)
            throws JSONException {
        // Must be taken before any comparison, so that every field changed in this round, and in
        // the setHalfEventData call that follows, shares one time.
        updateTime = System.currentTimeMillis();
        isRfChange = false;
        isDxChange = false;
        isOpChange = false;
        // JSONArray.getString throws JSONException for a missing index. Each slot is written as
        // soon as it is compared, so slots handled before a failure stay applied.
        String rfpk = jsonArray.getString(1);
        // comparePk receives the rfIpk field, the stored full line and the new text, and any
        // nonzero result counts as a change. For example, a result of -1 replaces fullRfpk, stamps
        // rfpkUpdateTime with updateTime and stores -1 as rfpkUpdateState; a result of 0 leaves
        // all three untouched.
        double rfpkState = comparePk(getRfIpk(), getFullRfpk(), rfpk);
        if (rfpkState != 0) {
            setFullRfpk(rfpk);
            setRfpkUpdateTime(updateTime);
            setRfpkUpdateState(rfpkState);
            isRfChange = true;
        }
        String rfplhome = jsonArray.getString(0);
        // Waters go through compareDouble rather than comparePk, with the same rule: only a
        // nonzero result is written and stored as the state.
        double rfplhomeState = compareDouble(getRfIplhome(),
                getFullRfplhome(), rfplhome);
        if (rfplhomeState != 0) {
            setFullRfplhome(rfplhome);
            setRfplhomeUpdateTime(updateTime);
            setRfplhomeUpdateState(rfplhomeState);
            isRfChange = true;
        }
        String rfplguest = jsonArray.getString(2);
        double rfplguestState = compareDouble(getRfIplguest(),
                getFullRfplguest(), rfplguest);
        if (rfplguestState != 0) {
            setFullRfplguest(rfplguest);
            setRfplguestUpdateTime(updateTime);
            setRfplguestUpdateState(rfplguestState);
            isRfChange = true;
        }

        // The over/under line is slot 4, between the waters in slots 3 and 5, mirroring the
        // handicap triple in slots 0 to 2.
        String dxpk = jsonArray.getString(4);
        double dxpkState = comparePk(getDxIpk(), getFullDxpk(), dxpk);
        if (dxpkState != 0) {
            setFullDxpk(dxpk);
            setDxpkUpdateTime(updateTime);
            setDxpkUpdateState(dxpkState);
            isDxChange = true;
        }
        String dxplhome = jsonArray.getString(3);
        double dxplhomeState = compareDouble(getDxIplhome(),
                getFullDxplhome(), dxplhome);
        if (dxplhomeState != 0) {
            setFullDxplhome(dxplhome);
            setDxplhomeUpdateTime(updateTime);
            setDxplhomeUpdateState(dxplhomeState);
            isDxChange = true;
        }
        String dxplguest = jsonArray.getString(5);
        double dxplguestState = compareDouble(getDxIplguest(),
                getFullDxplguest(), dxplguest);
        if (dxplguestState != 0) {
            setFullDxplguest(dxplguest);
            setDxplguestUpdateTime(updateTime);
            setDxplguestUpdateState(dxplguestState);
            isDxChange = true;
        }

        String opwin = jsonArray.getString(6);
        // No rfI or dxI style field exists for the win, draw and loss waters, so null is passed as
        // the first argument of compareDouble for all three.
        double opwinState = compareDouble(null, getFullOpwin(), opwin);
        if (opwinState != 0) {
            setFullOpwin(opwin);
            setOpWinUpdateTime(updateTime);
            setOpWinUpdateState(opwinState);
            isOpChange = true;
        }
        String opdraw = jsonArray.getString(7);
        double opdrawState = compareDouble(null, getFullOpdraw(),
                opdraw);
        if (opdrawState != 0) {
            setFullOpdraw(opdraw);
            setOpDrawUpdateTime(updateTime);
            setOpDrawUpdateState(opdrawState);
            isOpChange = true;
        }
        String oploss = jsonArray.getString(8);
        double oplossState = compareDouble(null, getFullOploss(), oploss);
        if (oplossState != 0) {
            setFullOploss(oploss);
            setOpLossUpdateTime(updateTime);
            setOpLossUpdateState(oplossState);
            isOpChange = true;
        }
    }

    public void setFullOpdraw(String fullOpdraw) {
        this.fullOpdraw = fullOpdraw;
    }

    public void setFullOploss(String fullOploss) {
        this.fullOploss = fullOploss;
    }

    public void setFullOpwin(String fullOpwin) {
        this.fullOpwin = fullOpwin;
    }

    public void setFullRfpk(String fullRfpk) {
        this.fullRfpk = fullRfpk;
    }

    public void setFullRfplguest(String fullRfplguest) {
        this.fullRfplguest = fullRfplguest;
    }

    public void setFullRfplhome(String fullRfplhome) {
        this.fullRfplhome = fullRfplhome;
    }

    public void setHalfDxpk(String halfDxpk) {
        this.halfDxpk = halfDxpk;
    }

    public void setHalfDxplguest(String halfDxplguest) {
        this.halfDxplguest = halfDxplguest;
    }

    public void setHalfDxplhome(String halfDxplhome) {
        this.halfDxplhome = halfDxplhome;
    }

    /**
     * Uses the same nine-slot layout and comparisons as setFullEventData, but against the half
     * fields and their Half time and state fields. It neither takes a new timestamp nor clears the
     * flags, so it must follow setFullEventData within a round. Called alone, it stamps the
     * previous round's time, or 0 on a fresh object, and ORs its changes into the flags left from
     * before.
     */
    public void setHalfEventData(JSONArray jsonArray)
            throws JSONException {
        String rfpk = jsonArray.getString(1);
        // The first argument is the same rfIpk that the full-time merge uses; only the stored
        // value being compared differs.
        double rfpkState = comparePk(getRfIpk(), getHalfRfpk(), rfpk);
        if (rfpkState != 0) {
            setHalfRfpk(rfpk);
            // updateTime comes from the last setFullEventData call, not from the current clock.
            setRfpkHalfUpdateTime(updateTime);
            setRfpkHalfUpdateState(rfpkState);
            isRfChange = true;
        }
        String rfplhome = jsonArray.getString(0);
        double rfplhomeState = compareDouble(getRfIplhome(),
                getHalfRfplhome(), rfplhome);
        if (rfplhomeState != 0) {
            setHalfRfplhome(rfplhome);
            setRfplhomeHalfUpdateTime(updateTime);
            setRfplhomeHalfUpdateState(rfplhomeState);
            isRfChange = true;
        }
        String rfplguest = jsonArray.getString(2);
        double rfplguestState = compareDouble(getRfIplguest(),
                getHalfRfplguest(), rfplguest);
        if (rfplguestState != 0) {
            setHalfRfplguest(rfplguest);
            setRfplguestHalfUpdateTime(updateTime);
            setRfplguestHalfUpdateState(rfplguestState);
            isRfChange = true;
        }

        String dxpk = jsonArray.getString(4);
        // As in the full-time merge, the line in slot 4 goes through comparePk and its waters in
        // slots 3 and 5 through compareDouble.
        double dxpkState = comparePk(getDxIpk(), getHalfDxpk(), dxpk);
        if (dxpkState != 0) {
            setHalfDxpk(dxpk);
            setDxpkHalfUpdateTime(updateTime);
            setDxpkHalfUpdateState(dxpkState);
            isDxChange = true;
        }
        String dxplhome = jsonArray.getString(3);
        double dxplhomeState = compareDouble(getDxIplhome(),
                getHalfDxplhome(), dxplhome);
        if (dxplhomeState != 0) {
            setHalfDxplhome(dxplhome);
            setDxplhomeHalfUpdateTime(updateTime);
            setDxplhomeHalfUpdateState(dxplhomeState);
            isDxChange = true;
        }
        String dxplguest = jsonArray.getString(5);
        double dxplguestState = compareDouble(getDxIplguest(),
                getHalfDxplguest(), dxplguest);
        if (dxplguestState != 0) {
            setHalfDxplguest(dxplguest);
            setDxplguestHalfUpdateTime(updateTime);
            setDxplguestHalfUpdateState(dxplguestState);
            isDxChange = true;
        }

        String opwin = jsonArray.getString(6);
        // As in the full-time merge, the three result waters are compared with null as the first
        // argument.
        double opwinState = compareDouble(null, getHalfOpwin(), opwin);
        if (opwinState != 0) {
            setHalfOpwin(opwin);
            setOpWinHalfUpdateTime(updateTime);
            setOpWinHalfUpdateState(opwinState);
            isOpChange = true;
        }
        String opdraw = jsonArray.getString(7);
        double opdrawState = compareDouble(null, getHalfOpdraw(),
                opdraw);
        if (opdrawState != 0) {
            setHalfOpdraw(opdraw);
            setOpDrawHalfUpdateTime(updateTime);
            setOpDrawHalfUpdateState(opdrawState);
            isOpChange = true;
        }
        String oploss = jsonArray.getString(8);
        double oplossState = compareDouble(null, getHalfOploss(), oploss);
        if (oplossState != 0) {
            setHalfOploss(oploss);
            setOpLossHalfUpdateTime(updateTime);
            setOpLossHalfUpdateState(oplossState);
            isOpChange = true;
        }
    }

    public void setHalfOpdraw(String halfOpdraw) {
        this.halfOpdraw = halfOpdraw;
    }

    public void setHalfOploss(String halfOploss) {
        this.halfOploss = halfOploss;
    }

    public void setHalfOpwin(String halfOpwin) {
        this.halfOpwin = halfOpwin;
    }

    public void setHalfRfpk(String halfRfpk) {
        this.halfRfpk = halfRfpk;
    }

    public void setHalfRfplguest(String halfRfplguest) {
        this.halfRfplguest = halfRfplguest;
    }

    public void setHalfRfplhome(String halfRfplhome) {
        this.halfRfplhome = halfRfplhome;
    }

    public void setOpDrawHalfUpdateState(double opDrawHalfUpdateState) {
        this.opDrawHalfUpdateState = opDrawHalfUpdateState;
    }

    public void setOpDrawHalfUpdateTime(long opDrawHalfUpdateTime) {
        this.opDrawHalfUpdateTime = opDrawHalfUpdateTime;
    }

    public void setOpDrawUpdateState(double opDrawUpdateState) {
        this.opDrawUpdateState = opDrawUpdateState;
    }

    public void setOpDrawUpdateTime(long opDrawUpdateTime) {
        this.opDrawUpdateTime = opDrawUpdateTime;
    }

    public void setOpLossHalfUpdateState(double opLossHalfUpdateState) {
        this.opLossHalfUpdateState = opLossHalfUpdateState;
    }

    public void setOpLossHalfUpdateTime(long opLossHalfUpdateTime) {
        this.opLossHalfUpdateTime = opLossHalfUpdateTime;
    }

    public void setOpLossUpdateState(double opLossUpdateState) {
        this.opLossUpdateState = opLossUpdateState;
    }

    public void setOpLossUpdateTime(long opLossUpdateTime) {
        this.opLossUpdateTime = opLossUpdateTime;
    }

    public void setOpWinHalfUpdateState(double opWinHalfUpdateState) {
        this.opWinHalfUpdateState = opWinHalfUpdateState;
    }

    public void setOpWinHalfUpdateTime(long opWinHalfUpdateTime) {
        this.opWinHalfUpdateTime = opWinHalfUpdateTime;
    }

    public void setOpWinUpdateState(double opWinUpdateState) {
        this.opWinUpdateState = opWinUpdateState;
    }

    public void setOpWinUpdateTime(long opWinUpdateTime) {
        this.opWinUpdateTime = opWinUpdateTime;
    }

    /**
     * The only writer of rfIpk in this class. setData and the event merges read it but never set
     * it, so it keeps whatever was last assigned here or loaded from the table.
     */
    public void setRfIpk(String rfIpk) {
        this.rfIpk = rfIpk;
    }

    public void setRfIplguest(String rfIplguest) {
        this.rfIplguest = rfIplguest;
    }

    public void setRfIplhome(String rfIplhome) {
        this.rfIplhome = rfIplhome;
    }

    public void setRfpkHalfUpdateState(double rfpkHalfUpdateState) {
        this.rfpkHalfUpdateState = rfpkHalfUpdateState;
    }

    public void setRfpkHalfUpdateTime(long rfpkHalfUpdateTime) {
        this.rfpkHalfUpdateTime = rfpkHalfUpdateTime;
    }

    /**
     * Direct assignment bypasses the change flags; only the event merges raise isRfChange
     * alongside this state.
     */
    public void setRfpkUpdateState(double rfpkUpdateState) {
        this.rfpkUpdateState = rfpkUpdateState;
    }

    public void setRfpkUpdateTime(long rfpkUpdateTime) {
        this.rfpkUpdateTime = rfpkUpdateTime;
    }

    public void setRfplguestHalfUpdateState(double rfplguestHalfUpdateState) {
        this.rfplguestHalfUpdateState = rfplguestHalfUpdateState;
    }

    public void setRfplguestHalfUpdateTime(long rfplguestHalfUpdateTime) {
        this.rfplguestHalfUpdateTime = rfplguestHalfUpdateTime;
    }

    public void setRfplguestUpdateState(double rfplguestUpdateState) {
        this.rfplguestUpdateState = rfplguestUpdateState;
    }

    public void setRfplguestUpdateTime(long rfplguestUpdateTime) {
        this.rfplguestUpdateTime = rfplguestUpdateTime;
    }

    public void setRfplhomeHalfUpdateState(double rfplhomeHalfUpdateState) {
        this.rfplhomeHalfUpdateState = rfplhomeHalfUpdateState;
    }

    public void setRfplhomeHalfUpdateTime(long rfplhomeHalfUpdateTime) {
        this.rfplhomeHalfUpdateTime = rfplhomeHalfUpdateTime;
    }

    public void setRfplhomeUpdateState(double rfplhomeUpdateState) {
        this.rfplhomeUpdateState = rfplhomeUpdateState;
    }

    public void setRfplhomeUpdateTime(long rfplhomeUpdateTime) {
        this.rfplhomeUpdateTime = rfplhomeUpdateTime;
    }

    /**
     * Stored as given; nothing in this class derives it from the match date fields.
     */
    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public void setSplitLine(boolean isSplitLine) {
        this.isSplitLine = isSplitLine;
    }

    /**
     * Unlike setSplitLine, this value is a column, so it survives a save and reload.
     */
    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

}
