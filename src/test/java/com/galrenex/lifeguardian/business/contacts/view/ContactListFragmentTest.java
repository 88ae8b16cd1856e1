/*
 * Exercises the contact list and its add-or-modify editor in ContactsActivity against a local
 * BackendServer started once per class. Each test signs in first, so requests carry a user id and
 * token. It then moves between the list and editor fragments by clicks, waiting with topIs or
 * listHolds until the fragment on R.id.content has its view. Dialog input is given by calling
 * dialogConfirm directly, and outcomes are read from the adapter data or the latest toast.
 */
package com.galrenex.lifeguardian.business.contacts.view;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.top;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.contacts.adapter.ContactsRcyAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ContactListFragmentTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server and points the app at it through a system property before any test
        // runs.
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static AddModifyContactFragment openEditor(Activity activity) throws Exception {
        // The add icon replaces the list with the editor; the wait makes sure the editor's view
        // exists before it is cast and used.
        top(activity).getView().findViewById(R.id.titleBar_img_add).performClick();
        waitFor(topIs(activity, AddModifyContactFragment.class));
        return (AddModifyContactFragment) top(activity);
    }

    /** Fills a row as its input dialog does. */
    private static void enter(AddModifyContactFragment editor, int row, String text) throws Exception {
        // The row is clicked first, so the editor is in the state its dialog would leave; the 20
        // ms idle runs what confirming posted.
        editor.getView().findViewById(row).performClick();
        editor.dialogConfirm(text, "input");
        AreaJobs.idleFor(20);
    }

    private static ContactsRcyAdapter listOf(Activity activity) {
        // Reads whichever fragment is on top, so callers first wait until that is the list.
        return (ContactsRcyAdapter) ((RecyclerView) top(activity).getView().findViewById(R.id.rcy_contacts)).getAdapter();
    }

    @Test
    public void contactIsAddedChangedAndDeleted() throws Exception {
        // Login must come before open, so the list request uses the stored token.
        AreaJobs.login("keeper");
        final Activity activity = open(ContactsActivity.class, ContactListFragment.class, null);
        AddModifyContactFragment editor = openEditor(activity);
        enter(editor, R.id.layout_name, "张三");
        enter(editor, R.id.layout_num, "13800138000");
        editor.getView().findViewById(R.id.titleBar_right).performClick();
        // Saving returns to the list, which reloads from the server; waiting for exactly one row
        // covers both the return and the reload.
        waitFor(listHolds(activity, 1));
        assertEquals("张三", listOf(activity).getData().get(0).getName());
        assertEquals("1", listOf(activity).getData().get(0).getTerminalType());

        // A row opens the editor on that contact; saving changes it in place.
        AreaJobs.tapRow((RecyclerView) top(activity).getView().findViewById(R.id.rcy_contacts), 0);
        waitFor(topIs(activity, AddModifyContactFragment.class));
        editor = (AddModifyContactFragment) top(activity);
        assertEquals("13800138000", ((TextView) editor.getView().findViewById(R.id.layout_num)
                .findViewById(R.id.tv_listInfo)).getText().toString());
        enter(editor, R.id.layout_name, "李四");
        editor.getView().findViewById(R.id.titleBar_right).performClick();
        waitFor(listHolds(activity, 1));
        assertEquals("李四", listOf(activity).getData().get(0).getName());

        // A swipe deletes it on the server.
        ((ContactListFragment) top(activity)).onItemSwipeListener.onItemSwiped(null, 0);
        waitFor(toastIs("删除联系人成功"));
        // A fresh activity loads from the server, so an empty list there shows the delete reached
        // the server and not only the adapter.
        Activity again = open(ContactsActivity.class, ContactListFragment.class, null);
        AreaJobs.idleFor(500);
        assertEquals(0, listOf(again).getData().size());
    }

    @Test
    public void invalidInputIsRefusedBeforeSending() throws Exception {
        AreaJobs.login("careful");
        Activity activity = open(ContactsActivity.class, ContactListFragment.class, null);
        AddModifyContactFragment editor = openEditor(activity);
        View save = editor.getView().findViewById(R.id.titleBar_right);
        save.performClick();
        // An empty name is refused with a toast when saving.
        waitFor(toastIs("名字不能为空"));
        enter(editor, R.id.layout_name, "王五");
        enter(editor, R.id.layout_num, "12345");
        // A five-digit number is refused with a toast as soon as it is entered, before any save.
        waitFor(toastIs("请输入正确的手机号"));
        // The reset clears the toast already shown, so the next wait can pass only on a toast
        // raised by this save click.
        ShadowToast.reset();
        save.performClick();
        waitFor(toastIs("请输入正确的手机号"));
        // The editor is still on top, so the refused save did not return to the list.
        assertTrue(top(activity) instanceof AddModifyContactFragment);
    }

    private static Callable<Boolean> topIs(final Activity activity, final Class<?> type) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // A fragment can be found by id before its view is created, so both are checked.
                return type.isInstance(top(activity)) && top(activity).getView() != null;
            }
        };
    }

    private static Callable<Boolean> listHolds(final Activity activity, final int size) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return top(activity) instanceof ContactListFragment && top(activity).getView() != null
                        && listOf(activity).getData().size() == size;
            }
        };
    }

    static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Only the latest toast is compared, so an earlier toast with the same text keeps
                // passing until ShadowToast is reset.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }
}
