/*
 * Processes one match-event poll: the response's event data is matched by match ID to the stored
 * JS and GQ matches, updated matches are saved, goal and red-card updates are broadcast, and the
 * next poll is scheduled three seconds later. A new handler is built for each request, so its
 * match lists are read from the service's repositories at construction and pendingEvents starts
 * empty each cycle.
 */
package cn.jallevel.app.service;

import android.content.Intent;

import cn.jallevel.app.bean.js.GqMatch;
import cn.jallevel.app.bean.js.JsMatch;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

final class MatchEventHandler extends HttpCallback {
    private List<JsMatch> jsMatches;
    private List<GqMatch> gqMatches;
    private MatchMonitorService service;
    /**
     * JS matches that got a goal or red-card update in this response; they are sent together as
     * one broadcast in onFinish.
     */
    private ArrayList<JsMatch> pendingEvents = new ArrayList<JsMatch>();

    MatchEventHandler(MatchMonitorService matchMonitorService) {
        this.service = matchMonitorService;
        jsMatches = matchMonitorService.jsMatchRepository.queryAll();
        gqMatches = matchMonitorService.gqMatchRepository.queryAll();
    }

    @Override
    protected final void onSuccess(int statusCode, Header[] headers, String response) {
        try {
            // With no stored matches of either kind the response is not parsed at all.
            if (jsMatches.size() != 0 || gqMatches.size() != 0) {
                JSONObject matchJson = new JSONObject(response);
                if (matchJson.getInt("status") == 1) {
                    JSONObject eventJson = matchJson.getJSONObject("data");
                    for (int i = 0; i < jsMatches.size(); i++) {
                        JsMatch mJs = jsMatches.get(i);
                        // The data object is keyed by match ID; matches absent from it are left
                        // untouched.
                        if (eventJson.has(mJs.getMatchId())) {
                            JSONObject eventObj = eventJson.getJSONObject(mJs.getMatchId());
                            for (GqMatch mGq : gqMatches) {
                                if (mJs.getMatchId().equals(mGq.getMatchId())) {
                                    mGq.setMatchEventJson(eventObj);
                                    service.gqMatchRepository.save(mGq);
                                    // Removing the paired GQ match shrinks later searches, and the
                                    // break right after it is what keeps the for-each from failing
                                    // on the modified list.
                                    gqMatches.remove(mGq);
                                    break;
                                }
                            }
                            mJs.setMatchEventJson(eventObj);
                            service.jsMatchRepository.save(mJs);
                            if (mJs.isGoal() || mJs.isRedCard()) {
                                // goalSeen latches: once true it stays true, otherwise it takes
                                // this match's goal state, so a red card alone never sets it.
                                if (!service.goalSeen) {
                                    service.goalSeen = mJs.isGoal();
                                }
                                pendingEvents.add(mJs);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logError("[赛事监控服务]没有赛事", e);
        }
    }

    @Override
    protected final void onFailure(Throwable throwable) {
        AppUtils.logError("赛事监控服务异常", throwable);
    }

    protected final void refreshMatches() {
        jsMatches = service.jsMatchRepository.queryAll();
        gqMatches = service.gqMatchRepository.queryAll();
    }

    @Override
    protected final void onFinish() {
        if (pendingEvents.size() > 0) {
            Intent intent = new Intent("MATCH_MONITOR_ACTION");
            intent.putExtra("MATCH_EVENT_LIST", pendingEvents);
            service.getApplicationContext().sendBroadcast(intent);
        }
        service.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                service.requestMatchEvents();
            }
        }, 3000L);
    }
}
