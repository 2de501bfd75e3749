package cn.jallevel.app.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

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

	/* ---------------- 比分 (bf)：赛事表 ---------------- */

	/** 清除对象缓存，之后的查询都从数据库读取 */
	public void reset() {
		dao.clearObjectCache();
	}

	/** 按赛事编号查找，找不到返回null */
	public Object findMatch(String matchId) {
		return dao.queryForId(matchId);
	}

	/** 以本次加载的赛事替换本表内容 */
	public void saveMatches(final List matches) {
		dao.callBatchTasks(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				clear();
				for (Object match : matches) {
					dao.create(match);
				}
				return null;
			}
		});
	}

	/** 更新一场赛事 */
	public void updateMatch(Object match) {
		dao.update(match);
	}

	/** 已关注的赛事 */
	public List getFocusMatches() {
		return dao.queryForEq("isFocus", true);
	}

	/** 指定联赛（null为全部）的赛事，按开赛时间排序 */
	public List filterMatches(List<String> unionIds) {
		try {
			QueryBuilder builder = dao.queryBuilder();
			builder.orderBy("matchDate", true).orderBy("matchTime", true);
			if (unionIds != null) {
				builder.where().in("unionId", unionIds);
			}
			return builder.query();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
