/*
 * Advances the advert pager by one page on the UI thread, reading and updating the activity's
 * current page.
 */
package cn.jallevel.app.ui.activity;

/**
 * 广告位滚动
 *
 */
class AdvPageSwitchRunnable implements Runnable {
    private AdvAutoPlayTask task;

    AdvPageSwitchRunnable(AdvAutoPlayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.currentAdvPage++;
        // The page wraps to 1, never 0: with a count of 4, the pages go 1, 2, 3, 1.
        if (task.activity.currentAdvPage >= task.activity.advAdapter.getCount()) {
            task.activity.currentAdvPage = 1;
        }
        task.activity.mAdvViewPager.setCurrentItem(task.activity.currentAdvPage);
    }
}
