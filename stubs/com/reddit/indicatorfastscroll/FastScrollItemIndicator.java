// Stand-in for Reddit's indicator-fast-scroll FastScrollItemIndicator: the label a list position
// shows in a FastScrollerView. Equal labels are one indicator.
package com.reddit.indicatorfastscroll;

/**
 * Only Text exists here; the library's sealed class also has Icon.
 */
public abstract class FastScrollItemIndicator {

    private FastScrollItemIndicator() {
    }

    /** A text label, such as an index letter. */
    public static final class Text extends FastScrollItemIndicator {
        public final String text;

        public Text(String text) {
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Text && ((Text) o).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }
    }
}
