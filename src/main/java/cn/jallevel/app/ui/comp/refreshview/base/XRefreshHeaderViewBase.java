package cn.jallevel.app.ui.comp.refreshview.base;

/**
 * Header需要实现的基类
 */
public interface XRefreshHeaderViewBase {


}
