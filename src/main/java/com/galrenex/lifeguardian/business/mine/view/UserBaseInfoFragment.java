/*
 * Shows and edits a user's basic profile: name, sex, birthday, address, height, weight,
 * bust/waist/hip and three health-test results, and saves them to the server. onCreateView builds
 * the rows, then fills them from the presenter's cached UserInfoBean. Each row click opens a
 * CustomDialog or another dialog, and the chosen value is written back into the row's TextView
 * through dialogConfirm. The title bar's save action validates the rows, optionally compresses the
 * picked photo to base64, uploads a new bean, updates the local store, refetches the user info and
 * closes the screen. Diagnosis results arrive as EventBus events while the fragment is registered.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.common.model.eventbus.UpdateHealthScoreEvent;
import com.galrenex.lifeguardian.business.diagnosis.modle.DiagnosisResultEvent;
import com.galrenex.lifeguardian.business.diagnosis.view.DiagnosisActivity;
import com.galrenex.lifeguardian.business.diagnosis.view.DiagnosisFragment;
import com.galrenex.lifeguardian.business.family.model.UserEvent;
import com.galrenex.lifeguardian.business.login.model.UserInfoBean;
import com.galrenex.lifeguardian.business.login.presenter.GetUserInfoPresenter;
import com.galrenex.lifeguardian.business.measure.device.view.BodyFatsCaleFragment;
import com.galrenex.lifeguardian.business.measure.device.view.DeviceActivity;
import com.galrenex.lifeguardian.business.mine.UserBaseInfoContract;
import com.galrenex.lifeguardian.business.mine.model.SetUserFileInfoDataBean;
import com.galrenex.lifeguardian.business.mine.presenter.UserBodyPresenter;
import com.galrenex.lifeguardian.business.mine.presenter.UserInfoPresenter;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.CustomTitleBar;
import com.galrenex.lifeguardian.customview.EditText_input;
import com.galrenex.lifeguardian.customview.dialog.BWHSelectDialog;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.customview.dialog.DialogResult;
import com.galrenex.lifeguardian.customview.dialog.SelectOneDialog;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.DataUtils;
import com.tool.util.RegulrlyUtils;
import com.tool.util.glide.GlideImageLoader;
import com.tool.util.string.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本类描述：基本信息内容子界面
 */

public class UserBaseInfoFragment extends BaseSinglePresenterFragment<UserBaseInfoContract.IUserInfoPresenter> implements CustomDialog.OnClickListener {

    /**
     * Value TextViews taken from the third slot of each row returned by getWidget. They are both
     * display and the source of truth for what upLoadData sends.
     */
    private TextView mName, mBirthday, mHeight, mWeight, mSex, mBwh, mTest01, mTest02, mTest03;//标题资源文件
    private Button save;//保存按钮
    /**
     * The single CustomDialog currently open. Every picker checks it before opening another one,
     * and dialogConfirm and dialogCancel reset it to null.
     */
    private CustomDialog mDialog;


    /**
     * Message code used by chosePhoto and the static handler to pass the picked photo's file path.
     */
    public static final int PICTURE = 291;
    /**
     * Static, so it is shared by every instance of this fragment. The save action compresses and
     * uploads the photo only when this is non-empty.
     */
    private static String mPhotoPath = "";//相机获取头像地址路径

    //体重记录方式选择
    private SelectOneDialog mSelectDialog;
    //家庭地址
    private EditText_input mAddress;
    //体型体测
    private BWHSelectDialog mBwhSelectDialog;
    /**
     * Raw bust, waist and hip values. refreshViewData loads them from the bean, the BWH dialog
     * replaces them, and upLoadData sends them as they are, without parsing the mBwh display text.
     */
    private String mBust, mWaist, mHip;
    //头像
    private ImageView mPhoto;

    //用户信息对象
    private UserInfoBean mUserInfoBean;

    /**
     * Unit suffixes appended to height and weight for display, and removed again by upLoadData
     * before sending.
     */
    private String heightUnit="CM";
    private String weightUnit="KG";


    /**
     * The view and titleBar fields are used after setViewResource. The presenter is set before
     * refreshViewData because getUserInfoBean reads from it. The fragment registers with EventBus
     * here, and onDestroy unregisters it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mine_userbaseinfo, inflater, container, savedInstanceState, true);
        setPresenter(new UserInfoPresenter(this));
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        refreshViewData();
        return view;
    }

    /**
     * Styles the title bar, which also installs the save action, then looks up all row widgets.
     * initItem must run before refreshViewData or the value fields would still be null.
     */
    private void initView() {
        initTitle(titleBar);
        initItem(view);
    }

    /**
     * 为每个资源文件添加内容
     */
    private void initItem(View view) {
        mPhoto = (ImageView) view.findViewById(R.id.img_Info);

        // getWidget returns the row as [title, red star, value], so indexes 0, 1 and 2 are used
        // the same way for every row below.
        List<TextView> namelists = getWidget(view, R.id.item_userName);
        namelists.get(0).setText(getResources().getString(R.string.trueName));
        // The star marks required rows. It is INVISIBLE for the name row, matching VerifyInput,
        // which treats an empty name as allowed. INVISIBLE hides the star but keeps its space, so
        // the row stays aligned with the others.
        namelists.get(1).setVisibility(View.INVISIBLE);
        mName = namelists.get(2);
        mName.setHint(getResources().getString(R.string.item_input));

        List<TextView> sexlists = getWidget(view, R.id.item_sex);
        sexlists.get(0).setText(getResources().getString(R.string.sex));
        sexlists.get(1).setVisibility(View.VISIBLE);
        mSex = sexlists.get(2);
        mSex.setHint(getResources().getString(R.string.item_chose));

        List<TextView> birthlists = getWidget(view, R.id.item_birthday);
        birthlists.get(0).setText(getResources().getString(R.string.birthday));
        birthlists.get(1).setVisibility(View.VISIBLE);
        mBirthday = birthlists.get(2);
        mBirthday.setHint(getResources().getString(R.string.item_chose));

        mAddress = (EditText_input) view.findViewById(R.id.et_address);
        CharSequence hintAddress = StringUtil.getSpannableString("请填写家庭地址", 14, ContextCompat.getColor(getActivity(), R.color.text_color_help));
        mAddress.setHint(hintAddress);

        List<TextView> heightlists = getWidget(view, R.id.item_height);
        heightlists.get(0).setText(getResources().getString(R.string.height));
        heightlists.get(1).setVisibility(View.VISIBLE);
        mHeight = heightlists.get(2);
        mHeight.setHint(getResources().getString(R.string.item_chose));

        List<TextView> weightlists = getWidget(view, R.id.item_weight);
        weightlists.get(0).setText(getResources().getString(R.string.weight));
        weightlists.get(1).setVisibility(View.VISIBLE);
        mWeight = weightlists.get(2);
        mWeight.setHint(getResources().getString(R.string.item_chose));

        List<TextView> bwhlists = getWidget(view, R.id.item_bwh);
        bwhlists.get(0).setText(getResources().getString(R.string.w3));
        bwhlists.get(1).setVisibility(View.VISIBLE);
        mBwh = bwhlists.get(2);
        mBwh.setHint(getResources().getString(R.string.item_chose));

        List<TextView> test01lists = getWidget(view, R.id.item_healthTest1);
        test01lists.get(0).setText(getResources().getString(R.string.bodyDialectics));
        // The three test rows have no star at all (GONE). Their values are filled only from the
        // bean or from DiagnosisResultEvent, not typed in by the user.
        test01lists.get(1).setVisibility(View.GONE);
        mTest01 = test01lists.get(2);
        mTest01.setHint("");

        List<TextView> test02lists = getWidget(view, R.id.item_healthTest2);
        test02lists.get(0).setText(getResources().getString(R.string.healthStatusTest));
        test02lists.get(1).setVisibility(View.GONE);
        mTest02 = test02lists.get(2);
        mTest02.setHint("");

        List<TextView> test03lists = getWidget(view, R.id.item_healthTest3);
        test03lists.get(0).setText(getResources().getString(R.string.strokeRiskTest));
        test03lists.get(1).setVisibility(View.GONE);
        mTest03 = test03lists.get(2);
        mTest03.setHint("");

        // Looked up but never wired here; saving is triggered by the title bar's right title
        // instead.
        save = (Button) view.findViewById(R.id.btn_personalInfo_save);
    }

    /**
     * 获取item中的View,并返回其标题,红星,信息
     *
     * @param view    父布局
     * @param item_id 子资源Id
     * @return textviews
     */
    private List<TextView> getWidget(@NonNull View view, @NonNull int item_id) {
        //资源作为一个list返回
        List<TextView> textViews = new ArrayList<>();
        // A missing parent view or a non-positive id throws a NullPointerException at once, rather
        // than failing later on a lookup.
        if (view == null || item_id <= 0) {
            throw new NullPointerException("资源为空");
        }
        //拿到子资源View
        View viewGroup = view.findViewById(item_id);
        // Every item layout passed in is expected to contain these three child ids. The list order
        // is fixed as title, stars, info.
        TextView title = (TextView) viewGroup.findViewById(R.id.tv_listTitle);
        TextView stars=(TextView) viewGroup.findViewById(R.id.tv_red_stars);
        TextView info = (TextView) viewGroup.findViewById(R.id.tv_listInfo);
        textViews.add(title);
        textViews.add(stars);
        textViews.add(info);
        return textViews;
    }

    /**
     * Beyond styling, this installs the only save trigger: a right-side "保存" label whose click
     * runs validation and then the upload.
     */
    private void initTitle(CustomTitleBar titleBar) {
        titleBar.setTitle(R.string.userInfo);
        titleBar.setReturnBackStyle(R.drawable.icon_return_bai);
        titleBar.setTitleColor(R.color.white);
        titleBar.setBgColor(R.color.main_color);
        CharSequence saveStr = StringUtil.getSpannableString("保存", 15, ContextCompat.getColor(getActivity(), R.color.white));
        titleBar.setRightTitle(saveStr);
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //判空
                if (!VerifyInput(mName, mSex, mBirthday, mHeight, mWeight, mBwh)) {
                } else {
                    // The loading view stays up until one of upLoadData's callbacks calls
                    // closeLoading.
                    showLoading("正在保存...");
                    // An empty path means no new photo was picked this session, so an empty photo
                    // string is uploaded. Otherwise the presenter compresses the file and hands
                    // back base64 asynchronously, and the upload starts only from that callback.
                    if (mPhotoPath.equals("")) {
                        upLoadData("");
                    } else {
                        getPresenter().compressImage(mPhotoPath, new ICompleteCallback<String>() {

                            @Override
                            public void onSuccess(String base64) {
                                upLoadData(base64);
                            }
                        });
                    }
                }
            }
        });

    }


    /**
     * 保存按钮判空
     */
    private boolean VerifyInput(TextView mName, TextView mSex, TextView mBirthday, TextView mHeight, TextView mWeight, TextView mBwh) {
        // The name is optional and is checked only when non-empty. An invalid name is cleared,
        // a prompt hint is shown and the save is blocked.
        if (DataUtils.checkStrNotNull(mName.getText().toString()) == true) {
            // A name like "张三" passes if RegulrlyUtils.isUserName accepts it. A rejected name is
            // cleared and returns false before any other field is checked.
            String name = mName.getText().toString();
            Boolean isName = RegulrlyUtils.isUserName(name);
            if (!isName) {
                MyToast.showToast("姓名含非法字符，请重新输入");
                mName.setText("");
                mName.setHint("重新输入");
                return false;
            }
        }
        // Required fields are checked in a fixed order: sex, birthday, height, weight, then three
        // measurements. Only the first empty one is reported, and any report returns false.
        if (DataUtils.checkStrNotNull(mSex.getText().toString()) == false) {
            MyToast.showToast("请选择性别");
        } else if (DataUtils.checkStrNotNull(mBirthday.getText().toString()) == false) {
            MyToast.showToast("请选择出生年月");
        } else if (DataUtils.checkStrNotNull(mHeight.getText().toString()) == false) {
            MyToast.showToast("请选择身高");
        } else if (DataUtils.checkStrNotNull(mWeight.getText().toString()) == false) {
            MyToast.showToast("请选择体重");
        } else if (DataUtils.checkStrNotNull(mBwh.getText().toString()) == false) {
            MyToast.showToast("请选择三围");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 调用不同种类的dialog工具方法
     *
     * @param view
     */
    @OnClick({R.id.ly_head, R.id.item_userName, R.id.item_sex, R.id.item_birthday, 2131756006, 2131756000})
    public void onClick(View view) {
        // Routes clicks on the head, name, sex and birthday rows to their pickers. Each picker
        // passes this fragment as the CustomDialog listener, so results come back through
        // dialogConfirm.
        switch (view.getId()) {
            case R.id.ly_head:
                chosePhoto(mPhoto);
                break;

            case R.id.item_userName:
                inPutName(this);
                break;

            case R.id.item_sex:
                choseSex(this);
                break;

            case R.id.item_birthday:
                choseBirthday(this);
                break;

        }
    }

    /**
     * Body measurement rows. Weight and height go through CustomDialog pickers. The measurements
     * row uses a BWHSelectDialog whose result is read right after showDialog returns.
     */
    @OnClick({R.id.item_bwh, R.id.item_weight, R.id.item_height})
    public void onSomaStatusClick(View view) {
        switch (view.getId()) {
            case R.id.item_weight:
                choseWeight();
                break;
            case R.id.item_height:
                choseHeight();
                break;
            case R.id.item_bwh:
                choseBWH(getUserInfoBean());
                break;
        }
    }

    /**
     * 获取用户实例对象
     *
     * @return mUserInfoBean
     */
    private UserInfoBean getUserInfoBean() {
        // Lazily caches the presenter's bean on first use. Later calls return the same object even
        // if the presenter's copy changes.
        if (mUserInfoBean == null) {
            mUserInfoBean = getPresenter().getUserInfoBean();
        }
        return mUserInfoBean;
    }

    /**
     * 选择三围
     */
    private void choseBWH(UserInfoBean bean) {
        // Seeds the dialog with the whole-number part of each stored value, cut at the first dot.
        // For example "86.5" becomes 86. A missing value stays -1.
        if (mBwhSelectDialog == null || !mBwhSelectDialog.isShowing()) {
            int one = -1, two = -1, three = -1;
            String bust = bean.getBust();
            if (null != bust && !TextUtils.isEmpty(bust)) {
                String sub = bust.substring(0, bust.indexOf("."));
                one = Integer.parseInt(sub);
            }
            String waist = bean.getWaist();
            if (null != waist && !TextUtils.isEmpty(waist)) {
                String sub = waist.substring(0, waist.indexOf("."));
                two = Integer.parseInt(sub);
            }
            String hip = bean.getHip();
            if (hip != null && !TextUtils.isEmpty(hip)) {
                String sub = hip.substring(0, hip.indexOf("."));
                three = Integer.parseInt(sub);
            }

            // A new dialog is built on each open, so it always starts from the bean's stored
            // values, not from earlier picks in this session.
            mBwhSelectDialog = new BWHSelectDialog(getActivity(), one, two, three);
            if (mBwhSelectDialog.showDialog() == DialogResult.OK) {
                mBust = mBwhSelectDialog.getOneText() + "";
                mWaist = mBwhSelectDialog.getTwoText() + "";
                mHip = mBwhSelectDialog.getThreeText() + "";
                // Only an OK result updates the fields. The text is formatted like "86 CM--66
                // CM--90 CM", which refreshViewData reproduces from stored values.
                mBwh.setText(mBust+" CM--"+mWaist+" CM--"+mHip+" CM");
            }
        }
    }

    /**
     * 选择体重
     */
    private void choseWeight() {
        if (mSelectDialog == null || !mSelectDialog.isShowing()) {
            // Asks whether to measure weight with a bound device or enter it by hand. The third
            // argument is passed straight through to SelectOneDialog.
            mSelectDialog = new SelectOneDialog(getActivity(), "请选择记录方式", 3,
                    Arrays.asList("绑定设备测量", "手动记录数值"));

            if (!mSelectDialog.isShowing()) {
                // The current weight text, reduced by StringUtil.getNumFromString, is passed on as
                // the picker's default. showDoubleNumberPickerDialog treats "0" as having no value
                // yet.
                String trueWeight=StringUtil.getNumFromString(mWeight.getText().toString());
                if (mSelectDialog.showDialog() == DialogResult.OK) {
                    // The manual choice opens the weight picker with a 25–100 KG range. Any other
                    // OK choice opens the body-fat scale screen inside DeviceActivity instead.
                    if ("手动记录数值".equals(mSelectDialog.getSelectText())) {
                        showDoubleNumberPickerDialog("体重","KG",25,100,trueWeight);
                    } else {
                        goActivity(BodyFatsCaleFragment.class.getName(), DeviceActivity.class, null);
                    }
                }

            }
        }

    }


    /**
     * Height picker spans 100–250 CM.
     */
    private void choseHeight() {
        int trueHeight = (int) Double.parseDouble(StringUtil.getNumFromString(mHeight.getText().toString()));
        // When the current text yields 0, for example an empty row, the picker starts at 160.
        // Otherwise it starts at the shown height truncated to an int.
        showNumberPickerDialog("身高", "CM", 100, 250, trueHeight == 0 ? 160 : trueHeight);
    }

    /**
     * numberpicker
     */
    private void showNumberPickerDialog(String title, String content, int valueMin, int valueMax, int def) {
        // Single-value picker. The confirmed value comes back in dialogConfirm under the
        // "numberPiker" tag.
        if (mDialog == null || !mDialog.isShown()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity())
                    .numberPicker(def, valueMin, valueMax, content)
                    .setListener(this)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(title)
                    .setCancel("取消")
                    .setConfirm("确定");
            builder.show();
            mDialog = builder.getDialog();
        }
    }

    /**
     * doublenumberpicker
     */
    private void showDoubleNumberPickerDialog(String title, String content, int valueMin, int valueMax, String weightDouble) {
        // Two-wheel picker for a value with one decimal digit. The confirmed pair comes back in
        // dialogConfirm under the "doubleNumberPiker" tag.
        if (mDialog == null || !mDialog.isShown()) {
            int integer;
            int decimal=0;
            // A stored weight such as "65.5" splits into integer 65 and decimal 5. A value of "0"
            // starts at valueMax/2, so 100/2 = 50 for weight, with decimal 0.
            if (!weightDouble.equals("0")){
            String[] str=weightDouble.split("\\.");
                integer=Integer.parseInt(str[0]);
                decimal=Integer.parseInt(str[1]);
            }else {
                integer=valueMax/2;
            }
            // The integer wheel covers valueMin..valueMax, the decimal wheel covers 0..9, and they
            // are joined by "." with the unit label.
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity())
                    .doubleNumberPicker(integer, valueMin, valueMax, decimal,0,9, ".",content)
                    .setListener(this)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(title)
                    .setCancel("取消")
                    .setConfirm("确定");
            builder.show();
            mDialog = builder.getDialog();
        }
    }


    /**
     * Each health-test row opens DiagnosisFragment in DiagnosisActivity, passing its questionnaire
     * page under the "URL" bundle key. Results come back later through onEventMainThread.
     */
    @OnClick({R.id.item_healthTest1, R.id.item_healthTest2, R.id.item_healthTest3})
    public void onTestClick(View view) {
        Bundle bundle = new Bundle();
        //选择对应的测试网页url
        switch (view.getId()) {
            case R.id.item_healthTest1:
                bundle.putString("URL", "http://health-app.example/app/appweb/physical-paper");
                goActivity(DiagnosisFragment.class.getName(), DiagnosisActivity.class, bundle);
                break;
            case R.id.item_healthTest2:
                bundle.putString("URL", "http://health-app.example/app/appweb/subhealth-paper");
                goActivity(DiagnosisFragment.class.getName(), DiagnosisActivity.class, bundle);
                break;
            case R.id.item_healthTest3:
                bundle.putString("URL", "http://health-app.example/app/appweb/stroke-paper");
                goActivity(DiagnosisFragment.class.getName(), DiagnosisActivity.class, bundle);
                break;
        }
    }

    /**
     * datepickerdialog
     */
    private void choseBirthday(CustomDialog.OnClickListener listener) {
        if (mDialog == null || !mDialog.isShown()) {
            // Opens on an initial date of (1980, 6, 0) and uses the current time as the date
            // limit. The picked date returns under the "datePiker" tag and is stored as text as it
            // is.
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity())
                    .setListener(listener)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("出生日期")
                    .setCancel("取消")
                    .setConfirm("确定")
                    .datePicker(1980,6,0)
                    .setDateLimit(new Date().getTime());
            builder.show();
            mDialog = builder.getDialog();
        }

    }

    /**
     * wheeldialog
     */
    private void choseSex(final CustomDialog.OnClickListener listener) {
        if (mDialog == null || !mDialog.isShown()) {
            // The wheel offers "男" and "女". upLoadData maps the chosen text to "1" or "0", and
            // refreshViewData maps it back.
            final List<String> list = new ArrayList<>();
            list.add("男");
            list.add("女");
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity())
                    .setListener(listener)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("性别")
                    .setCancel("取消")
                    .setConfirm("确定")
                    .wheelStringList(list);
            builder.show();
            mDialog = builder.getDialog();
        }

    }

    private void inPutName(CustomDialog.OnClickListener listener) {
        // Free-text name entry limited to 10 characters. The result returns under the "input" tag,
        // and VerifyInput checks it only on save.
        if (mDialog == null || !mDialog.isShown()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity())
                    .setListener(listener)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("姓名")
                    .setCancel("取消")
                    .setConfirm("确定")
                    .input()
                    .setInputLimit(10);
            builder.show();
            mDialog = builder.getDialog();
        }
    }

    private void chosePhoto(ImageView photo) {
        // The photo is applied as soon as GalleryFinal reports success, without waiting for the
        // dialog's confirm button.
        if (mDialog == null || !mDialog.isShown()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity())
                    .setListener(this)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("头像")
                    .setCancel("取消")
                    .setConfirm("确定")
                    .photoSelect(new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // Only the first picked photo is used. It is shown at once as an 84×84
                            // circle and its path is queued to the handler, so the save action
                            // uploads it.
                            if (resultList != null && resultList.size() > 0) {
                                String picturePath = resultList.get(0).getPhotoPath();
                                GlideImageLoader.getInstance().displayCircleImage(getActivity(), photo, "file://" + picturePath, getResources()
                                        .getDrawable(R.drawable.default_touxiang4), 84, 84);
                                Message message = Message.obtain();
                                message.what = PICTURE;
                                message.obj = picturePath;
                                handler.sendMessage(message);
                            }
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                        }
                    });
            builder.show();
            mDialog = builder.getDialog();
        }
    }

    /**
     * Static handler that writes the path from PICTURE messages into the static mPhotoPath. Other
     * message codes are ignored.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PICTURE) {
                mPhotoPath = (String) msg.obj;
            }

        }
    };

    /**
     * 个人信息，上传数据
     */
    public void upLoadData(String photo_base64) {
        //判断性别
        String sex = mSex.getText().toString();
        // Anything other than "男", including an empty field, is sent as "0". refreshViewData maps
        // back "1" to "男", "0" to "女" and anything else to an empty field.
        if ("男".equals(sex)) {
            // Sex is sent as "1" for "男" and "0" for anything else, including an empty field.
            sex = "1";
        } else {
            sex = "0";
        }
        // Builds a new bean rather than editing the cached one. Only the street is set on the
        // address, and the name is left unset when empty.
        UserInfoBean msgBean = new UserInfoBean();
        UserInfoBean.AddressBean addressBean = new UserInfoBean.AddressBean();
        msgBean.setPhoto(photo_base64);
        if (DataUtils.checkStrNotNull(mName.getText().toString()) == true) {
            msgBean.setName(mName.getText().toString());
        }
        msgBean.setSex(sex);
        msgBean.setBirthday(mBirthday.getText().toString());
        addressBean.setStreet(mAddress.getText().toString());
        msgBean.setAddress(addressBean);

        // StringUtil.HasDigit decides whether the row holds a value. If it does, the unit text
        // "CM" is removed, so "170 CM" is sent as "170 " with the space before the unit kept. A
        // row without digits sends an empty height.
        String tvHeight = mHeight.getText().toString();
        if (StringUtil.HasDigit(tvHeight)) {
            String height = tvHeight.replace(heightUnit, "");
            msgBean.setHeight(height);
        } else {
            msgBean.setHeight("");
        }

        // Same rule as height with "KG". For example "65.5  KG" from the picker becomes "65.5  ".
        String tvWeight = mWeight.getText().toString();
        if (StringUtil.HasDigit(tvWeight)) {
            String weight = tvWeight.replace(weightUnit, "");
            msgBean.setWeight(weight);
        } else {
            msgBean.setWeight("");
        }

        // Measurements come from the fields set by refreshViewData or the BWH dialog, so they may
        // be null when the user has none stored.
        msgBean.setWaist(mWaist);

        msgBean.setBust(mBust);

        msgBean.setHip(mHip);

        // Test results are sent as the row text. An empty row sends an empty string.
        msgBean.setCorporeityResult(mTest01.getText().toString() == null ? "" : mTest01.getText().toString());
        msgBean.setSubHealthSymptomScore(mTest02.getText().toString() == null ? "" : mTest02.getText().toString());
        msgBean.setStrokeRiskScore(mTest03.getText().toString() == null ? "" : mTest03.getText().toString());

        // Saving runs in steps: upload the bean, write the server's reply into the local store
        // through UserBodyPresenter, then refetch the user info. Only a successful refetch posts
        // UserEvent and leaves the screen.
        setBusinessData(msgBean, new NetResultCallBack<SetUserFileInfoDataBean>() {
            @Override
            public void onSuccess(SetUserFileInfoDataBean dataBean, String methodName) {
                //服务器返回真的数值更新userInfo为有效数据
                new UserBodyPresenter(UserBaseInfoFragment.this).upDateDB(dataBean, null);

                // Success shows a message, hides loading, tells other screens through UserEvent
                // that user data changed, then closes this screen. A refetch error leaves the user
                // here with the edited values still shown.
                GetUserInfoPresenter getUserInfoPresenter = new GetUserInfoPresenter(new GetUserInfoPresenter.OnGetUserInfoCallBack() {
                    @Override
                    public void getUserInfoSuccess() {
                        showMsg("修改成功！");
                        closeLoading();
                        EventBus.getDefault().post(new UserEvent());
                        returnBack();
                    }

                    @Override
                    public void getUserInfoErr(int errCode, String msg) {
                        showMsg("发生错误：" + msg);
                        closeLoading();
                    }


                });
                // Starts the refetch. Its callbacks above handle the rest of the save.
                getUserInfoPresenter.getUserInfo();


            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                // Upload failure and empty response both hide loading and keep the screen open, so
                // the user can retry.
                showMsg("发生错误：" + errorMes);
                closeLoading();
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                showMsg("没有获取到数据");
                closeLoading();
            }
        });


    }


    /**
     * 本方法描述：用来给控件布置数据
     */
    public void refreshViewData() {
        // Fills the rows from the cached bean. With no bean available, every row keeps its hint.
        UserInfoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) {
            GlideImageLoader.getInstance().displayCircleImage(getActivity(), mPhoto, userInfoBean.getPhoto(),
                    ContextCompat.getDrawable(getActivity(), R.drawable.default_touxiang4), 84, 84);
            // The avatar is loaded from the bean's photo value with the default drawable as
            // fallback. The name is set as it is.
            mName.setText(userInfoBean.getName());
            // "1" shows "男", "0" shows "女", and any other value leaves the row empty so
            // VerifyInput will ask for it.
            mSex.setText("1".equals(userInfoBean.getSex()) ? "男" : "0".equals(userInfoBean.getSex()) ? "女" : "");
            mBirthday.setText(checkInfoIsNull(userInfoBean.getBirthday()));
            // Address text is province + city + county, each null read as empty. A non-empty
            // street replaces that whole text.
            String ProvinceName = checkInfoIsNull(userInfoBean.getAddress().getProvince());
            String CityName = checkInfoIsNull(userInfoBean.getAddress().getCity());
            String CountyName = checkInfoIsNull(userInfoBean.getAddress().getCounty());
            mAddress.setText(ProvinceName + CityName + CountyName);
            String street = checkInfoIsNull(userInfoBean.getAddress().getStreet());
            if (!"".equals(street)) {
                mAddress.setText(street);
            }

            // Height and weight get a single space before the unit, e.g. "170 CM". The pickers use
            // two spaces. Either form still contains digits for upLoadData.
            String height=userInfoBean.getHeight();
            if (!TextUtils.isEmpty(height)){
                mHeight.setText(height + " " + heightUnit);
            }

            String weight=userInfoBean.getWeight();
            if (!TextUtils.isEmpty(weight)){
                mWeight.setText(weight + " " + weightUnit);
            }

            // The raw measurement values are kept even when not all three exist, but the combined
            // text is shown only when all three are non-empty.
            mBust = userInfoBean.getBust();
            mWaist = userInfoBean.getWaist();
            mHip = userInfoBean.getHip();
            if (DataUtils.checkStrNotNull(mBust) && DataUtils.checkStrNotNull(mWaist) && DataUtils.checkStrNotNull(mHip)) {
                mBwh.setText(mBust + " CM--" + mWaist + " CM--" + mHip + " CM");
            }
            // Each test result is shown only when non-empty, so an empty stored result leaves the
            // row blank.
            String corporeityResult = userInfoBean.getCorporeityResult();
            if (DataUtils.checkStrNotNull(corporeityResult)) {
                mTest01.setText(corporeityResult);
            }

            String subHealthSymptomScore = userInfoBean.getSubHealthSymptomScore();
            if (DataUtils.checkStrNotNull(subHealthSymptomScore)) {
                mTest02.setText(subHealthSymptomScore);
            }

            String strokeRiskScore = userInfoBean.getStrokeRiskScore();
            if (DataUtils.checkStrNotNull(strokeRiskScore)) {
                mTest03.setText(strokeRiskScore);
            }
        }
    }

    /**
     * 检查info是否为null，如果为null，返回空字符串
     */
    private String checkInfoIsNull(String info) {
        // Turns null into "" so string joins and comparisons never see null. Any other value is
        // returned unchanged.
        if (info == null) {
            info = "";
        }
        return info;
    }

    /**
     * Shared callback for every CustomDialog opened with this fragment as listener. It dispatches
     * on the dialog's tag string, and an unknown tag is ignored.
     */
    @Override
    public void dialogConfirm(Object result, String tag) {
        // Cleared first so another picker can open even when the result is null and nothing is
        // written.
        mDialog = null;
        if (result == null) return;
        switch (tag) {
            case "input":
                mName.setText(result.toString());
                break;
            case "wheelStringList":
                mSex.setText(result.toString());
                break;
            case "datePiker":
                mBirthday.setText(result.toString());
                break;
            // Height result is shown with the unit, e.g. 170 becomes "170  CM".
            case "numberPiker":
                mHeight.setText(result + "  CM");
                break;
            case "doubleNumberPiker":
                // The two-wheel picker returns [integer, decimal]. For example [65, 5] is shown as
                // "65.5  KG", which later seeds the picker again through the dot split.
                List<Integer> list = (List<Integer>) result;
                mWeight.setText(String.valueOf(list.get(0))+"."+String.valueOf(list.get(1))+"  KG");
                break;
        }
    }

    /**
     * Cancel only frees the dialog slot. No field changes.
     */
    @Override
    public void dialogCancel() {
        mDialog = null;
    }

    /**
     * Pairs with the register call in onCreateView, so events stop once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here is what stops onEventMainThread from writing into this fragment's
        // views after it is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the TextViews can be written directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DiagnosisResultEvent event) {
        // The test code selects which row gets the result. A code matching none of the three
        // leaves all rows unchanged.
        if (event.getTestCode() == DiagnosisResultEvent.CORPORREITY)
            mTest01.setText(event.getResult());
        if (event.getTestCode() == DiagnosisResultEvent.SUBHEALTH)
            mTest02.setText(event.getResult());
        if (event.getTestCode() == DiagnosisResultEvent.STROKE)
            mTest03.setText(event.getResult());
        // Posted after every DiagnosisResultEvent, whatever its code, so other screens can refresh
        // their health score.
        EventBus.getDefault().post(new UpdateHealthScoreEvent());
    }

}
