/*
 * Lists measurement analysis reports through the paging base class, which fetches and deletes them
 * with the request methods given in the constructor. The adapter turns each page of the response
 * into multi-type rows; rows of the excluded device type are dropped, and the rest are appended to
 * the list or replace it. A long press asks for confirmation, finds the pressed row again, sends
 * the delete request and removes the row only on success, then shows a result dialog that closes
 * itself. The title bar's right icon opens customer service, which reaches the chat screen through
 * goActivity.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.mine.adapter.InspectReportAdapter;
import com.galrenex.lifeguardian.business.mine.model.InspectionReportRcyBean;
import com.galrenex.lifeguardian.business.mine.model.MultipleItem;
import com.galrenex.lifeguardian.business.mine.model.SingleInspectionReportMsgBean;
import com.galrenex.lifeguardian.business.service.chat.ISingleChatContact;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerChatActivity;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerHelper;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.util.MyToast;
import com.galrenex.lifeguardian.business.main.common.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 测量数据 分析报告
 */
public class InspectionReportFragment extends BasePagingFragment implements ISingleChatContact.ICustomServerFragment {
  private InspectReportAdapter mReportAdapter;

  /**
   * Only the list and delete methods are given; the two middle slots are passed as null.
   */
  public InspectionReportFragment() {
    // 指定加载数据和删除数据的网络方式
    super(NetRequestMethodNameEnum.GET_LIST_REPORT, null, null, NetRequestMethodNameEnum.DEL_DELETE_REPORT);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    super.setViewResource(R.layout.fragment_rcy_titlebar, inflater, container, savedInstanceState, true);
    ButterKnife.bind(this, view);
    // 主页是一个列表展示，多布局的形式展现
    mReportAdapter = new InspectReportAdapter(new ArrayList<>());

    // 此时需要的参数需要完全手动传递
    BasePagingMsgBean msgBean = new BasePagingMsgBean();
    initAdapter(mReportAdapter, R.id.recyclerView, R.id.swipeLayout, R.layout.layout_empty_vip_service, msgBean, 6, false);
    // 初始化一些监听
    initView();
    return view;
  }

  private void initView() {
    titleBar.setTitle("测量数据分析报告");
    titleBar.setImgRight(R.drawable.customer_service);
    titleBar.setImgRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        CustomServerHelper.getInstance().goCustomService(getActivity(), InspectionReportFragment.this);
      }
    });
  }

  @Override
  public void getAdapterList(BasePagingMsgBean msgBean) {
    // Both a successful and an empty response feed setAdapterList; only onFailure swaps in the
    // network-error layout in place of the list.
    getBusinessData(msgBean, new NetResultCallBack<InspectionReportRcyBean>() {
      @Override
      public void onSuccess(InspectionReportRcyBean response, String methodName) {
        // Shows the toast only when the base class has flagged a pull-down load.
        if (isPullDownStatus) {
          MyToast.showToast("刷新成功");
        }
        // The adapter maps the raw entries to MultipleItem rows; filtering by type happens later,
        // in the process methods.
        List mutipleData = mReportAdapter.transFormData(response.getData());
        setAdapterList(mutipleData);
      }

      @Override
      public void onFailure(int errorCode, String errorMes, String methodName) {
        setNetError(R.layout.layout_net_error);
      }

      @Override
      public void onDataEmpty(String response, String methodName) {
        setAdapterList(null);
      }
    });
  }

  @Override
  protected int getDividerItemDecoration() {
    return 16;
  }

  @Override
  protected boolean isShowCutRule() {
    return true;
  }

  @Override
  protected boolean rcyFootIsGone() {
    return true;
  }

  @Override
  protected void processDataToBindAdapter(BaseQuickAdapter bindAdapter, List list) {
    // 预防是空集合其他的处理情况 不处理空集合了
    if (null != list && list.size() > 0) {
      ArrayList<MultipleItem<InspectionReportRcyBean.DataEntity>> mutipleData = (ArrayList) list;
      ArrayList<MultipleItem<InspectionReportRcyBean.DataEntity>> list1 = new ArrayList<>();
      // 过滤掉类型为 12 的条目
      for (MultipleItem<InspectionReportRcyBean.DataEntity> multipleItem : mutipleData) {
        if (multipleItem.getItemType() != Constant.DeviceID.TYPE_OTHER) {
          list1.add(multipleItem);
        }
      }
      mReportAdapter.addData(list1);
    } else {
      // 数据为空，结束上拉,rcy添加一项空显示的布局
      setEmpty();
      // 此时添加底部显示无更多按钮
      doThingWhenEmpty();
    }
  }

  /**
   * Applies the same filtering as the paging path, but setNewData replaces the existing rows
   * instead of appending to them.
   */
  @Override
  protected void processNewDataToBindAdapter(BaseQuickAdapter rcyAdapter, List list) {
    // 处理新数据，需要重置一下
    // 预防是空集合其他的处理情况 不处理空集合了
    if (null != list && list.size() > 0) {
      ArrayList<MultipleItem<InspectionReportRcyBean.DataEntity>> mutipleData = (ArrayList) list;
      ArrayList<MultipleItem<InspectionReportRcyBean.DataEntity>> list1 = new ArrayList<>();
      // 过滤掉类型为 12 的条目
      for (MultipleItem<InspectionReportRcyBean.DataEntity> multipleItem : mutipleData) {
        if (multipleItem.getItemType() != Constant.DeviceID.TYPE_OTHER) {
          list1.add(multipleItem);
        }
      }
      mReportAdapter.setNewData(list1);
    } else {
      // 数据为空，结束上拉,rcy添加一项空显示的布局
      setEmpty();
      // 此时添加底部显示无更多按钮
      doThingWhenEmpty();
    }
  }

  /**
   * Opens the chat activity with the bundle supplied by the customer service flow.
   */
  @Override
  public void goActivity(Bundle goBundle) {
    goActivity(null, CustomServerChatActivity.class, goBundle);
  }

  @Override
  protected boolean doItemLongClick() {
    return true;
  }

  @Override
  protected void rcyItemLongClick(final BaseQuickAdapter adapter, final int position) {
    // The row at this position is captured at long-press time and located again after confirmation
    // and after the delete request.
    showDeleteDialog("删除此条数据？", adapter, position);
  }

  /**
   * 删除时的确认弹窗
   */
  private void showDeleteDialog(String tipString, final BaseQuickAdapter adapter, final int position) {
    // The row object itself, not its index, is what the delayed lookup below searches for.
    final Object item = adapter.getData().get(position);
    CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
    builder.setTitle("提示")      // 设置标题
        .content(tipString)         // 设置内容
        .setConfirm("确认删除")       // 设置确定按钮的字
        .setCancel("以后再说")        // 设置取消按钮的字
        .setListener(new CustomDialog.OnClickListener() {
          @Override
          public void dialogConfirm(Object obj, String from) {
            // 点击确定，删除这项数据
            showLoading("正在删除");
            // Runs 200 ms later on the main thread; if the row is no longer in the list, indexOf
            // returns -1 and only the loader is closed, with no request sent.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
              @Override
              public void run() {
                // 删除这项数据
                int current = adapter.getData().indexOf(item);
                if (current >= 0) {
                  deleteThisItem(adapter, current);
                } else {
                  closeLoading();
                }
              }
            }, 200);
          }

          @Override
          public void dialogCancel() {
            // 点击取消无操作
          }
        }).show();
  }

  private void deleteThisItem(BaseQuickAdapter adapter, int position) {
    // 请求删除这条数据
    final MultipleItem multipleItem = (MultipleItem) adapter.getData().get(position);
    SingleInspectionReportMsgBean bean = new SingleInspectionReportMsgBean();
    // The row's entity is cast to the report entry, and only its id goes into the delete request.
    bean.setId(((InspectionReportRcyBean.DataEntity) multipleItem.getEntity()).getId());
    delBusinessData(bean, new NetResultCallBack<String>() {
      @Override
      public void onSuccess(String response, String methodName) {
        closeLoading();
        // The row is looked up again when the response arrives; an empty response is also treated
        // as a successful delete.
        showDeleteResultDialog(true, adapter, adapter.getData().indexOf(multipleItem));
      }

      @Override
      public void onFailure(int errorCode, String errorMes, String methodName) {
        closeLoading();
        // The original position is passed here, but the result dialog removes rows only on
        // success, so this value goes unused.
        showDeleteResultDialog(false, adapter, position);
      }

      @Override
      public void onDataEmpty(String response, String methodName) {
        closeLoading();
        showDeleteResultDialog(true, adapter, adapter.getData().indexOf(multipleItem));
      }
    });

  }

  private void showDeleteResultDialog(boolean isSuccess, BaseQuickAdapter adapter, int position) {
    CustomDialog.Builder builder = new CustomDialog.Builder(getActivity()).setTitle("提示");

    if (isSuccess) {
      builder.content("删除成功");
      // A negative index means the row has already left the list, so nothing is removed but
      // success is still reported.
      if (position >= 0) {
        adapter.remove(position);
      }
    } else {
      builder.content("删除失败");
    }
    // 先创建，再获取Dialog对象
    builder.show();
    final CustomDialog dialog = builder.getDialog();
    // The result dialog closes itself after 700 ms without any button press.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        dialog.closeDialog();
      }
    }, 700);
  }
}
