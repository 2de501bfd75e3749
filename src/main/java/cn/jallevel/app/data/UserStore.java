package cn.jallevel.app.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * 本地数据存取，按构造时传入的实体原型操作对应的表
 */
public class UserStore {
	protected final Context context;
	protected final RuntimeExceptionDao dao;

	public UserStore(Context context, Object prototype) {
		this.context = context;
		this.dao = DatabaseHelper.getHelper(context).getRuntimeExceptionDao(prototype.getClass());
	}

	/** 保存（新增或更新）一条记录 */
	public void save(Object entity) {
		dao.createOrUpdate(entity);
	}

	/** 全部记录 */
	public List queryAll() {
		return dao.queryForAll();
	}

	/** 按主键查找，找不到返回null */
	public <T> T getById(String id) {
		return (T) dao.queryForId(id);
	}

	/** 清空本表（如退出登录时清除用户） */
	public void clear() {
		try {
			TableUtils.clearTable(dao.getConnectionSource(), dao.getDataClass());
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
