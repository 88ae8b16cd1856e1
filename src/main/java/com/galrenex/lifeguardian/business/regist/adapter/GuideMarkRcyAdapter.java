package com.galrenex.lifeguardian.business.regist.adapter;

import android.support.v4.content.ContextCompat;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.regist.model.MarkBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists marks with a round image. The user can check at most two items, and the checks are keyed
 * by adapter position.
 */
public class GuideMarkRcyAdapter extends BaseQuickAdapter<MarkBean.DataBean, BaseViewHolder> {
    /**
     * Keys are adapter positions. keyAt walks them in ascending order.
     */
    SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private String[] ids;

    public GuideMarkRcyAdapter(List<MarkBean.DataBean> data) {
        super(R.layout.item_rcy_mark, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MarkBean.DataBean item) {
        GlideImageLoader.getInstance().displayCircleImage(mContext, (ImageView) helper.getView(R.id.iv_mark), item.getImage(), ContextCompat.getDrawable(mContext, R.drawable.health_gaoxueya_mor), 60, 60);
        helper.setText(R.id.tv_mark, item.getName());
        // The position is captured at bind time and stored as the tag, so the click handler reads
        // the position this row was bound with.
        final int parentPosition = helper.getAdapterPosition();
        View viewById = helper.getView(R.id.ll_mark);
        viewById.setTag(parentPosition);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (mCheckStates.get(position, false)) {
                    helper.setVisible(R.id.iv_checked, false);
                    mCheckStates.delete(position);
                } else {
                    // A third selection is silently ignored once two items are checked.
                    if (mCheckStates.size() < 2) {
                        helper.setVisible(R.id.iv_checked, true);
                        mCheckStates.put(position, true);
                    }
                }
            }
        });
        helper.setVisible(R.id.iv_checked, mCheckStates.get(parentPosition, false));
        // Items whose id appears in ids are re-checked on every bind. This does not check the
        // two-item limit.
        if (ids != null && ids.length >= 0) {
            for (String id1 : ids) {
                if (item.getId().equals(id1)) {
                    helper.setVisible(R.id.iv_checked, true);
                    mCheckStates.put(parentPosition, true);
                }
            }
        }
    }

    /**
     * 获取选中的数据
     */
    public List<Integer> getMarkPositions() {
        // Returns the checked adapter positions in ascending order. The list is empty when nothing
        // is checked.
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < mCheckStates.size(); i++) {
            if (mCheckStates.valueAt(i)) {
                list.add(mCheckStates.keyAt(i));
            }
        }
        return list;
    }

    public void setMarkPosition(String[] id) {
        // A null or empty array keeps any ids that were set before.
        if (id == null || id.length == 0) {
            return;
        }
        this.ids = id;
    }
}
