/*
 * Shows recommended service items in the single visit-row layout, starting from an empty list that
 * callers fill later. The fragment-taking constructor also wires row taps to open
 * HealthPreserveMuseumFragment for the tapped item. The distance line is hidden for items that
 * report no positive distance.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.service.model.ListRecommendedServeBean;
import com.galrenex.lifeguardian.business.service.serviceview.HealthPreserveMuseumFragment;
import com.tool.util.glide.GlideImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ServiceListAdapter extends BaseQuickAdapter<ListRecommendedServeBean, BaseViewHolder> {


    public ServiceListAdapter() {
        super(R.layout.item_measure_rcy_visit, new ArrayList());
    }


    /**
     * Delegating to this() first sets up the layout and empty list before the click listener is
     * attached.
     */
    public ServiceListAdapter(final BaseFragment baseFragment){

        this();
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item is looked up in the adapter's data at tap time, so the id and project
                // code always belong to the row as it is now. The project code is passed under the
                // key "type".
                String id = ((ListRecommendedServeBean) adapter.getData().get(position)).getId();
                String projectCode = ((ListRecommendedServeBean) adapter.getData().get(position)).getProjectCode();
                bundle.putString("id", id);
                bundle.putString("type", projectCode);
                baseFragment.startFragment(baseFragment, new HealthPreserveMuseumFragment(), bundle);
            }
        });

    }

        @Override
        protected void convert(BaseViewHolder helper, ListRecommendedServeBean item) {
            helper.setText(R.id.tvName, item.getName())
                    .setText(R.id.tvRealPrice, "￥" + item.getPrice())
                    .setText(R.id.tvMarketPrice, "门市价：￥" + item.getMarketPrice());

            // A distance of zero or less hides the field; otherwise it is shown in km with two
            // decimals. For example, "250" becomes "0.25km". Visibility is set in both branches
            // because reused holders keep whatever state they last had.
            if (Float.parseFloat(item.getDistance()) <= 0f){
                helper.setVisible(R.id.tvDistance,false);
            }else {
                helper.setVisible(R.id.tvDistance, true);
                helper.setText(R.id.tvDistance, new DecimalFormat("0.00").format(Float.valueOf(item.getDistance()) / 1000) + "km");
            }

            ImageView imageVisit = helper.getView(R.id.ivLogo);
            RatingBar ratingBar = helper.getView(R.id.ratingBar);
            // The score must parse as a float; a null or non-numeric score throws.
            ratingBar.setRating(Float.parseFloat(item.getScore()));
            GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(), imageVisit, item.getPhoto(), MyApplication.getInstance().getResources().getDrawable(R.drawable.service_img2_sel));
        }
}
