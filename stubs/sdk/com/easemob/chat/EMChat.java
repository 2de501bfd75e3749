// Stand-in for the Easemob chat SDK (not served by any registry): the SDK entry point the app initialises.
// There is no chat server to connect to, so initialising keeps nothing.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setAppInited() {
    }

    public void setDebugMode(boolean debugMode) {
    }
}
