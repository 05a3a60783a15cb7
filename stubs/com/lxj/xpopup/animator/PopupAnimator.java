// Stand-in for XPopup's PopupAnimator: the type of a popup's show/dismiss animation. A popup that
// gives none (null) appears and disappears without animation, which is all this stand-in does.
package com.lxj.xpopup.animator;

/**
 * No animation methods are declared in this stub, unlike XPopup's abstract animator.
 */
public abstract class PopupAnimator {
}
