/*
 * Declares five enum constants naming view kinds, with NONE among them.
 */
package cn.jallevel.app.ui.comp.refreshview;

/**
 * 自定义视图类型
 */
public enum XRefreshViewType {
    NOSCROLLVIEW,
    ABSLISTVIEW,
    SCROLLVIEW,
    WEBVIEW,
    NONE
}
