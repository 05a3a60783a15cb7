package com.cydetro.android.scaffold.ui.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 系统栏行为 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface SystemBarBehavior {

	/**
	 * <p>
	 * Applies systems behavior that will display the bars at any touch interaction. This is the default behavior.
	 * <p>
	 * One can use these systems flag in combination with the traditional
	 * View#SYSTEM_UI_FLAG_FULLSCREEN and
	 * View#SYSTEM_UI_FLAG_HIDE_NAVIGATION flags.
	 * <p>
	 * The first swipe from the edge will behave as just an usual touch event.
	 */
	int BEHAVIOR_SHOW_BARS_BY_TOUCH = 0;

	/**
	 * Declared before BEHAVIOR_SHOW_BARS_BY_SWIPE yet given 2, so these values are fixed numbers,
	 * not declaration positions. Reordering the constants must not renumber them, and 0, 1 and 2
	 * must stay distinct, since each behavior is carried only by its plain int value.
	 */
	int BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = 2;

	/**
	 * <p>
	 * Typical use case for these systems behavior is in immersive modes where the content needs the entire screen,
	 * yet sometimes the system bars need to be accessed in order to invoke specific actions (like exiting the immersive
	 * mode).
	 * <p>
	 * Another use case is when the application provides a second party navigation. Example, an ebook reader may support
	 * left and right edge swipes for paging some content, so system gestures would interfere with this use case and in
	 * turn they may use this behavior to disable partially the 'show system
	 * bars gesture'.
	 * 
	 * One can use these systems flag in combination with the traditional
	 * View#SYSTEM_UI_FLAG_HIDE_NAVIGATION
	 * and View#SYSTEM_UI_FLAG_FULLSCREEN flags.
	 * <p>
	 * When using BEHAVIOR_SHOW_TRANSIENT and the status bar is using View#SYSTEM_UI_FLAG_LIGHT_STATUS_BAR in order to
	 * use dark icons, the status bar icons won't be shown unless the status bar becomes explicitly requested. And then,
	 * the status icons will revert to the normal view based on your theme.
	 */
	int BEHAVIOR_SHOW_BARS_BY_SWIPE = 1;

}
