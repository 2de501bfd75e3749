/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package cn.jallevel.app.ui.comp.refreshview.listener;

public interface OnBottomLoadMoreTime {
}
