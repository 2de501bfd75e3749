/*
 * Lets the user pick items from a serialized list shown as a checkbox grid, then returns the
 * checked ids plus three level flags. Three level buttons check or uncheck every item of one level
 * group at once, and the all/none buttons act on every item. A level button's on/off state lives
 * only in which shared Drawable is its background, compared by reference with selectedBackground.
 * hiddenCount is kept equal to the summed count of the unchecked items and is redrawn after each
 * change.
 */
package cn.jallevel.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.CheckBoxBean;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.ui.adapter.CheckBoxAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 赛事选择
 */
public class ChooseUnionActivity extends Activity implements CheckBoxAdapter.ChangeListener {
	@Bind(R.id.head_tv_title)
	TextView titleTv;
	@Bind(R.id.union_choose_hide_tv)
	TextView hideTv;
	@Bind(R.id.union_choose_level_one)
	TextView levelOneTv;
	@Bind(R.id.union_choose_level_two)
	TextView levelTwoTv;
	@Bind(R.id.union_choose_level_three)
	TextView levelThreeTv;
	@Bind(R.id.union_choose_gridview)
	GridView gridView;
	@Bind(R.id.head_tv_content)
	TextView sureTv;
	/**
	 * The list read from the intent. onCreate and updateLevelBackgrounds walk this list, while the
	 * other methods walk adapter.getList().
	 */
	private List items;
	private CheckBoxAdapter adapter;
	// 隐藏数量
	private int hiddenCount = 0;
	// 背景色
	private Drawable selectedBackground, unselectedBackground;
	// 联赛等级：一级、二级、三级
	private boolean[] levelChecked;
	private String pageName = "赛事筛选";
	/**
	 * The adapter calls this after an item's check flag has already changed. An item that is now
	 * unchecked adds its count, and a checked one subtracts it. For example, with counts 5 and 3
	 * both checked, unchecking the 5 gives hiddenCount 5. The level buttons are then rederived
	 * from the items.
	 */
	@Override
	public final void onItemCheckChanged(int id, CheckBoxBean checkObj) {
		// 选中，隐藏数量减；非选中，隐藏数量增
		if (!checkObj.isCheck()) {
			hiddenCount += checkObj.getCount();
		} else {
			hiddenCount -= checkObj.getCount();
		}
		updateLevelBackgrounds();
		updateHiddenText();
	}

	@OnClick(R.id.head_iv_back)
	public final void onBack() {
		setResult(RESULT_CANCELED);
		finish();
	}

	@OnClick(R.id.head_tv_content)
	public final void onSure() {
		// The first loop only tests whether any item is checked. If none is, no result is set and
		// a toast asks for at least one.
		boolean flag = false;
		// 判断是否选中联赛
		for (Iterator itor = adapter.getList().iterator(); itor.hasNext();) {
			if (((CheckBoxBean) itor.next()).isCheck()) {
				flag = true;
				break;
			}
		}
		if (flag) {
			Intent intent = new Intent();
			ArrayList<String> temp = new ArrayList<String>();
			for (Iterator iter = adapter.getList().iterator(); iter.hasNext();) {
				CheckBoxBean obj = (CheckBoxBean) iter.next();
				if (obj.isCheck()) {
					temp.add(obj.getId());
				}
			}
			// The flags are read back from the button backgrounds by reference, so they include
			// toggles made on this screen. levelChecked is non-null here because onCreate assigns
			// it on both branches.
			levelChecked[0] = (levelOneTv.getBackground() == selectedBackground);
			levelChecked[1] = (levelTwoTv.getBackground() == selectedBackground);
			levelChecked[2] = (levelThreeTv.getBackground() == selectedBackground);
			intent.putExtra("CHOOSE_UNION_LEVEL_LIST", levelChecked);
			intent.putExtra("CHOOSE_UNION_RESULT_LIST", temp);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			AppUtils.showToast(this, "至少选择一个赛事");
		}
	}

	@OnClick(R.id.union_choose_all)
	public final void onChooseAll() {
		hiddenCount = 0;
		// 全选按钮选中
		levelOneTv.setBackgroundDrawable(selectedBackground);
		levelTwoTv.setBackgroundDrawable(selectedBackground);
		levelThreeTv.setBackgroundDrawable(selectedBackground);
		// 全部联赛选中
		for (Iterator iter = adapter.getList().iterator(); iter.hasNext();) {
			((CheckBoxBean) iter.next()).setCheck(true);
		}
		// 刷新显示
		adapter.notifyDataSetChanged();
		updateHiddenText();
	}

	@OnClick(R.id.union_choose_no_all)
	public final void onNoChooseAll() {
		// Every item ends up unchecked, so hiddenCount becomes the sum of all counts; counts 5, 3
		// and 2 give 10.
		hiddenCount = 0;
		// 全选按钮不选中
		levelOneTv.setBackgroundDrawable(unselectedBackground);
		levelTwoTv.setBackgroundDrawable(unselectedBackground);
		levelThreeTv.setBackgroundDrawable(unselectedBackground);
		// 不选中其他联赛
		for (Iterator iter = adapter.getList().iterator(); iter.hasNext();) {
			CheckBoxBean checkBoxBean = (CheckBoxBean) iter.next();
			hiddenCount += checkBoxBean.getCount();
			checkBoxBean.setCheck(false);
		}
		// 刷新显示
		adapter.notifyDataSetChanged();
		updateHiddenText();
	}

	/**
	 * 点击一级
	 */
	@OnClick(R.id.union_choose_level_one)
	public final void onLevelOneClick() {
		// Item levels 0 and 1 both belong to the first button, and toggleLevel finds them by
		// substring search in this string.
		String level = "0,1";
		toggleLevel(levelOneTv, level);
	}

	/**
	 * 点击二级
	 */
	@OnClick(R.id.union_choose_level_two)
	public final void onLevelTwoClick() {
		String level = "2";
		toggleLevel(levelTwoTv, level);
	}

	/**
	 * 点击三级
	 */
	@OnClick(R.id.union_choose_level_three)
	public final void onLevelThreeClick() {
		String level = "3";
		toggleLevel(levelThreeTv, level);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_union_choose);
		ButterKnife.bind(this);
		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setStatusBarVisible(true);
		statusBarHelper.setStatusBarResource(R.color.statebar_bg);
		selectedBackground = AppUtils.getDrawable(getApplicationContext(),R.drawable.btn_filter_click);
		unselectedBackground = AppUtils.getDrawable(getApplicationContext(),R.drawable.btn_filter_nomarl);
		titleTv.setText(AppUtils.getString(this, R.string.title_choose_union));
		// 获取传递过来的值
		Intent intent = getIntent();
		levelChecked = intent.getBooleanArrayExtra("CHOOSE_UNION_LEVEL_LIST");
		// 联赛
		items = (List) intent.getSerializableExtra("CHOOSE_UNION_ITEM_LIST");
		adapter = new CheckBoxAdapter(this, items);
		adapter.setLayoutType(2);
		adapter.setOnChangeListener(this);
		gridView.setAdapter(adapter);
		sureTv.setVisibility(View.VISIBLE);
		sureTv.setText("确定");		
		// The flags extra may be absent. In that case a new all-false array is made and each
		// button is set from whether any item of its level is checked. Otherwise the passed flags
		// at indexes 0 to 2 set the buttons directly.
		if (levelChecked == null) {
			
			levelChecked = new boolean[3];			
			updateLevelBackgrounds();
		} else {
			
			levelOneTv.setBackgroundDrawable(levelChecked[0] ? selectedBackground
					: unselectedBackground);

			levelTwoTv.setBackgroundDrawable(levelChecked[1] ? selectedBackground
					: unselectedBackground);

			levelThreeTv.setBackgroundDrawable(levelChecked[2] ? selectedBackground
					: unselectedBackground);
		}
		// 没选中，计算隐藏数量自增
		for (Iterator iter = items.iterator(); iter.hasNext();) {
			CheckBoxBean obj = (CheckBoxBean) iter.next();
			if (!obj.isCheck()) {
				hiddenCount += obj.getCount();
			}
		}
		updateHiddenText();
	}

	/**
	 * 切换联赛等级选择状态，如：一级、二级、三级
	 * 
	 * @param tv
	 */
	private void toggleLevel(View tv, String level) {
		// This must be read before the background is swapped, because it decides whether the
		// matching items become checked or unchecked.
		boolean isSelected = tv.getBackground() == selectedBackground;
		if (isSelected) {
			tv.setBackgroundDrawable(unselectedBackground);
		} else {
			tv.setBackgroundDrawable(selectedBackground);
		}
		// 重新计算隐藏数量
		hiddenCount = 0;
		for (Iterator iter = adapter.getList().iterator(); iter.hasNext();) {

			CheckBoxBean obj = (CheckBoxBean) iter.next();
			// An empty level, or one above 3, is treated as "3". Matching is indexOf on the
			// button's string: item level "1" is found in "0,1" at index 2 and matches, while "2"
			// gives -1 and is left alone.
			String tempLevel = obj.getLevel();
			if (AppUtils.isEmpty(tempLevel)) {
				tempLevel = "3";
			} else {
				if (Integer.parseInt(tempLevel) > 3) {
					tempLevel = "3";
				}
			}
			if (level.indexOf(tempLevel) == -1) {
				// 当前非此联赛等级，则勾选状态不做变化
				if (!obj.isCheck()) {
					hiddenCount += obj.getCount();
				}
			} else {
				// 与当前选择此联赛等级一致
				if (isSelected) {
					// 取消选中，隐藏数量自增
					hiddenCount += obj.getCount();
				}
				obj.setCheck(!isSelected);
			}

		}
		// 刷新显示
		adapter.notifyDataSetChanged();
		updateHiddenText();
	}

	/**
	 * 更新各等级联赛选择按钮背景色
	 */
	private void updateLevelBackgrounds() {
		// 联赛等级：一级、二级、三级
		boolean[] selectedLevels = new boolean[3];
		// Levels map to button slots this way: 0 and 1 go to slot 0, 2 goes to slot 1, and empty
		// or any other level goes to slot 2. This agrees with toggleLevel's grouping for levels of
		// 0 and above.
		for (Iterator iter = items.iterator(); iter.hasNext();) {
			CheckBoxBean obj = (CheckBoxBean) iter.next();
			String level = obj.getLevel();
			int index;
			if (AppUtils.isEmpty(level)) {
				index = 2;
			} else {
				switch (Integer.parseInt(level)) {
				case 0:
				case 1:
					index = 0;
					break;
				case 2:
					index = 1;
					break;
				default:
					index = 2;
					break;
				}
			}
			// Once a slot is true it stays true, so a button shows as selected when at least one
			// item of its level is checked.
			if (!selectedLevels[index]) {
				selectedLevels[index] = obj.isCheck();
			}
		}
		if (selectedLevels[0]) {
			levelOneTv.setBackgroundDrawable(selectedBackground);
		} else {
			levelOneTv.setBackgroundDrawable(unselectedBackground);
		}
		if (selectedLevels[1]) {
			levelTwoTv.setBackgroundDrawable(selectedBackground);
		} else {
			levelTwoTv.setBackgroundDrawable(unselectedBackground);
		}
		if (selectedLevels[2]) {
			levelThreeTv.setBackgroundDrawable(selectedBackground);
		} else {
			levelThreeTv.setBackgroundDrawable(unselectedBackground);
		}
	}

	/**
	 * 更新“隐藏”显示
	 */
	private void updateHiddenText() {
		// Html.fromHtml renders the count in red after the word for hidden.
		hideTv.setText(Html.fromHtml("隐藏 <font color=red>" + hiddenCount
				+ "</font>"));
	}
	@Override
	protected void onResume() {
		super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
	}
}
