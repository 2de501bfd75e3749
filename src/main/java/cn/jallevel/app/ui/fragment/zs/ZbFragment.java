/*
 * Inflates a layout with no bound behaviour and only reports page start and end to MobclickAgent
 * as the fragment is shown and hidden.
 */
package cn.jallevel.app.ui.fragment.zs;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.ui.fragment.BaseFragment;

import com.umeng.analytics.MobclickAgent;

public class ZbFragment extends BaseFragment
{
  private String pageName = "";

  @Override
  public final View createView(LayoutInflater inflater)
  {
    View view = inflater.inflate(R.layout.fragment_zs_zb_layout, null);
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public final void onShow()
  {
    MobclickAgent.onPageStart(this.pageName);
  }

  @Override
  public final void onHide()
  {
    MobclickAgent.onPageEnd(this.pageName);
  }
}
