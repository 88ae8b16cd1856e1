/*
 * Turns grouped VIP service records into a sectioned list and binds its rows. getDataByFilter
 * hands the nested lists to getResultData, which feeds each group to getPackageList. That appends
 * one header row and then one row per record to a single flat list. convertHead binds the header
 * rows, and convert binds record rows with an icon, a name and a quantity.
 */
package com.galrenex.lifeguardian.business.vip.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.vip.model.GetUserVipServeDataBean;
import com.galrenex.lifeguardian.business.vip.model.UserVipServesSectionBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MemServiceAdapter<T> extends BaseSectionQuickAdapter<UserVipServesSectionBean<T>,BaseViewHolder> {

    public MemServiceAdapter(int layoutResId, int sectionHeadResId, List<UserVipServesSectionBean<T>> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, UserVipServesSectionBean<T> item) {
        // Header titles are indented by one full-width space, and the info view is hidden because
        // headers here show only a title.
        helper.setText(R.id.tv_listTitle,"　"+item.header);
        helper.setTextColor(R.id.tv_listTitle, ContextCompat.getColor(mContext,R.color.lightBlack));
        helper.setVisible(R.id.tv_listInfo,false);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVipServesSectionBean<T> item) {
        try {
            // Record rows read item.t as a service record whatever T is, and any exception while
            // binding is caught.
            GetUserVipServeDataBean.DataBean dataBean = (GetUserVipServeDataBean.DataBean) item.t;
            ImageView icon = helper.getView(R.id.iv_icon);
            GlideImageLoader.getInstance().displayImage(mContext,icon,dataBean.getImage(),ContextCompat.getDrawable(mContext,R.drawable.default_touxiang));
            helper.setText(R.id.tv_left,dataBean.getName());
            // A quantity of 3 shows as "X3". A null quantity writes a single space so that a
            // recycled row does not keep an old count.
            if (dataBean.getComboNumber() != null){
                helper.setText(R.id.tv_right2,"X"+dataBean.getComboNumber());
            }else {
                helper.setText(R.id.tv_right2," ");
            }
        }catch (Exception e){
        }
    }


    public List<UserVipServesSectionBean<GetUserVipServeDataBean.DataBean>> getDataByFilter(List<List<GetUserVipServeDataBean.DataBean>> mList) {
        if (mList == null || mList.size() < 0) {
            return null;
        }

      return getResultData(mList);
    }


    /*获取了数据 进行数据转换并返回*/
    private ArrayList<UserVipServesSectionBean<GetUserVipServeDataBean.DataBean>> getResultData(List<List<GetUserVipServeDataBean.DataBean>> mList) {
        ArrayList<UserVipServesSectionBean<GetUserVipServeDataBean.DataBean>> mGoodsSectionList;
        // Null or empty input returns null rather than an empty list, so callers must handle null.
        if (mList == null || mList.size()==0){
            mGoodsSectionList = null;
        }else {
            mGoodsSectionList=new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                // Every group appends into the same list. For example, groups of 2 and 3 records
                // give 2 headers plus 5 items, which is 7 rows.
                mGoodsSectionList = getPackageList(mList.get(i),mGoodsSectionList);
            }
        }
        return mGoodsSectionList;
    }

    /*根据每个索引转换所有套餐的列表*/
    private ArrayList<UserVipServesSectionBean<GetUserVipServeDataBean.DataBean>> getPackageList(List<GetUserVipServeDataBean.DataBean> list,
                                                                                                 ArrayList<UserVipServesSectionBean<GetUserVipServeDataBean.DataBean>> mGoodsSectionList) {
        // The inner list must be non-empty, because the header title comes from its first record's
        // combo name and get(0) on an empty list throws IndexOutOfBoundsException.
        mGoodsSectionList.add(new UserVipServesSectionBean<>(true,list.get(0).getComboName()));

        for (GetUserVipServeDataBean.DataBean entity:list){
            mGoodsSectionList.add(new UserVipServesSectionBean<>(entity));
        }
        return mGoodsSectionList;
    }
}
