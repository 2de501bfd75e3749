/*
 * One competition with id, name, season and type, all fixed by the constructor. Serializable so it
 * can be passed whole between screens.
 */
package cn.jallevel.app.bean.zlk;

import java.io.Serializable;

/**
 * 赛事（联赛或杯赛）
 */
public class UnionBean implements Serializable {
	/** ID */
	private String id;
	/** 名称 */
	private String name;
	/** 赛季 */
	private String time;
	/** 类型：1 联赛，2 杯赛 */
	private String type;

	public UnionBean(String id, String name, String time, String type) {
		this.id = id;
		this.name = name;
		this.time = time;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}
}
