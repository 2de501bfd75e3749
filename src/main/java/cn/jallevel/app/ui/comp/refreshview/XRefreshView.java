/*
 * Wraps one content view in a vertical layout with a stretchable header above it and a loading
 * footer below. dispatchTouchEvent watches every drag: while the content is at its top it grows
 * the header instead of letting the content scroll, and while the content is at its bottom it
 * tallies upward drag distance. On release, onRelease turns a fully pulled header into
 * startRefresh and a long enough upward drag into startLoadMore; the listener's owner must call
 * stopRefresh or stopLoadMore to end each.
 */
package cn.jallevel.app.ui.comp.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jallevel.app.R;

/**
 * 下拉刷新、上拉加载更多容器，包裹一个ListView/ScrollView
 */
public class XRefreshView extends LinearLayout {

    /**
     * 刷新、加载更多监听器
     */
    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 拉动阻力
     */
    private static final float OFFSET_RADIO = 1.8f;

    private XRefreshViewHeader header;
    private TextView footer;
    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean refreshing = false;
    private boolean loadingMore = false;
    /**
     * Full header height, measured once in onMeasure; a drag that reaches it marks the header
     * ready.
     */
    private int headerHeight = 0;
    /**
     * Current header height; 0 means collapsed, and any value above 0 routes touch moves to the
     * header.
     */
    private int visibleHeight = 0;
    private float lastY = -1;
    /**
     * Upward drag gathered while the content can't scroll further down; reset on each down and on
     * release.
     */
    private float pullUpDistance = 0;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new XRefreshViewHeader(context);
        header.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The header starts at height 0, hidden until pulled; index 0 keeps it above the content
        // view from the layout.
        super.addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setText(R.string.xrefreshview_header_hint_loading);
        footer.setVisibility(View.GONE);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /**
     * 内容视图加在头部之后，占满剩余高度；加载更多的提示放在最后
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only while the footer has no parent, so reattaching does not add it twice. Child 1
        // is the content view; weight 1 with height 0 gives it all height left after header and
        // footer.
        if (footer.getParent() == null) {
            if (getChildCount() > 1) {
                getChildAt(1).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            super.addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dip_40)));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured with an unspecified height so the header reports its full content height even
        // though its own layout height is 0.
        if (headerHeight == 0) {
            header.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            headerHeight = header.getContentHeight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // An open header takes every move in both directions, so pushing up shrinks it
                // first; a closed one opens only on a downward drag while the content is at its
                // top.
                if (pullRefreshEnable && !refreshing && (visibleHeight > 0 || deltaY > 0 && !canContentScroll(-1))) {
                    // The drag is damped: a 36 px finger move changes the header by 36 / 1.8 = 20
                    // px. Returning true consumes the move so the content does not scroll too.
                    setHeaderHeight((int) (visibleHeight + deltaY / OFFSET_RADIO));
                    header.setState(visibleHeight >= headerHeight ? XRefreshViewState.STATE_READY : XRefreshViewState.STATE_NORMAL);
                    return true;
                }
                // deltaY is negative here, so pullUpDistance grows by the upward distance; these
                // moves still reach the content.
                if (pullLoadEnable && !loadingMore && deltaY < 0 && !canContentScroll(1)) {
                    pullUpDistance -= deltaY;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRelease();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 手指松开：头部拉过其高度则刷新，底部上拉过提示高度则加载更多
     */
    void onRelease() {
        // A header released short of its full height springs back to 0 instead of refreshing.
        if (!refreshing && visibleHeight > 0) {
            if (visibleHeight >= headerHeight) {
                startRefresh();
            } else {
                setHeaderHeight(0);
            }
        }
        // An upward drag of at least the footer height divided by 1.8 is needed, e.g. a 72 px
        // footer needs 40 px of drag.
        if (pullUpDistance >= footer.getLayoutParams().height / OFFSET_RADIO) {
            startLoadMore();
        }
        pullUpDistance = 0;
    }

    public void startRefresh() {
        // Ignored while disabled or already refreshing, so repeated calls fire onRefresh at most
        // once until stopRefresh.
        if (!pullRefreshEnable || refreshing) {
            return;
        }
        refreshing = true;
        setHeaderHeight(headerHeight);
        header.setState(XRefreshViewState.STATE_REFRESHING);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        refreshing = false;
        header.setState(XRefreshViewState.STATE_NORMAL);
        setHeaderHeight(0);
    }

    public void startLoadMore() {
        if (!pullLoadEnable || loadingMore) {
            return;
        }
        loadingMore = true;
        footer.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setVisibility(View.GONE);
    }

    /**
     * Negative heights from upward drags are clamped to 0.
     */
    private void setHeaderHeight(int height) {
        visibleHeight = Math.max(height, 0);
        header.getLayoutParams().height = visibleHeight;
        header.requestLayout();
    }

    /**
     * 内容视图是否还能向上(-1)/向下(1)滚动
     */
    private boolean canContentScroll(int direction) {
        // Child 1 is the content view; with none present this reports no scrolling, so pulling is
        // allowed at either end.
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        return content != null && content != footer && content.canScrollVertically(direction);
    }
}
