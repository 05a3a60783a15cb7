package com.prisavan.module_service.util;

/**
 * A LiveData that delivers each new value once: an observer that subscribes later, or a second
 * observer, does not get a value already handled.
 */
public class SingleLiveEvent<T> extends me.goldze.mvvmhabit.bus.event.SingleLiveEvent<T> {
}
