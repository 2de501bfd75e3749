/*
 * Writes the chosen province and city, joined by one space, into the activity's province text,
 * which binding_bank later splits on that space.
 */
package cn.jallevel.app.ui.activity.user;

import com.bigkoo.pickerview.OptionsPickerView;

class ProvinceCityListener implements OptionsPickerView.OnOptionsSelectListener {

    private BindingBankActivity activity;

    ProvinceCityListener(BindingBankActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        //返回的分别是三个级别的选中位置
        String selectText =   activity.provinceNames.get(options1)+
                            " "+
                            activity.cityNames.get(options1).get(option2);

        activity.provinceText.setText(selectText);

    }

}
