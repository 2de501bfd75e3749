/*
 * One coin or points history entry, filled through setters and kept as strings. The isTime flag
 * tells the list whether to draw a date line before this entry.
 */
package cn.jallevel.app.bean;

/**
 * 金币/积分明细的一条记录
 */
public class LogList {
	private String logType;
	private String logStatus;
	private String logTime;// 时间（秒）
	private String changeNum;
	private String desc;
	private boolean isTime;// 是否为当天的第一条（其前显示日期）

	public String getLogType() {
		return logType;
	}

	public void setLogType(String logType) {
		this.logType = logType;
	}

	public String getLogStatus() {
		return logStatus;
	}

	public void setLogStatus(String logStatus) {
		this.logStatus = logStatus;
	}

	public String getLogTime() {
		return logTime;
	}

	public void setLogTime(String logTime) {
		this.logTime = logTime;
	}

	public String getChangeNum() {
		return changeNum;
	}

	public void setChangeNum(String changeNum) {
		this.changeNum = changeNum;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * The getter keeps the field's name instead of the usual isX form, so callers use getIsTime.
	 */
	public boolean getIsTime() {
		return isTime;
	}

	public void setIsTime(boolean isTime) {
		this.isTime = isTime;
	}
}
