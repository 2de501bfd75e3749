// Stand-in for the Tencent WeChat SDK (not served by any registry): billing stand-in that plays the WeChat
// app. sendReq(PayReq) never pays: it answers as WeChat does, by starting the app's
// <package>.wxapi.WXPayEntryActivity with the answer in the intent, which handleIntent decodes into a PayResp
// for the IWXAPIEventHandler. The answer is errCode -2 (user cancelled) unless a test has called
// setTestAnswerPaid(true), then errCode 0.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "wxstandin.errCode";
    private static final String EXTRA_ERR_STR = "wxstandin.errStr";
    private static final String EXTRA_TRANSACTION = "wxstandin.transaction";
    private static final String EXTRA_PREPAY_ID = "wxstandin.prepayId";
    private static final String EXTRA_EXT_DATA = "wxstandin.extData";

    private static volatile boolean testAnswerPaid;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    // For tests only: make payments answer paid (true) or user-cancelled (false, the default).
    public static void setTestAnswerPaid(boolean paid) {
        testAnswerPaid = paid;
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        // The stand-in itself plays the installed WeChat app.
        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            PayReq pay = (PayReq) req;
            boolean paid = testAnswerPaid;
            String pkg = context.getPackageName();
            Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                    .putExtra(EXTRA_ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
                    .putExtra(EXTRA_ERR_STR, paid ? null : "user cancelled")
                    .putExtra(EXTRA_TRANSACTION, pay.transaction)
                    .putExtra(EXTRA_PREPAY_ID, pay.prepayId)
                    .putExtra(EXTRA_EXT_DATA, pay.extData);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
            handler.onResp(resp);
            return true;
        }
    }
}
