/*
 * Form screen for adding task progress: it shows server-defined parameters in a
 * ConfirmParamsAdapter, lets the user fill text, address and image rows, validates them and asks
 * the presenter to submit. paramIndex is shared state: ImagePickHandler and AddressPickHandler set
 * it before launching a picker, and the photo path, the upload result and the address result all
 * use it to find the row. The image flow runs permission request, then camera (1111) or album
 * (1112), then presenter.uploadImage, then setParamValue; addresses return under request 11. The
 * presenter arrives through setPresenter, and each call to it is null-guarded.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.module.huabei.ConfirmParamsAdapter;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskAddFragment extends BaseFragment implements TaskAddView {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_add;
    }

    private TaskAddPresenter presenter;

    private RecyclerView recyclerView;
    private MaterialDialog loadingDialog;

    // 上次点击的参数的位置
    int paramIndex;

    /**
     * Null until showParams runs; collectParams returns an empty list in that case.
     */
    ConfirmParamsAdapter adapter;

    @Override
    public String getMissionId() {
        return this.getArguments().getString("id");
    }

    @Override
    public String getMissionMasterId() {
        return this.getArguments().getString("missionMasterId");
    }

    @Override
    protected void initViews() {
        recyclerView = findView(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        setOnClickListeners(this, new int[]{R.id.btn_submit});

        // Params are requested only if setPresenter ran before initViews.
        if (presenter != null) {
            presenter.getParams();
        }
    }

    /**
     * Request code 2 routes the grant result back to openAlbum in onRequestPermissionsResult.
     */
    final void requestAlbumPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            openAlbum();
        }
    }

    /**
     * Request code 1 pairs with openCamera in onRequestPermissionsResult.
     */
    final void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array, which Android gives for an interrupted request,
                // counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }
                break;
            default:
        }
    }

    private void openCamera() {
        // The capture is written to getPhotoPath(), which depends on paramIndex, so
        // onActivityResult rebuilds the same path only if paramIndex has not changed meanwhile.
        PhotoUtils.takePhoto(activity, getPhotoPath(), 1111);
    }

    private void openAlbum() {
        PhotoUtils.openAlbum(activity, 1112);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results fall through with nothing done.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1111) {
                if (presenter != null) {
                    // Rebuilds the capture path from paramIndex; for example, row 2 gives
                    // confirm_params_image_2.jpg in PHOTO_DIR.
                    presenter.uploadImage(new File(getPhotoPath()));
                }
            } else if (requestCode == 1112) {
                if (presenter != null) {
                    // Album results are resolved to a file path one way on KitKat and later and
                    // another way on earlier releases.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        presenter.uploadImage(new File(PhotoUtils.handleImageAfterKitKat(activity, data)));
                    } else {
                        presenter.uploadImage(new File(PhotoUtils.handleImageBeforeKitKat(activity, data)));
                    }
                }
            } else if (requestCode == 11) {
                //  地址选择 处理
                adapter.updateAddressParam(paramIndex, data.getStringExtra("DETAIL_ADDRESS"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Submits only when the adapter has at least one param and all of them pass
        // validateParams; collectParams(false) keeps empty optional rows, so validation sees every
        // row.
        if (v.getId() == R.id.btn_submit) {
            if (presenter != null) {
                List<ParamModel> params = collectParams(false);
                if(params != null && params.size() > 0) {
                    if (validateParams(params)) {
                        presenter.submit();
                    }
                }
            }
        }
    }

    /**
     * Gathers every problem into one toast rather than stopping at the first. A required row must
     * be non-empty, and a filled required row that is not Select, Image or Radio must stay within
     * maxValue characters. Optional rows other than Image are length-checked whenever maxValue is
     * set. Example: a required text row with maxValue "10" holding 12 characters adds one message.
     */
    private boolean validateParams(List<ParamModel> params) {
        StringBuilder sb = new StringBuilder();
        for (ParamModel paramModel : params) {
            if (paramModel.getRequired() == 1) {
                if (TextUtils.isEmpty(paramModel.getParamValue())) {
                    sb.append(paramModel.getParamName() + "为必填项,");
                } else if (!"Select".equals(paramModel.getParamType()) && !"Image".equals(paramModel.getParamType()) &&
                        !"Radio".equals(paramModel.getParamType()) && !TextUtils.isEmpty(paramModel.getMaxValue())) {
                    // maxValue is parsed as a decimal int and compared with the value's character
                    // count.
                    if(paramModel.getParamValue().length() > Integer.parseInt(paramModel.getMaxValue())) {
                        sb.append(paramModel.getParamName() + "的输入范围不超出" + paramModel.getMaxValue() + "个字符,");
                    }
                }
            } else {
                if (!"Image".equals(paramModel.getParamType()) && !TextUtils.isEmpty(paramModel.getMaxValue())) {
                    if(paramModel.getParamValue().length() > Integer.parseInt(paramModel.getMaxValue())) {
                        sb.append(paramModel.getParamName() + "的输入范围不超出" + paramModel.getMaxValue() + "个字符,");
                    }
                }
            }
        }

        if (sb.toString().length() > 0) {
            // Cuts the trailing comma left by the last appended message.
            UIHelper.showToast(sb.toString().substring(0, sb.toString().length() - 1));
            return false;
        } else {
            return true;
        }

    }


    @Override
    public void onSaveSuccess() {
        UIHelper.showToast("保存成功");
        // Reports RESULT_OK to the starting screen before the activity closes.
        activity.setResult(Activity.RESULT_OK, getResultIntent());
        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * 添加任务
     */
    public static TaskAddFragment newInstance(String missionId, String missionMasterId) {
        TaskAddFragment fragment = new TaskAddFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", missionId);
        bundle.putString("missionMasterId", missionMasterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showParams(List<ParamModel> params) {
        // The list is serialized to JSON for the adapter constructor and is also passed as objects
        // through setData.
        adapter = new ConfirmParamsAdapter(JSON.toJSONString(params));
        adapter.setData(params);
        recyclerView.setAdapter(adapter);

        // Each showParams call builds a new adapter, so both listeners are attached afresh.
        adapter.setOnSelectImageListener(new ImagePickHandler(this));

        adapter.setOnSelectAddressListener(new AddressPickHandler(this));
    }

    @Override
    public void showLoading() {
        // Created on first use and reused for every later load.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等待...");
        }

        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // May run before showLoading has created the dialog, so loadingDialog can still be null
        // here.
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void setPresenter(TaskAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<ParamModel> collectParams(boolean removeEmpty) {
        // Before showParams there is no adapter, so an empty list is returned.
        if (adapter == null) {
            return new ArrayList<>();
        }
        List<ParamModel> params = adapter.getParams();
        // Removing rows from this new list leaves the adapter's own list untouched.
        List<ParamModel> allParams = new ArrayList<>();
        allParams.addAll(params);
        if(removeEmpty) {
            // Walks backwards so that remove(i) does not shift rows still to be checked. Only
            // optional rows (required 0) with empty values are removed; required rows stay even
            // when empty.
            for (int i = allParams.size() - 1; i >= 0; i--) {
                if (allParams.get(i).getRequired() == 0 && TextUtils.isEmpty(allParams.get(i).getParamValue())) {
                    allParams.remove(i);
                }
            }
        }

        return allParams;
    }



    public String getPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // One file per row, for example paramIndex 3 gives confirm_params_image_3.jpg, so retaking
        // a photo for the same row overwrites its file.
        return FilesPath.PHOTO_DIR + "confirm_params_image_" + paramIndex + ".jpg";
    }

    @Override
    public void setParamValue(String filePath, String value) {
        // Writes into the row chosen by the latest picker click, so paramIndex must not change
        // between the pick and the upload result.
        adapter.updateImageParam(paramIndex, filePath, value);
    }
}
