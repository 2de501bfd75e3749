package cn.jallevel.app.ui.activity;

import cn.jallevel.app.bean.CheckBoxBean;
import cn.jallevel.app.ui.adapter.CheckBoxAdapter;

class ChooseCompanyActivity$2 implements CheckBoxAdapter.ChangeListener {
    private ChooseCompanyActivity activity;

    ChooseCompanyActivity$2(ChooseCompanyActivity chooseCompanyActivity) {
        super();
        this.activity = chooseCompanyActivity;
    }


    @Override
    public final void onItemCheckChanged(int position, CheckBoxBean bean) {

        if (activity.mCompAdapter.getCheckedCount() >= 5 && bean.isCheck()) {
            bean.setCheck(false);
            activity.mCompAdapter.notifyDataSetChanged();
        }
    }
}
