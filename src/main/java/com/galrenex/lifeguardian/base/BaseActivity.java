/*
 * Provides the shared screen shell for the app's activities: a portrait layout with title bar, tab
 * bar, bottom menu, loading overlay and a content area. The content area holds either a subclass
 * view or a fragment, chosen from the Intent's fragmentKey extra or from createFragment. The four
 * startFragment variants route through showFragment, and back presses route through
 * returnBackFragment. Both paths keep a local fragment stack in step with FragmentHelp and
 * ActivityHelp. goActivity and startActForResult write the fragmentKey that the target activity's
 * init reads. Lifecycle callbacks register the activity with MyApplication and report Umeng
 * analytics.
 */
package com.galrenex.lifeguardian.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.common.ActivityHelp;
import com.galrenex.lifeguardian.common.FragmentHelp;
import com.galrenex.lifeguardian.customview.CustomTitleBar;
import com.tool.util.DataUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Iterator;
import java.util.Stack;

/**
 * Activities基类
 */
public abstract class BaseActivity extends AppCompatActivity implements ILoadingActivity,
    IStartFragmentActivity, IReturnBackActivity {

  /**
   * goActivity and startActForResult write this same key as the literal "fragmentKey", so both
   * must stay equal.
   */
  public static final String FRAGMENT_KEY = "fragmentKey";//保存跳转Activity传递的Intent里要启动的fragmentName名称的键
  /**
   * Runtime subclass's simple name, so each subclass logs under its own tag; onDestroy also uses
   * it as the key to unregister from MyApplication.
   */
  private final String TAG = this.getClass().getSimpleName();
  /**
   * Created lazily by addFragmentToStack and null until the first push.
   */
  private Stack<Fragment> fragments;
  private FragmentManager mFragmentManager;
  private LinearLayout loadingLayout;
  private TextView tvLoading;
  @BindView(R.id.rg_bottom)
  RadioGroup rgBottom;
  @BindView(R.id.ly_bottom_menu)
  LinearLayout lyBottomMenu;
  /**
   * Time of the last back press that showed the exit toast. It starts at 0, so the first press
   * always lands in the toast branch.
   */
  private long time = 0L;
  @BindView(R.id.titleBar)
  CustomTitleBar titleBar;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout; //tab菜单(导航)栏
  @BindView(R.id.titleBarLayout)
  LinearLayout layoutTitle;   //头部标题布局

  /**
   * Subclasses return a non-null view here to skip the fragment path entirely. onCreate calls this
   * twice: once to test for null and once to add the view.
   */
  protected View getContentView(){
    return null;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //不允许横屏
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(R.layout.activity_base); //设置整体Activity的布局
   ButterKnife.bind(this);
    // Registers this activity with the application; onDestroy removes it again by TAG.
    MyApplication.getInstance().addActivities(this);
    // Must run before init, because onKeyDown and showFragment read loadingLayout without a null
    // check.
    initLoadingView(); //设置loading界面
    //如果子类提供了内容View，则加载进去，否则添加Fragment
    if (getContentView() == null){
      init(); //加载fragment
    }else {
      LinearLayout layoutContent = (LinearLayout) findViewById(R.id.layout_content);
      layoutContent.removeAllViews();
      layoutContent.addView(getContentView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    PushAgent.getInstance(this).onAppStart(); //通知推送服务应用已启动
  }

  /**
   * 加载指定fragment，并把填充到根布局中
   */
  private void init() {
    mFragmentManager = getFragmentManager();
    Fragment contentFragment = mFragmentManager.findFragmentById(R.id.content);//查找已添加的Fragment
    if (contentFragment == null) {
      //Intent通过getExtras方式取得要启动的fragmentKey
      Bundle args = getIntent().getExtras();
      if (args != null && DataUtils.checkStrNotNull(args.getString(FRAGMENT_KEY))) { //Intent指定了fragment名称
        String fragmentName = args.getString(FRAGMENT_KEY);
        Log.i(TAG, "init extra fragmentName" + fragmentName);
        try {
          contentFragment = (Fragment) Class.forName(fragmentName).newInstance();
          contentFragment.setArguments(args);//设置参数
        } catch (Exception e) {
          Log.e(TAG, e.toString());
          e.printStackTrace();
        }
      } else {
        Log.i(TAG, "init getIntent().getExtras:" + args);
        contentFragment = createFragment(args);//创建新的Fragment
      }
    }
    addFragmentToStack(contentFragment); //把实例化的fragment添加到堆栈中
    addFragmentToActivity(contentFragment); //把fragment添加到activity上
  }

  /**
   * 把fragment添加到activity上
   *
   * @param f fragment
   */
  protected void addFragmentToActivity(@NonNull Fragment f) {
    ActivityHelp.addFragmentToActivity(mFragmentManager, f, R.id.content);
  }

  /**
   * 创建fragment，供继承BaseActivity的Activity实现
   */
  protected Fragment createFragment(Bundle args) {
    throw new NullPointerException(TAG + "请创建一个fragment");
  }

  /**
   * 构建loading层布局
   */
  protected void initLoadingView() {
    loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
    tvLoading = (TextView) findViewById(R.id.tv_loading);
    // Returning true consumes every touch, so views under the overlay get no input while loading
    // is shown.
    loadingLayout.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
  }

  /**
   * 重写返回操作
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean b = false;
    //如果按的是返回按钮，并且刚刚按下
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      if (loadingLayout.isShown()) {
        closeLoading();
      }
      //判断是否需要退出app
      if (isKeyDownExitApp()) {
        //按下的时间 减去 上次按下返回键的时间 大于2000毫秒 即提示再按一次就会退出
        if (System.currentTimeMillis() - time > 2000) {
          Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
          time = System.currentTimeMillis();
        } else {
          //关闭app
          MyApplication.getInstance().exitApp();
          finish();
        }
        return true;
      }
      // Exceptions from the fragment pop are printed but not rethrown, so the key is still
      // reported as handled.
      try {
        returnBackFragment();
      } catch (Exception e) {
        e.printStackTrace();
      }
      b = true;
    } else {
      b = super.onKeyDown(keyCode, event);
    }
    return b;
  }

  /**
   * 当点击返回按钮的时候 是否退出应用程序 默认不退出   ，重写这个方法返回true的话 就会退出应用
   */
  protected boolean isKeyDownExitApp() {
    return false;
  }

  /**
   * 点击返回是否直接关闭界面
   */
  protected boolean isKeyDownFinish() {
    return false;
  }

  /**
   * 获取tab导航栏对象
   */
  protected TabLayout getTabLayout() {
    // Getting the tab bar also makes it and the title area visible, so callers only need to call
    // this to show the tabs.
    tabLayout.setVisibility(View.VISIBLE);
    layoutTitle.setVisibility(View.VISIBLE);
    return tabLayout;
  }

  /**
   * 获取头部标题对象
   */
  protected CustomTitleBar getTitleBar() {
    if (!layoutTitle.isShown())
      layoutTitle.setVisibility(View.VISIBLE);
    return titleBar;
  }

  @Override
  public void showLoading(final String strLoading) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (!"".equals(strLoading)) {
          tvLoading.setText(strLoading);
        }
        if (!loadingLayout.isShown()) {
          loadingLayout.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @Override
  public void closeLoading() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        loadingLayout.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void startFragment(Fragment fragmentFrom, Fragment fragmentTo,
      @Nullable Bundle argument) {
    // The four start variants differ only in the two flags: (cleanStack, replace) is (false,
    // false) here, then (true, false), (false, true) and (true, true).
    showFragment(fragmentFrom, fragmentTo, argument, false, false);
  }


  /**
   * 点击返回是否直接关闭界面
   */
  public boolean isDirectFinish() {
    return isKeyDownFinish();
  }


  @Override
  public void startFragmentCleanStack(Fragment fragmentFrom, Fragment fragmentTo,
      @Nullable Bundle argument) {
    showFragment(fragmentFrom, fragmentTo, argument, true, false);
  }

  @Override
  public void startFragmentReplace(Fragment fragmentFrom, Fragment fragmentTo,
      @Nullable Bundle argument) {
    showFragment(fragmentFrom, fragmentTo, argument, false, true);
  }

  @Override
  public void startFragmentReplaceCleanStack(Fragment fragmentFrom, Fragment fragmentTo,
      @Nullable Bundle argument) {
    showFragment(fragmentFrom, fragmentTo, argument, true, true);
  }

  @Override
  public void returnBack() {
    returnBackFragment();
  }

  /**
   * 返回fragment
   */
  private void returnBackFragment() {
    // FragmentHelp decides the actual navigation, given whether back should finish directly. The
    // local stack is then popped only when non-empty, so an empty or never-created stack is left
    // alone.
    FragmentHelp.returnBack(this, isKeyDownFinish());
    if (fragments != null && fragments.size() > 0) {
      fragments.pop(); //出栈
    }
  }

  /**
   * 显示fragment
   *
   * @param fragmentFrom fragment
   * @param fragmentTo fragment
   * @param bundle 传递参数
   * @param isCleanStack 是否清除堆栈
   * @param isReplace 是否使用替换增加新的fragment方式启动
   */
  private void showFragment(Fragment fragmentFrom, Fragment fragmentTo, @Nullable Bundle bundle,
      boolean isCleanStack, boolean isReplace) {
    if (loadingLayout.isShown()) {
      closeLoading();
    }
    DataUtils.checkNotNull(fragmentTo);
    DataUtils.checkNotNull(fragmentFrom);

    addFragmentToStack(fragmentTo);
    if (mFragmentManager == null) {
      mFragmentManager = getFragmentManager();
    }
    if (bundle == null && fragmentTo.getArguments() != null) {
      fragmentTo.getArguments().clear();
    }
    if (!isReplace) {
      ActivityHelp.showFragment(mFragmentManager, fragmentFrom, fragmentTo, bundle, isCleanStack);
    } else {
      ActivityHelp
          .showFragmentReplace(mFragmentManager, fragmentFrom, fragmentTo, bundle, isCleanStack);
    }
  }

  /**
   * 启动activity
   *
   * @param fragmentName fragment名称
   * @param actClass 要启动的activity的class
   */
  @Override
  public void goActivity(String fragmentName, Class actClass, @Nullable Bundle bundle) {
    // Forwards with null options, which takes the plain startActivity branch.
    goActivity(fragmentName, actClass, bundle, null);
  }

  /**
   * 启动activity
   *
   * @param fragmentName fragment名称
   * @param actClass 要启动的activity的class
   */
  @Override
  public void goActivity(String fragmentName, Class actClass, @Nullable Bundle bundle,
      Bundle options) {
    Intent intent = new Intent(this, actClass);
    if(bundle == null){
      bundle = new Bundle();
    }
    bundle.putString("fragmentKey", fragmentName);
    intent.putExtras(bundle);
    if(options != null){
      startActivity(intent, options);
    }else{
      startActivity(intent);
    }
  }


  /**
   * 启动Activity
   *
   * @param fragmentName fragment名称
   * @param actClass 要启动的activity的Class
   * @param requestCode 请求码
   */
  @Override
  public void startActForResult(String fragmentName, Class actClass, @Nullable Bundle bundle,
      int requestCode) {
    Intent intent = new Intent(this, actClass);
    if(bundle == null){
      bundle = new Bundle();
    }
    bundle.putString("fragmentKey", fragmentName);
    intent.putExtras(bundle);
    startActivityForResult(intent, requestCode);
  }

  /**
   * 取得底部指示tab菜单栏指定的RadioGroup
   *
   * @return rgBottom 指定的指示菜单对象
   */
  protected RadioGroup getRgBottom() {
    return rgBottom;
  }

  /**
   * 把fragment加到堆栈中
   *
   * @param fragment fragment
   */
  private void addFragmentToStack(Fragment fragment) {
    if (null == fragments) {
      fragments = new Stack<>();
    }
    fragments.push(fragment); //入栈
  }

  /**
   * Returns null if nothing has been pushed yet.
   */
  public Stack<Fragment> getFragmentStack() {
    return fragments;
  }

  /**
   * 底部菜单栏显示/隐藏
   *
   * @param Visible 是否显示
   */
  protected void setBottomMenuVisibility(boolean Visible) {
    int visibility = Visible ? View.VISIBLE : View.GONE;
    this.lyBottomMenu.setVisibility(visibility);
  }

  /**
   * 取出堆栈指定的Fragment
   *
   * @param fragmentName Fragment名称
   * @return fragment 指定的Fragment
   */
  public Fragment getFragmentFromFragmentStack(String fragmentName) {
    if (fragments != null) {
      for (Fragment fragment : fragments) {
        if (fragment.getClass().getName().equals(fragmentName)) {
          return fragment;
        }
      }
    }
    return null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // onResume and onPause report paired session events to Umeng analytics.
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onStop() {
    super.onStop();

  }

  /**
   * 重写关闭方法
   */
  @Override
  protected void onDestroy() {
    // Clearing the stack releases the fragment references before the activity goes away.
    if (fragments != null) {
      fragments.clear();
    }
    if (isFixInputMethodManager()) {
      fixInputMethodManager(this);
    }
    MyApplication.getInstance().removeActivity(TAG);
    Log.e(TAG, "onDestroy...");
    super.onDestroy();
  }

  /**
   * Subclasses return true to have onDestroy null out the input method manager's view references.
   */
  protected boolean isFixInputMethodManager() {
    return false;
  }

  /**
   * 通过反射清除InputMethodManager持有的View引用
   */
  public static void fixInputMethodManager(Context context) {
    if (context != null) {
      final InputMethodManager imm = (InputMethodManager) context
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm == null) {
        return;
      }

      // Each named field is nulled by reflection if the running platform declares it. A missing
      // field throws and is swallowed, so the loop simply moves on to the next name.
      final String[] viewArr = new String[]{"mCurRootView", "mServedView", "mNextServedView",
          "mLastSrvView"};
      Field filed;
      for (String view : viewArr) {
        try {
          filed = InputMethodManager.class.getDeclaredField(view);
          if (filed != null) {
            if (!filed.isAccessible()) {
              setFieldAccessible(filed);
            }
            filed.set(imm, null);
          }
        } catch (Throwable e) {
        }
      }
    }
  }

  private static void setFieldAccessible(final Field field) {
    // setAccessible runs inside doPrivileged, so a security manager checks this class's
    // permissions rather than the callers'.
    AccessController.doPrivileged(new PrivilegedAction() {
      public Object run() {
        field.setAccessible(true);
        return null;
      }
    });
  }
}
