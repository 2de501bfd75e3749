/*
 * Tab bar that builds its own layout: a vertical container holding a row of NavigationItem tabs,
 * with a strip beneath it carrying a bottom divider and a colored indicator bar. Tabs added
 * through the two-argument addView go into that row, get a TabClickListener with their index, and
 * append their fragment to a list at the same index. The container is placed on first attach,
 * inside a HorizontalScrollView when scrollable. The first layout sizes the indicator under the
 * selected tab. After that, selectTab animates the indicator, recolors the labels and, when
 * scrolling, centers the tab.
 */
package cn.jallevel.app.ui.comp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.StyleableAttrs;
import cn.jallevel.app.util.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航栏
 */
@SuppressLint("NewApi")
public class NavigationBar extends LinearLayout {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 当前选中index
     */
    private int selectedIndex = 0;
    /**
     * 选项卡是否可以横向滚动
     */
    private boolean scrollable = false;
    /**
     * 滚动容器
     */
    private HorizontalScrollView scrollView;
    /**
     * 选项卡所在区域
     */
    private LinearLayout tabRow;
    /**
     * tab容器，包括tab行 和 指示条所在区域
     */
    private LinearLayout container;
    /**
     * 屏幕宽度
     */
    private int screenWidth = 0;
    /**
     * 选项卡横向间隔
     */
    private int spacing = 0;
    /**
     * 选项卡区域高度
     */
    private int itemHeight = 0;
    /**
     * 选项卡内边距
     */
    private int itemPadding = 0;
    /**
     * 选项卡行高
     */
    private int rowHeight = 0;
    /**
     * 选项卡文字大小
     */
    private float textSize = 0f;
    /**
     * 指示条
     */
    private ImageView indicator;
    /**
     * 选中项颜色
     */
    private int focusColor;
    /**
     * 未选中项颜色
     */
    private int normalColor;
    /**
     * 切换监听器
     */
    NavigationBarListener listener;
    /**
     * 对应的Fragment列表
     */
    private List fragments = new ArrayList();

    /**
     * 构造方法
     */
    public NavigationBar(Context context, AttributeSet attrs) {
        // Attributes are read by position in StyleableAttrs.VIEW_ATTRS, each falling back to a
        // resource default. The strip under the row is itemHeight minus rowHeight tall, so 40 px
        // minus 37 px leaves 3 px. The indicator starts at width 0, which later methods treat as
        // not yet sized. The container is built here but only added to this bar in
        // onAttachedToWindow.
        super(context, attrs);
        this.context = context;
        // 获取屏幕宽度
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // 从xml文件加载属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.VIEW_ATTRS);
        // 选项卡是否可以横向滚动
        scrollable = typedArray.getBoolean(9, false);
        // 选项卡内边距
        itemPadding = (int) typedArray.getDimension(14,
                AppUtils.getDimension(context, R.dimen.dip_10));
        // 导航栏背景颜色
        int background = typedArray.getColor(10,
                AppUtils.getColor(context, R.color.navbar_bg));
        // 选项区域高度
        itemHeight = (int) typedArray.getDimension(13,
                AppUtils.getDimension(context, R.dimen.dip_40));
        // 选项卡行高
        rowHeight = (int) typedArray.getDimension(15,
                AppUtils.getDimension(context, R.dimen.dip_37));
        // 选项卡文字大小
        textSize = (int) typedArray.getDimension(16,
                AppUtils.getDimension(context, R.dimen.sp_16));
        // 选中文案颜色
        focusColor = typedArray.getColor(17,
                AppUtils.getColor(context, R.color.navbar_focus));
        // 未选中文案颜色
        normalColor = typedArray.getColor(18,
                AppUtils.getColor(context, R.color.navbar_normal));
        // 分隔线颜色
        int dividerColor = typedArray.getColor(11,
                AppUtils.getColor(context, R.color.navbar_focus_line_bg));
        // 设置导航栏背景颜色
        setBackgroundColor(background);
        // 水平布局
        setOrientation(HORIZONTAL);
        // 初始化容器
        container = new LinearLayout(context);
        // 垂直布局
        container.setOrientation(VERTICAL);
        // tab所在行
        tabRow = new LinearLayout(context);
        // 居中
        tabRow.setGravity(Gravity.CENTER);
        // 水平布局
        tabRow.setOrientation(HORIZONTAL);
        // 将tab所在行添加进容器
        container.addView(tabRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        // 下划线区域高度
        int lineHeight = itemHeight - rowHeight;
        // 分割线高度
        int dividerHeight = (int) AppUtils.getDimension(context, R.dimen.dip_1);
        // 分割线布局
        FrameLayout lineRow = new FrameLayout(context);
        // 指定宽高
        FrameLayout.LayoutParams dividerLine = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight);
        // 指定宽度填充屏幕，底边贴边
        dividerLine.gravity = Gravity.BOTTOM;
        // 分割线
        ImageView divider = new ImageView(context);
        // 分割线颜色
        divider.setBackgroundColor(dividerColor);
        // 将分割线加入布局
        lineRow.addView(divider, dividerLine);
        // 导航栏选中项指示条
        indicator = new ImageView(context);
        // 选中像颜色作为指示条颜色
        indicator.setBackgroundColor(focusColor);
        // 初始化指示条宽度为0，控制显示
        lineRow.addView(indicator, 0, lineHeight);
        // 添加分割线到容器
        container.addView(lineRow, new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));
        // 回收附加属性
        typedArray.recycle();
    }

    /**
     * 获取对应的页面数据
     */
    public final List getFragments() {
        // Returns the live list, not a copy. Entry i is the fragment of tab i, and it is null when
        // that item's fragment class failed to load.
        return fragments;
    }

    /**
     * 根据position定位选项卡
     */
    public final void selectTab(int position) {
        // 获取原选中项View
        View oldTab = tabRow.getChildAt(selectedIndex);
        // 获取新选中项view
        View selectedTab = tabRow.getChildAt(position);
        // 替换选中项index
        selectedIndex = position;
        // 保证指示条宽度不为0，改变指示条宽度和位置
        if (indicator.getLayoutParams().width != 0) {
            // 改变指示条宽度
            if (scrollable) {
                // Reached only after onLayout has given the indicator a width, which also means
                // scrollView exists in scrollable mode; before that, only selectedIndex changes.
                // Scrollable tabs get the label width plus itemPadding on each side, since the
                // shift by one doubles it: a 100 px tab with 10 px padding gives a 120 px bar.
                indicator.getLayoutParams().width = selectedTab.getWidth() + (itemPadding << 1);
            } else {
                // Fixed tabs share the row by weight, so the bar matches the tab width exactly.
                indicator.getLayoutParams().width = selectedTab.getWidth();
            }
            // 设置指示条宽度
            indicator.requestLayout();
            // 如果指示条X轴非0，设置为0重新定位
            if (indicator.getX() > 0) {
                // The translate animation below supplies the whole offset. An X set by onLayout in
                // fixed mode is therefore cleared, so the tab's left edge is not added twice.
                indicator.setX(0);
            }
            // 选项卡行选项是否可以滚动，两种动画效果
            Animation animation;
            if (scrollable) {
                // Starting itemPadding left of each tab lines the widened bar up with the tab's
                // padding on both sides.
                animation = new TranslateAnimation(oldTab.getLeft() - itemPadding,
                        selectedTab.getLeft() - itemPadding, 0f, 0f);
            } else {
                // With X at 0, the deltas are simply the tab left edges.
                animation = new TranslateAnimation(oldTab.getLeft(), selectedTab.getLeft(), 0f, 0f);
            }
            // 设置动画效果
            animation.setFillAfter(true);
            // A TranslateAnimation moves only the drawing and leaves X at 0, so fillAfter keeps
            // the bar drawn at the new tab after the 300 ms run.
            animation.setDuration(300);
            indicator.startAnimation(animation);
            // 将选中项滚动到屏幕中间
            if (scrollable) {
                View view = tabRow.getChildAt(selectedIndex);
                // Centering uses scrollX = left + width / 2 - screenWidth / 2. A tab at 500 px
                // that is 120 px wide, on a 1080 px screen, scrolls to 20; tabs near the start
                // give negative values.
                int itemWidth = view.getMeasuredWidth();
                // 获取滚动位置
                int scrollX = view.getLeft() + (itemWidth / 2) - screenWidth / 2;
                // 让视图滚动
                scrollView.smoothScrollTo(scrollX, 0);
            }
            // 更换选中项和未选中项文案颜色
            for (int i = 0; i < tabRow.getChildCount(); i++) {
                // Every tab must be a TextView, which NavigationItem is. The new index gets
                // focusColor and all others get normalColor.
                TextView textView = (TextView) tabRow.getChildAt(i);
                if (i == selectedIndex) {
                    textView.setTextColor(focusColor);
                } else {
                    textView.setTextColor(normalColor);
                }
            }
        }
    }

    /**
     * 设置切换监听器
     */
    public final void setListener(NavigationBarListener listener) {
        // The listener only receives the clicked index from TabClickListener. This class never
        // calls it itself, and a click alone does not call selectTab.
        this.listener = listener;
    }

    /**
     * 添加选项卡栏
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams layoutParams) {
        // 获取选项卡数量
        int index = tabRow.getChildCount();
        // 获取子选项卡
        NavigationItem navigationItem = (NavigationItem) child;
        // 设置字体颜色
        navigationItem.setTextColor(normalColor);
        // 设置文字大小
        navigationItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // 设置点击事件
        navigationItem.setOnClickListener(new TabClickListener(this, index));
        // 控制不可以滚动时选项卡按照父容器填充，如果不这么做无法让选项卡填充全屏
        if (!scrollable) {
            // 居中
            navigationItem.setGravity(Gravity.CENTER);
            // 设置填充方式
            LayoutParams params = (LayoutParams) layoutParams;
            // 占用比例
            params.weight = 1;
        }
        // 选项卡高度和父容器相同
        layoutParams.height = LayoutParams.MATCH_PARENT;
        // 添加进选项卡行
        tabRow.addView(child, layoutParams);
        // 选项卡对应的页面
        fragments.add(navigationItem.getFragment());
    }

    /**
     * 设置选中选项卡index
     */
    public final void setSelectedIndex(int index) {
        // Only stores the index, with no color or indicator change. onLayout uses it if the
        // indicator is still unsized, and the next selectTab animates from it.
        selectedIndex = index;
    }

    /**
     * 导航栏加载完成事件
     */
    @Override
    protected void onAttachedToWindow() {
        // 再次attach时容器已添加
        if (container.getParent() != null) {
            // After a first attach the container already has a parent, and adding it again would
            // throw, so a re-attach only runs the normal callback.
            super.onAttachedToWindow();
            return;
        }
        // 选项卡可以滚动
        if (scrollable) {
            // 初始化滚动视图
            scrollView = new HorizontalScrollView(context);
            // 关闭水平滚动条
            scrollView.setHorizontalScrollBarEnabled(false);
            // 关闭垂直滚动条
            scrollView.setVerticalScrollBarEnabled(false);
            // 将选项卡容器添加进布局
            scrollView.addView(container, new LayoutParams(
                    LayoutParams.WRAP_CONTENT, itemHeight));
            // 将滚动视图添加进导航栏
            super.addView(scrollView, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            // 填充
            tabRow.setWeightSum(tabRow.getChildCount());
            // 不能滚动，让选项卡行自动填充
            super.addView(container, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // In scrollable mode the container wraps its width, so the row may be wider than the
        // screen. In fixed mode, weightSum was set to the tab count before this point, so each
        // weight-1 tab takes an equal share; tabs added after the first attach are not counted in
        // it.
        super.onAttachedToWindow();
    }

    /**
     * 布局事件触发
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After the normal layout, a zero indicator width with tabs present means the bar has not
        // been sized yet. It is then placed under the tab at selectedIndex.
        super.onLayout(changed, l, t, r, b);
        // 如果指示条没有显示，按当前选中项初始化指示条
        if (indicator.getLayoutParams().width == 0 && tabRow.getChildCount() != 0) {
            // 获取选中项，强制转换
            NavigationItem selectedTab = (NavigationItem)
                    tabRow.getChildAt(selectedIndex);
            // 设置选中项文字颜色
            selectedTab.setTextColor(focusColor);
            // 根据label宽度设置指示条宽度
            if (scrollable) {
                // 设置指示条宽度 = 选项卡label宽度 + 左右边距
                indicator.getLayoutParams().width = selectedTab.getWidth() + (itemPadding << 1);
            } else {
                // Fixed mode positions the bar by X; scrollable mode leaves X at 0.
                indicator.setX(selectedTab.getLeft());
                indicator.getLayoutParams().width = selectedTab.getWidth();
            }
            // requestLayout triggers another pass. The width is then non-zero, so this block does
            // not repeat, unless the tab still measured 0 wide, in which case the next layout
            // retries.
            indicator.requestLayout();
        }
    }
}
