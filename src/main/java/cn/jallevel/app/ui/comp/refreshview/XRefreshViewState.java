/*
 * Header phases: idle, pulled far enough to refresh on release, and refreshing.
 */
package cn.jallevel.app.ui.comp.refreshview;

/**
 * 下拉刷新头部状态
 */
public enum XRefreshViewState {
    STATE_NORMAL,
    STATE_READY,
    STATE_REFRESHING
}
