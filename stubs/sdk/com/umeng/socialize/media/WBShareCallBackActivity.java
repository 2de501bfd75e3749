// Stand-in for the Umeng share SDK (not served by any registry): the Weibo share callback activity, a plain
// Activity (no Weibo client ever calls back here).
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
