/*
 * Edits a sales business card. It shows the loaded details, lets the user pick a portrait or
 * background image, a work-time range and tags, and hands the whole form to the presenter on save.
 * Picking an image is a multi-step flow keyed by pendingImageType: a click sets it, and the
 * permission and activity results forwarded by the activity are routed by it to the matching file
 * path. onImageUploaded then stores the URL and resets it. The presenter is injected through
 * setPresenter and is only called while non-null.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.SalesBizCardDetailModel;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.CircleImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PersonalCardEditFragment extends BaseFragment implements PersonalCardEditView{
    /**
     * Package-visible so TagDeleteForwarder can remove items. Its list is expected to end with the
     * add entry appended in showCardDetail.
     */
    TagAdapter tagAdapter;
    /**
     * Time-picker layout inflated once and reused by every time dialog, so earlier picker
     * positions carry over.
     */
    private View cardView;

    private MaterialDialog loadingDialog;
    PersonalCardEditPresenter presenter;
    /**
     * URLs sent on save, filled from the loaded card or an upload. Missing values are held as an
     * empty string, and an empty portrait blocks saving.
     */
    private String portraitUrl;
    private String bgImageUrl;

    /**
     * Set only in onClick and read by both result handlers. It is reset to -1 only in
     * onImageUploaded.
     */
    private int pendingImageType = -1; //-1 未选择，0 选择头像，1 选择背景图

    /**
     * Labels shown in place of the minute numbers, so the minute picker's value becomes an index:
     * index 2 displays "30".
     */
    private String[] minuteValues = {"00","15","30","45"};

    @Override
    public void onImageUploaded(String fileName, String imageUrl) {
        // The type recorded at click time picks which URL field and view take the upload; with -1
        // the URL is dropped.
        if (pendingImageType == 0){
            portraitUrl = imageUrl;
            ImageLoader.load(activity, portraitUrl,getPortraitImageView());
        } else if (pendingImageType == 1) {
            bgImageUrl = imageUrl;
            ImageLoader.load(activity, bgImageUrl, getBgImageView());
        }
        // Reset so a later result is not applied to the image chosen before.
        pendingImageType = -1;
    }

    /**
     * Fixed file for background picks (type 1), so each new pick reuses the same path. The user
     * directory is created on every call in case it is missing.
     */
    private String getLifeImagePath() {
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "personal_card_image_life.jpg";
    }

    private String getPortraitImagePath() {
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "personal_card_image_portrait.jpg";
    }

    @NonNull
    private View getTimePickerView() {
        // Built on first use: both pickers switch to 24-hour mode and their minute spinners are
        // limited to four quarter-hour steps.
        if (cardView == null) {
            cardView = View.inflate(activity, R.layout.layout_time_picker, null);
            TimePicker start = (TimePicker) cardView.findViewById(R.id.start);
            TimePicker end = (TimePicker) cardView.findViewById(R.id.end);
            start.setIs24HourView(true);
            end.setIs24HourView(true);
            setupMinutePicker(start);
            setupMinutePicker(end);
        }
        return cardView;
    }

    public EditText getPhoneEditText() {
        return findView(R.id.phone);
    }

    public CircleImageView getPortraitImageView() {
        return findView(R.id.portrait);
    }

    public EditText getPositionEditText() {
        return findView(R.id.position);
    }

    public RecyclerView getTagRecyclerView() {
        return findView(R.id.recycler_view);
    }

    public TextView getWorkTimeView() {
        return findView(R.id.time);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_card_edit;
    }

    @Override
    protected void initData() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity, 0, 1);
        layoutManager.setJustifyContent(4);
        getTagRecyclerView().setLayoutManager(layoutManager);
        tagAdapter = new TagAdapter();
        getTagRecyclerView().setAdapter(tagAdapter);

        // A tag delete goes through TagDeleteForwarder back to this adapter, and item clicks go to
        // TagAddClickListener.
        tagAdapter.setOnDeleteListener(new TagDeleteForwarder(this));
        tagAdapter.setOnItemClickListener(new TagAddClickListener(this));
        setOnClickListeners(this, R.id.portrait, R.id.bg, R.id.time);

        // Details load only if setPresenter ran before initData; otherwise nothing is requested
        // here.
        if (presenter != null) {
            presenter.loadDetail();
        }
    }

    public EditText getEmailEditText() {
        return findView(R.id.email);
    }

    public void submitCard() {
        // Saving needs a portrait URL, from the loaded card or an upload; without one the user is
        // asked to choose one.
        if (TextUtils.isEmpty(this.portraitUrl)) {
            UIHelper.showToast("请选择头像");
        } else if(presenter != null){
            // A work-time label still showing the placeholder "请选择" is sent as empty. The trailing
            // add entry is cut from the tags, so tags [a, b, +标签] reach the presenter as [a, b].
            presenter.submitCard(
                    UIHelper.getString(getPhoneEditText()),
                    UIHelper.getString(getNameEditText()),
                    UIHelper.getString(getEmailEditText()),
                    UIHelper.getString(getPositionEditText()),
                    TextUtils.equals("请选择", UIHelper.getString(getWorkTimeView())) ? "" : UIHelper.getString(getWorkTimeView()),
                    bgImageUrl,
                    portraitUrl,
                    tagAdapter.getData().subList(0, tagAdapter.getData().size() - 1));
        }
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void onSaveSuccess() {
        UIHelper.showToast("保存成功");
        // Returns RESULT_OK with getResultIntent() to the starting screen, then closes this one.
        activity.setResult(Activity.RESULT_OK, getResultIntent());
        finishActivity();
    }

    public ImageView getBgImageView() {
        return findView(R.id.bg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends the pick result to the file path and crop callback of the pending type; with no
        // pending type nothing is processed here.
        if (pendingImageType == 0) {
            PhotoUtils.onActivityResult(requestCode, resultCode, data, activity, getPortraitImagePath(), "", new ImageCropCallback(this));
        } else if (pendingImageType == 1) {
            PhotoUtils.onActivityResult(requestCode, resultCode, data, activity, getLifeImagePath(), "", new ImageCropCallbackAlt(this));
        }
    }

    public static PersonalCardEditFragment newInstance() {
        PersonalCardEditFragment fragment = new PersonalCardEditFragment();
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Image clicks record the type before starting the pick so the later results can be
        // routed. The time click shows the cached picker in a dialog that cannot be cancelled,
        // whose OK is handled by TimeRangeButtonCallback.
        switch (view.getId()) {
            case R.id.portrait:
                pendingImageType = 0;
                UIHelper.imageUpload(activity, getPortraitImagePath());
                break;
            case R.id.bg:
                pendingImageType = 1;
                UIHelper.imageUpload(activity, getLifeImagePath());
                break;
            case R.id.time:
                View timePickerView = getTimePickerView();
                new MaterialDialog.Builder(activity)
                        .customView(timePickerView, false)
                        .positiveText(R.string.ok)
                        .onPositive(new TimeRangeButtonCallback(this))
                        .negativeText(R.string.cancel)
                        .cancelable(false)
                        .show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routed the same way as activity results, so the permission handler works with the
        // pending type's file path.
        if (pendingImageType == 0) {
            UIHelper.onRequestPermissionsResult(activity, getPortraitImagePath(), requestCode, permissions, grantResults);
        } else if (pendingImageType == 1) {
            UIHelper.onRequestPermissionsResult(activity, getLifeImagePath(), requestCode, permissions, grantResults);
        }
    }

    @Override
    public void showLoading() {
        // Created once, then reused for every later load or save.
        if (loadingDialog == null) {
             loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等候...");
        }
        loadingDialog.show();
    }

    public EditText getNameEditText() {
        return findView(R.id.name);
    }

    private void setupMinutePicker(ViewGroup numberPickers) {
        // Rewrites only the picker whose string form contains "id/minute": its range becomes 0 to
        // 3, labelled 00, 15, 30, 45.
        List<NumberPicker> pickers = findNumberPickers(numberPickers);
        if(pickers != null){
            for(NumberPicker picker : pickers){
                if(picker.toString().contains("id/minute")){
                    picker.setMinValue(0);
                    picker.setMaxValue(minuteValues.length-1);
                    picker.setDisplayedValues(minuteValues);
                }
            }
        }
    }

    @Override
    public void setPresenter(PersonalCardEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCardDetail(SalesBizCardDetailModel.ResultBean resultBean) {
        // An empty portrait is stored as "" and still passed to ImageLoader. The background view
        // is loaded only when a URL exists, so otherwise it keeps its current image.
        if (TextUtils.isEmpty(resultBean.getPortrait())){
            portraitUrl = "";
        } else {
            portraitUrl = resultBean.getPortrait();
        }
        ImageLoader.load(activity, portraitUrl, getPortraitImageView());

        if (TextUtils.isEmpty(resultBean.getBgImage())) {
            bgImageUrl = "";
        } else {
            bgImageUrl = resultBean.getBgImage();
            ImageLoader.load(activity, bgImageUrl, getBgImageView());
        }

        // Name and phone fall back to the logged-in user's values when the card has none.
        getNameEditText().setText(TextUtils.isEmpty(resultBean.getSalesName()) ? SKApplication.getUserModel().getUser().getName() : resultBean.getSalesName());
        getPhoneEditText().setText(TextUtils.isEmpty(resultBean.getSalesPhone()) ? SKApplication.getUserModel().getUser().getPhone() : resultBean.getSalesPhone());
        getPositionEditText().setText(resultBean.getPosition());
        getEmailEditText().setText(resultBean.getEmail());
        getWorkTimeView().setText(resultBean.getWorkTime());
        List<String> tags;
        // A null tag list becomes a new list. The add entry is appended last so the adapter can
        // style it and submitCard can cut it off.
        if(resultBean.getTags() == null){
            tags = new ArrayList<>();
        } else {
            tags = resultBean.getTags();
        }
        tags.add("+标签");
        tagAdapter.setData(tags);
    }

    /**
     * 递归查找NumberPicker，找到嵌套布局中的结果即返回
     */
    private List<NumberPicker> findNumberPickers(ViewGroup viewGroup){
        List<NumberPicker> npList = new ArrayList<>();

        if (null == viewGroup) {
            return npList;
        }

        View child;
        // Only LinearLayout children are searched further. The first nested non-empty result is
        // returned at once, dropping any pickers already collected at this level.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            child=viewGroup.getChildAt(i);
            if (child instanceof NumberPicker) {
                npList.add((NumberPicker)child);
            } else if(child instanceof LinearLayout){
                List<NumberPicker> result = findNumberPickers((ViewGroup)child);
                if(result.size()>0){
                    return result;
                }
            }
        }
        return npList;
    }
}
