// Stand-in for QBadgeView (q.rorbin.badgeview): the settings of a number badge drawn over a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View view);

    View getTargetView();

    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    Badge setExactMode(boolean isExact);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
