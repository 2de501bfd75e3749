/*
 * Opens the app's SQLite database through ORMLite and creates or rebuilds one table for each
 * entity class in TABLES. getHelper hands out one shared instance per application context. The
 * base helper calls onCreate for a new database and onUpgrade when DATABASE_VERSION is higher than
 * the stored one.
 */
package cn.jallevel.app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.jallevel.app.bean.User;
import cn.jallevel.app.bean.js.GqMatch;
import cn.jallevel.app.bean.js.JsMatch;
import cn.jallevel.app.bean.js.ScMatch;
import cn.jallevel.app.bean.js.WcMatch;
import cn.jallevel.app.bean.zs.ZsMatch;
import cn.jallevel.app.bean.zs.Zspl;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 本地数据库：用户、赛事、赔率各表
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "jallevel.db";
	/**
	 * Raising this number is what makes existing installs run onUpgrade. A class added to TABLES
	 * without raising it only gets its table on a fresh install, because onCreate does not run
	 * again.
	 */
	private static final int DATABASE_VERSION = 1;
	/** 各表对应的实体类 */
	static final Class<?>[] TABLES = {User.class, JsMatch.class, GqMatch.class, ScMatch.class, WcMatch.class, ZsMatch.class, Zspl.class};

	private static DatabaseHelper instance;
	private final Context appContext;

	/** 每个应用进程共用一个 */
	public static synchronized DatabaseHelper getHelper(Context context) {
		Context appContext = context.getApplicationContext();
		// The application context is compared by identity. A different one replaces the instance;
		// otherwise the same helper is returned.
		if (instance == null || instance.appContext != appContext) {
			instance = new DatabaseHelper(appContext);
		}
		return instance;
	}

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		appContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			for (Class<?> table : TABLES) {
				// createTableIfNotExists makes a repeated call harmless for tables that already
				// exist.
				TableUtils.createTableIfNotExists(connectionSource, table);
			}
		} catch (SQLException e) {
			// The SQLException is rethrown unchecked because the override cannot declare it.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			for (Class<?> table : TABLES) {
				// The true flag ignores errors such as a missing table. Every table is dropped, so
				// all stored users, matches and odds are lost before onCreate builds empty tables.
				TableUtils.dropTable(connectionSource, table, true);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		onCreate(database, connectionSource);
	}
}
