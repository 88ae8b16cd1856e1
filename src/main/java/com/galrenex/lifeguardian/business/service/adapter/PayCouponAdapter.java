/*
 * Shows pay coupons as a single-choice list: the selection lives in a position-to-boolean map,
 * convert picks a checked or unchecked icon from that map, and setPositionClick rewrites the map
 * and rebinds every row. filterData separately picks coupons whose status is "0". Generic in T,
 * but only PayCouponsBean.DataBean items get bound.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.service.model.PayCouponsBean;

import java.util.ArrayList;
import java.util.List;

public class PayCouponAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder>{

	/**
	 * Maps a row position to whether it is selected; positions never written read as false.
	 */
	private SparseBooleanArray mSparseBooleanArray=new SparseBooleanArray();


	public PayCouponAdapter(@Nullable List<T> data){
		super(R.layout.item_pay_coupon,data);
	}

	@Override
	protected void convert(BaseViewHolder helper, T item){
		// The adapter position of the holder is the key used in the selection map.
		int parentPosition=helper.getAdapterPosition();
		// Items of any other type leave the row's views untouched.
		if(item instanceof PayCouponsBean.DataBean){
			PayCouponsBean.DataBean dataBean=(PayCouponsBean.DataBean)item;
			helper.setImageResource(R.id.image_Selector,mSparseBooleanArray.get(parentPosition,false)?R.drawable.xuanzhong:R.drawable.fuwuweixuan);
			helper.setText(R.id.tv_coupon_name,dataBean.getName());
			helper.setText(R.id.tv_coupon_desc,"可抵扣: "+dataBean.getPrice()+" 元");
		}
	}

	public SparseBooleanArray getSparseBooleanArray(){
		return mSparseBooleanArray;
	}

	/**
	 * Sets the given position to true and every other data index to false, e.g. three items and
	 * position 1 give {0:false, 1:true, 2:false}; a position beyond the data leaves all entries
	 * false. notifyDataSetChanged then rebinds every row.
	 */
	public void setPositionClick(int position){
		SparseBooleanArray sparseBooleanArray=getSparseBooleanArray();
		List<T>            data              =getData();
		for(int i=0;i<data.size();i++){
			if(i==position){
				sparseBooleanArray.put(position,true);
			}else{
				sparseBooleanArray.put(i,false);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns null when the bean's list is null or empty; otherwise a new list holding only
	 * entries whose status equals "0", which may be empty. The adapter's own data is not changed.
	 */
	public List filterData(PayCouponsBean rBean){
		ArrayList<PayCouponsBean.DataBean> dataBeen=new ArrayList<>();
		List<PayCouponsBean.DataBean>      data    =rBean.getData();
		if(data==null||data.size()<1){
			dataBeen=null;
		}else{
			for(PayCouponsBean.DataBean entity : data){
				if("0".equals(entity.getStatus())){
					dataBeen.add(entity);
				}
			}
		}
		return dataBeen;
	}
}
