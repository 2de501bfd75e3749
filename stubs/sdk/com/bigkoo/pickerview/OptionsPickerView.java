// Stand-in for Android-PickerView (not served by any registry): a plain dialog listing the options. With two
// levels, choosing a first-level option lists its second-level options. The last choice calls
// onOptionsSelect with the chosen indices (0 for levels not offered). Options are shown by toString().
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private String title;
    private ArrayList<?> options1Items;
    private ArrayList<? extends ArrayList<?>> options2Items;
    private int selected1;
    private int selected2;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicker(ArrayList<?> options1Items) {
        setPicker(options1Items, null, false);
    }

    // The second level is always linked to the first (options2Items.get(i) belongs to options1Items.get(i)).
    public void setPicker(ArrayList<?> options1Items, ArrayList<? extends ArrayList<?>> options2Items,
            boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    // A list has no wheel to wrap around.
    public void setCyclic(boolean cyclic) {
    }

    public void setSelectOptions(int option1) {
        selected1 = option1;
    }

    public void setSelectOptions(int option1, int option2) {
        selected1 = option1;
        selected2 = option2;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        showLevel(options1Items, selected1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                if (options2Items == null) {
                    chosen(which, 0);
                } else {
                    final int option1 = which;
                    showLevel(options2Items.get(option1), option1 == selected1 ? selected2 : -1,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface d2, int option2) {
                                    d2.dismiss();
                                    chosen(option1, option2);
                                }
                            });
                }
            }
        });
    }

    private void showLevel(ArrayList<?> items, int checked, DialogInterface.OnClickListener onChoose) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(labels, checked, onChoose).show();
    }

    private void chosen(int option1, int option2) {
        if (listener != null) {
            listener.onOptionsSelect(option1, option2, 0);
        }
    }
}
