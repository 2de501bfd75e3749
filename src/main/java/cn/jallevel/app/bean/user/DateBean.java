/*
 * One date header for a history list, holding the date text and a count, both set through setters.
 */
package cn.jallevel.app.bean.user;

/**
 * 明细列表的日期分组
 */
public class DateBean {
	private String date;
	private int position;// 该日期下的记录条数

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
