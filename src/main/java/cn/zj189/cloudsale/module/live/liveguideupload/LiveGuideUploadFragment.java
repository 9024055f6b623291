/*
 * Drives the upload form: a list of sample images, each with a camera slot, plus a timestamp, a
 * located address and a description. Tapping a row sets currentPosition and takes a photo. After
 * cropping, the presenter uploads the photo, and showImage stores the returned URL in the adapter
 * under currentPosition. One high-accuracy location fix runs when the views are built and again on
 * each tap of the locate button. Saving requires an upload for every sample.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import cn.zj189.cloudsale.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.List;

public class LiveGuideUploadFragment extends BaseFragment implements LiveGuideUploadView, AMapLocationListener {

    private LiveGuideUploadAdapter adapter;
    private MaterialDialog loadingDialog;
    LiveGuideUploadPresenter presenter;
    /**
     * The row whose photo is being taken. Both photo file names and the slot for the uploaded URL
     * are keyed by it, so it must not change between capture and showImage.
     */
    int currentPosition = 0;
    private String imageUrl;
    private AMapLocationClient locationClient = null;

    final void takePhoto() {
        // Passes request code 1111 and the path for currentPosition; onActivityResult builds the
        // same paths again to find the file.
        PhotoUtils.takePhoto(activity, getPhotoPath(), 1111);
    }

    public List<String> getInitialImages() {
        // Parses the json argument anew on each call; the resulting list sets the number of rows
        // and the number of uploads that submit requires.
        return JSON.parseArray(getArguments().getString("json"), String.class);
    }

    public TextView getAddressView() {
        return findView(R.id.live_guide_upload_address);
    }

    public String getPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // Names the file after the row: position 2 gives live_guide_upload_2.jpg in the photo
        // directory, so retaking a row overwrites the same file.
        return FilesPath.PHOTO_DIR + "live_guide_upload_" + currentPosition + ".jpg";
    }

    /**
     * 定位
     */
    public void startLocation() {
        //初始化client
        locationClient = new AMapLocationClient(activity);
        //设置定位监听
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 单次定位，返回地址信息
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);


        // 启动定位
        locationClient.startLocation();
    }

    public int getTemplateId() {
        return getArguments().getInt("templateId");
    }

    @Override
    protected void initViews() {

        getTimeView().setText(UIHelper.formatDate("yyyy年MM月dd日 HH:mm:ss", System.currentTimeMillis()));
        RecyclerView rc = findView(R.id.live_guide_upload_images);
        rc.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LiveGuideUploadAdapter();
        adapter.setData(getInitialImages());
        rc.setAdapter(adapter);

        adapter.setOnUploadListener(new CameraUploadListener(this));
        startLocation();
        setOnClickListeners(this, new int[]{R.id.live_guide_upload_locate});
    }


    public String getCropPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "live_guide_upload_crop" + currentPosition + ".jpg";
    }

    public void submit() {
        String address = getAddressView().getText().toString();
        List<String> images = adapter.getImagePaths();

        // Every row needs an uploaded image. With three samples and two uploads, for example, the
        // sizes are 2 and 3, so a toast is shown and nothing is sent.
        if (images.size() != getInitialImages().size()) {
            UIHelper.showToast("请填写完整资料");
            return;
        }
        String content = getDescView().getText().toString();
        // The address is sent exactly as the address view shows it, whether or not a location fix
        // has arrived.
        presenter.upload2(getTemplateId(), address, content, images);
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void onSaveSuccess() {
        UIHelper.showToast("保存成功");
        finishActivity();
    }

    public TextView getTimeView() {
        return findView(R.id.live_guide_upload_time);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The photo and crop paths come from currentPosition again, so they match the paths used
        // when the photo was taken; the crop callback then hands the file to the presenter.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, activity, getPhotoPath(), getCropPhotoPath(), new CropResultCallback(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_guide_upload;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.live_guide_upload_locate) {
            if (null != locationClient) {
                // Runs one more fix on the existing client; the tap does nothing if no client was
                // created.
                locationClient.startLocation();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        //销毁定位客户端
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }


    public static LiveGuideUploadFragment newInstance(int templateId, String json) {
        LiveGuideUploadFragment fragment = new LiveGuideUploadFragment();
        Bundle args = new Bundle();
        args.putString("json", json);
        args.putInt("templateId", templateId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setPresenter(LiveGuideUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showImage(String path, String imageUrl) {
        this.imageUrl = imageUrl;
        // Only the returned URL is kept, under currentPosition; the local file path is not shown.
        adapter.setImagePath(currentPosition, imageUrl);
    }


    @Override
    public void runOnUi(Runnable runnable) {
        // UploadTaskCallback posts its result through this method, so the adapter and the dialog
        // are updated on the UI thread.
        activity.runOnUiThread(runnable);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 is success. Any other code only shows a toast and leaves the earlier
            // address text in place.
            if (amapLocation.getErrorCode() == 0) {

                getAddressView().setText(amapLocation.getAddress());
            } else {
                //定位失败
                UIHelper.showToast("定位失败");
            }
        }
    }


    @Override
    public void showLoading() {
        // The dialog is created on first use and reused for every later call.
        if (loadingDialog == null)
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等待");
        loadingDialog.show();
    }

    public EditText getDescView() {
        return findView(R.id.live_guide_upload_desc);
    }
}
