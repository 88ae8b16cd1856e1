/*
 * Base class for the app's fragments that hands loading dialogs, toasts, back navigation and
 * screen or fragment switches to the host activity saved in onAttach(Activity), by casting it to
 * the activity-side interfaces. Starting one fragment from another links the target to its origin
 * through beforeFragment, so the target can reach the fragment that opened it. Each lifecycle and
 * menu callback logs its own name when the lifecycle-test flag is on. onResume and onPause report
 * page start and end to Umeng analytics under the subclass name. Subclasses inflate their layout
 * with setViewResource, which also looks up the shared title bar.
 */
package com.galrenex.lifeguardian.base;

import android.animation.Animator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.CustomTitleBar;
import com.galrenex.lifeguardian.util.MyToast;
import com.umeng.analytics.MobclickAgent;

/**
 * 内部Fragment基类，界面跳转与加载提示交由所属Activity处理
 *
 */
public abstract class BaseFragment extends Fragment implements IBaseFragment {
    /**
     * Simple name of the runtime subclass, not of BaseFragment, so each screen logs and reports
     * analytics under its own name.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Fragment that started this one through a startFragment* method. It is null when this
     * fragment was shown another way, or when either side is not a BaseFragment.
     */
    protected BaseFragment beforeFragment;

    /**
     * Root view inflated by setViewResource; it stays null until that method runs.
     */
    protected View view;
    /**
     * Title bar found by id in the inflated layout; null if the layout has no titleBar.
     */
    protected CustomTitleBar titleBar;
    /**
     * Host activity, set only in onAttach(Activity). Every delegating method checks it for null
     * and does nothing before attach. Their casts throw ClassCastException if the host does not
     * implement the matching interface.
     */
    private Activity mActivity;

    // 周期测试
    private boolean isTestLifeRecycle = false;

    /**
     * Turns on per-callback Log.i tracing. Callbacks that ran before this call are not logged, so
     * it must be set early, for example from a constructor.
     */
    protected void setTestLifeRecycle(boolean testLifeRecycle) {
        isTestLifeRecycle = testLifeRecycle;
    }


    @Override
    public void showMsg(final String msg) {
        // Posted to the UI thread so worker-thread callers can use it. If no activity is attached,
        // the runnable is never posted and the message is lost.
        this.onUiThread(new Runnable() {
            @Override
            public void run() {
                // A null message does nothing, not even closing the loading indicator.
                if (msg != null) {
                    // Closes the loading indicator before the toast. closeLoading is skipped while
                    // this fragment is hidden, so a hidden fragment's indicator stays open while
                    // the toast still shows.
                    BaseFragment.this.closeLoading();
                    MyToast.showToast(msg);
                }
            }
        });
    }

    private void onUiThread(Runnable runnable) {
        if (mActivity != null) {
            this.mActivity.runOnUiThread(runnable);
        }
    }

    // 加载Xml资源
    public void setViewResource(int viewResource, LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState, boolean isShowReturn) {
        // attachToRoot is false: the container only supplies layout params, and the view is not
        // added to it here.
        view = inflater.inflate(viewResource, container, false);
        // Any failure below is printed and swallowed, leaving view inflated. Examples are a layout
        // without titleBar, where findViewById gives null and showReturnBack then throws, or a
        // host that is not a BaseActivity.
        try {
            this.titleBar = (CustomTitleBar) this.view.findViewById(R.id.titleBar);
            // The back button is wired only when requested and an activity is attached. Its
            // behaviour follows the host's isDirectFinish flag.
            if (isShowReturn && this.mActivity != null) {
                titleBar.showReturnBack(getActivity(), ((BaseActivity) this.mActivity).isDirectFinish());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String strLoading) {
        // A hidden fragment neither opens nor closes the activity's shared indicator.
        if (this.mActivity != null && !this.isHidden()) {
            ((ILoadingActivity) this.mActivity).showLoading(strLoading);
        }
    }

    @Override
    public void closeLoading() {
        if (this.mActivity != null && !this.isHidden()) {
            ((ILoadingActivity) this.mActivity).closeLoading();
        }
    }

    @Override
    public void returnBack() {
        // Back navigation is decided entirely by the host; before attach the call is ignored.
        if (this.mActivity != null) {
            ((IReturnBackActivity) this.mActivity).returnBack();
        }
    }

    @Override
    public void goActivity(String fragmentName, Class actClass, @Nullable Bundle bundle) {
        if (this.mActivity != null) {
            ((IStartFragmentActivity) this.mActivity).goActivity(fragmentName, actClass, bundle);
        }
    }

    /**
     * Overload with an extra options bundle, passed through unchanged to the host.
     */
    public void goActivity(String fragmentName, Class actClass, @Nullable Bundle bundle, Bundle options) {
        if (this.mActivity != null) {
            ((IStartFragmentActivity) this.mActivity).goActivity(fragmentName, actClass, bundle, options);
        }
    }

    @Override
    public void startActForResult(String fragmentName, Class actClass, @Nullable Bundle bundle, int requestCode) {
        if (this.mActivity != null) {
            ((IStartFragmentActivity) this.mActivity).startActForResult(fragmentName, actClass, bundle, requestCode);
        }
    }

    @Override
    public void startFragment(Fragment fragmentFrom, Fragment fragmentTo, @Nullable Bundle argument) {
        // The origin link is set before the null check. It is therefore recorded even when no
        // activity is attached and no fragment is started.
        if ((fragmentFrom instanceof BaseFragment) && (fragmentTo instanceof BaseFragment)) {
            ((BaseFragment) fragmentTo).beforeFragment = (BaseFragment) fragmentFrom;
        }

        if (this.mActivity != null) {
            ((IStartFragmentActivity) this.mActivity).startFragment(fragmentFrom, fragmentTo, argument);
        }
    }

    @Override
    public void startFragmentCleanStack(Fragment fragmentFrom, Fragment fragmentTo, @Nullable Bundle argument) {
        // Same origin linking as startFragment; only the host method called differs.
        if ((fragmentFrom instanceof BaseFragment) && (fragmentTo instanceof BaseFragment)) {
            ((BaseFragment) fragmentTo).beforeFragment = (BaseFragment) fragmentFrom;
        }

        if (this.mActivity != null) {
            ((IStartFragmentActivity) this.mActivity).startFragmentCleanStack(fragmentFrom, fragmentTo, argument);
        }
    }

    @Override
    public void startFragmentReplace(Fragment fragmentFrom, Fragment fragmentTo, @Nullable Bundle argument) {
        if ((fragmentFrom instanceof BaseFragment) && (fragmentTo instanceof BaseFragment)) {
            ((BaseFragment) fragmentTo).beforeFragment = (BaseFragment) fragmentFrom;
        }

        if (this.mActivity != null) {
            ((IStartFragmentActivity) this.mActivity).startFragmentReplace(fragmentFrom, fragmentTo, argument);
        }
    }

    @Override
    public void startFragmentReplaceCleanStack(Fragment fragmentFrom, Fragment fragmentTo, @Nullable Bundle argument) {
        if ((fragmentFrom instanceof BaseFragment) && (fragmentTo instanceof BaseFragment)) {
            ((BaseFragment) fragmentTo).beforeFragment = (BaseFragment) fragmentFrom;
        }

        if (this.mActivity != null) {
            ((IStartFragmentActivity) this.mActivity).startFragmentReplaceCleanStack(fragmentFrom, fragmentTo, argument);
        }
    }

    /**
     * Returns the fragment from the last startFragment* call that targeted this one, or null.
     */
    public BaseFragment getBeforeFragment() {
        return this.beforeFragment;
    }

    /**
     * Empty hook for subclasses to receive a result tagged with the sender's simple class name;
     * nothing in this class calls it.
     */
    public void onFragmentResult(String fragmentSimpleName, Object obj) {
    }

    @Override
    public void onDestroy() {
        if (isTestLifeRecycle)
            Log.i(TAG, "onDestroy");
        super.onDestroy();
    }

    // ----------------周期事件---------------------------------------------------------------------------
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (isTestLifeRecycle)
            Log.i(TAG, "onAttach");
        // The only assignment of mActivity; onAttach(Context) below only logs.
        this.mActivity = activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onHiddenChanged");
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onAttachFragment");
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onAttach(Context context) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onAttach(context)");
        super.onAttach(context);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onCreateAnimator");
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onCreateView");
        // The base Fragment returns null here, so a subclass that shows a view must override this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStart() {
        if (isTestLifeRecycle)
            Log.i(TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        if (isTestLifeRecycle)
            Log.i(TAG, "onResume");
        // Paired with onPageEnd in onPause under the same TAG, so each resumed stretch counts as
        // one analytics page view.
        MobclickAgent.onPageStart(TAG);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onMultiWindowModeChanged");
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onPictureInPictureModeChanged");
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        if (isTestLifeRecycle)
            Log.i(TAG, "onPause");
        // Closes the analytics page opened in onResume.
        MobclickAgent.onPageEnd(TAG);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (isTestLifeRecycle)
            Log.i(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (isTestLifeRecycle)
            Log.i(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (isTestLifeRecycle)
            Log.i(TAG, "onDetach");
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onPrepareOptionsMenu");
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroyOptionsMenu() {
        if (isTestLifeRecycle)
            Log.i(TAG, "onDestroyOptionsMenu");
        super.onDestroyOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onOptionsItemSelected");
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onOptionsMenuClosed");
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onCreateContextMenu");
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (isTestLifeRecycle)
            Log.i(TAG, "onContextItemSelected");
        return super.onContextItemSelected(item);
    }
}
