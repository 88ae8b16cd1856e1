package com.galrenex.lifeguardian.util;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.galrenex.lifeguardian.R;

import q.rorbin.badgeview.QBadgeView;

/**
 * Count badges (QBadgeView) on the main tabs, the member-service items and the order entries. A
 * count of 0 hides the badge. Each target view keeps one badge (in a view tag), so later counts
 * update it instead of stacking new badges.
 */
public class QBadgeViewUtil {

    /**
     * The unread-message badge on the main tab bar. It is bound to the bar itself, not to a tab,
     * so the tabs stay direct children of the RadioGroup; TOP|END puts it over the last tab.
     */
    public void setMainQBadgeView(Context context, RadioGroup radioGroup, int gravity, int count) {
        setQBadgeView(context, radioGroup, gravity, count);
    }

    public void setQBadgeView(Context context, View target, int gravity, int count) {
        badge(context, target, gravity).setBadgeNumber(count);
    }

    public void setOrderItemQBadgeView(Context context, View target, int gravity, int count) {
        badge(context, target, gravity).setGravityOffset(2, -2, true).setBadgeNumber(count);
    }

    private static QBadgeView badge(Context context, View target, int gravity) {
        QBadgeView badge = (QBadgeView) target.getTag(R.id.views_badge);
        if (badge == null) {
            badge = new QBadgeView(context);
            badge.bindTarget(target).setExactMode(false).setShowShadow(false);
            target.setTag(R.id.views_badge, badge);
        }
        badge.setBadgeGravity(gravity);
        return badge;
    }
}
