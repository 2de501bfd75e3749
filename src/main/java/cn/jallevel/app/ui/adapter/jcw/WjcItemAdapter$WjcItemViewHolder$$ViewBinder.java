/*
 * Binds every view field of a match row holder by looking up its id under the given source view
 * and casting the result to the field's declared type, and unbind clears those same fields again.
 * The holder's constructor calls ButterKnife.bind, which runs bind here. So every field the
 * adapter reads in getView is set before the holder is first used. After unbind, the holder's
 * fields are null, so it must not be handed to getView again.
 */
package cn.jallevel.app.ui.adapter.jcw;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

// ButterKnife finds this binder by the holder's class name plus "$$ViewBinder"
public class WjcItemAdapter$WjcItemViewHolder$$ViewBinder implements ViewBinder<WjcItemAdapter.WjcItemViewHolder> {

    /**
     * Views are looked up under source, which is the inflated row view passed to the holder
     * constructor. findRequiredView fails with an error naming the quoted description when the id
     * is absent from the layout, and castView fails if the view found is not of the field's type.
     * So a layout change that drops or retypes one of these ids breaks row creation at once, not
     * later on use.
     */
    @Override
    public void bind(Finder finder, WjcItemAdapter.WjcItemViewHolder target, Object source) {
        // Each line sets one holder field, and the id and the description passed to both calls are
        // repeated so that either failure reports the same id.
        target.matchName = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_match_name, "field 'matchNameTv'"), R.id.item_jcw_wjc_match_name, "field 'matchNameTv'");
        target.matchingTime = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_matching_time, "field 'matchingTimeTv'"), R.id.item_jcw_wjc_matching_time, "field 'matchingTimeTv'");
        target.homePic = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_home_pic, "field 'homePicIv'"), R.id.item_jcw_wjc_home_pic, "field 'homePicIv'");
        target.guestPic = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_guest_pic, "field 'guestPicIv'"), R.id.item_jcw_wjc_guest_pic, "field 'guestPicIv'");
        target.matchTime = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_match_time, "field 'matchTimeTv'"), R.id.item_jcw_wjc_match_time, "field 'matchTimeTv'");
        target.fullScore = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_full_socre, "field 'fullScoreTv'"), R.id.item_jcw_wjc_full_socre, "field 'fullScoreTv'");
        target.halfScore = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_half_score, "field 'halfScoreTv'"), R.id.item_jcw_wjc_half_score, "field 'halfScoreTv'");
        target.homeName = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_home_name, "field 'homeNameTv'"), R.id.item_jcw_wjc_home_name, "field 'homeNameTv'");
        target.guestName = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_guest_name, "field 'guestNameTv'"), R.id.item_jcw_wjc_guest_name, "field 'guestNameTv'");
        target.rfHome = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_rf_home, "field 'rfHomeTv'"), R.id.item_jcw_wjc_rf_home, "field 'rfHomeTv'");
        target.rfGuest = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_rf_guest, "field 'rfGuestTv'"), R.id.item_jcw_wjc_rf_guest, "field 'rfGuestTv'");
        // The four progress bar ids must be MyProgressBar views in the layout, since the cast
        // targets the holder's MyProgressBar fields and the adapter calls setWinBackground and
        // animateProgress on them.
        target.rfHomeProgress = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_rf_home_progressbar, "field 'rfHomeProbar'"), R.id.item_jcw_wjc_rf_home_progressbar, "field 'rfHomeProbar'");
        target.rfGuestProgress = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_rf_guest_progressbar, "field 'rfGuestProbar'"), R.id.item_jcw_wjc_rf_guest_progressbar, "field 'rfGuestProbar'");
        target.dxHome = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_dx_home, "field 'dxHomeTv'"), R.id.item_jcw_wjc_dx_home, "field 'dxHomeTv'");
        target.dxGuest = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_dx_guest, "field 'dxGuestTv'"), R.id.item_jcw_wjc_dx_guest, "field 'dxGuestTv'");
        target.dxHomeProgress = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_dx_home_progressbar, "field 'dxHomeProbar'"), R.id.item_jcw_wjc_dx_home_progressbar, "field 'dxHomeProbar'");
        target.dxGuestProgress = finder.castView(finder.findRequiredView(source, R.id.item_jcw_wjc_dx_guest_progressbar, "field 'dxGuestProbar'"), R.id.item_jcw_wjc_dx_guest_progressbar, "field 'dxGuestProbar'");
    }

    /**
     * The same seventeen fields assigned in bind are nulled here, one for one. A field added to
     * bind without a matching line here would keep its view reference after unbinding.
     */
    @Override
    public void unbind(WjcItemAdapter.WjcItemViewHolder target) {
        // Nulling drops the holder's references to the row's views, so the holder alone no longer
        // keeps them reachable.
        target.matchName = null;
        target.matchingTime = null;
        target.homePic = null;
        target.guestPic = null;
        target.matchTime = null;
        target.fullScore = null;
        target.halfScore = null;
        target.homeName = null;
        target.guestName = null;
        target.rfHome = null;
        target.rfGuest = null;
        target.rfHomeProgress = null;
        target.rfGuestProgress = null;
        target.dxHome = null;
        target.dxGuest = null;
        target.dxHomeProgress = null;
        target.dxGuestProgress = null;
    }
}
