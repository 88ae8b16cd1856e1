// Stand-in for the Baidu map SDK's hand-off to the Baidu Map app. It asks the system for an app
// that shows a transit route (a baidumap:// direction link); when none is installed it throws, as
// the real SDK does when the client is missing.
package com.baidu.mapapi.utils.route;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapRoutePlan {

    public static void openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        if (option == null || option.startPoint == null || option.endPoint == null) {
            throw new IllegalArgumentException("start and end points are required");
        }
        Uri uri = Uri.parse("baidumap://map/direction?mode=transit"
                + "&origin=" + option.startPoint.latitude + "," + option.startPoint.longitude
                + "&destination=" + option.endPoint.latitude + "," + option.endPoint.longitude
                + "&sy=" + option.busStrategyType.ordinal());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new ActivityNotFoundException("Baidu Map app not installed");
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
