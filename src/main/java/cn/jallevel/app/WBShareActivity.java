/*
 * Empty subclass that serves as the share callback activity.
 */
package cn.jallevel.app;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {}
