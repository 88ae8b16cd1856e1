/*
 * Drives an add, modify or view screen for one course or exam record: subclasses supply the data
 * and view models, validation, type picking, deletion and the final submit, and this fragment
 * handles the shared layout. onCreateView binds the views and then, if a view model exists, sets
 * up labels, the horizontal photo list, the doctor-analysis list and, when the record is editable,
 * the submit and input handlers. Submitting runs checkData, then compresses each locally picked
 * photo one after another through doImage, uploads the files through UpLoadImgPresenter and ends
 * in upLoadImgSuccess. The picked photos, the compression cursor fields and deleteIds are shared
 * state between the click handlers, the compression callbacks and the subclass.
 */
package com.galrenex.lifeguardian.business.record.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.common.presenter.UpLoadImgPresenter;
import com.galrenex.lifeguardian.business.common.view.DisplayPhotoFragment;
import com.galrenex.lifeguardian.business.record.adapter.ImgAdapter;
import com.galrenex.lifeguardian.business.record.adapter.ReplyAdapter;
import com.galrenex.lifeguardian.business.record.bean.ImgBean;
import com.galrenex.lifeguardian.business.record.medical.model.AddModifyBaseFragmentDataModel;
import com.galrenex.lifeguardian.business.record.medical.model.AddModifyBaseFragmentViewModel;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.util.InputMethodManagerUtil;
import com.tool.util.CollectionUtils;
import com.tool.util.DataUtils;
import com.tool.util.image.ImageFactory;
import com.tool.util.string.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the upload presenter's view interface, so finished uploads come back through
 * upLoadMedicalCourseInfo.
 */
abstract public class PhysicalExam_MedicalCourse_AddModifyBaseFragment extends BaseNonPresenterFragment implements UpLoadImgPresenter.IupLoadImgView {
    @BindView(R.id.titleBar_right)
    TextView title_right;

    @BindView(R.id.img_note)
    protected TextView imgNote;
    @BindView(R.id.edt_remark_content)
    protected EditText edtRemarkContent;
    @BindView(R.id.tv_delete)
    protected TextView tvDeleteCourse;
    /**
     * Set once the picker adds photos; submit then compresses and uploads instead of going
     * straight to upLoadImgSuccess(null).
     */
    private boolean isUpdatePhoto = false;
    /**
     * Holds both existing images and newly picked ones, with local file paths kept in the netPath
     * field.
     */
    protected ImgAdapter imgAdapter;
    @BindView(R.id.sickCourseType)
    protected LinearLayout sickCourseType;
    private UpLoadImgPresenter upLoadImgPresenter;
    /**
     * Position in imgAdapter's data that the compression pass has reached; submit resets it to 0
     * before each pass.
     */
    private int index = 1;
    @BindView(R.id.layout_Treatment_time)
    protected LinearLayout layout_treatment_time;
    /**
     * Photo limit, 9 unless the view model gives a non-zero count.
     */
    private int PHOTO_MAX_SIZE = 9;
    private String TAG = getClass().getSimpleName();
    /**
     * Compressed files collected during one pass of doImage, recreated whenever a pass starts at
     * index 0.
     */
    private List<File> files;
    /**
     * Ids of images removed by long press, created on the first removal and left for subclasses to
     * read.
     */
    protected List<String> deleteIds;
    protected TextView tv_treatment_time_info;
    protected TextView tv_typeContent;
    private ReplyAdapter mReplyAdapter;

    /**
     * Passes the four request method enums straight to the base fragment.
     */
    public PhysicalExam_MedicalCourse_AddModifyBaseFragment(NetRequestMethodNameEnum getMethodEnum, NetRequestMethodNameEnum setMethodEnum, NetRequestMethodNameEnum addMethodEnum, NetRequestMethodNameEnum delMethodEnum) {
        super(getMethodEnum, setMethodEnum, addMethodEnum, delMethodEnum);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow setViewResource, because the @BindView fields are looked up in the
        // view it inflates and initView reads them.
        super.setViewResource(R.layout.fragment_medical_course, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        upLoadImgPresenter = new UpLoadImgPresenter(this);
        // Without a view model, the fragment returns the bare layout with no adapters, titles or
        // handlers set up.
        if (getViewModel() != null) {
            initView();
        }
        return view;
    }


    private void initView() {
        AddModifyBaseFragmentViewModel viewModel = getViewModel();
        // A view model count of 0 keeps the default; for example, 6 gives a limit of 6 photos.
        PHOTO_MAX_SIZE = viewModel.getImgCount() == 0 ? PHOTO_MAX_SIZE : viewModel.getImgCount();
        initRcy();
        titleBar.setTitle(viewModel.getTitle());
        if (PHOTO_MAX_SIZE != 9) {
            // Every "9" in the note string is replaced with the actual limit, so the hint matches
            // a non-default count.
            imgNote.setText(getResources().getString(R.string.text_note_img).replace("9", "" + PHOTO_MAX_SIZE));
        }
        tv_treatment_time_info = layout_treatment_time.findViewById(R.id.tv_listInfo);
        TextView tv_time_title = layout_treatment_time.findViewById(R.id.tv_listTitle);
        tv_time_title.setText(viewModel.getTitle_ItemTime());
        TextView tv_str_type = sickCourseType.findViewById(R.id.tv_listTitle);
        tv_str_type.setText(viewModel.getTitle_ItemType());
        tv_typeContent = sickCourseType.findViewById(R.id.tv_listInfo);
        // In read-only mode the rows are disabled, so their click handlers never fire, and the
        // delete button is hidden.
        if (!getDataModel().isCanEdit()) {
            sickCourseType.setEnabled(false);
            edtRemarkContent.setEnabled(false);
            if (!DataUtils.checkStrNotNull(getDataModel().getDescription())) {
                edtRemarkContent.setHint("无");
            }
            layout_treatment_time.setEnabled(false);
            tvDeleteCourse.setVisibility(View.GONE);
            if (getDataModel() != null) {
                initViewData();
            }
        } else {
            // Existing records show the delete button and load their stored values; new records
            // start empty with no delete button.
            if (!getViewModel().isAdd()) {
                tvDeleteCourse.setVisibility(View.VISIBLE);
                if (getDataModel() != null) {
                    initViewData();
                }
            } else {
                tvDeleteCourse.setVisibility(View.GONE);
            }
            titleBar.setRightTitle("提交");
            title_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManagerUtil.closeInput(edtRemarkContent);
                    //上传图片
                    if (checkData()) {
                        // A new compression pass starts from the first image.
                        index = 0;
                        if (isUpdatePhoto) {
                            doImage();
                        } else {
                            //如果没有上传图片 直接调用到图片上传成功
                            upLoadImgSuccess(null);
                        }
                    }
                }
            });

            // This watcher is added after initViewData has set the stored description, so loading
            // existing text is never truncated.
            edtRemarkContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Past 50 characters, the excess of the newly entered text is dropped and the
                    // cursor is moved to the end.
                    if (s.length() > 50) {
                        String str = s.toString();
                        int end = start + count;
                        // The excess is cut from the end of the newly typed span. For example, 5
                        // characters inserted at start 10 into 48 characters give 53, so excess is
                        // 3 and end is 15, keeping str[0..12] plus str[15..] for exactly 50
                        // characters. Because the result is exactly 50, the nested callback from
                        // setText does not truncate again. Math.max keeps the cut index from going
                        // negative.
                        edtRemarkContent.setText(str.substring(0, Math.max(end - (s.length() - 50), 0)) + str.substring(end));
                        edtRemarkContent.setSelection(edtRemarkContent.getText().length());
                        showMsg("最多输入50个字符");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }


    }


    /**
     * Called with the uploaded network paths, or with null when there was nothing to upload.
     */
    abstract protected void upLoadImgSuccess(List<String> netPaths);

    abstract protected boolean checkData();

    abstract protected AddModifyBaseFragmentViewModel getViewModel();

    abstract protected AddModifyBaseFragmentDataModel getDataModel();

    abstract protected void clickType();

    abstract protected void deleteAction();

    /**
     * Sets up the horizontal photo list. The add footer and long-press delete exist only when the
     * record is editable, but a tap always opens the photo viewer.
     */
    private void initRcy() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgRcy.setLayoutManager(layoutManager);
        imgAdapter = new ImgAdapter(new ArrayList<>());
        if (getDataModel().isCanEdit()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_foot_img_add, (ViewGroup) imgRcy.getParent(), false);
            imgAdapter.setFooterView(view);
            imgAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    deletePhoto(position);
                    return true;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is offered only the remaining slots; with a limit of 9 and 4
                    // images present, it may return up to 5.
                    if (imgAdapter.getData().size() >= PHOTO_MAX_SIZE) {
                        showMsg("最多只能选择" + PHOTO_MAX_SIZE + "张图片");
                    } else {
                        new CustomDialog.Builder(getActivity())
                                .setListener(null)
                                .setCanceledOnTouchOutside(false)
                                .setTitle("选择图片")
                                .setCancel("取消")
                                .setConfirm("确定")
                                .photoSelect(new GalleryFinal.OnHanlderResultCallback() {
                                    @Override
                                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

                                        // An empty or missing result changes nothing and leaves
                                        // isUpdatePhoto as it was.
                                        if (CollectionUtils.collectionState(resultList) == CollectionUtils.COLLECTION_UNEMPTY) {
                                            List<ImgBean> list = new ArrayList<>();
                                            for (PhotoInfo info : resultList) {
                                                ImgBean bean = new ImgBean();
                                                bean.setNetPath(info.getPhotoPath());
                                                list.add(bean);
                                            }
                                            imgAdapter.addData(list);
                                            isUpdatePhoto = true;
                                        }


                                    }

                                    @Override
                                    public void onHanlderFailure(int requestCode, String errorMsg) {

                                    }
                                }, PHOTO_MAX_SIZE - imgAdapter.getData().size())
                                .show();
                    }

                }
            });

        }
        imgRcy.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityToDisplayPhoto(position, imgAdapter.getData());
            }
        });
        initReplyRcy();
    }


    private void initReplyRcy() {
        // With vertical scrolling turned off, the analysis list does not scroll on its own.
        mRcyReport.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        View view = getRepRcyHeadView();
        mReplyAdapter = new ReplyAdapter(new ArrayList<>());
        mReplyAdapter.setHeaderView(view);
        mRcyReport.setAdapter(mReplyAdapter);

    }

    private View getRepRcyHeadView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(layoutParams);
        textView.setPadding(0, 0, 0, 20);
        textView.setText(StringUtil.getSpannableString("医生分析:", 14, ContextCompat.getColor(getActivity(), R.color.text_color_important)));
        return textView;
    }


    /**
     * Fills the rows and lists from the data model. The photo and analysis lists are replaced only
     * when non-null, and the analysis list is shown only when analysis data exists.
     */
    private void initViewData() {
        tv_typeContent.setText(getDataModel().getInfo_ItemType());
        edtRemarkContent.setText(getDataModel().getDescription());
        tv_treatment_time_info.setText(getDataModel().getInfo_ItemTime());
        tvDeleteCourse.setText(getViewModel().getContent_btnDelete());
        if (getDataModel().getPhotoPath() != null) {
            imgAdapter.setNewData(getDataModel().getPhotoPath());
        }
        if (getDataModel().getAnalysis() != null) {
            mRcyReport.setVisibility(View.VISIBLE);
            mReplyAdapter.setNewData(getDataModel().getAnalysis());
        }
    }

    /**
     * Compresses local images one at a time, each callback calling doImage again for the next
     * index, and then uploads once index reaches the list size. Empty paths and paths containing
     * "http:" are skipped without compression. For example, with three images where the second is
     * "http:", index 0 compresses (counter 1), index 1 is skipped, index 2 compresses (counter 2),
     * and at index 3 the two files are uploaded.
     */
    private void doImage() {
        if (index == imgAdapter.getData().size()) {
            // The pass is finished, so the counters and flag are reset before uploading and the
            // next submit starts fresh.
            imgCompressIndex = 1;
            index = 0;
            isUpdatePhoto = false;
            upLoadImg();
        } else {
            if (files == null || index == 0) {
                files = new ArrayList<>();
            }
            String url = imgAdapter.getData().get(index).getNetPath();
            if (!DataUtils.checkStrNotNull(url) || url.contains("http:")) {
                index++;
                doImage();
            } else {
                //图片压缩
                showLoading("正在压缩第" + imgCompressIndex + "张图片");
                ImageFactory.compressImageOnThread(url, System.currentTimeMillis() + "", new ImageFactory.ImageCompressCallBack() {
                    @Override
                    public void compressImageSuccess(File file) {
                        index++;
                        imgCompressIndex++;
                        files.add(file);
                        doImage();
                    }

                    @Override
                    public void compressImageErr(String msg) {
                        // On failure the counters are reset but isUpdatePhoto stays true, so the
                        // next submit retries the whole pass.
                        closeLoading();
                        showMsg("图片压缩失败：" + msg);
                        imgCompressIndex = 1;
                        index = 0;
                    }
                });
            }
        }

    }

    /**
     * One-based count of photos compressed in the current pass, shown in the loading message.
     */
    private int imgCompressIndex = 1;

    private void compressImgToVies(final List<PhotoInfo> resultList) {
        if (resultList == null || resultList.size() <= 0) {
            return;
        }
        if (imgCompressIndex == resultList.size()) {
            imgCompressIndex = 0;
            return;
        }
        ImageFactory.compressImageOnThread(resultList.get(imgCompressIndex++).getPhotoPath(), "medicalCourse" + System.currentTimeMillis(), new ImageFactory.ImageCompressCallBack() {
            @Override
            public void compressImageSuccess(File file) {
                addRcyData(file.getPath());
                files.add(file);
                file.delete();
                compressImgToVies(resultList);
            }

            @Override
            public void compressImageErr(String msg) {
                showMsg("图片压缩失败：" + msg);
                compressImgToVies(resultList);
            }
        });

    }

    private void addRcyData(final String url) {
        if (getActivity() != null) {
            //子线程 ui进行操作
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImgBean bean = new ImgBean();
                    bean.setNetPath(url);
                    imgAdapter.addData(bean);
                }
            });
        }
    }

    /**
     * Uploads through the presenter when at least one file was compressed; otherwise it closes the
     * loading indicator and finishes with null paths.
     */
    private void upLoadImg() {
        if (CollectionUtils.collectionState(files) == CollectionUtils.COLLECTION_UNEMPTY) {
            upLoadImgPresenter.upLoadImg(files);
        } else {
            closeLoading();
            upLoadImgSuccess(null);
        }
    }

    /**
     * Passes every image path, in adapter order, to the viewer along with the tapped position.
     */
    private void startActivityToDisplayPhoto(int position, List<ImgBean> list) {

        ArrayList<String> array = new ArrayList<>();
        for (ImgBean bean : list) {
            array.add(bean.getNetPath());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageArray", array);
        bundle.putInt("position", position);
        bundle.putBoolean("showDelIcon", true);
        startFragment(this, new DisplayPhotoFragment(), bundle);
    }

    @OnClick({R.id.layout_Treatment_time, R.id.sickCourseType, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_Treatment_time:
                new CustomDialog.Builder(getActivity())
                        .setListener(new CustomDialog.OnClickListener() {
                            @Override
                            public void dialogConfirm(Object o, String str) {
                                // Shows the picked date using the object's toString form.
                                tv_treatment_time_info.setText(o.toString());
                            }

                            @Override
                            public void dialogCancel() {

                            }
                        })
                        .setCanceledOnTouchOutside(false)
                        .setTitle("请选择时间")
                        .setCancel("取消")
                        .setConfirm("确定")
                        .datePicker(0, 0, 0)
                        .show();
                break;
            case R.id.sickCourseType:
                clickType();
                break;
            case R.id.tv_delete:
                // Deletion goes to the subclass only after the user confirms.
                new CustomDialog.Builder(getActivity()).content("确定删除?").setCancel("取消").setConfirm("确定").setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object o, String str) {
                        deleteAction();
                    }

                    @Override
                    public void dialogCancel() {

                    }
                }).show();
                break;

        }

    }

    /**
     * 长按删除照片
     *
     * @param position
     */
    private void deletePhoto(final int position) {
        new CustomDialog.Builder(getActivity()).content("是否删此张图片").setConfirm("确定").setCancel("取消").setListener(new CustomDialog.OnClickListener() {

            @Override
            public void dialogConfirm(Object o, String str) {
                if (deleteIds == null) {
                    deleteIds = new ArrayList<String>();
                }
                // The id is read before remove() because removal shifts the positions of the later
                // items.
                deleteIds.add(imgAdapter.getData().get(position).getId());
                imgAdapter.remove(position);
            }

            @Override
            public void dialogCancel() {
            }
        }).setCanceledOnTouchOutside(true)
                .show();
    }

    @BindView(R.id.img_rcy)
    RecyclerView imgRcy;
    @BindView(R.id.rcy_report)
    RecyclerView mRcyReport;


    @Override
    public void upLoadMedicalCourseInfo(List<String> netPaths) {
        // Only a non-empty list of paths is forwarded; an empty or missing result does not reach
        // upLoadImgSuccess.
        if (CollectionUtils.collectionState(netPaths) == CollectionUtils.COLLECTION_UNEMPTY) {
            upLoadImgSuccess(netPaths);
        }
    }

}
