/*
 * Wraps one ORMLite DAO for whatever entity class the constructor's prototype object has, giving
 * user, match and odds code a shared set of save, query and clear operations. Each instance works
 * on a single table. Methods that name particular columns (loginTime, unionId, plType and others)
 * only make sense on a store built for the entity that has those columns. Checked SQLException
 * from query builders and table utilities is rethrown as RuntimeException, matching the unchecked
 * style of RuntimeExceptionDao.
 */
package cn.jallevel.app.data;

import android.content.Context;

import cn.jallevel.app.bean.CheckBoxBean;
import cn.jallevel.app.bean.zs.Zspl;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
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
		// Only the prototype's class is used. The DAO comes from the DatabaseHelper obtained for
		// this context.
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

	/** 用户表中登录时间最新的登录用户（有令牌，聊天消息的发送者没有），没有时返回null */
	public <T> T getLastLogin() {
		try {
			// Passing false sorts loginTime descending. queryForFirst returns null when no row has
			// a non-null token.
			return (T) dao.queryBuilder().orderBy("loginTime", false).where().isNotNull("token").queryForFirst();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/* ---------------- 比分：赛事表 ---------------- */

	/** 清除对象缓存，之后的查询都从数据库读取 */
	public void reset() {
		dao.clearObjectCache();
	}

	/** 以本次加载的赛事替换本表内容 */
	public void saveMatches(final List matches) {
		dao.callBatchTasks(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Because the clear runs inside the batch task, the delete and the inserts go
				// through the same batch. Plain create is enough, since the table is empty after
				// clear.
				clear();
				for (Object match : matches) {
					dao.create(match);
				}
				return null;
			}
		});
	}

	/** 已关注的赛事 */
	public List getFocusMatches() {
		// Returns the rows whose isFocus column equals true.
		return dao.queryForEq("isFocus", true);
	}

	/** 指定联赛（null为全部）的赛事，按开赛时间排序 */
	public List filterMatches(List<String> unionIds) {
		try {
			QueryBuilder builder = dao.queryBuilder();
			builder.orderBy("matchDate", true).orderBy("matchTime", true);
			// A null list skips the where clause, so every match is returned, still ordered by
			// date and then by time.
			if (unionIds != null) {
				builder.where().in("unionId", unionIds);
			}
			return builder.query();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/* ---------------- 指数 ---------------- */

	/** 批量保存（新增或更新） */
	public void saveAll(final List entities) {
		dao.callBatchTasks(new Callable<Void>() {
			@Override
			public Void call() {
				for (Object entity : entities) {
					dao.createOrUpdate(entity);
				}
				return null;
			}
		});
	}

	/** 赛事表中各联赛（unionId、unionName、level 列）及其赛事数量，作为联赛筛选的选项（均为选中） */
	public ArrayList<CheckBoxBean> getUnionItems() {
		ArrayList<CheckBoxBean> items = new ArrayList<CheckBoxBean>();
		try {
			// Raw selection grouped by unionId. Each row comes back as four strings: id, name,
			// level and count.
			GenericRawResults<String[]> results = dao.queryBuilder()
					.selectRaw("unionId", "unionName", "level", "COUNT(*)").groupBy("unionId").queryRaw();
			for (String[] row : results) {
				CheckBoxBean item = new CheckBoxBean(row[0], row[1], true);
				item.setLevel(row[2]);
				// The COUNT column arrives as text and is parsed; for example "12" becomes 12.
				item.setCount(Integer.parseInt(row[3]));
				items.add(item);
			}
			results.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return items;
	}

	/** 一场比赛所选公司的某类赔率 */
	public List findByCompanies(String matchId, String[] companyIds, int plType) {
		try {
			// The cast to Object[] makes each company id its own IN value, instead of passing the
			// whole array as one argument.
			return dao.queryBuilder().where().eq("matchId", matchId).and().eq("plType", plType).and()
					.in("companyId", (Object[]) companyIds).query();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/** 一场比赛一家公司的某类赔率，没有时返回null */
	public Zspl find(String matchId, String companyId, int plType) {
		try {
			// The cast assumes this store was built for Zspl. queryForFirst gives null when no row
			// matches all three columns.
			return (Zspl) dao.queryBuilder().where().eq("matchId", matchId).and().eq("companyId", companyId).and()
					.eq("plType", plType).queryForFirst();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
