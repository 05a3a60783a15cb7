package com.cydetro.android.scaffold.ui.canvas;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 反转模式 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ReverseMode {

	/**
	 * 不反转
	 */
	int NONE = 0;

	/**
	 * 水平反转
	 */
	int HORIZONTAL = NONE + 1;

	/**
	 * 垂直反转
	 */
	int VERTICAL = HORIZONTAL + 1;

}
