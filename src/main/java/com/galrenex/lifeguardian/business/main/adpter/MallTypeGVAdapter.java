/*
 * GridView adapter for mall categories. Each cell shows the category name from MallTypeBean
 * together with an icon and a background image chosen by the cell's position. Views are reused
 * through a ViewHolder kept in the view's tag.
 */
package com.galrenex.lifeguardian.business.main.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.main.model.MallTypeBean;

import java.util.List;

public class MallTypeGVAdapter extends BaseAdapter {

    private Context mContext;
    private List<MallTypeBean> mTypeBeans;

    //图片资源初始化
    int[] imgType={
            R.drawable.bg_women,
            R.drawable.bg_man,
            R.drawable.bg_laoren,
            R.drawable.bg_manbin,
            R.drawable.bg_yinjian,
            R.drawable.bg_zhishi,
            R.drawable.bg_man,
            R.drawable.bg_quanbu
    };

    /**
     * Foreground icons, indexed by grid position; a cell at position p uses imgOverType[p] on top
     * of imgType[p].
     */
    int[] imgOverType={
            R.drawable.icon_women,
            R.drawable.icon_man,
            R.drawable.icon_laoren,
            R.drawable.icon_manbin,
            R.drawable.icon_yingjian,
            R.drawable.icon_zhishi,
            R.drawable.icon_jiankang,
            R.drawable.icon_quanbu
    };

    public MallTypeGVAdapter(Context context,List<MallTypeBean> typeBeanList){
        this.mContext = context;
        this.mTypeBeans = typeBeanList;
    }

    @Override
    public int getCount() {
        return mTypeBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mTypeBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new cell inflates item_mall_type and caches its two child views in a ViewHolder tag; a
        // recycled cell takes them back from the tag.
        if (convertView==null){
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_mall_type,null);
            holder.mIvMallType = (ImageView) convertView.findViewById(R.id.iv_mall_type);
            holder.mTvMallType = (TextView) convertView.findViewById(R.id.tv_mall_type);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvMallType.setText(mTypeBeans.get(position).getMallTypeName());

        //设置图片背景
        switch (position){
            case 0:
                holder.mIvMallType.setImageResource(imgOverType[0]);
                holder.mIvMallType.setBackgroundResource(imgType[0]);
                break;
            case 1:
                holder.mIvMallType.setImageResource(imgOverType[1]);
                holder.mIvMallType.setBackgroundResource(imgType[1]);
                break;
            case 2:
                holder.mIvMallType.setImageResource(imgOverType[2]);
                holder.mIvMallType.setBackgroundResource(imgType[2]);
                break;
            case 3:
                holder.mIvMallType.setImageResource(imgOverType[3]);
                holder.mIvMallType.setBackgroundResource(imgType[3]);
                break;
            case 4:
                holder.mIvMallType.setImageResource(imgOverType[4]);
                holder.mIvMallType.setBackgroundResource(imgType[4]);
                break;
            case 5:
                holder.mIvMallType.setImageResource(imgOverType[5]);
                holder.mIvMallType.setBackgroundResource(imgType[5]);
                break;
            case 6:
                holder.mIvMallType.setImageResource(imgOverType[6]);
                holder.mIvMallType.setBackgroundResource(imgType[6]);
                break;
            case 7:
                holder.mIvMallType.setImageResource(imgOverType[7]);
                holder.mIvMallType.setBackgroundResource(imgType[7]);
                break;
            default:
                holder.mIvMallType.setImageResource(imgOverType[0]);
                holder.mIvMallType.setBackgroundResource(imgType[0]);
                break;

        }
        return convertView;
    }

    /**
     * Cache for the two child views of one cell, stored in the cell's tag.
     */
    public class ViewHolder{
        ImageView mIvMallType;
        TextView mTvMallType;
    }
}
