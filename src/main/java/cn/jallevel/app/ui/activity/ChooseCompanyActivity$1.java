package cn.jallevel.app.ui.activity;

import cn.jallevel.app.bean.CheckBoxBean;
import cn.jallevel.app.ui.adapter.CheckBoxAdapter;

import java.util.List;

class ChooseCompanyActivity$1 implements CheckBoxAdapter.ChangeListener {

    private ChooseCompanyActivity activity;
    ChooseCompanyActivity$1(ChooseCompanyActivity chooseCompanyActivity) {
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
