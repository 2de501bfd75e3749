package cn.jallevel.app.ui.adapter.jcw;

public interface AdvPagerAdapter$AdvPageAdapterListener
{
    public abstract void onPageChanged(int i);
}
