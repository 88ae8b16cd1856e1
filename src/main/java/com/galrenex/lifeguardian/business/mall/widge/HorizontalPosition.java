/*
 * Integer constants for horizontal placement against a reference view; with SOURCE retention the
 * annotation is dropped after compiling.
 */
package com.galrenex.lifeguardian.business.mall.widge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HorizontalPosition {
    int CENTER = 0;
    int LEFT = 1;  //参考view左边
    int RIGHT = 2;
    int ALIGN_LEFT = 3; //参考view对齐左边
    int ALIGN_RIGHT = 4;
}
