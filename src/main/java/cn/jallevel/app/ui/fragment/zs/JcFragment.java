/*
 * Shows the betting odds for one match and lets the user place a guess on either the handicap row
 * or the over/under row. onShow asks the server once whether the match can be guessed on. Based on
 * the match start time, it then either shows a message or calls loadOddsData. loadOddsData fills
 * both rows from the response and then calls loadGambleState, which marks guesses the server
 * already holds. The four option clicks record playType, chooseSide, handicap and odds, and submit
 * posts them. The fields rfGambled, dxGambled and selectedBox are shared by all handlers and gate
 * both clicks and submit.
 */
package cn.jallevel.app.ui.fragment.zs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.activity.jcw.JctjActivity;
import cn.jallevel.app.ui.comp.MyCheckBox;
import cn.jallevel.app.ui.fragment.BaseFragment;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JcFragment extends BaseFragment {
    @Bind(R.id.zs_jc_rf_home_btn) MyCheckBox rfHomeBtnTv;// 让球主队按钮
    @Bind(R.id.zs_jc_rf_pk) TextView rfPkTv;// 让球盘口
    @Bind(R.id.zs_jc_rf_guest_btn) MyCheckBox rfGuestBtnTv;// 让球客队按钮
    @Bind(R.id.zs_jc_rf_home) TextView rfHomeTv;// 主队赔率
    @Bind(R.id.zs_jc_rf_title) TextView rfTitleTv;// 让球标题
    @Bind(R.id.zs_jc_rf_guest) TextView rfGuestTv;// 客队赔率

    @Bind(R.id.zs_jc_dx_big_btn) MyCheckBox dxBigBtnTv;// 大球按钮
    @Bind(R.id.zs_jc_dx_small_btn) MyCheckBox dxSmallBtnTv;// 小球按钮
    @Bind(R.id.zs_jc_dx_pk) TextView dxPkTv;// 大小盘口
    @Bind(R.id.zs_jc_dx_big) TextView dxBigTv;// 大球赔率
    @Bind(R.id.zs_jc_dx_title) TextView dxTitleTv;// 大小球标题
    @Bind(R.id.zs_jc_dx_small) TextView dxSmallTv;// 小球赔率

    @Bind(R.id.zs_jc_normal_btn) TextView normalBtnTv;// 普通竞猜按钮
    @Bind(R.id.zs_jc_impt_btn) View imptBtn;// 关键竞猜按钮view
    @Bind(R.id.zs_jc_impt_btn_tv) TextView imptBtnTv;
    @Bind(R.id.zs_jc_impt_btn_iv) ImageView imptBtnIv;
    
    @Bind(R.id.loding) View mLoadView;
    @Bind(R.id.no_data_iv) ImageView noDataIv;
    @Bind(R.id.no_data_layout) View mNoDataView;
    @Bind(R.id.no_data_tv) TextView noDataTv;
    @Bind(R.id.zs_main_layout) View mainLayout;
    @Bind(R.id.load_iv) View mLoadIv;
    
    /**
     * Used as the analytics page name, started in onShow and ended in onHide.
     */
    private String pageName = "指数-竞猜";
    /**
     * Set to 1 by the handicap buttons and -1 by the over/under buttons, then sent as play_type.
     */
    int playType;
    /**
     * Set to 1 for home or big and -1 for guest or small, then sent as chose_side.
     */
    private int chooseSide;
    /**
     * Copied from the displayed text at click time, so it holds whatever loadOddsData last wrote
     * into the view.
     */
    private String odds;
    private String handicap;
    /**
     * Toggled by the normal and important buttons and sent as is_impt "1" or "0"; it starts false.
     */
    boolean isImportant;
    /**
     * Makes the hasGamble request in onShow run only once per fragment instance.
     */
    private boolean hasRequested;
    
    boolean rfGambled, dxGambled;// 是否已竞猜让球玩法、大小球玩法
    public JcFragment(){
    }

    /**
     * createView reads the bean back from these arguments, so the fragment must be built with this
     * constructor before its view is created.
     */
    public JcFragment(JcExtraBean extraBean){
        Bundle args = new Bundle();
        args.putSerializable("JC_EXTRA_BEAN", extraBean);
        setArguments(args);
    }

    JcExtraBean extraBean;
    /**
     * The box picked but not yet submitted; null means nothing is picked, and submit rejects that
     * case.
     */
    MyCheckBox selectedBox ;
    /**
     * Created on the first request start and reused for later loading spins.
     */
    Animation animation;
    /**
     * Unchecks the previous pick and checks the new one with colour index 1, the pending colour.
     * Passing the box that is already selected does nothing.
     */
    private void selectBox(MyCheckBox  selectBox){
        if(selectedBox != selectBox){
            if(selectedBox != null){
                selectedBox.setChecked(false);
            }
            selectBox.setColorIndex(1);
            selectBox.setChecked(true);
            selectedBox = selectBox;
        }
    }

    /**
     * Marks a box as an already placed guess. Type 1 sets the handicap flag and title colour, and
     * type -1 sets the over/under ones; any other value sets no flag. Every sibling after the
     * first child of the box's LinearLayout is disabled, and each one is cast to MyCheckBox.
     * Colour index 0 tells a placed box apart from a pending pick, which uses index 1.
     */
    private void showGambled(MyCheckBox box, int gambledPlayType, boolean important){
        if(gambledPlayType == 1){
            rfGambled = true;
            rfTitleTv.setBackgroundResource(R.color.zs_sj_win);
            rfTitleTv.setTextColor(AppUtils.getColor(activity, R.color.main_white));
        }else if(gambledPlayType == -1){
            dxGambled = true;
            dxTitleTv.setBackgroundResource(R.color.zs_sj_win);
            dxTitleTv.setTextColor(AppUtils.getColor(activity, R.color.main_white));
        }
        // 从第二个子view起为选项按钮
        LinearLayout parent = (LinearLayout) box.getParent();
        for(int index = 1; index < parent.getChildCount(); index++){
            MyCheckBox child = (MyCheckBox) parent.getChildAt(index);
            if(child != box){
                child.setDisabled(true);
            }
        }
        box.setColorIndex(0);
        box.setEmphasis(important);
        box.setChecked(true);
    }

    /**
     * Asks the server which plays are already placed for this match and styles each one. play_type
     * 1 maps to the handicap boxes and any other value to the over/under boxes, while chose_side 1
     * picks home or big and anything else guest or small. For example, play_type -1 with
     * chose_side -1 resolves to dxSmallBtnTv. Errors are only logged.
     */
    private void loadGambleState(){
        RequestParams params = AppUtils.createParams();
        params.put("game_id", extraBean.getMatchId());
        AppUtils.post(AppConfig.baseUrl + "/Api/Gamble/isGamble", params, new HttpCallback(){
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // Any code other than 200 leaves every box as it is.
                    if(object.getInt("code") == 200){
                        JSONArray data = object.getJSONArray("data");
                        for(int index = 0; index < data.length(); index++){
                            JSONObject item = data.getJSONObject(index);
                            int gambledPlayType = item.getInt("play_type");
                            int side = item.getInt("chose_side");
                            MyCheckBox box;
                            if(gambledPlayType == 1){
                                box = side == 1 ? rfHomeBtnTv : rfGuestBtnTv;
                            }else{
                                box = side == 1 ? dxBigBtnTv : dxSmallBtnTv;
                            }
                            showGambled(box, gambledPlayType, "1".equals(item.getString("is_impt")));
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logError("查询竞猜记录失败", e);
                }
            }
        });
    }

    /**
     * Highlights the handicap title as the pending pick. The over/under title is reset only when
     * that row has not been placed, so a placed row keeps its colour.
     */
    private void markRfChosen(){
        rfTitleTv.setBackgroundResource(R.color.zs_sj_loss);
        rfTitleTv.setTextColor(AppUtils.getColor(activity, R.color.main_white));
        if(!dxGambled){
            dxTitleTv.setBackgroundResource(R.color.main_bg);
            dxTitleTv.setTextColor(AppUtils.getColor(activity, R.color.bf_gq_item_normal));
        }
    }

    /**
     * Mirror of markRfChosen with the two rows swapped.
     */
    private void markDxChosen(){
        dxTitleTv.setBackgroundResource(R.color.zs_sj_loss);
        dxTitleTv.setTextColor(AppUtils.getColor(activity, R.color.main_white));
        if(!rfGambled){
            rfTitleTv.setBackgroundResource(R.color.main_bg);
            rfTitleTv.setTextColor(AppUtils.getColor(activity, R.color.bf_gq_item_normal));
        }
    }
    @Override
    public final View createView(LayoutInflater inflater) {
        View view= inflater.inflate(R.layout.fragment_zs_jc_layout,null);
        // Binding has to happen before anything touches the @Bind fields.
        ButterKnife.bind(this,view);
        extraBean = (JcExtraBean) getArguments().getSerializable("JC_EXTRA_BEAN");
        return view;
    }

    /**
     * Sets the default no-data text and icon before posting, so the JSON-error path shows them.
     */
    public final void loadOddsData(){
        final RequestParams params = AppUtils.createParams();
        params.put("key", "no");
        params.put("gameId",extraBean.getMatchId());
        noDataTv.setText("暂时没有数据");
        noDataIv.setImageResource(R.drawable.ic_data_notnormal);
        AppUtils.post(AppConfig.baseUrl+"/Home/Appdata/oddsDataDiv", params,new HttpCallback(){
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object=new JSONObject(s);
                    String status = object.getString("status");
                    String msg = object.getString("msg");
                    // showFailMsg hides the loader itself, so returning here skips nothing that is
                    // needed.
                    if(!"success".equals(status)){
                        showFailMsg(msg);
                        return;
                    }
                    String data = object.getString("data");
                    // The literal string "null" is treated the same as empty data.
                    if(TextUtils.isEmpty(data) || "null".equals(data)){
                         showFailMsg("暂未开放竞猜");
                    }else if("game over".equals(data)){
                        showFailMsg("竞猜已结束");
                    }else{
                    	// Data shorter than 160 characters is shown as a message instead of being
                    	// parsed. The fixed slices below need at least 143 characters, and the
                    	// last slice is clamped to the data length.
                    	if(data.length()<160){
                    		showFailMsg(data);
                    	}else{
                         // Cuts four fixed character ranges and splits each on commas. The first
                         // two slices feed the handicap row and the last two feed the over/under
                         // row.
                         String [] oddes1 = data.substring(34, 66).split(",");
                         String [] oddes2 = data.substring(71, 103).split(",");
                         String [] oddes3 = data.substring(111,143).split(",");
                         String [] oddes4 = data.substring(148,Math.min(180, data.length())).split(",");

                         // When field 0 of both slices is equal, the first slice is used;
                         // otherwise the slice whose field 0 is numerically smaller wins. For
                         // example, with "0.5" against "0.25", 0.5 > 0.25, so oddes2 supplies the
                         // line here and the odds in the next two lines.
                         rfPkTv.setText(oddes1[0].equals(oddes2[0])?oddes1[0] :(Float.parseFloat(oddes1[0])>Float.parseFloat(oddes2[0])? oddes2[0] : oddes1[0]) );
                         rfHomeTv.setText(oddes1[0].equals(oddes2[0]) ?oddes1[1] : (Float.parseFloat(oddes1[0])>Float.parseFloat(oddes2[0])?oddes2[1]:oddes1[1]));
                         rfGuestTv.setText(oddes1[0].equals(oddes2[0]) ?oddes1[2] : (Float.parseFloat(oddes1[0])>Float.parseFloat(oddes2[0])?oddes2[2]:oddes1[2]));

                         // Field 3 is the line, 4 the big odds and 5 the small odds. When field 3
                         // differs, oddes4 is used with no numeric comparison.
                         dxPkTv.setText(oddes3[3].equals(oddes4[3])?oddes3[3] : oddes4[3]);
                         dxBigTv.setText(oddes3[3].equals(oddes4[3]) ?oddes3[4] : oddes4[4]);
                         dxSmallTv.setText(oddes3[3].equals(oddes4[3]) ?oddes3[5] : oddes4[5]);
                         mNoDataView.setVisibility(View.GONE);// 将无数据的view隐藏
                         mainLayout.setVisibility(View.VISIBLE);// 将赔率显示
                         // Placed state is applied only once the odds layout is visible and
                         // filled.
                         loadGambleState();
                        }
                    }
                    // Runs after every branch that does not throw, including the message branches
                    // where showFailMsg has already hidden the loader.
                    mLoadView.setVisibility(View.GONE);
                } catch (JSONException e) {
                    AppUtils.showToast(activity, R.string.net_error);
                    mLoadView.setVisibility(View.GONE);
                    mNoDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable error) {
            	showFailMsg(R.string.net_error);
            }

            // Resolves a string resource and routes it to the text overload, so both failure kinds
            // share one display path.
            private void showFailMsg(int id){
            	showFailMsg(JcFragment.this.getString(id));
            }

            private void showFailMsg(String msg){
            	noDataTv.setText(msg);
                 noDataIv.setImageResource(R.drawable.ic_football_notjc);
                 mLoadView.setVisibility(View.GONE);
                 mNoDataView.setVisibility(View.VISIBLE);
            }

        });
    }
    
    @OnClick(R.id.zs_jc_rf_home_btn)
    public final void onClickRfHomeBtn(View view){
        // The click is ignored once the handicap row is placed or when the same box is clicked
        // again. Clicking the other row moves the single selection over to it.
        if(!rfGambled && view != selectedBox){
            markRfChosen();
            selectBox(rfHomeBtnTv);
            handicap = rfPkTv.getText().toString();
            odds = rfHomeTv.getText().toString();
            playType = 1;
            chooseSide=1;
        }
    }
    
    @OnClick(R.id.zs_jc_rf_guest_btn)
    public final void onClickRfGuestBtn(View view){
        // Same as the home button, but records the guest odds and side -1.
        if(!rfGambled && view != selectedBox){
            markRfChosen();
            selectBox(rfGuestBtnTv);
            handicap = rfPkTv.getText().toString();
            odds = rfGuestTv.getText().toString();
            playType = 1;
            chooseSide = -1;
        }
    }
    
    @OnClick(R.id.zs_jc_dx_big_btn)
    public final void onClickDxBigBtn(View view){
        // Uses the over/under line and records playType -1 with the big side.
        if(!dxGambled && view != selectedBox){
            markDxChosen();
            selectBox(dxBigBtnTv);
            handicap = dxPkTv.getText().toString();
            odds = dxBigTv.getText().toString();
            playType = -1;
            chooseSide = 1;
        }
    }

    @OnClick(R.id.zs_jc_dx_small_btn)
    public final void onClickDxSmallBtn(View view){
        // Same as the big button, but records the small odds and side -1.
        if(!dxGambled && view != selectedBox ){
            markDxChosen();
            selectBox(dxSmallBtnTv);
            handicap = dxPkTv.getText().toString();
            odds = dxSmallTv.getText().toString();
            playType = -1;
            chooseSide = -1;
        }
    }

    @OnClick(R.id.zs_jc_normal_btn)
    public final void onClickNormalBtn(){
        isImportant = false;
        normalBtnTv.setBackgroundResource(R.drawable.drawable_zs_jc_btn);
        normalBtnTv.setTextColor(AppUtils.getColor(activity, R.color.main_white));
        imptBtn.setBackgroundDrawable(null);
        imptBtnTv.setTextColor(AppUtils.getColor(activity, R.color.zs_jc_noselect_tv));
        imptBtnIv.setImageResource(R.drawable.ic_arena_inportan_normal);
    }
    
    @OnClick(R.id.zs_jc_impt_btn)
    public final void onClickImptBtn(){
        isImportant = true;
        imptBtn.setBackgroundResource(R.drawable.drawable_zs_jc_btn);
        imptBtnTv.setTextColor(AppUtils.getColor(activity, R.color.main_white));
        imptBtnIv.setImageResource(R.drawable.ic_jingcha_important);
        normalBtnTv.setBackgroundDrawable(null);
        normalBtnTv.setTextColor(AppUtils.getColor(activity, R.color.zs_jc_noselect_tv));
    }

    @OnClick(R.id.zs_jc_submit_btn_tv)
    public final void onClickSubmitBtn(){
        if(rfGambled && dxGambled)
        	AppUtils.showToast(activity, "已参与竞猜");
        else if(selectedBox == null){
        	AppUtils.showToast(activity, "请选玩法");
        }else if(!AppConfig.isLoggedIn()){
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }else{
            final RequestParams params = AppUtils.createParams();
            params.put("game_id",extraBean.getMatchId());
            params.put("play_type",playType+"");
            params.put("chose_side",chooseSide+"");
            params.put("odds", odds);
            params.put("handcp",handicap);
            params.put("is_impt", isImportant?"1":"0");
            AppUtils.post(AppConfig.baseUrl + "/Api/Gamble/gamble", params, new HttpCallback() {
                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // On success, every box is unchecked, both flags are cleared and both
                        // titles reset. loadGambleState then reapplies the placed state from the
                        // server, so the flags match the server once it answers.
                        if(AppUtils.checkStatus(activity, object, "竞猜失败", true)){
                        	AppUtils.showToast(activity, "竞猜成功");
                            rfGuestBtnTv.setChecked(false);
                            rfHomeBtnTv.setChecked(false);
                            dxBigBtnTv.setChecked(false);
                            dxSmallBtnTv.setChecked(false);
                            selectedBox = null;
                            rfGambled = false;
                            dxGambled = false;
                            rfTitleTv.setBackgroundResource(R.color.main_bg);
                            rfTitleTv.setTextColor(AppUtils.getColor(activity, R.color.bf_gq_item_normal));
                            dxTitleTv.setBackgroundResource(R.color.main_bg);
                            dxTitleTv.setTextColor(AppUtils.getColor(activity, R.color.bf_gq_item_normal));
                            loadGambleState();
                        }
                    } catch (JSONException e) {
                        AppUtils.logError("竞猜失败", e);
                        AppUtils.showToast(activity,R.string.net_error);
                    }
                }
            });
        }
    }

    @OnClick(R.id.zs_to_jctj)
    public final void onClickJctj(){
        Intent intent = new Intent(activity, JctjActivity.class);
        intent.putExtra("JC_EXTRA_BEAN",extraBean);
        startActivity(intent);
    }
    
	@Override
	public final void onShow() {
		if(rootView != null){
			MobclickAgent.onPageStart(pageName);
			if(!hasRequested){
				hasRequested = true;
		        final Activity activity = this.activity;
		        RequestParams params = AppUtils.createParams();
		        params.put("game_id", extraBean.getMatchId());
		        AppUtils.post(AppConfig.baseUrl+"/Api/GambleHall/hasGamble", params,new HttpCallback(){

					@Override
					public final void onStart() {
						mNoDataView.setVisibility(View.GONE);
		                noDataTv.setText("该场次不参与竞猜");
		                noDataIv.setImageResource(R.drawable.ic_football_notjc);
		                mLoadView.setVisibility(View.VISIBLE);
		                if(animation == null){
		                    animation = AppUtils.createLoadingAnimation();
		                }
		                mLoadIv.startAnimation(animation);
					}

					@Override
					public final void onFailure(Throwable e) {
						AppUtils.logError("判断是否有竞猜失败", e);
						mLoadView.setVisibility(View.GONE);
			            mNoDataView.setVisibility(View.VISIBLE);
			            AppUtils.showToast(activity, R.string.net_error);
					}
					
					@Override
					public final void onSuccess(String s) {
						try{
							JSONObject object=new JSONObject(s);
							if(object.getInt("code")==200){
								int has = object.getJSONObject("data").getInt("has");
								if(has == 1){
									// The delay is the milliseconds left until the match starts.
									// For example, a match five minutes away gives 300000, which
									// falls in (0, 600000], the ten-minute window, so guessing is
									// closed. A delay of zero or less means guessing has ended,
									// and anything above 600000 loads the odds.
									long matchDateTime = AppUtils.parseTime(JcFragment.this.extraBean.getMatchDateTime(),"yyyyMMddHHmmss");
									long delay = matchDateTime-System.currentTimeMillis();
									if(delay>0 && delay<=600000){
							            noDataTv.setText("赛前10分钟不能竞猜");
							        	noDataIv.setImageResource(R.drawable.ic_football_notjc);
							        	mLoadView.setVisibility(View.GONE);
							            mNoDataView.setVisibility(View.VISIBLE);
									}else if(delay<=0){
							            noDataTv.setText("竞猜已结束");
							        	noDataIv.setImageResource(R.drawable.ic_football_notjc);
							        	mLoadView.setVisibility(View.GONE);
							            mNoDataView.setVisibility(View.VISIBLE);
									}else{
										loadOddsData();
									}
									// Skips the fallback below, which shows the text preset in
									// onStart. That fallback is reached on a non-200 code, on has
									// other than 1, or on a parse error.
									return;
								}
							}
						}catch(Exception e){
							AppUtils.logError("判断是否有竞猜转换失败", e);
						}
						mLoadView.setVisibility(View.GONE);
			            mNoDataView.setVisibility(View.VISIBLE);
					}});
			}
		} 
	}
	@Override
	public final void onHide() {
		// Runs whether or not the root view exists, unlike onShow.
		MobclickAgent.onPageEnd(pageName);
	}
}
