/*
 * Builds a pull-to-refresh header from an inflated layout and changes its look by state. The
 * constructor adds the layout, looks up a hint group (arrow and text) and a loading group, and
 * prepares a loading animation plus two 180 ms arrow rotations. setState compares the new state
 * with the stored one and shows either the hint group or the spinning loader. It then rotates or
 * resets the arrow and sets the text, based on both the old and the new state. getContentHeight,
 * hide and show let a container measure and toggle the header.
 */
package cn.jallevel.app.ui.comp.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.comp.refreshview.base.XRefreshHeaderViewBase;

/**
 * Header视图
 */
public class XRefreshViewHeader extends LinearLayout implements XRefreshHeaderViewBase {
    /**
     * Starts as STATE_NORMAL, so a first setState(STATE_NORMAL) returns early and the views keep
     * the layout's own visibility and text.
     */
    private XRefreshViewState state = XRefreshViewState.STATE_NORMAL;

    private RelativeLayout headerRoot;       // 根布局
    /**
     * getContentHeight measures this inner content, not the whole header.
     */
    private RelativeLayout contentLayout;  // 内容布局

    /**
     * setState shows hintView and loadView alternately; loadView is visible only while refreshing.
     */
    private View hintView;
    private ImageView arrowView;
    private TextView hintText;

    private View loadView;
    private ImageView loadImageView;        // load旋转图片

    /**
     * 旋转动画
     * loadingAnimation -- 加载中
     * rotateUpAnimation - 旋转180度
     * rotateDownAnimation - 转回180度
     */
    private Animation loadingAnimation;
    /*
    * 使用的是六个参数的构造函数：
    *RotateAnimation(float fromDegrees, float toDegrees,
                                 int pivotXType, float pivotXValue,
                                 int pivotYType, float pivotYValue)
        fromDegrees:开始的旋转角度
        todegrees:旋转到的角度

        pivotXType:旋转中心X坐标的类型（Animation.ABSOLUTE, Animation.RELATIVE_TO_SELF, Animation.RELATIVE_TO_PARENT）
        pivotXValue:旋转中心X的值，根据pivotXType所定义的类型，取值不同。

        pivotYType:旋转中心Y坐标的类型（Animation.ABSOLUTE, Animation.RELATIVE_TO_SELF, Animation.RELATIVE_TO_PARENT）
        pivotYValue:旋转中心Y的值，根据pivotYType所定义的类型，取值不同。
    * 箭头从0度旋转到-180度。
    * 旋转中心X，Y坐标的类型都是RELATIVE_TO_SELF，值为0.5f，
    * RELATIVE_TO_SELF指的是相对自身，0.5f就是以自身的中心为圆心旋转。
    * */
    private Animation rotateUpAnimation;
    /*
    * 箭头从-180度旋转回0度。
    * */
    private Animation rotateDownAnimation;


    public XRefreshViewHeader(Context context) {
        super(context);
        // 根布局
        headerRoot = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.xrefreshview_header, null);
        // Inflating with a null parent drops the layout root's layout_ attributes, so addView
        // gives it default LinearLayout params. The findViewById calls below work only after this
        // addView, because they search this view's children.
        addView(headerRoot);
        // 底部显示
        this.setGravity(Gravity.BOTTOM);//设置内部子view的显示位置,这里类似于LinearLayout
        // 内容布局
        contentLayout = (RelativeLayout) findViewById(R.id.xrefreshview_header_content);
        // 显示提示
        hintView = findViewById(R.id.xrefreshview_header_hint);
        // 箭头图片
        arrowView = (ImageView) findViewById(R.id.xrefreshview_header_arrow);
        // 下拉刷新提示
        hintText = (TextView) findViewById(R.id.xrefreshview_header_hint_textview);

        // 加载中图片
        loadView = findViewById(R.id.xrefreshview_header_load);
        loadImageView = (ImageView) findViewById(R.id.xrefreshview_header_load_iv);
        // 加载动画
        loadingAnimation = AppUtils.createLoadingAnimation();

        // 箭头换向动画
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(180);
        // Keeps the arrow at -180 degrees once the rotation ends; without it the arrow would snap
        // back to 0.
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(180);
        rotateDownAnimation.setFillAfter(true);
    }

    public static void prepare() {
    }

    /**
     * 设置不同状态的样式
     */
    public final void setState(XRefreshViewState state) {
        // Setting the same state again is a no-op, so repeated calls do not restart animations or
        // reset the text.
        if (state == this.state) return;

        // 显示进度
        if (state == XRefreshViewState.STATE_REFRESHING) {  //如果是正在刷新的操作
            hintView.setVisibility(View.GONE);   //隐藏hint视图
            loadView.setVisibility(View.VISIBLE);   //显示load视图
            loadImageView.startAnimation(loadingAnimation);  //开始播放动画
        } else {
            // 停止加载动画，显示提示视图
            loadImageView.clearAnimation();
            loadView.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
        }

        // 根据状态更新箭头和提示文字
        switch (state) {
            case STATE_NORMAL: {
                // Example: READY to NORMAL plays rotateDown from -180 to 0 over 180 ms. REFRESHING
                // to NORMAL instead clears the arrow's held -180 rotation at once, so the arrow
                // reappears at 0 without animating.
                if (this.state == XRefreshViewState.STATE_READY) {  //如果之前是STATE_READY，说明是准备刷新的状态
                    arrowView.startAnimation(rotateDownAnimation);// 箭头转回原方向
                }
                if (this.state == XRefreshViewState.STATE_REFRESHING) { //如果之前正在刷新
                    arrowView.clearAnimation();//停止动画
                }
                //都会更新hint用户提示
                hintText.setText(R.string.xrefreshview_header_hint_normal);
            }
            break;
            case STATE_READY: { //之前的状态为其他状态的话就进入

                if (this.state != XRefreshViewState.STATE_READY) {
                    // Clearing first drops any held rotation, so rotateUp starts from 0 even when
                    // an earlier READY left the arrow at -180.
                    arrowView.clearAnimation(); //首先停掉动画
                    arrowView.startAnimation(rotateUpAnimation);  //开始执行箭头换向的动画
                    hintText.setText(R.string.xrefreshview_header_hint_ready);//更新hint的用户提示
                }
            }
            break;
            case STATE_REFRESHING: { //刷新中的状态就更新用户提示的文字
                // The arrow is not touched here; it keeps its last rotation while the hint group
                // is hidden.
                hintText.setText(R.string.xrefreshview_header_hint_loading);
            }
            break;
            default: {
            }
        }
        //最后更新当前的状态
        this.state = state;
    }

    /**
     * 获取内容的高度
     */
    public final int getContentHeight() {
        // Returns 0 until the content has been through a measure pass.
        return contentLayout.getMeasuredHeight();
    }

    /**
     * 隐藏
     */
    public final void hide() {
        // GONE, unlike INVISIBLE, also takes the header out of layout, so it uses no space.
        setVisibility(View.GONE);
    }

    /**
     * 显示
     */
    public final void show() {
        setVisibility(View.VISIBLE);
    }

}
