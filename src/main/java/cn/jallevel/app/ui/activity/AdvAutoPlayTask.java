/*
 * Timer task that hands each tick of the advert timer to the UI thread as a page switch.
 */
package cn.jallevel.app.ui.activity;

import java.util.TimerTask;

class AdvAutoPlayTask extends TimerTask {
    DhzxActivity activity;

    AdvAutoPlayTask(DhzxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new AdvPageSwitchRunnable(this));
    }
}
