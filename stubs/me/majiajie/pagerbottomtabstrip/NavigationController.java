// Stand-in for PagerBottomTabStrip's NavigationController: the handle of a built bottom tab bar,
// through which the app learns of tab selections and marks tabs as having a message.
package me.majiajie.pagerbottomtabstrip;

public class NavigationController {

    private final PageNavigationView view;

    NavigationController(PageNavigationView view) {
        this.view = view;
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        view.listeners.add(listener);
    }

    /** Shows or hides the message dot on the tab at index. */
    public void setHasMessage(int index, boolean hasMessage) {
        view.setHasMessage(index, hasMessage);
    }
}
