/*
 * Static helpers that switch fragments in the container with id R.id.content, each through a
 * single FragmentManager transaction that it commits itself. addFragmentToActivity and
 * showFragmentReplace replace whatever the container holds. showFragment keeps the previous
 * fragment alive but hidden, so it can be shown again later. showFragment and showFragmentReplace
 * can first empty the back stack and can pass a Bundle to the target fragment as its arguments.
 */
package com.galrenex.lifeguardian.common;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galrenex.lifeguardian.R;
import com.tool.util.DataUtils;

public class ActivityHelp {
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {
        DataUtils.checkNotNull(fragmentManager);
        DataUtils.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace removes every fragment currently in R.id.content, and putting the transaction on
        // the back stack lets the Back key bring them back.
        transaction.replace(R.id.content, fragment);
		// The back stack entry gets no name, so it can only be popped by position or by a full
		// pop.
		transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Показать Fragment
     * @param fragmentManager FragmentManager для работы и с Fragment содержащихся в Activity
     * и с Fragment содержащихся в Fragment
     * @param fragmentFrom Fragment с которого переходим
     * @param fragmentTo Fragment на который переходим
     */
    public static void showFragment(@NonNull FragmentManager fragmentManager,
                                    @NonNull Fragment fragmentFrom,
                                    @NonNull Fragment fragmentTo,
                                    Bundle bundle,
                                    boolean isCleanStack) {
        DataUtils.checkNotNull(fragmentManager);
        DataUtils.checkNotNull(fragmentFrom);
        DataUtils.checkNotNull(fragmentTo);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The pop runs at once and before the isAdded check, so a target that was added by a
        // popped entry counts as not added and is added again.
        if (isCleanStack) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // A target that is already added is only shown again, keeping its view and state, and this
        // switch is not recorded on the back stack. A new target is added over the hidden source
        // and recorded, so Back undoes the add.
        if (fragmentTo.isAdded()) {
            transaction.show(fragmentTo).hide(fragmentFrom);
        } else {
            transaction.add(R.id.content, fragmentTo).hide(fragmentFrom);
            transaction.addToBackStack(null);
        }
        if (bundle != null) {
            // Existing arguments are cleared and refilled in place rather than swapped out, so no
            // old keys remain. For example, old {a=1} with new {b=2} leaves {b=2}.
            if (fragmentTo.getArguments() != null){
                fragmentTo.getArguments().clear();
                fragmentTo.getArguments().putAll(bundle);
            }else {
                fragmentTo.setArguments(bundle);
            }
        }
        transaction.commit();
    }

    /**
     * Заменить Fragment
     *
     * @param fragmentManager FragmentManager для работы и с Fragment содержащихся в Activity
     * и с Fragment содержащихся в Fragment
     * @param fragmentFrom    Fragment с которого переходим
     * @param fragmentTo      Fragment на который переходим
     */
    public static void showFragmentReplace(@NonNull FragmentManager fragmentManager,
                                           @NonNull Fragment fragmentFrom,
                                           @NonNull Fragment fragmentTo,
                                           Bundle bundle,
                                           boolean isCleanStack) {
        DataUtils.checkNotNull(fragmentManager);
        DataUtils.checkNotNull(fragmentFrom);
        DataUtils.checkNotNull(fragmentTo);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Unlike showFragment, replace removes fragmentFrom from the container instead of keeping
        // it hidden.
        transaction.replace(R.id.content, fragmentTo);
        // The stack is emptied after the replace is staged but before the commit, so the committed
        // transaction ends up as the only back stack entry.
        if (isCleanStack) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        transaction.addToBackStack(null);
        if (bundle != null) {
            // setArguments swaps in the new Bundle whole, unlike the clear-and-refill path in
            // showFragment.
            fragmentTo.setArguments(bundle);
        }
        transaction.commit();
    }
}
