/*
 * Shows a room's image materials in a four-column grid. When opened with the delete flag, it also
 * lets the user add images by camera or album and remove existing ones. Starting it needs a room
 * id, and the list is fetched during view setup. Network replies and photo results are handled by
 * separate subscriber and callback classes that hold this activity and call its package-level
 * methods.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.live.Live;
import cn.zj189.cloudsale.api.live.LiveParams;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.LiveMaterialModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomImageActivity extends BaseActivity {


    /**
     * Id of the room whose materials are listed; -1 means the intent carried none.
     */
    private int roomId;
    LiveRoomImageAdapter adapter;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private MaterialDialog loadingDialog;
    /**
     * Comes from the "isShow" extra and controls both the camera button and the adapter's delete
     * buttons.
     */
    private boolean showDelete;

    @Override
    protected void initViews() {
        toolBar
                .setTitle("图片素材")
                .setNavigationClickListener(new LiveRoomImageBackListener(this))
                .show();

        roomId = getIntent().getIntExtra("roomId", -1);
        showDelete = getIntent().getBooleanExtra("isShow", false);
        // finish does not return from initViews, so the rest of the setup still runs, including
        // loadMaterials with roomId -1.
        if (roomId == -1) finish();

        if (showDelete) {
            findView(R.id.iv_camera).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.iv_camera).setVisibility(View.GONE);
        }

        RecyclerView recyclerView = findView(R.id.rv_frag_rooms);

        recyclerView.setHasFixedSize(true);

        // Four columns per row.
        GridLayoutManager manager =
                new GridLayoutManager(this,4);
        recyclerView.setLayoutManager(manager);

        adapter = new LiveRoomImageAdapter( showDelete);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new LiveRoomImageItemClickListener(this));

        adapter.setOnDeleteListener(new LiveRoomImageSelectListener(this));

        // The activity is the click listener, and onClick below handles the camera button.
        setOnClickListeners(this,R.id.iv_camera);

        loadMaterials();
    }

    final void loadMaterials() {
        // Builds the material query with this room id and type "image". The reply goes to
        // LiveRoomMaterialSubscriber, which is created with show true and cancelable false.
        LiveParams.Material material = new LiveParams.Material(-1,
                Short.MAX_VALUE, "desc", roomId, "image");
        RxManager.getInstance()
                .subscribe(this,
                        NetManager.create(Live.class).materialList(material),
                        new LiveRoomMaterialSubscriber(this, true, false));
    }

    final void openAlbum() {
        // PhotoUtils.onActivityResult later receives this request code, so 1112 marks album
        // results and 1111 marks camera results.
        PhotoUtils.openAlbum(this, 1112);
    }

    final void takePhoto() {
        PhotoUtils.takePhoto(this, imagePath(), 1111);
    }

    public static void start(Activity context, int requestCode, int roomId, boolean isShow) {
        Intent intent = new Intent(context, LiveRoomImageActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("isShow", isShow);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The file names are fixed, so each new crop or photo overwrites the previous one. The
     * directory is created on every call before the path is returned.
     */
    public String cropImagePath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "live_room_crop_image.jpg";
    }

    public String imagePath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "live_room_image.jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to PhotoUtils together with the raw and
        // crop paths, with LiveRoomCropCallback as the callback.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, this, imagePath(), cropImagePath(), new LiveRoomCropCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_camera:
                // Lists the img_items choices, and LiveRoomImageDialogCallback receives the chosen
                // item.
                new MaterialDialog.Builder(LiveRoomImageActivity.this)
                        .title(R.string.choose_img)
                        .items(R.array.img_items)
                        .itemsCallback(new LiveRoomImageDialogCallback(this))
                        .show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back returns RESULT_OK with the intent that started this activity, so the caller
            // gets its roomId and isShow extras back.
            setResult(RESULT_OK, getIntent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Can be called before any showLoading, because nothing happens while no dialog exists yet.
     */
    final void hideLoading() {
        if (loadingDialog != null) {
            UIHelper.safeDismissDialog(loadingDialog);
        }
    }

    final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待");
        }
        // The isShowing check avoids calling show again when loading is requested while the dialog
        // is already visible.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    void uploadImage(File file) {
        // Loading is shown before compression, so the dialog also covers the compression time.
        showLoading();
        File compressFile = PhotoUtils.optimizeBigPic(file, 800, 800, 80);
        ImageUtil.upload(this, compressFile, new LiveRoomUploadTask(this));
    }

    /**
     * Sends content of the given type and time to this room, together with the current user's id,
     * name and portrait from the application's user info. LiveRoomCommitSubscriber handles the
     * reply.
     */
    void commitLive(String content, String type, int time) {
        UserModel.UserBean user = SKApplication.getInstance().getUserInfo();

        RxManager.getInstance()
                .subscribe(this,
                        NetManager.create(Live.class)
                                .commit(new LiveParams.Commit(
                                        user.getUserid(),
                                        user.getName(),
                                        user.getPortrait(),
                                        roomId,
                                        content,
                                        type,
                                        time)),
                        new LiveRoomCommitSubscriber(this, true, false));
    }

    /**
     * Removes one material by its id, and the reply goes to LiveRoomResponseSubscriber.
     */
    final void deleteMaterial(int materialId) {
        RxManager.getInstance()
                .subscribe(this,
                        NetManager.create(Live.class)
                                .materialRemove(new LiveParams.Id(materialId)),
                        new LiveRoomResponseSubscriber(this, true, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room_image;
    }

    /**
     * Builds a URL for every adapter item, not only the tapped one, and passes the whole list as a
     * JSON string plus the start index to LargerImageActivity.
     */
    final void previewImage(int position) {
        List<LiveMaterialModel.ResultBean> materialModels = adapter.getData();
        List<String> paths = new ArrayList<>();
        for (LiveMaterialModel.ResultBean model : materialModels) {
            // The URL is the storage domain, a slash and the file name; for example, domain d and
            // name f give "d/f".
            paths.add(model.getStorageDomain()+"/"+model.getFileName());
        }
        Intent intent = new Intent(this, LargerImageActivity.class);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS",
                JSON.toJSONString(paths));
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
        startActivity(intent);
    }
}
