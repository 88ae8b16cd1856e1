package com.galrenex.lifeguardian.util;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import q.rorbin.badgeview.QBadgeView;

/**
 * Count badges (QBadgeView) on the main tabs, the member-service items and the order entries. A
 * count of 0 hides the badge. One instance keeps its badge, so later counts update it.
 */
public class QBadgeViewUtil {
    private QBadgeView badgeView;

    /** The unread-message badge on the last main tab ("mine", where the chats are listed). */
    public void setMainQBadgeView(Context context, RadioGroup radioGroup, int gravity, int count) {
        setQBadgeView(context, radioGroup.getChildAt(radioGroup.getChildCount() - 1), gravity, count);
    }

    public void setQBadgeView(Context context, View target, int gravity, int count) {
        if (badgeView == null) {
            badgeView = new QBadgeView(context);
            badgeView.bindTarget(target)
                    .setBadgeGravity(gravity)
                    .setExactMode(false)
                    .setShowShadow(false);
        }
        badgeView.setBadgeNumber(count);
    }

    public void setOrderItemQBadgeView(Context context, View target, int gravity, int count) {
        setQBadgeView(context, target, gravity, count);
        badgeView.setGravityOffset(2, -2, true);
    }
}
