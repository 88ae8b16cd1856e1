/*
 * Integer constants for vertical placement against a reference view; with SOURCE retention the
 * annotation is dropped after compiling.
 */
package com.galrenex.lifeguardian.business.mall.widge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VerticalPosition {
    int CENTER = 0;
    int ABOVE = 1;//参考:view上
    int BELOW = 2;
    int ALIGN_TOP = 3;//参考:与view顶部对齐
    int ALIGN_BOTTOM = 4;//参考:与view底部对齐
}
