/*
 * Contract between the group-chat screen and its presenter: the presenter fetches data for a user
 * id and hands the group member list back to the view.
 */
package com.galrenex.lifeguardian.business.service.chat;

import com.galrenex.lifeguardian.business.service.chat.model.GetLessonSettingDataBean;

import java.util.List;

public interface IGroupChatContact {

    interface IGroupChatView<T> {

        void getAllInfo(List<GetLessonSettingDataBean.DataBean.GroupUsersBean> response);
    }

    interface IGroupChatPresenter {

        void getDoctorInfo(String userId);

    }
}
