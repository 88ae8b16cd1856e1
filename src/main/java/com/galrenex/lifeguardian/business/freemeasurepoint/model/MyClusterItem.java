/*
 * Adapts a free measure point into a cluster item, so the map clustering code can ask each item
 * for its position and marker icon. The wrapped point is read on every call rather than cached, so
 * a point swapped in through the setter takes effect the next time the clusterer asks.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.model;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.example.lib_baidu.api.clusterutil.clustering.ClusterItem;
import com.galrenex.lifeguardian.R;

public class MyClusterItem implements ClusterItem {
    private FreeMeasureBean bean;

    public MyClusterItem(FreeMeasureBean bean) {
        this.bean = bean;
    }

    public FreeMeasureBean getBean() {
        return bean;
    }

    public void setBean(FreeMeasureBean bean) {
        this.bean = bean;
    }

    @Override
    public LatLng getPosition() {
        // A new LatLng is built on every call from the point's latitude and longitude, both passed
        // through Double.valueOf.
        return new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Every item gets the same red marker drawable, whatever point it wraps.
        return BitmapDescriptorFactory.fromResource(R.drawable.measure_icon_map_red);
    }
}
