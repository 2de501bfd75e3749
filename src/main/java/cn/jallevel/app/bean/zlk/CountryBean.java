package cn.jallevel.app.bean.zlk;

import cn.jallevel.app.util.common.AppUtils;

import java.io.Serializable;

public class CountryBean implements Serializable, Cloneable {
	/** ID */
	private String id;
	/** 名称 */
	private String name;

	/** 常量 */
	public static final String EXTRA = "EXTRA_COUNTRY";

	/**
	 * 构造函数
	 * 
	 * @param id
	 * @param name
	 */
	public CountryBean(String id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * 构造函数
	 * 
	 * @param id
	 * @param name
	 */
	public CountryBean(String id, String name, boolean isMust) {
		this.id = id;
		this.name = name;
	}

	/**
	 * The copy is shallow, but both fields are immutable Strings, so the copy and the source share
	 * no mutable state. When super.clone fails, the error is logged and null is returned, so
	 * callers must check for null.
	 */
	@Override
	public CountryBean clone() {
		CountryBean copy = null;
		try {
			copy = (CountryBean) super.clone();
		} catch (Exception e) {
			AppUtils.logError("CountryBean clone失败", e);
		}
		return copy;
	}

	/*
	 * ================================ Getter ================================
	 */
	/**
	 * GETTER：ID
	 * 
	 * @return the id
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * GETTER：名称
	 * 
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}
}
