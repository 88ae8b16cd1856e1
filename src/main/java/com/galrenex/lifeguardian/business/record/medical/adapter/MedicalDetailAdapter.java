/*
 * Binds each course entry of a medical record to a list row showing its type, visiting date and
 * remark. Each row also holds a nested three-column grid of the entry's images. The view holder
 * builds that grid once, when the row is created. The binding step then only swaps the image data,
 * so recycled rows reuse their existing inner adapter.
 */
package com.galrenex.lifeguardian.business.record.medical.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.adapter.ImgAdapter;
import com.galrenex.lifeguardian.business.record.medical.model.GetMedicalsDataBean;

import java.util.List;

/**
 * 描述：病历流程页面适配器
 */
public class MedicalDetailAdapter extends BaseQuickAdapter<GetMedicalsDataBean.DataBean.CourseBean, MedicalDetailAdapter.MedicalRcyViewHolder> {

    /**
     * The row layout comes from the resource id passed up here. The adapter library inflates it
     * and wraps it in MedicalRcyViewHolder.
     */
    public MedicalDetailAdapter(List<GetMedicalsDataBean.DataBean.CourseBean> data) {
        super(R.layout.item_record_medical_course, data);
    }

    @Override
    protected void convert(MedicalRcyViewHolder helper, GetMedicalsDataBean.DataBean.CourseBean item) {
        helper.getType().setText(item.getCourseType());
        helper.getDate().setText(item.getVisitingDate());
        helper.getRemark().setText(item.getRemark());
        // A fresh holder has no inner adapter yet, so one is built from the entry's images. A
        // recycled holder already has one, so the second branch only replaces its data.
        if (helper.getmRecyclerView().getAdapter() == null) {
            ImgAdapter imgAdapter = new ImgAdapter(item.getImg());
            helper.getmRecyclerView().setAdapter(imgAdapter);
        } else {
            ((ImgAdapter) helper.getmRecyclerView().getAdapter()).setNewData(item.getImg());
        }
    }

    /**
     * The holder is public and static and takes only the row View, so the adapter library can
     * construct it for this generic type.
     */
    public static class MedicalRcyViewHolder extends BaseViewHolder {
        private RecyclerView mRecyclerView;
        private TextView type;
        private TextView date;
        private TextView remark;

        /**
         * The view lookups run once per holder, not once per bind, so convert only reads the
         * cached references.
         */
        public MedicalRcyViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.rcy_img);
            // The three sets the image grid to three columns per line.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            // Auto-measure lets the nested grid size itself to its content inside the scrolling
            // outer list.
            layoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setLayoutManager(layoutManager);
            type = itemView.findViewById(R.id.tv_sick_course_type);
            date = itemView.findViewById(R.id.tv_sick_course_visitDate);
            remark = itemView.findViewById(R.id.tv_remark);
        }

        public RecyclerView getmRecyclerView() {
            return mRecyclerView;
        }

        public TextView getType() {
            return type;
        }

        public TextView getDate() {
            return date;
        }

        public TextView getRemark() {
            return remark;
        }
    }
}
