package cn.jallevel.app.ui.adapter.zlk.league;

public interface RoundAdapter$OnSelectCallback {
    void onSelect(String round);
}
