/*
 * Runs one long scenario through FamilyFragment in FamilyOrganizeActivity. The head account
 * registers a new member through FamilyNewUserFragment and FamilyUserInfoFragment, and a second
 * registration under the same user name is refused. The aunt account then finds that member by a
 * partial name and adds it with its password, switches to it, and leaves one of the member's
 * family groups. Each step clicks and then polls with topIs, memberCount or toastIs, because the
 * next state depends on a server reply or a fragment change. page always reads the current top
 * fragment, so views are looked up again after every navigation.
 */
package com.galrenex.lifeguardian.business.family.view;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.top;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.family.model.GetFamilyMemberListDataBean;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FamilyFragmentTest {

    /**
     * Shared by the single test, started before it and stopped after it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static View page(Activity activity) {
        return top(activity).getView();
    }

    /**
     * Sets the text straight on the view under the given page. The id must name a TextView or a
     * subclass, otherwise the cast throws.
     */
    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /**
     * The family list adapter, whose data rows are GetFamilyMemberListDataBean.DataBean. A fresh
     * account has one row, so the first member added is read from index 1.
     */
    private static BaseQuickAdapter members(Activity activity) {
        return (BaseQuickAdapter) ((RecyclerView) page(activity).findViewById(R.id.rcyFamilyGroup)).getAdapter();
    }

    /** Registers a new account from the family screen, as the two registration pages do. */
    private static void registerMember(Activity activity, String userName, String name) throws Exception {
        page(activity).findViewById(R.id.item_new_member).performClick();
        // Typing waits for the new-user page to be on top with a view, since its fields do not
        // exist before then.
        waitFor(topIs(activity, FamilyNewUserFragment.class));
        type(page(activity), R.id.et_registerPhone, userName);
        type(page(activity), R.id.et_registerPwd, "abc123");
        type(page(activity), R.id.et_registerPwd_confirm, "abc123");
        page(activity).findViewById(R.id.btn_register).performClick();
        // A successful registration moves on to the profile page, and waiting for it is what shows
        // the name was accepted.
        waitFor(topIs(activity, FamilyUserInfoFragment.class));
        // Each profile row is a layout holding its own tv_listInfo, and type is given that row as
        // its page, so the text lands in that row. Height and weight carry their unit after two
        // spaces.
        type(page(activity).findViewById(R.id.layout_userName), R.id.tv_listInfo, name);
        type(page(activity).findViewById(R.id.layout_sex), R.id.tv_listInfo, "男");
        type(page(activity).findViewById(R.id.layout_birthday), R.id.tv_listInfo, "1950-01-01");
        type(page(activity).findViewById(R.id.layout_hight), R.id.tv_listInfo, "170  CM");
        type(page(activity).findViewById(R.id.layout_weight), R.id.tv_listInfo, "60.0  KG");
        // No wait follows this click. Callers wait for the member list to grow instead.
        page(activity).findViewById(R.id.btn_family_success).performClick();
    }

    @Test
    public void membersAreRegisteredAddedSwitchedToAndRemoved() throws Exception {
        AreaJobs.login("head");
        Activity activity = open(FamilyOrganizeActivity.class, FamilyFragment.class, null);
        // The new account's list must show its single row before registration starts, otherwise
        // the later count of 2 would prove nothing.
        waitFor(memberCount(activity, 1));
        registerMember(activity, "grandpa01", "爷爷");
        waitFor(memberCount(activity, 2));
        assertEquals("爷爷", ((GetFamilyMemberListDataBean.DataBean) members(activity).getData().get(1)).getName());

        // A taken user name is refused.
        page(activity).findViewById(R.id.item_new_member).performClick();
        waitFor(topIs(activity, FamilyNewUserFragment.class));
        type(page(activity), R.id.et_registerPhone, "grandpa01");
        type(page(activity), R.id.et_registerPwd, "abc123");
        type(page(activity), R.id.et_registerPwd_confirm, "abc123");
        page(activity).findViewById(R.id.btn_register).performClick();
        // Same user name as the member registered above, so the taken-name toast is expected
        // instead of the profile page.
        waitFor(toastIs("用户名已存在,请重新输入用户名"));

        // Another account adds the registered member by user name and password.
        AreaJobs.login("aunt");
        // Opened again after the new login, so the list belongs to the account now signed in.
        activity = open(FamilyOrganizeActivity.class, FamilyFragment.class, null);
        waitFor(memberCount(activity, 1));
        page(activity).findViewById(R.id.item_add_register).performClick();
        waitFor(topIs(activity, FamilyAddRegisterFragment.class));
        // A partial name finds the member; the marked row's name is what is sent.
        type(page(activity), R.id.etSearch, "grandpa");
        page(activity).findViewById(R.id.tvSearch).performClick();
        final RecyclerView found = (RecyclerView) page(activity).findViewById(R.id.rcyRegister);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return found.getAdapter().getItemCount() == 1;
            }
        });
        // Marks the single search result; the name of the marked row is what the add sends.
        AreaJobs.tapRow(found, 0);
        // The title bar button starts the add. dialogConfirm is then called straight on the
        // fragment with a password and the "input" tag, in place of typing into the dialog. A
        // wrong password must give the error toast first, then the right one adds the member.
        page(activity).findViewById(R.id.titleBar_right).performClick();
        ((FamilyAddRegisterFragment) top(activity)).dialogConfirm("wrong1", "input");
        waitFor(toastIs("用户名或密码错误"));
        ((FamilyAddRegisterFragment) top(activity)).dialogConfirm("abc123", "input");
        waitFor(toastIs("添加用户成功"));
        // The aunt's list grows from 1 to 2 rows once the member has been added.
        waitFor(memberCount(activity, 2));

        // Picking the member shows its entries; switching makes it the signed-in account.
        AreaJobs.tapRow((RecyclerView) page(activity).findViewById(R.id.rcyFamilyGroup), 1);
        assertEquals(View.VISIBLE, page(activity).findViewById(R.id.llFamilyAddPerson).getVisibility());
        assertEquals("爷爷", ((TextView) page(activity).findViewById(R.id.tvMember)).getText().toString());
        // The expected age is the current year minus the birth year typed in registerMember. A
        // current year 50 years after that birth year would show "50岁".
        int age = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1950; // born 1950-01-01
        assertEquals(age + "岁", ((TextView) page(activity).findViewById(R.id.tvAge)).getText().toString());
        // The member's id is read before switching, because after the switch the list is shown for
        // a different account.
        String memberId = ((GetFamilyMemberListDataBean.DataBean) members(activity).getData().get(1)).getUserId();
        ((FamilyFragment) top(activity)).dialogConfirm(null, "content");
        // After the switch toast, the stored user id must be the member's id, which is what makes
        // it the signed-in account.
        waitFor(toastIs("切换账号成功"));
        assertEquals(memberId, SharedPreferencesHelp.getInstance().getUserId());
        // The member sees both accounts that added it; leaving removes one of them.
        waitFor(memberCount(activity, 3));
        // Tapping row 2 and confirming with the "customView" tag leaves that group. The size check
        // runs after the toast and expects one row fewer.
        AreaJobs.tapRow((RecyclerView) page(activity).findViewById(R.id.rcyFamilyGroup), 2);
        ((FamilyFragment) top(activity)).dialogConfirm(null, "customView");
        waitFor(toastIs("您已退出家庭组"));
        assertEquals(2, members(activity).getData().size());
    }

    /**
     * Holds only while FamilyFragment is on top with a view and its list has exactly size rows.
     * The && order stops members from being called while another page is on top, where the list
     * view would not be found.
     */
    private static Callable<Boolean> memberCount(final Activity activity, final int size) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return top(activity) instanceof FamilyFragment && page(activity) != null
                        && members(activity).getData().size() == size;
            }
        };
    }

    /**
     * Checks both the fragment type and that its view exists, since a fragment can be on top
     * before its view has been created.
     */
    private static Callable<Boolean> topIs(final Activity activity, final Class<? extends Fragment> type) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return type.isInstance(top(activity)) && page(activity) != null;
            }
        };
    }

    /**
     * Compares only the latest toast. A toast with the same text left over from an earlier step
     * would satisfy the condition at once, which is why each awaited text differs from the one
     * before it.
     */
    private static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }
}
