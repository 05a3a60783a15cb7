// Stand-in for PagerBottomTabStrip's tab selection listener.
package me.majiajie.pagerbottomtabstrip;

public interface SimpleTabItemSelectedListener {
    /** index is the newly selected tab, old the one selected before. */
    void onSelected(int index, int old);
}
