/*
 * Wraps a subclass's content with a loading overlay and a no-data message. onCreateView inflates
 * both layouts once, before BaseFragment calls createView, so a subclass can call
 * attachLoadingView and setNoDataText from createView. A load is shown by showLoading and ended by
 * showData, which asks hasData and then either reveals the content through setContentVisibility or
 * shows the no-data view, as a ListView header when a list was set. The spinner animation is
 * created lazily and started again when the fragment becomes visible with the overlay showing.
 */
package cn.jallevel.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;

/**
 * 用于显示数据加载过程的Fragment实现基类
 * 注意：子类必须实现 setContentVisibility 和 hasData 方法
 */
public abstract class LoadFragment extends BaseFragment {
	/** 加载界面，包含“加载中...”的内容 */
	private View loadingView;
	/** 加载中动画所在视图 */
	private View loadImage;
	/** 无数据显示所在布局 */
	private View noDataLayout;
	/** 无数据提示内容 */
	private View noDataView;
	/** 无数据提示文字 */
	private TextView noDataText;
	/** 要显示的ListView组件 */
	private ListView listView;
	/** 加载中动画 */
	private Animation loadAnim;
	/** 是否正处于加载数据中，如为true则不再显示“加载中...”的内容 */
	private boolean loading = false;
	
	private void hideNoDataView() {
		this.noDataView.setVisibility(View.GONE);
	}
	
	/**
	 * 设置主界面内容的显示状态
	 * @param visability 显示设置，正常显示为 View.VISIBLE，取消显示为View.GONE
	 */
	public abstract void setContentVisibility(int visability);
	
	/**
	 * 将加载界面（类似于“加载中...”的文字内容）添加到指定布局中，添加后默认隐藏加载界面
	 * @param layout 一般为界面根布局
	 */
	public final void attachLoadingView(ViewGroup layout) {
		// ViewGroup.addView throws for a view that already has a parent, so repeat calls are
		// ignored.
		if (this.loadingView.getParent() == null) {
			layout.addView(this.loadingView);
			this.loadingView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置本界面显示的ListView组件，无数据时提示内容将作为其头部显示
	 * @param listView
	 */
	public final void setListView(ListView listView) {
		this.listView = listView;
	}
	
	/**
	 * 设置显示无数据时的提示文字
	 * @param text
	 */
	public final void setNoDataText(String text) {
		this.noDataText.setText(text);
	}
	
	/**
	 * 设置是否正处于数据加载中，如果正处于加载过程，则不显示“加载中...”的内容
	 * @param loading
	 */
	public final void setLoading(boolean loading) {
		this.loading = loading;
	}
	
	/**
	 * 显示“加载中...”的内容，一般在开始加载后调用本方法
	 */
	public final void showLoading() {
		if (!this.loading) {
			this.setContentVisibility(View.GONE);
			this.hideNoDataView();
			this.loadingView.setVisibility(View.VISIBLE);
			if (this.loadAnim == null) {
				this.loadAnim = AppUtils.createLoadingAnimation();
			}
			this.loadImage.startAnimation(loadAnim);
		}
	}
	
	/**
	 * 显示初始化界面内容（即取消“加载中...”的内容），一般在数据加载完毕后调用本方法
	 */
	public final void showData() {
		// While the loading flag is set, showLoading never hid the content, so it is hidden here
		// before the hasData branch decides what to reveal.
		if(this.loading) {
			this.setContentVisibility(View.GONE);
			this.hideNoDataView();
		}
		
		// With no data and no ListView set, nothing is revealed beyond hiding the overlay below.
		if (this.hasData() == false) {
			if (this.listView != null) {
				// The header is added only once. The adapter is removed and set again around
				// addHeaderView because older ListView versions accept headers only before an
				// adapter is set.
				if (this.noDataLayout.getParent() == null) {
					ListAdapter adapter = this.listView.getAdapter();
					this.listView.setAdapter(null);
					this.listView.addHeaderView(this.noDataLayout);
					this.listView.setAdapter(adapter);
				}
				this.noDataView.setVisibility(View.VISIBLE);
			}
		}else {
			this.hideNoDataView();
			this.setContentVisibility(View.VISIBLE);
		}
		this.loadImage.clearAnimation();
		this.loadingView.setVisibility(View.GONE);
	}
	
	/**
	 * 判断是否有数据
	 * @return 如果有数据，应返回true，否则返回false
	 */
	public abstract boolean hasData();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (this.loadingView == null){
			this.loadingView = LayoutInflater.from(this.activity).inflate(R.layout.loading_layout, null);
			this.loadImage = this.loadingView.findViewById(R.id.load_iv);
			this.noDataLayout = LayoutInflater.from(this.activity).inflate(R.layout.no_data_layout, null);
			this.noDataView = this.noDataLayout.findViewById(R.id.no_data);
			this.noDataText = (TextView)this.noDataLayout.findViewById(R.id.no_data_tv);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// When the fragment becomes visible with the overlay up, the spinner is started again, and
		// the shared animation is created first if showLoading never created it.
		if (isVisibleToUser && this.loadingView != null && this.loadingView.getVisibility() == View.VISIBLE) {
			if (this.loadAnim == null) {
				this.loadAnim = AppUtils.createLoadingAnimation();
			}
			this.loadImage.startAnimation(this.loadAnim);
		}
	}
}
