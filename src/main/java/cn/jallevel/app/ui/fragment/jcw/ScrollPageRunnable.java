/*
 * Advances the fragment's banner one page and shows it.
 */
package cn.jallevel.app.ui.fragment.jcw;

class ScrollPageRunnable implements Runnable {
	private AutoScrollTask timerTask;

	ScrollPageRunnable(AutoScrollTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public void run() {
		timerTask.fragment.currentPage++;
		// Wraps to page 1, not 0: with four pages, 3 moves to 4, which is reset to 1.
		if(timerTask.fragment.currentPage >= timerTask.fragment.pagerAdapter.getCount()){
			timerTask.fragment.currentPage = 1;
		}
		timerTask.fragment.advViewPager.setCurrentItem(timerTask.fragment.currentPage);
	}
}
