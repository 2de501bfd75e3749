/*
 * Holds one selectable filter option and whether it is checked, built through the constructor and
 * then toggled with setCheck. An option can also carry a list of sub-options, a match count and a
 * level, and it can be serialized and cloned.
 */
package cn.jallevel.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选选项（赔率类型、公司、联赛、充值金额），可带子选项
 */
public class CheckBoxBean implements Serializable, Cloneable {
	private String id;
	private String name;
	private boolean check;
	// 子选项（赔率类型下的公司）
	private List child;
	// 联赛的赛事数量
	private int count;
	// 联赛级别
	private String level;

	public CheckBoxBean(String id, String name, boolean check) {
		this.id = id;
		this.name = name;
		this.check = check;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public List getChild() {
		return child;
	}

	public void setChild(List child) {
		this.child = child;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * Shallow copy made by Object.clone. The copy has its own check flag, but child is the same
	 * list object in both, so changing a sub-option through the clone also changes the original.
	 */
	@Override
	public CheckBoxBean clone() {
		try {
			return (CheckBoxBean) super.clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this branch cannot run; it exists only to satisfy
			// the checked exception.
			throw new AssertionError(e);
		}
	}
}
