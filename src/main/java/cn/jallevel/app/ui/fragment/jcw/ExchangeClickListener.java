/*
 * Opens the exchange confirm dialog for the clicked button, creating it once with the fragment as
 * its listener and recording the button in clickedButton so onRightClick sends the right code.
 */
package cn.jallevel.app.ui.fragment.jcw;

import android.view.View;

import cn.jallevel.app.ui.dialog.ComfirmDialog;

class ExchangeClickListener implements View.OnClickListener{
	private DhzxFragment fragment;

	ExchangeClickListener(DhzxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if(fragment.confirmDialog == null){
			fragment.confirmDialog = new ComfirmDialog(fragment.activity, fragment);
		}
		fragment.clickedButton = v;
		Integer[] options = fragment.buttonPoints.get(v);
		// Points come first: {10, 1000} asks about 1000 points for 10 coins.
		String contentText = String.format("是否用%d个积分兑换%d个金币？", options[1], options[0]);
		fragment.confirmDialog.setContentText(contentText);
		fragment.confirmDialog.setLeftBtnText("取消");
		fragment.confirmDialog.setRightBtnText("兑换");
		fragment.confirmDialog.show();
	}
}
