/*
 * Declares one callback, onSelected, taking no arguments and returning nothing.
 */
package cn.jallevel.app.ui.comp;

public interface OnCheckedChangeListener {
    public void onSelected();
}
