/*
 * Shows the user's contacts in a divided list, fetched once when the view is created and shown
 * through ContactsRcyAdapter. Tapping a row opens AddModifyContactFragment with that contact as a
 * Serializable argument, which puts the editor in modify mode, and the add button opens it with no
 * arguments. Swiping a row away sends a delete request with that row's id and only shows a message
 * on success; the list is not fetched again. Fetch and delete go through getBusinessData and
 * delBusinessData of the base fragment.
 */
package com.galrenex.lifeguardian.business.contacts.view;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.contacts.adapter.ContactsRcyAdapter;
import com.galrenex.lifeguardian.business.contacts.model.ContactsDataBean;
import com.galrenex.lifeguardian.business.contacts.model.DelUserContactsMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactListFragment extends BaseNonPresenterFragment{

    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.rcy_contacts)
    RecyclerView mRecyclerView;

    private ArrayList<ContactsDataBean.DataBean> list;
    private ContactsRcyAdapter mAdapter;

    /**
     * The base fragment is given the get-contacts and delete-contacts request names, with null in
     * the two middle slots.
     */
    public ContactListFragment() {
        super(NetRequestMethodNameEnum.GET_USER_CONTACTS, null, null,
                NetRequestMethodNameEnum.DEL_USER_CONTACTS);
    }

    private void delContact(String id){
        showLoading("删除联系人...");
        DelUserContactsMsgBean msgBean = new DelUserContactsMsgBean();
        msgBean.setId(id);

        // Only success is handled, closing the loading indicator and showing a message.
        delBusinessData(msgBean, new ICompleteCallback<Object>(){

            @Override public void onSuccess(Object bean) {
                closeLoading();
                showMsg("删除联系人成功");
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_contact_list, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this,view);
        initTitle();
        initRcy();
        initData();
        return view;
    }

    private void initData(){
        showLoading("获取联系人...");
        // No request body is sent; success replaces the shown list, failure shows the server's
        // message, and an empty result only closes the loading indicator, leaving the current rows
        // in place.
        getBusinessData(null, new NetResultCallBack<ContactsDataBean>() {
            @Override
            public void onSuccess(ContactsDataBean response, String methodName) {
                closeLoading();
                refreshView(response.getData());
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                closeLoading();
                showMsg(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                closeLoading();
            }
        });
    }

    private void initRcy(){
        if (list == null){
            list = new ArrayList<>();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(
            getResources().getColor(R.color.text_test_time)).size(1).build());
        // Backed at first by an empty list; refreshView swaps in the fetched list, so clicks and
        // swipes read mAdapter.getData() rather than this field.
        mAdapter = new ContactsRcyAdapter(R.layout.item_contacts, list);

        // The touch helper drives swipes through the adapter; the swipe listener and
        // enableSwipeItem are set before the adapter is attached.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback= new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        // With isFirstOnly false the load animation runs each time a row appears, not only the
        // first time.
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation(2);
        mAdapter.setOnItemSwipeListener(onItemSwipeListener);
        mAdapter.enableSwipeItem();
        mRecyclerView.setAdapter(mAdapter);
        recyclerViewClick();
    }

    private void recyclerViewClick() {
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                Bundle bundle = new Bundle();
                // The DataBean is cast to Serializable, so it must implement it;
                // AddModifyContactFragment reads it back under the same "contact" key.
                bundle.putSerializable("contact",(Serializable) mAdapter.getData().get(position));
                startFragment(bundle);
            }
        });
    }

    private void initTitle() {
        titleBar.showAdd();
        titleBar.setTitle(getString(R.string.wramContact));
    }

    /**
     * Opens the editor with no arguments, so it starts in add mode.
     */
    @OnClick(2131757032) public void onClick() {
        startFragment(null);
    }

    private void startFragment(Bundle bundle){
        startFragment(this,new AddModifyContactFragment(),bundle);
    }

    /**
     * Replaces the adapter's data with the fetched list.
     */
    public void refreshView(List<ContactsDataBean.DataBean> list) {
        mAdapter.setNewData(list);
    }

    OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            // Reads the id at the swiped position before the request; the position must still
            // index the adapter's data at this point.
            delContact(mAdapter.getData().get(pos).getId());
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };
}
