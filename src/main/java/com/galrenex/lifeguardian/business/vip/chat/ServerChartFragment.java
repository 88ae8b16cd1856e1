package com.galrenex.lifeguardian.business.vip.chat;

import com.galrenex.lifeguardian.business.service.chat.view.SingleChartFragment;

/**
 * Chat with the customer service advisor. It runs as the single chat does: CustomServerChatActivity
 * hands it the same arguments as SingleChatActivity ("chatType" 1, "userId" the IM user name).
 */
public class ServerChartFragment extends SingleChartFragment {
}
