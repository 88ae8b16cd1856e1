package com.galrenex.lifeguardian.business.family;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.family.model.FamilyUserInfoDataBean;

/**
 * Contract for the new family member's profile form: the presenter adds the member, the fragment
 * opens the family list for the new userId.
 */
public interface IFamilyUserInfoContact {
    interface IUserInfo_Fragment {
        void addNewFamilySuccess(FamilyUserInfoDataBean dataBean);
    }

    interface IUserInfoPresenter extends IBasePresenter {
        void addNewFamilyMember(String userName, String pwd, String name, String sex, String birthday, String height, String weight, String hips, String waist, String chest, String photo, ICompleteCallback callback);
    }
}
