/*
 * Shows one system message taken from the fragment arguments. For openType "2" or "3" the content
 * becomes span text built by SpanStringHelper; for any other type it is plain text. The fragment
 * passes itself to the helper as IMessageDetailFragment, and exposes finish and isFinishing of the
 * hosting activity.
 */
package com.galrenex.lifeguardian.business.mine.message.view;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.mine.message.business.IMessageDetailFragment;
import com.galrenex.lifeguardian.business.mine.message.business.SpanStringHelper;
import com.galrenex.lifeguardian.business.mine.message.model.SystemMsgListDataBean;

/**
 * One system message. openType "2" adds a link to the screen in openTarget, "3" a link to the url.
 */
public class MessageDetailFragment extends BaseFragment implements IMessageDetailFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_message_detail, inflater, container, savedInstanceState, true);
        titleBar.setTitle("消息详情");
        // If there are no arguments or no "SerializableBean" entry, the title, time and content
        // views keep whatever the layout gives them.
        SystemMsgListDataBean.DataEntity entity = getArguments() == null ? null
                : (SystemMsgListDataBean.DataEntity) getArguments().getSerializable("SerializableBean");
        if (entity != null) {
            ((TextView) view.findViewById(R.id.tv_msg_title)).setText(entity.getTitle());
            ((TextView) view.findViewById(R.id.tv_msg_time)).setText(entity.getDate());
            TextView content = (TextView) view.findViewById(R.id.tv_msg_content);
            // Null content or attach becomes empty text, so the helper and setText always receive
            // a string.
            String text = entity.getContent() == null ? "" : entity.getContent();
            String extra = entity.getOpenAttach() == null ? "" : entity.getOpenAttach();
            if ("2".equals(entity.getOpenType()) || "3".equals(entity.getOpenType())) {
                // The boolean tells the helper whether openTarget is handled as type "2"; false
                // means type "3".
                content.setText(new SpanStringHelper(this).getSpanString("2".equals(entity.getOpenType()),
                        getActivity(), text, entity.getOpenTarget(), extra));
                // Without LinkMovementMethod the spans still draw, but taps on them do nothing.
                content.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                content.setText(text);
            }
        }
        return view;
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public boolean isFinishing() {
        // A fragment with no attached activity counts as finishing.
        return getActivity() == null || getActivity().isFinishing();
    }
}
