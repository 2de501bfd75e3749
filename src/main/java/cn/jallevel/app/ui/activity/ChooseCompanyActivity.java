/*
 * Screen for choosing odds companies. It receives a list of odds-type groups, each holding company
 * children, shows the groups in one grid and the checked group's companies in another, and returns
 * the edited list on confirm. Picking a group unchecks the others and preselects its first four
 * companies, and the company grid rejects a new check once five or more are counted as checked.
 * Confirm requires at least one checked company and returns RESULT_OK; back returns
 * RESULT_CANCELED.
 */
package cn.jallevel.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.CheckBoxBean;
import cn.jallevel.app.ui.adapter.CheckBoxAdapter;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.util.common.AppUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChooseCompanyActivity extends Activity {

    @Bind(R.id.head_tv_content)
    TextView mSureBtn;
    @Bind(R.id.choose_odds_gridview)
    GridView mOddsGridView;
    @Bind(R.id.choose_company_gridview)
    GridView mCompGridView;
    @Bind(R.id.head_tv_title)
    TextView mTitle;

    CheckBoxAdapter mOddsAdapter;
    CheckBoxAdapter mCompAdapter;
    /**
     * Groups received in CHOOSE_COMPANY_ITEM_LIST. Reset edits their beans in place, and confirm
     * returns the list as the result.
     */
    private ArrayList mOddsList;
    /**
     * Page name reported to the analytics calls in onPause and onResume.
     */
    private String titleText = "公司筛选";

    /**
     * Rebuilds both adapters from the group list: the first checked group supplies the company
     * grid's items, and compList stays null when no group is checked. Both grids get new adapters
     * and listeners on each call, which is how onReset refreshes the view.
     */
    private void initData(ArrayList list) {
        ArrayList compList = null;
        for (int i = 0; i < list.size(); i++) {
            CheckBoxBean bean = (CheckBoxBean) list.get(i);
            if (bean.isCheck()) {
                compList = (ArrayList) bean.getChild();
                break;
            }
        }
        mOddsAdapter = new CheckBoxAdapter(this, list);
        mOddsAdapter.setLayoutType(2);
        mCompAdapter = new CheckBoxAdapter(this, compList);
        mCompAdapter.setLayoutType(1);

        mOddsAdapter.setOnChangeListener(new OddsTypeChangeListener(this));
        mCompAdapter.setOnChangeListener(new CompanyChangeListener(this));
        mOddsGridView.setAdapter(mOddsAdapter);
        mCompGridView.setAdapter(mCompAdapter);
    }

    @OnClick(R.id.head_iv_back)
    public final void onBack() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.reset_choose)
    public final void onReset() {
        // Unchecks every company under the checked group. The groups' own checks are kept, so
        // initData shows the same group with an empty selection.
        for (CheckBoxBean bean : (ArrayList<CheckBoxBean>) mOddsList) {
            if (bean.isCheck()) {
                for (CheckBoxBean checkBoxBean : (List<CheckBoxBean>) bean.getChild()) {
                    checkBoxBean.setCheck(false);
                }
            }
        }
        initData(mOddsList);
    }

    @OnClick(R.id.head_tv_content)
    public final void onSure() {
        boolean hasCheck = false;
        // The break only leaves the inner loop, but once hasCheck is true it is never reset, so
        // one checked company under any checked group is enough.
        for (CheckBoxBean bean : (ArrayList<CheckBoxBean>) mOddsList) {
            if (bean.isCheck()) {
                for (CheckBoxBean checkBoxBean : (List<CheckBoxBean>) bean.getChild()) {
                    if (checkBoxBean.isCheck()) {
                        hasCheck = true;
                        break;
                    }
                }
            }
        }
        if (!hasCheck) {
            AppUtils.showToast(this, "至少选择一家赔率公司");
        } else {

            Intent intent = new Intent();
            // The whole group list is returned, carrying both the selected group and its checked
            // companies.
            intent.putExtra("CHOOSE_COMPANY_RESULT_LIST", mOddsList);
            setResult(RESULT_OK, intent);
            ChooseCompanyActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_choose);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarVisible(true);
        statusBarHelper.setStatusBarResource(R.color.statebar_bg);
        mTitle.setText(AppUtils.getString(this, R.string.title_choose_company));
        mSureBtn.setVisibility(View.VISIBLE);
        mSureBtn.setText("确定");
        // The caller must supply this extra, since the loop below and initData both iterate it.
        mOddsList = (ArrayList) getIntent().getSerializableExtra("CHOOSE_COMPANY_ITEM_LIST");
        // 复制一份列表（复制结果未被使用）
        ArrayList rList = mOddsList;
        ArrayList eList = new ArrayList();
        for (CheckBoxBean checkBoxBean : (ArrayList<CheckBoxBean>) rList) {
            eList.add(checkBoxBean.clone());
        }
        initData(mOddsList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end is reported before the session pause, and page start after the session resume,
        // so each page span stays inside the session.
        MobclickAgent.onPageEnd(titleText);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(titleText);
        MobclickAgent.onResume(this);
    }

    static class OddsTypeChangeListener implements CheckBoxAdapter.ChangeListener {

        private ChooseCompanyActivity activity;
        OddsTypeChangeListener(ChooseCompanyActivity chooseCompanyActivity) {
            super();
            this.activity = chooseCompanyActivity;
        }


        @Override
        public final void onItemCheckChanged(int position, CheckBoxBean bean) {
            for (CheckBoxBean oddsBean : (List<CheckBoxBean>) activity.mOddsAdapter.getList()) {
                if (bean.getId().equals(oddsBean.getId())) {
                    oddsBean.setCheck(true);
                    for (int i = 0; i < oddsBean.getChild().size(); i++) {
                        boolean isCheck = i >= 0 && i < 4;
                        ((CheckBoxBean) oddsBean.getChild().get(i)).setCheck(isCheck);
                    }
                    activity.mCompAdapter.setData(oddsBean.getChild());
                } else {
                    oddsBean.setCheck(false);
                }
            }
            activity.mOddsAdapter.notifyDataSetChanged();
        }
    }

    static class CompanyChangeListener implements CheckBoxAdapter.ChangeListener {
        private ChooseCompanyActivity activity;

        CompanyChangeListener(ChooseCompanyActivity chooseCompanyActivity) {
            super();
            this.activity = chooseCompanyActivity;
        }


        @Override
        public final void onItemCheckChanged(int position, CheckBoxBean bean) {

            // Reverts the check just made when the adapter counts five or more checked companies
            // and the changed item is checked; unchecking is never blocked.
            if (activity.mCompAdapter.getCheckedCount() >= 5 && bean.isCheck()) {
                bean.setCheck(false);
                activity.mCompAdapter.notifyDataSetChanged();
            }
        }
    }
}
