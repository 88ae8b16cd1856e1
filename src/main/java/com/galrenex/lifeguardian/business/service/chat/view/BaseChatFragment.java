/*
 * Extends EaseChatFragment with this app's chat screen setup: a styled title bar whose back button
 * finishes the activity, a draggable floating view, and a silence mode that swaps the text input
 * for a clickable label. Messages sent through sendMessage first pass through setTextMessage. It
 * stamps each one with the sender's id, a timestamp and, when a profile exists, photo and name as
 * message attributes, before the base class sends it. An unread-count event is sent both when the
 * fragment is created and when it is destroyed. Subclasses customise silence mode through
 * isChangeWidgetColor and silenceViewIsClick.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.DragView;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.im.ImHelper;
import com.tool.util.DataUtils;
import com.tool.util.string.StringUtil;

import java.util.Date;

public class BaseChatFragment extends EaseChatFragment  {
    private String date;
    /**
     * Local profile, loaded on the first sent message and then reused for the fragment's lifetime.
     */
    private UserBaseInfo info;
    private EditText inputEditText;
    private TextView silenceView;
    protected DragView mDragView;
    protected View dragViewContent;
    protected ImageView dragIcon;
    /**
     * Sender id, read from SharedPreferencesHelp while still empty and then cached.
     */
    private String userId;
    protected TextView dragTitle;


   @Override
    protected void setUpView() {
        // Base setup runs before the customisation below, which reads titleBar and the fragment's
        // view.
        super.setUpView();

        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setLeftImageResource(R.drawable.icon_return);

        mDragView = (DragView) getView().findViewById(R.id.dragview);
        mDragView.setMinimumWidth(85);
        mDragView.setMinimumHeight(100);
        dragViewContent = LayoutInflater.from(getActivity()).inflate(R.layout.drag_self_view, null);
        mDragView.addDragView(dragViewContent, 0, 200, 250, 540, true, false);
        dragIcon = (ImageView) dragViewContent.findViewById(R.id.drag_icon);
        dragTitle = (TextView) dragViewContent.findViewById(R.id.drag_title);
        // Both the silence label and the text input live in the primary menu container of the
        // input menu, so that nested lookup is repeated for each.
        silenceView = (TextView) getView().findViewById(R.id.input_menu).findViewById(R.id.primary_menu_container).findViewById(R.id.tv_silence);
        inputEditText = (EditText) getView().findViewById(R.id.input_menu).findViewById(R.id.primary_menu_container).findViewById(R.id.et_sendmessage);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the same call in onDestroy, so an unread-count event goes out both on
        // entering and on leaving the chat.
        ImHelper.getInstance().sendUnReadCountEvent();

    }

    /**
     * 改变按钮颜色的回调---重写此回调改变silenceView颜色
     */
    protected void isChangeWidgetColor(TextView silenceView) {

    }

    /**
     * Switches between normal input and silence mode. The work is posted to the UI thread, so it
     * may be called from another thread; if the fragment has no activity, nothing changes.
     */
    protected void setSilenceViewVisibility(final boolean isSilence, final CharSequence silence) {
        // make sure run in UI thread
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isSilence) {
                        // Silence mode hides the input and removes its focus and cursor so it
                        // cannot take typing.
                        inputEditText.setVisibility(View.GONE);
                        inputEditText.setFocusable(false);
                        inputEditText.setCursorVisible(false);
                        silenceView.setText(silence);
                        // The colour hook and click listener are applied only when the label is
                        // not already shown, so repeated silence calls do not reapply them.
                        if (silenceView != null && !silenceView.isShown()) {
                            silenceView.setVisibility(View.VISIBLE);
                            isChangeWidgetColor(silenceView);
                            silenceView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    silenceViewIsClick();
                                }
                            });
                        }
                    } else {
                        // Normal mode restores the input's visibility, cursor and touch
                        // focusability, and hides the label if shown.
                        inputEditText.setVisibility(View.VISIBLE);
                        inputEditText.setCursorVisible(true);
                        inputEditText.setFocusable(true);
                        inputEditText.setFocusableInTouchMode(true);
                        if (silenceView != null && silenceView.isShown()) {
                            silenceView.setVisibility(View.GONE);
                        }
                    }
                }

            });
        }
    }

    /**
     * 请重写此回调---- silenceView被点击的回调
     */
    protected void silenceViewIsClick() {

    }

    /**
     * 此处设置显示的内容
     */
    protected CharSequence showBuyServiceAgain() {
        // Builds the label through StringUtil from the text 再次购买, the value 16 and the white
        // colour resource; ContextCompat needs an attached activity here.
        return StringUtil.getSpannableString("再次购买", 16, ContextCompat.getColor(getActivity(), R.color.white));
    }

    @Override
    protected void sendMessage(EMMessage message) {
        // Attributes are set before the base class sends, so they go out with the message.
        setTextMessage(message);
        super.sendMessage(message);
    }

    protected void setTextMessage(EMMessage message) {
        if (info == null) {
            info = UserManager.getInstance().queryBaseInfo();
        }
        // userId is fetched again only while DataUtils.checkStrNotNull returns false for it.
        if (!DataUtils.checkStrNotNull(userId)) {
            userId = SharedPreferencesHelp.getInstance().getUserId();
        }
        message.setAttribute("userId", userId);
        // Send time in milliseconds since the epoch, taken when this method runs.
        message.setAttribute("time", new Date().getTime());
        // Without a stored profile, headUrl and nick are left unset rather than sent empty.
        if (info != null) {
            message.setAttribute("headUrl", info.getPhoto());
            message.setAttribute("nick", info.getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImHelper.getInstance().sendUnReadCountEvent();

    }
}
