/*
 * Wraps any entity with an integer item type. BaseQuickAdapter's multi-item lists read getItemType
 * to choose each row's layout.
 */
package com.galrenex.lifeguardian.business.mine.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem<T> implements MultiItemEntity {
    private int itemType;
    private T entity;

    /**
     * The entity stays null until setEntity is called.
     */
    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
