/*
 * Binds lesson beans to rows on the service home page; apart from its row layout, the binding
 * matches HealthLessonMainAdapter: name, remark, a suffixed user count, and a no-fade cover image
 * tagged with a shared transition name. The list starts empty and is filled through the base
 * adapter.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.support.v4.view.ViewCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.LessonServeBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;

/**
 * 健康课堂服务主页
 */
public class HealthLessonSerMainAdapter extends BaseQuickAdapter<LessonServeBean, BaseViewHolder>{

	public HealthLessonSerMainAdapter(){
		super(R.layout.item_lesson_main_rcy,new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, LessonServeBean item){
		helper.setText(R.id.tvClassName,item.getName())
			.setText(R.id.tvClassRemark,item.getRemark())
			.setText(R.id.tvClassConsumePersonTime,item.getUserCount()+"个人");
		ImageView imageIns=helper.getView(R.id.imageClass);
		// All rows share one transition name taken from a string resource.
		ViewCompat.setTransitionName(imageIns, MyApplication.getInstance().getString(R.string.share));
		GlideImageLoader.getInstance().displayImageNoFade(MyApplication.getInstance(),imageIns,item.getPhoto(),
			MyApplication.getInstance().getResources().getDrawable(R.drawable.service_img1_sel));
	}
}
