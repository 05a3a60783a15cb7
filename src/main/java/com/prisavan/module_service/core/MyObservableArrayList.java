/*
 * Adds one replace-all method built from the inherited clear and addAll.
 */
package com.prisavan.module_service.core;

import androidx.databinding.ObservableArrayList;

import java.util.Collection;

/**
 * An ObservableArrayList that can replace its whole content in one call, so bound lists show the
 * new data set.
 */
public class MyObservableArrayList<T> extends ObservableArrayList<T> {

    public void clearAndAddAll(Collection<? extends T> collection) {
        // Listeners see a removal, then an insertion; null input throws after the list is already
        // emptied.
        clear();
        addAll(collection);
    }
}
