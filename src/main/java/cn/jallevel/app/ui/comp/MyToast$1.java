package cn.jallevel.app.ui.comp;

import cn.jallevel.app.util.common.AppUtils;

class MyToast$1 implements Runnable {

    private MyToast toast;

    MyToast$1(MyToast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        try {
            toast.hideMethod.invoke(toast.tn);
        } catch (Exception e) {
            AppUtils.logError("", e);
        }
    }
}
