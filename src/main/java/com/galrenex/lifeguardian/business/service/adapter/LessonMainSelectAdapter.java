/*
 * Renders selectable text options for the course-selection page, styling each row from its bean's
 * select flag: main colour on a light main-colour background when selected, muted colour on a deep
 * grey background otherwise. The caller supplies the layout and list, and selection is tracked in
 * the beans.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.LessonMainSelectItemBean;

import java.util.List;

/**
 * 选课页面
 */
public class LessonMainSelectAdapter extends BaseQuickAdapter<LessonMainSelectItemBean, BaseViewHolder>{

	/**
	 * The given layout must contain a TextView with id tv, because convert looks it up for every
	 * row.
	 */
	public LessonMainSelectAdapter(int layoutResId, List<LessonMainSelectItemBean> data){

		super(layoutResId,data);
	}

	@Override
	protected void convert(BaseViewHolder helper, LessonMainSelectItemBean item){
		helper.setText(R.id.tv,item.getText());
		TextView tv=helper.getView(R.id.tv);
		// Each branch resets both text colour and background, so a recycled row never carries over
		// the previous item's style.
		if(item.getSelect()){
			tv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
			tv.setBackgroundDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_light_main_color));
		}else{
			tv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.tv_style_small_color));
			tv.setBackgroundDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_gray_deep));
		}
	}
}
