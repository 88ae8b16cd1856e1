/*
 * Pairs a presenter for family member operations with the view that receives its results. The
 * presenter fetches the member list for an array of user IDs, deletes a member, switches to
 * another member's account with a password, and loads stored account data. The view receives each
 * result: the member list, a completed delete, and the user ID, token, name and photo of a
 * switched or stored account.
 */
package com.galrenex.lifeguardian.business.family;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.family.model.GetFamilyMemberListDataBean;

import java.util.List;

public interface IFamilyMemberContract {
    interface  FamilyGroupView{
        void setFamilyMemberList(List<GetFamilyMemberListDataBean.DataBean> beanList);

        void getSwitchFamilyAccountDataSuccess(String userId, String token, String userName, String userPhoto);
        void delFamilySuccess();

        void sendGreenDaoToView(String userId,String token, String userName, String userHead);
    }
    interface FamilyMemberPresenter extends IBasePresenter {
       void getFamilyMemberList(String[] userIDAry);
       void delFamilyMember(String userId);
       void switchFamilyAccount(String userId,String userPass);
       void getGreenDaoDataToView();
    }
}
