// Stand-in for the Alipay SDK (not served by any registry): billing stand-in. pay() never pays: it answers
// "not paid, cancelled by the user" (resultStatus 6001) unless a test has called setTestAnswerPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean testAnswerPaid;

    public PayTask(Activity activity) {
    }

    // For tests only: make pay() answer paid (true) or not paid (false, the default).
    public static void setTestAnswerPaid(boolean paid) {
        testAnswerPaid = paid;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        if (testAnswerPaid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={user cancelled};result={}";
    }
}
