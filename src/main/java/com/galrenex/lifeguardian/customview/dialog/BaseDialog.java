/*
 * Abstract dialog frame that shows a title, inflates a subclass layout into its body and offers OK
 * and Cancel buttons. It supports two modes: with an ICompleteCallback, OK passes mSelectInfo to
 * onSuccess; with showDialog, the caller's thread runs a nested Looper.loop until a message to
 * SynHandler throws and ends it, then gets OK or CENCEL back. The buttons, Back and finishDialog
 * each post that message when in blocking mode.
 */
package com.galrenex.lifeguardian.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.ICompleteCallback;

public abstract class BaseDialog extends Dialog implements android.view.View.OnClickListener {
    /**
     * Starts as CENCEL, so closing without OK reports cancel.
     */
    private DialogResult returnType = DialogResult.CENCEL; // 返回类型
    private TextView btnOk;
    private TextView btnCancel;
    private Context context;
    private String title;

    /**
     * Object passed to the listener on OK; package-visible so subclasses in this package can set
     * it.
     */
    Object mSelectInfo;

    /**
     * Created only by showDialog, so it is used only when syncCall is true.
     */
    private Handler mHandler; // 阻塞线程
    private boolean syncCall = false; // 同步调用
    private int inLayout;
    private ICompleteCallback listener;

    private boolean cencelKeyVisible = true;


    private LinearLayout baseLiner;
    /**
     * 子类调用
     *
     * @param context
     * @param layout
     * @param title
     */
    public BaseDialog(Context context, int layout, String title) {
        super(context, R.style.customDialog);
        this.context = context;
        this.title = title;
        this.inLayout = layout;
    }

    /**
     * 异步调用
     */
    public BaseDialog(Context context, int layout, String title, ICompleteCallback listener) {
        this(context, layout, title);
        this.listener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before looking up their own views, since their
        // layout is inflated here into the base container.
        setContentView(R.layout.dialog_base);

        TextView vtitle = (TextView) findViewById(R.id.dialog_base_title);
        vtitle.setText(title);

        baseLiner = (LinearLayout) findViewById(R.id.layout_base);
        baseLiner.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(inLayout, null);
        baseLiner.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        btnOk = (TextView) findViewById(R.id.dialog_base_Ok);
        btnOk.setOnClickListener(this);

        btnCancel = (TextView) findViewById(R.id.dialog_base_Cancel);
        // Read only here, so setCencelKeyVisible takes effect only if called before the dialog is
        // first shown.
        if (cencelKeyVisible) {
            btnCancel.setOnClickListener(this);
        } else {
            btnCancel.setVisibility(View.GONE);
        }
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets CENCEL and, like Cancel, does not call the listener.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.returnType = DialogResult.CENCEL;
            // 同步调用则发送消息给线程释放线程
            if (syncCall)
                mHandler.sendEmptyMessage(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_base_Cancel:
                this.returnType = DialogResult.CENCEL;
                break;
            case R.id.dialog_base_Ok:
                // The listener runs before dismiss, while the dialog is still showing.
                this.returnType = DialogResult.OK;
                // 异步调用则调用委托函数
                if (listener != null)
                    listener.onSuccess(mSelectInfo);
                break;
        }
        // 关闭对话框
        this.dismiss();
        // 同步调用则发送消息给线程释放线程
        if (syncCall)
            mHandler.sendEmptyMessage(0);

    }

    /**
     * 关闭对话框并释放同步调用的阻塞
     */
    public void finishDialog() {
        this.dismiss();
        if (syncCall)
            mHandler.sendEmptyMessage(0);
    }

    /**
     * 同步调用（模态调用）
     */
    public DialogResult showDialog() {
        // syncCall is set before show so any button press during the loop knows to release it.
        syncCall = true;
        // 调用Show
        super.show();

        // 建立阻塞线程，用于回调函数；收到消息时抛出异常以退出循环
        try {
            Looper.getMainLooper();
            // A no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, normally the UI thread.
            mHandler = new SynHandler();
            // loop keeps dispatching UI events while blocking here; it returns only by the
            // RuntimeException SynHandler throws, which the empty catch absorbs.
            Looper.loop();
        } catch (Exception e) {
        }
        return returnType;
    }

    static class SynHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Throwing is the exit signal that unwinds the nested Looper.loop in showDialog.
            throw new RuntimeException();
        }
    }

    /**
     * 设置取消键是否可见
     *
     * @param isShow true/false
     */
    public void setCencelKeyVisible(boolean isShow) {

        cencelKeyVisible = isShow;

    }

    /**
     * 返回完成回调监听
     *
     * @return
     */
    public ICompleteCallback getListener() {
        return listener;
    }


}
