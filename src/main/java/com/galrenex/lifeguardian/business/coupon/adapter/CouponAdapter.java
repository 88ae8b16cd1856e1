/*
 * Binds coupon records into a multi-layout list, choosing each row's layout from the coupon's
 * status. transFormData wraps raw CouponBean.DataBean records in MultipleItem objects whose item
 * type is one of the status constants. The base adapter then inflates the layout registered for
 * that type and calls convert to fill in the name, the validity range and the price. Only the
 * unused, used and expired types have layouts registered, and transFormData never emits
 * COUPON_USING as an item type.
 */
package com.galrenex.lifeguardian.business.coupon.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.coupon.model.CouponBean;
import com.galrenex.lifeguardian.business.mine.model.MultipleItem;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter<T> extends BaseMultiItemQuickAdapter<MultipleItem<T>, BaseViewHolder> {


    /**
     * Statuses arrive as strings, so transFormData compares each one with String.valueOf of these
     * ints; for example, status "3" matches COUPON_TIME_OUT.
     */
    public static final int COUPON_UNUSED = 0;
    public static final int COUPON_USING = 1;
    public static final int COUPON_USED = 2;
    public static final int COUPON_TIME_OUT = 3;

    public CouponAdapter(List<MultipleItem<T>> data) {
        super(data);
        addItemType(COUPON_UNUSED, R.layout.item_coupon_unused);
        addItemType(COUPON_USED, R.layout.item_coupon_used);
        addItemType(COUPON_TIME_OUT, R.layout.item_coupon_time_out);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem<T> item) {
        T entity = item.getEntity();
        // A row whose entity is not a coupon record keeps whatever its inflated layout shows.
        if (entity instanceof CouponBean.DataBean) {
            CouponBean.DataBean dataBean = (CouponBean.DataBean) entity;
            helper.setText(R.id.tv_coupon_program, dataBean.getName());
            // The validity text is the creation date and the end date joined by " - ".
            helper.setText(R.id.tv_coupon_time, dataBean.getCreateDate() + " - " + dataBean.getEndDate());
            helper.setText(R.id.tv_coupon_price, dataBean.getPrice());
        }
    }

    /**
     * Returns null, not an empty list, when data is null or empty. Records whose status is not "0"
     * to "3", or is null, are dropped, so the result can be shorter than the input.
     */
    public List<MultipleItem> transFormData(List<CouponBean.DataBean> data) {
        ArrayList<MultipleItem> multipleItems = null;
        if (data != null && data.size() >= 1) {
            multipleItems = new ArrayList<>();
            for (CouponBean.DataBean entity :
                    data) {
                // The constant's string is the receiver of equals, so a null status throws nothing
                // and just falls through every branch.
                if(String.valueOf(COUPON_USED).equals(entity.getStatus())) {
                    MultipleItem<CouponBean.DataBean> dataBeanMultipleItem = new MultipleItem<>(COUPON_USED);
                    dataBeanMultipleItem.setEntity(entity);
                    multipleItems.add(dataBeanMultipleItem);
                } else if (String.valueOf(COUPON_UNUSED).equals(entity.getStatus())) {
                    MultipleItem<CouponBean.DataBean> dataBeanMultipleItem = new MultipleItem<>(COUPON_UNUSED);
                    dataBeanMultipleItem.setEntity(entity);
                    multipleItems.add(dataBeanMultipleItem);
                } else if (String.valueOf(COUPON_TIME_OUT).equals(entity.getStatus())) {
                    MultipleItem<CouponBean.DataBean> dataBeanMultipleItem = new MultipleItem<>(COUPON_TIME_OUT);
                    dataBeanMultipleItem.setEntity(entity);
                    multipleItems.add(dataBeanMultipleItem);
                } else if (String.valueOf(COUPON_USING).equals(entity.getStatus())) {
                    // "in use" coupons are shown with the used layout
                    MultipleItem<CouponBean.DataBean> dataBeanMultipleItem = new MultipleItem<>(COUPON_USED);
                    dataBeanMultipleItem.setEntity(entity);
                    multipleItems.add(dataBeanMultipleItem);
                }
            }
        }
        return multipleItems;
    }
}
