/*
 * Immutable row record built by IndexableAdapter.index: a title row carries its index title with
 * null data and position -1, while a content row carries its group's title, the entity, and that
 * entity's index in the list passed to setDatas.
 */
package com.prisavan.module_interaction.ui.widget.indexablerv;

/**
 * One row of an indexed list: an index title row, or a content row holding an entity and its
 * position in the list the adapter was given.
 */
public class EntityWrapper<T> {
    private final String indexTitle;
    private final T data;
    private final int originalPosition;

    EntityWrapper(String indexTitle, T data, int originalPosition) {
        this.indexTitle = indexTitle;
        this.data = data;
        this.originalPosition = originalPosition;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    /**
     * Null for a title row.
     */
    public T getData() {
        return data;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public boolean isTitle() {
        return data == null;
    }
}
