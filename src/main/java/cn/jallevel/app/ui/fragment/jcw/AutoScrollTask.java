/*
 * Timer task whose run posts one banner page advance to the UI thread, since the Timer's own
 * thread cannot touch views.
 */
package cn.jallevel.app.ui.fragment.jcw;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
	
	DhzxFragment fragment;
	
	AutoScrollTask(DhzxFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.getActivity().runOnUiThread(new ScrollPageRunnable(this));
	}
}
