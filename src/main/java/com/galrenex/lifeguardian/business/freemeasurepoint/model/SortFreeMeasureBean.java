/*
 * Pairs a free measure point with a distance so a list of points can be ordered by it; the class
 * holds no comparison of its own.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.model;

/**
 * List排序时的Bean
 */

public class SortFreeMeasureBean {
    private FreeMeasureBean bean;
    /**
     * Boxed Double, so it may hold null; the constructor and setter store the value as given.
     */
    private Double distance;

    public SortFreeMeasureBean(FreeMeasureBean bean, Double distance) {
        this.bean = bean;
        this.distance = distance;
    }

    public FreeMeasureBean getBean() {
        return bean;
    }

    public void setBean(FreeMeasureBean bean) {
        this.bean = bean;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }
}
