/*
 * Builds a looping image carousel for a ViewPager: the constructor wraps one ImageView per
 * drawable between copies of the last and first images, and the adapter serves those fixed views
 * as pages. Registered by the constructor as the pager's page-change listener, it watches for
 * selection of either padding page, jumps shortly afterwards without animation to the real page
 * showing the same image, and reports the resulting index to an optional AdvPageAdapterListener.
 */
package cn.jallevel.app.ui.adapter.jcw;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.List;

public class AdvPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener
{
    private Context context;
    private List<Drawable> drawables;
    /**
     * Built once in the constructor and never rebuilt; the pager gets these same instances back,
     * so instantiateItem and destroyItem only attach and detach them.
     */
    private LinkedList<ImageView> views;
    private AdvPageAdapterListener listener;
    private Handler handler;
    ViewPager viewPager;

    public AdvPagerAdapter(Context context, ViewPager viewPager, List<Drawable> drawables)
    {
        this.drawables = drawables;
        this.context = context;
        this.viewPager = viewPager;
        this.handler = new Handler();
        this.viewPager.setOnPageChangeListener(this);
        views = new LinkedList<>();
        // With drawables A, B, C the list becomes C, A, B, C, A (five pages); with one drawable it
        // holds a single view and no wrap pages; with null or none it stays empty.
        if (drawables != null && drawables.size() > 0) {
            // Pad with a copy of the last image in front and the first image at the end for looping
            views.add(createImageView(drawables.get(drawables.size() - 1)));
            if (drawables.size() > 1) {
                for (Drawable drawable : drawables) {
                    views.add(createImageView(drawable));
                }
                views.add(createImageView(drawables.get(0)));
            }
        }
    }

    private ImageView createImageView(Drawable drawable)
    {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(drawable);
        return imageView;
    }

    private void setCurrentItemDelayed(final int index)
    {
        // The jump runs 300 ms later so the current selection finishes first, and passing false to
        // setCurrentItem switches to the real page without a scroll animation.
        handler.postDelayed(new Runnable()
        {
            public void run()
            {
                viewPager.setCurrentItem(index, false);
            }
        }, 300);
    }

    public final void setAdvPageListener(AdvPageAdapterListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount()
    {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public void onPageSelected(int position)
    {
        int index = position;
        // Jump from the padding pages back to the matching real page
        if (views.size() > 1) {
            if (position <= 0) {
                index = drawables.size();
                setCurrentItemDelayed(index);
            } else if (position > drawables.size()) {
                index = 1;
                setCurrentItemDelayed(index);
            }
        }
        if (listener != null) {
            listener.onPageChanged(index);
        }
    }

    public interface AdvPageAdapterListener
    {
        public abstract void onPageChanged(int pageIndex);
    }
}
