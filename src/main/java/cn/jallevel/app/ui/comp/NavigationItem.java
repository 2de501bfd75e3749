/*
 * Tab label for NavigationBar that reads a page type, a badge flag and a fragment class name from
 * StyleableAttrs.VIEW_ATTRS. It creates the fragment by reflection on first request and caches it.
 * With the badge flag set, it registers a FocusReceiver for NAVITEM_FOCUS_ACTION while attached
 * and paints a red circle with badgeCount near its top right corner.
 */
package cn.jallevel.app.ui.comp;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.StyleableAttrs;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.fragment.BaseFragment;
import cn.jallevel.app.ui.fragment.zlk.ZlkContinentFragment;

/**
 * 导航栏子选项卡
 */
public class NavigationItem extends TextView {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 关联页面
     */
    private BaseFragment fragment;
    /**
     * 是否展示角标
     */
    private boolean showBadge;
    /**
     * 角标数量
     */
    int badgeCount;
    /**
     * 页面类名
     */
    private String fragmentClassName;
    /**
     * 页面类型
     */
    private int fragmentType;
    /**
     * 角标数量广播接收器
     */
    private FocusReceiver focusReceiver = new FocusReceiver(this);

    /**
     * 构造方法
     */
    public NavigationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 加载附加属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.VIEW_ATTRS);
        // 加载关联的视图类型
        fragmentType = typedArray.getInt(19, 0);
        // 是否展示角标
        showBadge = typedArray.getBoolean(20, false);
        // 获取关联页面
        fragmentClassName = typedArray.getString(21);
        // 回收附加属性
        typedArray.recycle();
    }

    /**
     * 显示到窗口
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 如果展示角标，注册角标数量广播接收器
        if (showBadge) {
            // Registration is paired with the unregister in onDetachedFromWindow through the same
            // showBadge check and the same receiver instance.
            context.registerReceiver(focusReceiver, new IntentFilter("NAVITEM_FOCUS_ACTION"));
        }
    }

    /**
     * 离开窗口
     */
    @Override
    protected void onDetachedFromWindow() {
        // 注销角标数量广播接收器
        if (showBadge) {
            context.unregisterReceiver(focusReceiver);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 获取关联页面
     */
    public final Fragment getFragment() {
        // Any failure is logged, shown in a toast and returns null: a missing class name, an
        // unknown class, no usable no-argument constructor, or a class that is not a BaseFragment.
        // The cache stays empty, so the next call tries again. ZlkContinentFragment instances also
        // receive fragmentType.
        try {
            // 如果缓存为空，才加载
            if (fragment == null) {
                // 反射创建Fragment
                fragment = (BaseFragment) Class.forName(fragmentClassName).newInstance();
                // 设置页面类型
                if (fragment instanceof ZlkContinentFragment) {
                    ((ZlkContinentFragment) fragment).setType(fragmentType);
                }
            }
            return fragment;
        } catch (Exception e) {
            AppUtils.logError("", e);
            AppUtils.showToast(context, "【" + getText() + "】未配置fragmentReference属性");
            return null;
        }
    }

    /**
     * Canvas绘制角标
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 展示角标
        if (showBadge) {
            // 边线宽度
            int strokeWidth = (int) AppUtils.getDimension(context, R.dimen.dip_1);
            // 角标宽高
            int size = (int) AppUtils.getDimension(context, R.dimen.dip_12);
            // 角标描绘中心
            int center = getWidth() - getWidth() / 4;
            // 角标半径
            int radius = size / 2;
            // 中心Y轴位置
            int digitTop = radius + strokeWidth;
            // 绘制工具
            Paint paint = new Paint();
            // 画笔颜色
            paint.setColor(Color.RED);
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // 填充方式
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The circle centre is three quarters across the width and radius + strokeWidth down.
            // With a 200 px wide tab, size 12 px and stroke 1 px, it sits at (150, 7) with radius
            // 6. It is drawn whenever showBadge is set, including a count of 0.
            canvas.drawCircle(center, digitTop, radius, paint);
            // 文字颜色
            paint.setColor(Color.WHITE);
            // 绘制字体大小
            paint.setTextSize((int) AppUtils.getDimension(context, R.dimen.sp_8));
            // 角标数字大于99，使用99展示
            badgeCount = badgeCount > 99 ? 99 : badgeCount;
            // 字符串
            String str = badgeCount + "";
            // 文字左边位置
            int textLeft;
            // 根据数字宽度绘制左边相对描绘中心
            Rect bounds = new Rect();
            // Counts over 99 were stored back into badgeCount as 99 above. Strings of two or more
            // characters are shifted left by half the text bounds' centre X: radius 6 and centerX
            // 5 give center - 3 - 2.
            if (str.length() > 1) {
                paint.getTextBounds(str, 0, str.length(), bounds);
                textLeft = center - radius / 2 - bounds.centerX() / 2;
            } else { // 单个数字占用角标宽的一半，左边位置 = 中心 - 半径 / 2 + 边线宽度
                // A single digit starts a quarter diameter left of the centre, nudged right by
                // strokeWidth: center - 3 + 1 for radius 6.
                textLeft = center - radius / 2 + strokeWidth;
            }
            // The baseline is half a radius below the circle's centre, which is 7 + 3 = 10 px in
            // the example.
            canvas.drawText(str, textLeft, digitTop + (radius >> 1), paint);
        }
    }
}
