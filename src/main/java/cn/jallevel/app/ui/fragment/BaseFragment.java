/*
 * Base for pager-hosted fragments that builds its view once through createView and returns that
 * same view on every later onCreateView, detaching it from any old parent first. It turns changes
 * of the user-visible hint into onShow and onHide calls, but only once the view exists, and keeps
 * the attached Activity in a public field for subclasses.
 */
package cn.jallevel.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
	/**
	 * Set once from createView and never cleared here, so every later onCreateView returns this
	 * same view.
	 */
	protected View rootView;
	protected View contentView;
	/**所属Activity*/
	public Activity activity;
		
	/**
	 * 初始化界面
	 */
	public abstract View createView(LayoutInflater inflater);
	
	/**
	 * 在Fragment显示前
	 */
	public void onPrepare() {
	}
	
	/**
	 * 在Fragment显示后
	 */
	public abstract void onShow();
	
	/**
	 * 在Fragment消失前
	 */
	public abstract void onHide();
	
	/**
	 * 子页面所用的FragmentManager（support-v4 r7 没有嵌套Fragment，子页面与所属Activity共用一个）
	 */
	public FragmentManager getChildFragmentManager() {
		return getFragmentManager();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView != null) {
			if (rootView.getParent() != null) { // support-v4 r7 wraps the view on each attach: take it out of the old wrapper
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
			return rootView;
		}
		rootView = createView(inflater);
		// Replays the current hint now that rootView exists, so a visible fragment gets onShow at
		// once and a hidden one gets nothing.
		setUserVisibleHint(getUserVisibleHint());
		return rootView;
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		boolean oldValue = getUserVisibleHint();
		super.setUserVisibleHint(isVisibleToUser);
		if (rootView != null && (oldValue || isVisibleToUser)) { //初始化之前不处理
			if (isVisibleToUser) {
				onShow();
			} else {
				onHide();
			}
		}
	}
}
