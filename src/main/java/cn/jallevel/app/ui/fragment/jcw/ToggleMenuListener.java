/*
 * Action-bar settings click that calls toggle on the MainActivity instance.
 */
package cn.jallevel.app.ui.fragment.jcw;

import android.view.View;

import cn.jallevel.app.ui.activity.MainActivity;

class ToggleMenuListener implements View.OnClickListener{

	@Override
	public void onClick(View v) {
		MainActivity.getInstance().toggle();
	}
}
