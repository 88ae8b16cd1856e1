/*
 * Renders selectable text chips: each row shows the item's text and, depending on the bean's own
 * select flag, switches between the main colour with a main-colour outline and a muted colour with
 * a grey outline. Selection state lives only in the beans, not in the adapter.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.LessonMainSelectItemBean;

import java.util.ArrayList;

public class HealthPreserveSetMealAdapter extends BaseQuickAdapter<LessonMainSelectItemBean, BaseViewHolder>{

	public HealthPreserveSetMealAdapter(){
		super(R.layout.item_rcy_set_meal,new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, LessonMainSelectItemBean item){
		helper.setText(R.id.tv,item.getText());
		TextView tv=helper.getView(R.id.tv);
		// Both branches set colour and background, so recycled rows never keep a previous item's
		// styling; changing a selection needs the bean updated and the row rebound.
		if(item.getSelect()){
			tv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
			tv.setBackgroundDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable
				.shape_bg_write_maincolor));
		}else{
			tv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.tv_style_small_color));
			tv.setBackgroundDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable
				.shape_bg_write_gray));
		}
	}
}
