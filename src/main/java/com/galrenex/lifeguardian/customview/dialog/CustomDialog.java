/*
 * Builds and shows one-off MaterialDialog popups whose body is swapped into a shared base layout
 * that has an optional title row and OK/Cancel buttons. A caller chains Builder methods that each
 * choose one body (text, input, number or date pickers, lists, photo source or a custom view).
 * Each body method records a type tag and keeps a result value that the body's own listeners
 * update. show() applies the title and button settings once and wraps the base view in a
 * CustomDialog. The base OK button hands result and tag to the registered listener, and both
 * buttons then close the dialog, which wipes the Builder's context, view, listener and tag.
 */
package com.galrenex.lifeguardian.customview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.CycleWheelView;
import com.galrenex.lifeguardian.util.KeyBoardUtils;
import com.galrenex.lifeguardian.util.LogUtil;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.DataUtils;
import com.tool.util.gallerfinal.GalleryFinalUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Owns the MaterialDialog built from a Builder's base view; it is created only by Builder.show(),
 * and the Builder reaches it again through its customDialog field to close itself from button
 * clicks.
 */
public class CustomDialog {
    //自定义dialog
    //Baseview的layout_base是可拓展布局,自定义的布局最终都添加到layout_base中
    //可供直接使用的有
    //1.改变标题 2.改变唯一的一个content内容布局 3.输入框 4.多选 5.datepick 6.双滚轮 7.滚动字符串选择器 8.照片选择器
    //Base有标题和按钮两个布局可以供设置,没有设置的话会自动隐藏对应的布局

    public static final String TAG_TYPE_INPUT = "input";
    /**
     * Tag values stored in Builder.dialogTag and passed to dialogConfirm so a listener can tell
     * how to cast result; TAG_TYPE_INPUT also makes showDialog and closeDialog open and close the
     * soft keyboard.
     */
    public static final String TAG_TYPE_NUMBERPIKER = "numberPiker";
    public static final String TAG_TYPE_DOUBLENUMBERPIKER = "doubleNumberPiker";
    public static final String TAG_TYPE_DATEPIKER = "datePiker";
    public static final String TAG_TYPE_PHOTOSELECT = "photoSelect";
    public static final String TAG_TYPE_WHEELSTRINGLIST = "wheelStringList";
    public static final String TAG_TYPE_SINGLE_LEVEL_LIST = "singleLevelList";//没有滚动条的单级列表
    public static final String TAG_TYPE_MULTIPLE_CHOICE = "multipleChoice";
    public static final String TAG_TYPE_CUSTOMVIEW = "customView";
    public static final String TAG_TYPE_CONTENT = "content";

    private String TAG = getClass().getSimpleName();

    /**
     * Set to null by closeDialog, so the keyboard and destroy steps run at most once; showDialog
     * and closeDialog check it for null first.
     */
    private Builder mBuilder;

    private MaterialDialog.Builder dialogBuilder;
    private MaterialDialog dialog;
    private CustomDialog(Builder builder) {
        init(builder);
    }

    /**
     * The cancel flags and dismiss listener are read from the Builder here, at construction, so
     * changing them after the first show() does not affect this dialog.
     */
    private void init(Builder builder) {
        dialogBuilder = new MaterialDialog.Builder(builder.getContext());
        dialogBuilder.cancelable(builder.isKeyDownCancel());
        dialogBuilder.canceledOnTouchOutside(builder.isCanceledOnTouchOutside());
        dialogBuilder.dismissListener(builder.mDismissListener);
        mBuilder=builder;
        // The whole base view becomes the custom view with the library's scroll wrapping turned
        // on, so tall bodies can scroll.
        dialogBuilder.customView(mBuilder.getBaseView(), true);
        // With autoDismiss off, the dialog closes only through closeDialog or disDialog, which the
        // Builder's OK/Cancel handlers and photo actions call.
        dialogBuilder.autoDismiss(false);
        dialogBuilder.build();
        dialog = dialogBuilder.build();
    }

    /**
     * Shows only when not already visible, and a failure in show() is logged rather than thrown.
     * For input dialogs the keyboard is opened on the EditText afterwards, even if the dialog was
     * already showing.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                LogUtil.e("DiaLog", "dialog show is error cause by :" + e.getMessage());
            }
        }
        if(mBuilder!=null && mBuilder.getDialogTag().equals(TAG_TYPE_INPUT)){
            KeyBoardUtils.openKeyboard(mBuilder.sEditText,mBuilder.getContext());
        }
    }

    public boolean isShown() {
        return dialog.isShowing();
    }

    /**
     * Full teardown: closes the keyboard for input dialogs, clears the Builder's context, body
     * view, listener and tag, drops the Builder reference, then dismisses. After this, showDialog
     * no longer opens a keyboard.
     */
    public void closeDialog() {
        if(mBuilder!=null && mBuilder.getDialogTag().equals(TAG_TYPE_INPUT))
            KeyBoardUtils.closeKeyboard(mBuilder.sEditText,mBuilder.getContext());

        //建造者模式要先释放资源
        if(mBuilder!=null)
            mBuilder.destroy();
        mBuilder=null;
        dialog.dismiss();

    }

    /**
     * Dismisses without touching the Builder, so listener, tag and body stay set and showDialog
     * can bring the same dialog back.
     */
    public void disDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Collects body and button settings and doubles as the click handler for the base OK and
     * Cancel buttons; result, dialogTag and mCustomView written by one body method are overwritten
     * by the next.
     */
    public static class Builder implements View.OnClickListener {

        private Context mContext;
        /**
         * Null until the first show(); handlers that call customDialog.closeDialog() depend on
         * this being set, which holds because their views are only on screen after show() has
         * created it.
         */
        private CustomDialog customDialog;

        //DiLog要为activity服务,将resid的布局基于viewgoup的子view都会被翻译初成单独的view对象
        //然后声明能便捷的控制该view对象
        private View baseView;
        /**
         * The current body inside baseLiner; setContentGravity also checks it to decide whether to
         * inflate the text body.
         */
        private View mCustomView;
        private LinearLayout baseLiner;
        private LayoutInflater inflater;
        private EditText sEditText;
        private DatePicker mMDatePicker;

        private String dialogTag = "";
        private boolean canceledOnTouchOutside = true; //点击外部Dismiss
        private boolean isKeyDownCancel = true; //按backkey Dismiss
        private DialogInterface.OnDismissListener mDismissListener;

        /**
         * Value handed to dialogConfirm. Its type depends on the body: String for input, date and
         * wheel, Integer for one number picker, List<Integer> for two, ArrayList<String> for
         * multiple choice. Choosing a new body does not clear it.
         */
        private Object result;

        public Builder(Context context) {
            mContext = context;
            init();
        }

        //--------Dailog构建者模式---------


        //初始化操作
        private void init() {
            // Inflated without a parent; every body method adds its view into layout_base inside
            // it.
            baseView = LayoutInflater.from(mContext).inflate(R.layout.dialog_base, null);
            baseLiner = (LinearLayout) baseView.findViewById(R.id.layout_base);
            inflater = LayoutInflater.from(mContext);
            initBtnClick();
        }


        //标题设置
        private String title;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置内容文字的对齐方式
         * @param gravity
         * @return
         */
        public Builder setContentGravity(int gravity) {
            // content() inflates the layout again, so gravity set before content() is lost. When
            // another body is already set, that view must contain R.id.content.
            if(mCustomView == null){
                mCustomView = baseLayoutAddView(R.layout.dialog_content);
            }
            TextView tvContent = (TextView) mCustomView.findViewById(R.id.content);
            tvContent.setGravity(gravity);
            return this;
        }

        private String confirm;
        private String cancel;

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public String getDialogTag() {
            return dialogTag;
        }

        //按总布局来赋予点击事件
        private void initBtnClick() {
            baseView.findViewById(R.id.dialog_base_Ok).setOnClickListener(this);
            baseView.findViewById(R.id.dialog_base_Cancel).setOnClickListener(this);
        }

        //添加子布局到主布局内
        private View baseLayoutAddView(int res) {
            // Clears any earlier body first, so a builder holds at most one body; -1, -1 are
            // MATCH_PARENT for width and height.
            baseLiner.removeAllViews();
            View view = inflater.inflate(res, null);
            baseLiner.addView(view, -1, -1);
            return view;
        }

        private View baseLayoutAddView(View view) {
            baseLiner.removeAllViews();
            baseLiner.addView(view, -1, -1);
            return view;
        }

        public Builder setKeyDownCancel(boolean isKeyDownCancel) {
            this.isKeyDownCancel = isKeyDownCancel;
            return this;
        }

        public boolean isKeyDownCancel() {
            return isKeyDownCancel;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder input() {
            mCustomView = baseLayoutAddView(R.layout.dialog_input);
            sEditText = (EditText) mCustomView.findViewById(R.id.ed_dialogInput);
            dialogTag = TAG_TYPE_INPUT;
            // result stays null until the text first changes, and after that it holds the whole
            // text on every change.
            sEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    result = editable.toString();
                }
            });

            return this;
        }

        public Builder setInputLimit(int count) {
            // Works only after input(), which creates sEditText. It replaces any existing filters
            // with a single length limit.
            if (sEditText != null)
                sEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
            return this;
        }

        public Builder numberPicker(int value, int min, int max, String unit) {

            mCustomView = baseLayoutAddView(R.layout.dialog_numpicker);
            NumberPicker numberPicker = (NumberPicker) mCustomView.findViewById(R.id.numPicker1);
            TextView tv_unit = (TextView) mCustomView.findViewById(R.id.tv_unit);
            // setNumerPicker takes max before min, unlike this method's own parameter order.
            setNumerPicker(numberPicker, tv_unit, value, max, min, unit);

            dialogTag = TAG_TYPE_NUMBERPIKER;
            // result is seeded from the picker after its range is set, so confirming without
            // scrolling still returns a value.
            result = numberPicker.getValue();
            numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    result = newVal;
                }
            });
            return this;
        }

        //多选框
        public Builder multipleChoice(List<String> list) {

            // The list goes through checkNotNull before any view is built.
            DataUtils.checkNotNull(list, "双选dialog数据为空");
            mCustomView = baseLayoutAddView(R.layout.dialog_multiple_choice);

            RecyclerView recyclerView = (RecyclerView) mCustomView.findViewById(R.id.dialog_multipleChoice);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(mContext.getResources().getColor(R.color.text_test_time)).size(1).build());
            //为适配器实体化做空数据源
            final MultipleChoiceRcyAdapter mAdapter = new MultipleChoiceRcyAdapter(R.layout.item_dialog_multiple_choice, new ArrayList<MultipleChoiceRcyBean>());
            //将适配器绑入组件
            recyclerView.setAdapter(mAdapter);
            //绑定布局类型
            dialogTag = TAG_TYPE_MULTIPLE_CHOICE;

            //初始化适配器集合
            final ArrayList<String> mList = new ArrayList<>();
            // mList runs parallel to the adapter rows, with one entry per item: "" when unchecked
            // and the item text when checked.
            for (String item : list) {
                MultipleChoiceRcyBean rcyBean = new MultipleChoiceRcyBean();
                rcyBean.setCheck(false);
                rcyBean.setContent(item);
                //将实体化的适配器集合元素添加到适配对象
                mAdapter.getData().add(rcyBean);
                mList.add("");
            }
            //更新下数据
            mAdapter.notifyDataSetChanged();

            // A tap toggles the row and its mList slot. For items A, B, C, tapping B gives ["",
            // "B", ""], and tapping B again gives ["", "", ""]. result becomes this same mList
            // instance, so it stays null until the first tap.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mAdapter.getData().get(position).isCheck()) {
                        mAdapter.getData().get(position).setCheck(false);
                        mList.set(position, "");
                    } else {
                        mAdapter.getData().get(position).setCheck(true);
                        if (mList.get(position).equals("")) {
                            mList.set(position, mAdapter.getData().get(position).getContent());
                        }
                    }
                    result = mList;
                    // Rebinds only the tapped row, so convert() updates its check image.
                    adapter.notifyItemChanged(position);
                }
            });

            return this;
        }

        //包括值,最小值,最大值,前单位,后单位
        public Builder doubleNumberPicker(int valueFirst, int minFirst, int maxFirst, int valueSecond, int minSecond, int maxSecond, String unitFirst, String unitSecond) {
            mCustomView = baseLayoutAddView(R.layout.dialog_double_numpicker);
            NumberPicker numberPicker = (NumberPicker) mCustomView.findViewById(R.id.numPicker1);
            NumberPicker numberPicker2 = (NumberPicker) mCustomView.findViewById(R.id.numPicker2);
            TextView tv_unit = (TextView) mCustomView.findViewById(R.id.tv_unit);
            TextView tv_unit2 = (TextView) mCustomView.findViewById(R.id.tv_unit2);

            setNumerPicker(numberPicker, tv_unit, valueFirst, maxFirst, minFirst, unitFirst);
            setNumerPicker(numberPicker2, tv_unit2, valueSecond, maxSecond, minSecond, unitSecond);
            //设置tag
            dialogTag = TAG_TYPE_DOUBLENUMBERPIKER;

            // Index 0 belongs to the first picker and index 1 to the second; each listener
            // overwrites its own slot in place, so result keeps pointing at this one list.
            final List<Integer> result_doubleNumber = new ArrayList<>();
            result_doubleNumber.add(numberPicker.getValue());
            result_doubleNumber.add(numberPicker2.getValue());

            //布入数组
            result = result_doubleNumber;

            numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    result_doubleNumber.set(0, newVal);
                    result = result_doubleNumber;
                }
            });
            numberPicker2.setOnValueChangedListener((new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    result_doubleNumber.set(1, newVal);
                    result = result_doubleNumber;
                }
            }));
            return this;
        }

        public Builder datePicker(int year, int month, int day) {

            mCustomView = baseLayoutAddView(R.layout.dialog_date);
            mMDatePicker = (DatePicker) mCustomView.findViewById(R.id.datePicker);

            final Calendar calendar = Calendar.getInstance();
            // A 0 in any field is replaced by the current year, month or day; month uses
            // Calendar's zero-based numbering.
            int mYear = year == 0 ? calendar.get(Calendar.YEAR) : year;
            int mDay = day == 0 ? calendar.get(Calendar.DATE) : day;
            int mMonth = month == 0 ? calendar.get(Calendar.MONTH) : month;
            // Blocks focus for the picker's inner fields, so they cannot take keyboard input.
            mMDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            PickerHelp.datePickerDividerColor(mMDatePicker);
            // Pre-fills result as year-month-day: month index 2 and day 5 give "-03-05", because
            // the month is shifted by one and both parts are padded to two digits.
            result = mYear + "-" + String.format("%02d", (mMonth + 1)) + "-" + String.format("%02d", mDay);
            dialogTag = TAG_TYPE_DATEPIKER;
            mMDatePicker.init(mYear, mMonth, mDay, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    result = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);
                }
            });
            return this;
        }

        //必须先调用方法datePicker才后使用这个方法,不然mMDatePicker会为null
        public Builder setDateLimit(long maxDate) {
            if (mMDatePicker != null) {
                mMDatePicker.setMaxDate(maxDate);
            }
            return this;
        }

        /**
         * Same precondition as setDateLimit; the argument is applied as the picker's minimum date.
         */
        public Builder setDateMinLimit(long maxDate) {
            if (mMDatePicker != null) {
                mMDatePicker.setMinDate(maxDate);
            }
            return this;
        }


        public Builder wheelStringList(List<String> list) {

            DataUtils.checkNotNull(list, "滚动字符串选择器:数据源不允许为空");

            mCustomView = baseLayoutAddView(R.layout.dialog_wheel);
            CycleWheelView wheelView = (CycleWheelView) mCustomView.findViewById(R.id.wheelview);

            wheelView.setLabels(list); // 标签数组
            try {
                // setWheelSize declares a checked exception; a failure is only printed and
                // building continues.
                wheelView.setWheelSize(3);
            } catch (CycleWheelView.CycleWheelViewException e) {
                e.printStackTrace();
            }
            wheelView.setSelection(0); // 设置选中项

            wheelView.setAlphaGradual(0.6f);  //透明度渐变
            wheelView.setDivider(R.color.main_color, 2); //设置中间选项上下分隔线的颜色， 分隔线高度
            wheelView.setSolid(Color.WHITE, Color.WHITE); //动态设置背景
            wheelView.setLabelColor(R.color.text_test_time); //非选中label文字颜色
            wheelView.setLabelSelectColor(R.color.main_color); //选中label文字颜色

            dialogTag = TAG_TYPE_WHEELSTRINGLIST;
            // result is written only from this callback, so it holds null, or an earlier body's
            // value, until the wheel reports a selection.
            wheelView.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, String label) {
                    result = label;
                }
            });
            return this;
        }

        public Builder photoSelect(GalleryFinal.OnHanlderResultCallback listener) {
            return photoSelect(listener, 1);
        }

        /**
         * A maxSize of 1 opens single-image gallery picking, and any other value opens
         * multi-picking capped at maxSize. Chosen images reach listener through GalleryFinalUtil,
         * not through result or dialogConfirm. Either choice closes the dialog at once, which also
         * clears this Builder.
         */
        public Builder photoSelect(final GalleryFinal.OnHanlderResultCallback listener, final int maxSize) {
            mCustomView = baseLayoutAddView(R.layout.dialog_photo_select);
            TextView takePhoto = (TextView) mCustomView.findViewById(R.id.tv_takePhoto);
            TextView gallery = (TextView) mCustomView.findViewById(R.id.tv_gallery);

            //照片处理
            final GalleryFinalUtil galleryFinalUtil = new GalleryFinalUtil(mContext, listener);
            dialogTag = TAG_TYPE_PHOTOSELECT;

            takePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    galleryFinalUtil.camera(false);
                    customDialog.closeDialog();
                }
            });
            gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maxSize == 1) {
                        galleryFinalUtil.gallerySingle(false);
                    } else
                        galleryFinalUtil.gallerMulti(maxSize);

                    customDialog.closeDialog();
                }
            });
            return this;
        }

        //没有滚轮的单级列表
        public Builder SingleLevelList(RecyclerView.Adapter adapter) {
            mCustomView = baseLayoutAddView(R.layout.dialog_list);
            //设置高度固定,防止列表太长
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,500);
            baseLiner.setLayoutParams(params);
            RecyclerView mRcyView = (RecyclerView) mCustomView.findViewById(R.id.dialog_rcy);
            mRcyView.setLayoutManager(new LinearLayoutManager(mContext));
            mRcyView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(mContext.getResources().getColor(R.color.text_test_time)).size(1).build());
            mRcyView.setAdapter(adapter);
            dialogTag = TAG_TYPE_SINGLE_LEVEL_LIST;
            return this;
        }
        //没有滚轮的单级列表
        public Builder SingleLevelList(List<String> list) {
            mCustomView = baseLayoutAddView(R.layout.dialog_list);
            //设置高度固定,防止列表太长
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,500);
            baseLiner.setLayoutParams(params);

            RecyclerView mRcyView = (RecyclerView) mCustomView.findViewById(R.id.dialog_rcy);
            mRcyView.setLayoutManager(new LinearLayoutManager(mContext));
            mRcyView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(mContext.getResources().getColor(R.color.text_test_time)).size(1).build());

            // Rows come from SingLevelListRcyAdapter over the given strings, with the same fixed
            // height and dividers as the adapter variant.
            SingLevelListRcyAdapter adapter = new SingLevelListRcyAdapter(R.layout.item_textview,list);
            mRcyView.setAdapter(adapter);
            dialogTag = TAG_TYPE_SINGLE_LEVEL_LIST;
            return this;
        }
        //添加内容布局
        public Builder content(String content) {

            mCustomView = baseLayoutAddView(R.layout.dialog_content );
            TextView tvContent = (TextView) mCustomView.findViewById(R.id.content);
            tvContent.setText(content);
            dialogTag = TAG_TYPE_CONTENT;
            return this;
        }

        //自定义布局
        public Builder setCustomView(int res) {
            // result is left untouched, so OK passes null or whatever an earlier body set.
            mCustomView = baseLayoutAddView(res);
            dialogTag = TAG_TYPE_CUSTOMVIEW;
            return this;
        }

        public Builder setCustomView(View view) {
            mCustomView = baseLayoutAddView(view);
            dialogTag = TAG_TYPE_CUSTOMVIEW;
            return this;

        }

        /**
         * Cancel calls dialogCancel and then closes. OK on an input dialog whose text never
         * changed shows a toast and stays open. Otherwise it passes result and tag to the
         * listener, then closes. The listener has to run before closeDialog, because destroy()
         * sets mListener to null.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_base_Cancel:
                    if (mListener != null) {
                        mListener.dialogCancel();
                    }
                    customDialog.closeDialog();
                    break;
                case R.id.dialog_base_Ok:
                    //如果处理input等具有输入的dialog的判断
                    if (result == null && dialogTag.equals(TAG_TYPE_INPUT)) {
                        MyToast.showToast("请输入内容");
                        break;
                    }

                    if (mListener != null) {
                        mListener.dialogConfirm(result, dialogTag);

                    }
                    customDialog.closeDialog();
                    break;
            }
        }

        //------------供外部调用的接口API---------------

        public View getCustomView() {
            return mCustomView;
        }

        private void cleanTag(){
            dialogTag = "";
        }

        private void cleanListener(){
            mListener = null;
        }

        private View getBaseView() {
            return baseView;
        }

        public Context getContext() {
            return mContext;
        }

        private OnClickListener mListener;

        public Builder setListener(OnClickListener listener) {
            mListener = listener;
            return this;
        }


        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            mDismissListener = dismissListener;
            return this;
        }

        /**
         * Returns null until show() has been called.
         */
        public CustomDialog getDialog() {
            return customDialog;
        }
        /**
         * The first call applies the title and button settings and builds the dialog; later calls
         * reuse it, so title, button texts and cancel flags changed afterwards are not applied.
         */
        public  void show(){
            if(customDialog == null){
                baseViewSetting();
                customDialog= new CustomDialog(this);
            }
            customDialog.showDialog();
        }
        //释放资源,关闭dialog时调用
        private void destroy(){
            mContext = null;
            mCustomView = null;
            cleanListener();
            cleanTag();
        }
        //统一初始化常用dialog格式
        private void baseViewSetting(){
            TextView titleView =(TextView) baseView.findViewById(R.id.dialog_base_title);
            LinearLayout layout_title = (LinearLayout) baseView.findViewById(R.id.layout_dialog_base_title);
            TextView confirmView = (TextView) baseView.findViewById(R.id.dialog_base_Ok);
            TextView cancenlView = (TextView) baseView.findViewById(R.id.dialog_base_Cancel);
            LinearLayout layout_btn = (LinearLayout) baseView.findViewById(R.id.layout_dialog_base_btn);
            View line = baseView.findViewById(R.id.line_dialog_base_vertical);


            if(DataUtils.checkStrNotNull(title))
                titleView.setText(title);
            else
                layout_title.setVisibility(View.GONE);

            if(DataUtils.checkStrNotNull(cancel)|| DataUtils.checkStrNotNull(confirm)){
                if(DataUtils.checkStrNotNull(confirm)){
                    confirmView.setText(confirm);
                }else{
                    confirmView.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }

                if(DataUtils.checkStrNotNull(cancel)){
                    cancenlView.setText(cancel);
                }else{
                    cancenlView.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }

            }else{
                //隐藏整个布局
                layout_btn.setVisibility(View.GONE);
            }

        }

        /**
         * Max is set before min, then the value; the unit text goes into the label beside the
         * picker.
         */
        private void setNumerPicker(NumberPicker numerPicker, TextView tv_unit, int value, int max, int min, String unit) {
            PickerHelp.pickerDividerColor(numerPicker);
            numerPicker.setMaxValue(max);
            numerPicker.setMinValue(min);
            numerPicker.setValue(value);
            tv_unit.setText(unit);
        }
    }

    /**
     * T is the result type the caller expects for its tag. The Builder stores the listener raw and
     * passes result as an Object, so a wrong T only fails with a cast error when the caller uses
     * the value.
     */
    public interface OnClickListener<T> {
        void dialogConfirm(T result, String tag);

        void dialogCancel();
    }
}
