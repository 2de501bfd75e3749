package cn.jallevel.app.ui.fragment.zs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class SjFragmentClosure
  extends HttpCallback
{
  private SjFragment fragment;
  
  SjFragmentClosure(SjFragment sjFragment)
  {
    this.fragment = sjFragment;
  }
  
  @Override
  public final void onStart()
  {
    fragment.loadingView2.setVisibility(View.VISIBLE);
    if (fragment.animation == null) {
      fragment.animation = AppUtils.createLoadingAnimation();
    }
    fragment.loadImage2.startAnimation(fragment.animation);
    fragment.contentView2.setVisibility(View.GONE);
  }
  
  @Override
  public final void onFailure(Throwable paramThrowable)
  {
    AppUtils.logError("", paramThrowable);
    AppUtils.showToast(fragment.activity, R.string.net_error);
  }
  
  @Override
  public final void onFinish()
  {
    fragment.loadImage2.clearAnimation();
    fragment.loadingView2.setVisibility(View.GONE);
    fragment.refreshView.stopRefresh();
  }
  
  @Override
  public final void onSuccess(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.getInt("status") == 1 && !localJSONObject.isNull("data"))
      {
        fragment.hasRows = false;
        fragment.clearTables();
        JSONArray dataArray = localJSONObject.getJSONArray("data");
        for (int i = 0; i < dataArray.length(); i++)
        {
          JSONObject item = dataArray.getJSONObject(i);
          if ("match_fight".equals(item.getString("name")))
          {
            JSONArray content = item.getJSONArray("content");
            if ((content != null) && (content.length() > 0))
            {
              fragment.historyTitle.setVisibility(View.VISIBLE);
              fragment.historyTable.setVisibility(View.VISIBLE);
              SjFragment.access$4300(fragment, content);
            }
          }
          else if ("recent_fight".equals(item.get("name")))
          {
            JSONArray content = item.getJSONArray("content");
            if ((content != null) && (content.length() > 0))
            {
              fragment.recentTitle.setVisibility(View.VISIBLE);
              fragment.recentTable.setVisibility(View.VISIBLE);
              JSONObject first = content.getJSONObject(0);
              int j = SjFragment.access$3800(fragment, first.getJSONArray("content"), true);
              SjFragment.access$4200(fragment, fragment.recentTable, j);
              if (content.length() > 1)
              {
                JSONObject second = content.getJSONObject(1);
                SjFragment.access$3800(fragment, second.getJSONArray("content"), false);
              }
            }
          }
          else if ("match_integral".equals(item.get("name")))
          {
            JSONArray content = item.getJSONArray("content");
            if ((content != null) && (content.length() > 0))
            {
              fragment.hasRows = true;
              fragment.integralTitle.setVisibility(View.VISIBLE);
              fragment.integralTable.setVisibility(View.VISIBLE);
              SjFragment.access$4600(fragment, content);
            }
          }
          else if ("match_panlu".equals(item.get("name")))
          {
            JSONArray content = item.getJSONArray("content");
            if ((content != null) && (content.length() > 0))
            {
              fragment.hasRows = true;
              fragment.panluTitle.setVisibility(View.VISIBLE);
              fragment.panluTable.setVisibility(View.VISIBLE);
              SjFragment.access$4700(fragment, content);
            }
          }
          else if ("match_three".equals(item.get("name")))
          {
            JSONArray content = item.getJSONArray("content");
            if ((content != null) && (content.length() > 0))
            {
              fragment.hasRows = true;
              fragment.futureTitle.setVisibility(View.VISIBLE);
              fragment.futureTable.setVisibility(View.VISIBLE);
              SjFragment.access$5000(fragment, content);
            }
          }
          else if ("match_Recommend".equals(item.get("name")) && item.has("content"))
          {
            JSONObject recommend = item.getJSONObject("content");
            if (recommend.has("viewpoint"))
            {
              JSONArray viewpoints = recommend.getJSONArray("viewpoint");
              if (viewpoints.length() > 0)
              {
                fragment.recommendTitle.setVisibility(View.VISIBLE);
                fragment.recommendLayout.setVisibility(View.VISIBLE);
              }
              for (int k = 0; k < viewpoints.length(); k++)
              {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -2);
                TextView localTextView = SjFragment.access$4000(fragment, false, fragment.smallTextSize);
                localTextView.setBackgroundResource(R.color.main_white);
                localTextView.setText(viewpoints.getString(k));
                localTextView.setGravity(3);
                localTextView.setMaxLines(Integer.MAX_VALUE);
                fragment.recommendLayout.addView(localTextView, param);
              }
            }
          }
        }
        if (fragment.hasRows)
        {
          fragment.contentView2.setVisibility(View.VISIBLE);
          fragment.noDataView2.setVisibility(View.GONE);
          return;
        }
      }
    }
    catch (Exception paramException)
    {
      AppUtils.logError("", paramException);
    }
    fragment.noDataView2.setVisibility(View.VISIBLE);
  }
}
