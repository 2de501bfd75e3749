/*
 * Ties a LoadFragment to one ListView: setList wires the list and its adapter while the view is
 * built, showList hands the surrounding layout and the list to the loading views on each show, and
 * hasData counts adapter rows.
 */
package cn.jallevel.app.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 显示一个列表的LoadFragment：加载界面放在列表所在布局中，无数据提示作为列表头部，列表有内容即有数据
 */
public abstract class ListLoadFragment extends LoadFragment {
	private ViewGroup listLayout;
	private ListView list;
	private ListAdapter adapter;

	/** 在createView中设置列表所在布局和列表，列表显示adapter的内容 */
	protected final void setList(View root, int layoutId, int listId, ListAdapter adapter) {
		this.listLayout = (ViewGroup) root.findViewById(layoutId);
		this.list = (ListView) root.findViewById(listId);
		this.adapter = adapter;
		list.setAdapter(adapter);
	}

	/** 在onShow中调用：加载界面和无数据提示放到列表上 */
	protected final void showList() {
		attachLoadingView(listLayout);
		setListView(list);
	}

	@Override
	public void onHide() {
	}

	@Override
	public void setContentVisibility(int visibility) {
	}

	@Override
	public boolean hasData() {
		// Needs setList to have run first; until then the adapter is null.
		return adapter.getCount() > 0;
	}
}
