/*
 * Background service that runs a repeating match-event poll: onCreate opens one store per match
 * type and fires the first request, and each MatchEventHandler schedules the next call on the
 * shared Handler after it finishes. The handler also reads these stores and sets goalSeen.
 */
package cn.jallevel.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.bean.js.GqMatch;
import cn.jallevel.app.bean.js.JsMatch;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;

public class MatchMonitorService extends Service {
    private Context context;
    final Handler handler = new Handler();
    UserStore gqMatchRepository;
    UserStore jsMatchRepository;
    /**
     * Set by MatchEventHandler when a polled match reports a goal.
     */
    boolean goalSeen;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        jsMatchRepository = new UserStore(context, new JsMatch());
        gqMatchRepository = new UserStore(context, new GqMatch());
        requestMatchEvents();
    }

    public final synchronized void requestMatchEvents() {
        RequestParams params = AppUtils.createParams();
        AppUtils.post(AppConfig.baseUrl + "/Home/Appdata/change", params, new MatchEventHandler(this));
    }

}
