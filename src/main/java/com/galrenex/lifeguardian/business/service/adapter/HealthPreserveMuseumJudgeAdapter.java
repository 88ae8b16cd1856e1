/*
 * Binds comment beans nested in the combo detail bean to rows, showing the commenter's real name,
 * a star rating parsed from the score string, and a circular photo with a default avatar
 * placeholder. The list starts empty and is filled through the base adapter.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.GetVisitComboDetailDataBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;

public class HealthPreserveMuseumJudgeAdapter extends BaseQuickAdapter<GetVisitComboDetailDataBean.DataBean.ServeCommentBean.CommentBean,
	BaseViewHolder>{

	public HealthPreserveMuseumJudgeAdapter(){
		super(R.layout.item_preserve_judge_rcy,new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, GetVisitComboDetailDataBean.DataBean.ServeCommentBean.CommentBean item){
		helper.setText(R.id.tvJudge,item.getRealName());

		RatingBar ratingBar=helper.getView(R.id.ratingBar);
		// Float.parseFloat converts the score text, e.g. "3" gives three stars; a null or
		// non-numeric score throws instead of showing zero stars.
		ratingBar.setRating(Float.parseFloat(item.getScore()));

		ImageView imageJudge=helper.getView(R.id.imageJudge);
		// The placeholder drawable shows while loading or when the photo cannot be loaded.
		GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(),imageJudge,item.getPhoto(),
			MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
	}
}
