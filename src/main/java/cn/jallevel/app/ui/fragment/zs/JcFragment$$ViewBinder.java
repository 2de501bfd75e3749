/*
 * Connects JcFragment's view fields and click handlers to the views of its layout found in source.
 * bind looks up each id in turn and stores the cast view in its field. For button ids it also
 * attaches a debounced listener that calls the fragment's handler; two ids are bound for clicks
 * only. unbind nulls the fields again, so bind must come first and the fields must not be read
 * after unbind.
 */
package cn.jallevel.app.ui.fragment.zs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class JcFragment$$ViewBinder implements ViewBinder<JcFragment> {
  @Override
  public void bind(final Finder finder, final JcFragment target, Object source) {
    // findRequiredView throws at the first id missing from source, so a failed bind leaves the
    // fields before that point set and the rest unset.
    View view;
    // The description names both the field and the click method, so a missing view's error says
    // which binding needs it; castView then uses the field text alone if the type does not match.
    view = finder.findRequiredView(source, R.id.zs_jc_rf_home_btn, "field 'rfHomeBtnTv' and method 'onClickRfHomeBtn'");
    target.rfHomeBtnTv = finder.castView(view, R.id.zs_jc_rf_home_btn, "field 'rfHomeBtnTv'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled, so a fast double tap runs onClickRfHomeBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, the same one stored in rfHomeBtnTv.
        target.onClickRfHomeBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zs_jc_rf_pk, "field 'rfPkTv'");
    target.rfPkTv = finder.castView(view, R.id.zs_jc_rf_pk, "field 'rfPkTv'");
    view = finder.findRequiredView(source, R.id.zs_jc_rf_guest_btn, "field 'rfGuestBtnTv' and method 'onClickRfGuestBtn'");
    target.rfGuestBtnTv = finder.castView(view, R.id.zs_jc_rf_guest_btn, "field 'rfGuestBtnTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRfGuestBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zs_jc_rf_home, "field 'rfHomeTv'");
    target.rfHomeTv = finder.castView(view, R.id.zs_jc_rf_home, "field 'rfHomeTv'");
    view = finder.findRequiredView(source, R.id.zs_jc_rf_title, "field 'rfTitleTv'");
    target.rfTitleTv = finder.castView(view, R.id.zs_jc_rf_title, "field 'rfTitleTv'");
    view = finder.findRequiredView(source, R.id.zs_jc_rf_guest, "field 'rfGuestTv'");
    target.rfGuestTv = finder.castView(view, R.id.zs_jc_rf_guest, "field 'rfGuestTv'");
    view = finder.findRequiredView(source, R.id.zs_jc_dx_big_btn, "field 'dxBigBtnTv' and method 'onClickDxBigBtn'");
    target.dxBigBtnTv = finder.castView(view, R.id.zs_jc_dx_big_btn, "field 'dxBigBtnTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDxBigBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zs_jc_dx_small_btn, "field 'dxSmallBtnTv' and method 'onClickDxSmallBtn'");
    target.dxSmallBtnTv = finder.castView(view, R.id.zs_jc_dx_small_btn, "field 'dxSmallBtnTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDxSmallBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zs_jc_dx_pk, "field 'dxPkTv'");
    target.dxPkTv = finder.castView(view, R.id.zs_jc_dx_pk, "field 'dxPkTv'");
    view = finder.findRequiredView(source, R.id.zs_jc_dx_big, "field 'dxBigTv'");
    target.dxBigTv = finder.castView(view, R.id.zs_jc_dx_big, "field 'dxBigTv'");
    view = finder.findRequiredView(source, R.id.zs_jc_dx_title, "field 'dxTitleTv'");
    target.dxTitleTv = finder.castView(view, R.id.zs_jc_dx_title, "field 'dxTitleTv'");
    view = finder.findRequiredView(source, R.id.zs_jc_dx_small, "field 'dxSmallTv'");
    target.dxSmallTv = finder.castView(view, R.id.zs_jc_dx_small, "field 'dxSmallTv'");
    view = finder.findRequiredView(source, R.id.zs_jc_normal_btn, "field 'normalBtnTv' and method 'onClickNormalBtn'");
    target.normalBtnTv = finder.castView(view, R.id.zs_jc_normal_btn, "field 'normalBtnTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no argument, and neither do those for impt, submit and jctj, so the
        // clicked view is not passed on.
        target.onClickNormalBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.zs_jc_impt_btn, "field 'imptBtn' and method 'onClickImptBtn'");
    // imptBtn receives the click, while imptBtnTv and imptBtnIv, bound next, are separate views
    // with their own ids.
    target.imptBtn = finder.castView(view, R.id.zs_jc_impt_btn, "field 'imptBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImptBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.zs_jc_impt_btn_tv, "field 'imptBtnTv'");
    target.imptBtnTv = finder.castView(view, R.id.zs_jc_impt_btn_tv, "field 'imptBtnTv'");
    view = finder.findRequiredView(source, R.id.zs_jc_impt_btn_iv, "field 'imptBtnIv'");
    target.imptBtnIv = finder.castView(view, R.id.zs_jc_impt_btn_iv, "field 'imptBtnIv'");
    // The field names here do not follow the ids (loding, no_data_layout, load_iv), so renaming an
    // id in the layout means changing it here as well.
    view = finder.findRequiredView(source, R.id.loding, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.loding, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv'");
    target.noDataIv = finder.castView(view, R.id.no_data_iv, "field 'noDataIv'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataView'");
    target.mNoDataView = finder.castView(view, R.id.no_data_layout, "field 'mNoDataView'");
    view = finder.findRequiredView(source, R.id.no_data_tv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.no_data_tv, "field 'noDataTv'");
    view = finder.findRequiredView(source, R.id.zs_main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.zs_main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.load_iv, "field 'mLoadIv'");
    target.mLoadIv = finder.castView(view, R.id.load_iv, "field 'mLoadIv'");
    // This view is bound for the click only: no field keeps it, so unbind has nothing to clear for
    // it, as with zs_to_jctj below.
    view = finder.findRequiredView(source, R.id.zs_jc_submit_btn_tv, "method 'onClickSubmitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.zs_to_jctj, "method 'onClickJctj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJctj();
      }
    });
  }

  /**
   * Clears the 22 fields set in bind; the eight click listeners stay on their views.
   */
  @Override
  public void unbind(JcFragment target) {
    target.rfHomeBtnTv = null;
    target.rfPkTv = null;
    target.rfGuestBtnTv = null;
    target.rfHomeTv = null;
    target.rfTitleTv = null;
    target.rfGuestTv = null;
    target.dxBigBtnTv = null;
    target.dxSmallBtnTv = null;
    target.dxPkTv = null;
    target.dxBigTv = null;
    target.dxTitleTv = null;
    target.dxSmallTv = null;
    target.normalBtnTv = null;
    target.imptBtn = null;
    target.imptBtnTv = null;
    target.imptBtnIv = null;
    target.mLoadView = null;
    target.noDataIv = null;
    target.mNoDataView = null;
    target.noDataTv = null;
    target.mainLayout = null;
    target.mLoadIv = null;
  }
}
