/*
 * Handles a confirmed choice in the bank picker by copying the chosen bank name into the
 * activity's bank text view.
 */
package cn.jallevel.app.ui.activity.user;

import com.bigkoo.pickerview.OptionsPickerView;

class BankSelectListener implements OptionsPickerView.OnOptionsSelectListener {

    private BindingBankActivity activity;

    BankSelectListener(BindingBankActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Only options1 is read, because the bank picker has a single wheel.
        String bankName = activity.bankNames.get(options1);
        activity.bankText.setText(bankName);
    }
}
