/*
 * Shows famous-doctor categories as rows, each with a coloured title line and shape and up to
 * three doctor avatars with names. setType applies one of three colour and drawable pairs, chosen
 * by row position modulo 3. The avatar slots are shown or hidden to match how many doctors the
 * category has. DoctorRcyItemViewHolder looks up all row views once, so convert binds them through
 * getters without repeated findViewById calls.
 */
package com.galrenex.lifeguardian.business.vip.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.vip.model.ListFamousDoctorKindDataBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

/**
 * 名医列表分类展示
 */
public class DoctorTypeListAdapter extends BaseQuickAdapter<ListFamousDoctorKindDataBean.DataBean, DoctorTypeListAdapter.DoctorRcyItemViewHolder> {
    public DoctorTypeListAdapter(@Nullable List<ListFamousDoctorKindDataBean.DataBean> data) {
        // The row layout is item_doctor_type; rows are built as DoctorRcyItemViewHolder, the
        // holder type named in the class declaration.
        super(R.layout.item_doctor_type, data);
    }

    @Override
    protected void convert(DoctorRcyItemViewHolder helper, ListFamousDoctorKindDataBean.DataBean item) {


        // Layout position modulo 3 picks the style: position 4 gives 1, the second colour with
        // polygon2; position 6 gives 0, the first style again.
        int pos = helper.getLayoutPosition()%3;
        switch (pos) {
            case 0:
                setType("#FF4442", R.drawable.my_service_doctor_polygon1,helper ,item);

                break;
            case 1:
                setType("#45C460", R.drawable.my_service_doctor_polygon2,helper,item);
                break;
            case 2:
                setType("#0DC1D7", R.drawable.my_service_doctor_polygon3,helper,item);
                break;
            // Reached only for a negative position such as -1, since Java's % keeps the sign;
            // setType is then skipped and the row's style is left as it was.
            default:

                break;
        }
        // Assumes each category has at least one doctor, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        List<ListFamousDoctorKindDataBean.DataBean.DoctorListBean> imgBeans = item.getDoctorList();
        int size = imgBeans.size();
        ListFamousDoctorKindDataBean.DataBean.DoctorListBean imgBean;
        imgBean=imgBeans.get(0);
        // One doctor: slots 2 and 3 are hidden and only slot 1 is filled. Slot 1 itself is never
        // hidden in any branch.
        if(size==1){
            helper.getInfor_2().setVisibility(View.GONE);
            helper.getInfor_3().setVisibility(View.GONE);
            showTouxiangImage(helper.getImage1(), imgBean.getPhoto());
            helper.getName1().setText(imgBean.getName());
            return;
        }
        imgBean=imgBeans.get(1);
        if(size==2){
            // 复用的item可能之前被隐藏过
            helper.getInfor_2().setVisibility(View.VISIBLE);
            helper.getInfor_3().setVisibility(View.GONE);
            showTouxiangImage(helper.getImage1(), imgBeans.get(0).getPhoto());
            showTouxiangImage(helper.getImage2(), imgBean.getPhoto());
            helper.getName1().setText(imgBeans.get(0).getName());
            helper.getName2().setText(imgBean.getName());
            return;
        }
        // Three or more doctors: both extra slots are shown again and only the first three are
        // displayed. Five doctors, for example, fill the slots from indices 0, 1 and 2.
        if(size>=3){
            helper.getInfor_2().setVisibility(View.VISIBLE);
            helper.getInfor_3().setVisibility(View.VISIBLE);
            showTouxiangImage(helper.getImage1(), imgBeans.get(0).getPhoto());
            showTouxiangImage(helper.getImage2(), imgBeans.get(1).getPhoto());
            imgBean=imgBeans.get(2);
            showTouxiangImage(helper.getImage3(), imgBean.getPhoto());
            helper.getName1().setText(imgBeans.get(0).getName());
            helper.getName2().setText(imgBeans.get(1).getName());
            helper.getName3().setText(imgBean.getName());
            return;
        }
    }
    /**
     * Loads a photo URL as a circular avatar, with default_touxiang as the default image.
     */
    private void showTouxiangImage(ImageView imageView,String photo){
        GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(), imageView, photo,
                MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
    }
    /**
     * 设置样式效果展示
     *
     * @param lineColor
     * @param id
     * @param item
     */
    private void setType(String lineColor,int id, DoctorRcyItemViewHolder helper,ListFamousDoctorKindDataBean.DataBean item ){
        // parseColor takes the hex strings from convert; the same colour tints both the divider
        // line and the title text.
        helper.getLine().setBackgroundColor(Color.parseColor(lineColor));
        helper.getShape().setBackgroundResource(id);
        helper.getType().setText(item.getProKindName());
        helper.getType().setTextColor(Color.parseColor(lineColor));
    }

    /**
     * Resolves every view of an item_doctor_type row once, in the constructor, so each bind only
     * calls getters. It keeps a public constructor taking a View because the adapter creates
     * holders of this type.
     */
    public static class DoctorRcyItemViewHolder extends BaseViewHolder {

        public DoctorRcyItemViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_doctor_type_title);
            shape = itemView.findViewById(R.id.iv_doctor_type_shape);
            line = itemView.findViewById(R.id.line_color);
            name1=itemView.findViewById(R.id.tv_item_doctor_name1);
            name2=itemView.findViewById(R.id.tv_item_doctor_name2);
            name3=itemView.findViewById(R.id.tv_item_doctor_name3);
            image1=itemView.findViewById(R.id.iv_item_doctor_picture1);
            image2=itemView.findViewById(R.id.iv_item_doctor_picture2);
            image3=itemView.findViewById(R.id.iv_item_doctor_picture3);
            // These three containers are the slots whose visibility convert toggles to match the
            // doctor count; infor_1 is fetched, but convert never changes it.
            infor_1=itemView.findViewById(R.id.ll_item_doctor_picture1);
            infor_2=itemView.findViewById(R.id.ll_item_doctor_picture2);
            infor_3=itemView.findViewById(R.id.ll_item_doctor_picture3);
        }

        public LinearLayout getInfor_1() {
            return infor_1;
        }

        public LinearLayout getInfor_2() {
            return infor_2;
        }

        public LinearLayout getInfor_3() {
            return infor_3;
        }

        private LinearLayout infor_1;
        private LinearLayout infor_2;
        private LinearLayout infor_3;
        private ImageView image1;
        private ImageView image2;
        private ImageView image3;

        public ImageView getImage1() {
            return image1;
        }

        public ImageView getImage2() {
            return image2;
        }

        public ImageView getImage3() {
            return image3;
        }

        public TextView getName1() {
            return name1;
        }

        public TextView getName2() {
            return name2;
        }

        public TextView getName3() {
            return name3;
        }

        private TextView name1;
        private TextView name2;
        private TextView name3;

        public TextView getType() {
            return type;
        }

        public ImageView getShape() {
            return shape;
        }

        public View getLine() {
            return line;
        }

        private TextView type;
        private ImageView shape;
        private View line;
    }
}
