/*
 * Passes WiningAdapter a copy of the fragment list, so later edits to the caller's list are not
 * seen; a null list throws.
 */
package cn.jallevel.app.ui.adapter;

import android.support.v4.app.FragmentManager;

import cn.jallevel.app.ui.adapter.usercenter.WiningAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航栏页面适配器
 */
public class FragmentAdapter extends WiningAdapter {

    public FragmentAdapter(FragmentManager fm, List fragments) {
        super(fm, new ArrayList(fragments));
    }
}
