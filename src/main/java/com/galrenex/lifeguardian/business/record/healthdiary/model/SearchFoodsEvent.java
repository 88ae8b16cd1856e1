/*
 * An event carrying two ints, a number and a left-list position. The number is fixed at
 * construction, while leftPosition can also be changed afterwards.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

/**
 * 功能：搜索后左侧调用方法
 */

public class SearchFoodsEvent {

    private int number;
    private int leftPosition;

    public int getLeftPosition() {
        return leftPosition;
    }

    public void setLeftPosition(int leftPosition) {
        this.leftPosition = leftPosition;
    }

    public SearchFoodsEvent(int number, int leftPosition) {
        this.number = number;
        this.leftPosition = leftPosition;
    }

    public int getNumber() {
        return number;
    }
}
