/*
 * Binds comment beans to list rows through the quick-adapter base class, showing each commenter's
 * name, a star rating parsed from a score string, and a circular avatar loaded through the Glide
 * helper with a default placeholder drawable.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.ConsultServeBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;

public class HealthConsultJudgeAdapter extends BaseQuickAdapter<ConsultServeBean.CommentBean, BaseViewHolder>{
	public HealthConsultJudgeAdapter(){
		// Starts with an empty mutable list, so rows appear only after data is supplied through
		// the base adapter's data methods.
		super(R.layout.item_rcy_health_consult_judge,new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, ConsultServeBean.CommentBean item){
		helper.setText(R.id.tvName, item.getName());
		//评分消费者评价
		RatingBar ratingBar=helper.getView(R.id.ratingBar);
		// The score arrives as a string and is parsed here, e.g. "4.5" gives four and a half
		// stars; a null or non-numeric score throws from Float.parseFloat.
		ratingBar.setRating(Float.parseFloat(item.getScore()));
		ImageView iv_logo=helper.getView(R.id.iv_logo);
		//用户头像
		GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(),iv_logo,item.getPhoto(),
			MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
	}
}
