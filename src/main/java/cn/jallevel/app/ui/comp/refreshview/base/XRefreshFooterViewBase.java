package cn.jallevel.app.ui.comp.refreshview.base;

/**
 * Footer需要实现的基类
 */
public interface XRefreshFooterViewBase {


}
