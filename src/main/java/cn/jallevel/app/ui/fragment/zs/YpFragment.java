/*
 * Shows the Asian odds table for one game as a list. The game id comes in through the arguments
 * bundle; createView binds views and creates the adapter, and onShow triggers the first request
 * only once the view exists. loadOdds posts to the asianOdds endpoint and passes the parsed rows
 * to the adapter, while pull-to-refresh repeats the same request.
 */
package cn.jallevel.app.ui.fragment.zs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.ui.adapter.zs.ZsYpItemAdapter;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.fragment.LoadFragment;
import cn.jallevel.app.util.common.AppUtils;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class YpFragment extends LoadFragment implements XRefreshView.XRefreshViewListener
{
  ZsYpItemAdapter adapter;
  private String gameId;
  /**
   * Set on the first successful onShow so that later shows do not reload; only onRefresh requests
   * again after that.
   */
  private boolean loaded;
  private String pageName = "";
  @Bind(R.id.zs_yp_framelayout)
  ViewGroup frameLayout;
  @Bind(R.id.xrefreshview)
  XRefreshView refreshView;
  @Bind(R.id.zs_listView)
  ListView listView;

  public YpFragment()
  {
  }

  /**
   * The id is kept in the arguments bundle rather than in a field, because Android restores
   * arguments when it recreates the fragment through the no-argument constructor.
   */
  public YpFragment(String gameId)
  {
    Bundle args = new Bundle();
    args.putString("GAME_ID", gameId);
    setArguments(args);
  }

  private void loadOdds()
  {
    // onStart shows the loading state and onFinish shows the data and ends the refresh animation,
    // while onSuccess only updates the adapter.
    HttpCallback callback = new HttpCallback()
    {
      @Override
      public final void onStart()
      {
        YpFragment.this.showLoading();
      }

      @Override
      public final void onFailure(Throwable error) {
        AppUtils.logError("", error);
        AppUtils.showToast(YpFragment.this.activity, R.string.net_error);
      }

      @Override
      public final void onFinish() {
        YpFragment.this.showData();
        YpFragment.this.refreshView.stopRefresh();
      }

      @Override
      public final void onSuccess(String response)
      {
        try {
          JSONObject object = new JSONObject(response);
          // Rows are replaced only when status is 1 and data is present; any other reply leaves
          // the previous rows in place.
          if (object.getInt("status") == 1 && !object.isNull("data")) {
            String[][] rows = AppUtils.parseTable(object.getString("data"));
            YpFragment.this.adapter.setRows(rows);
          }
        } catch (Exception e) {
          AppUtils.logError("", e);
        }
      }
    };
    AppUtils.post(AppConfig.baseUrl + "/Home/Appdata/asianOdds?gameId=" + this.gameId + "&key=" + "no", null, callback);
  }

  @Override
  public final View createView(LayoutInflater inflater)
  {
    View view = inflater.inflate(R.layout.fragment_zs_yp_layout, null);
    ButterKnife.bind(this, view);
    // Requires arguments to be set: with the no-argument constructor and no setArguments,
    // getArguments() returns null and this line throws.
    this.gameId = getArguments().getString("GAME_ID");

    // The adapter is created here, so hasData and loadOdds rely on createView having run first.
    this.adapter = new ZsYpItemAdapter(this.activity);
    this.listView.setAdapter(this.adapter);

    this.refreshView.setXRefreshViewListener(this);

    return view;
  }

  @Override
  public final void setContentVisibility(int visibility)
  {
  }

  @Override
  public final void onRefresh()
  {
    // A pull-to-refresh reloads whether or not the first load has already happened.
    setLoading(true);
    loadOdds();
  }

  @Override
  public final void onLoadMore()
  {
  }

  @Override
  public final void onShow()
  {
    // Before the view exists this does nothing and leaves loaded false, so a later onShow still
    // performs the first load.
    if (this.rootView != null) {
      MobclickAgent.onPageStart(this.pageName);
      // The loading view and list are handed to LoadFragment again on every show, not only on the
      // first.
      attachLoadingView(this.frameLayout);

      setListView(this.listView);

      if (!this.loaded) {
        this.loaded = true;
        loadOdds();
      }
    }
  }

  @Override
  public final void onHide()
  {
    MobclickAgent.onPageEnd(this.pageName);
  }

  @Override
  public final boolean hasData()
  {
    // An empty adapter counts as no data, including when a request failed before any rows arrived.
    return this.adapter.getCount() > 0;
  }
}
