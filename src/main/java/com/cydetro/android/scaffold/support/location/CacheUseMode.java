package com.cydetro.android.scaffold.support.location;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 缓存使用模式 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface CacheUseMode {

	/**
	 * 忽略缓存
	 * <p>
	 * 不检查缓存是否可用以及是否过期，始终使用网络获取准实时数据
	 */
	int IGNORE = 0;

	/**
	 * 优先使用缓存
	 * <p>
	 * 先检查缓存是否可用以及是否过期，可用则使用缓存，不可用则使用网络以获取准实时数据
	 */
	int FIRST = IGNORE + 1;

	/**
	 * 仅使用缓存
	 * <p>
	 * 始终使用缓存，不论缓存不可用或者过期
	 */
	int ONLY = FIRST + 1;

}
