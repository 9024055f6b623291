/*
 * Drives the counter management screen through RxManager subscriptions, each with a subscriber
 * that holds this presenter. These load the counter list, a counter's detail and partners, and
 * update a counter's description, sort, poster URL or QR-code URL. The image flow goes from camera
 * or album to a crop into a temp file, then compression toward 40960 bytes, then upload. imageName
 * names both image files, so an open method must run before the crop and upload steps.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import cn.zj189.cloudsale.api.counter.Counter;
import cn.zj189.cloudsale.api.counter.CounterParams;
import cn.zj189.cloudsale.api.partner.Partner;
import cn.zj189.cloudsale.api.partner.PartnerParams;
import cn.zj189.cloudsale.api.picture.Picture;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.network.MultipartBodySupport;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.UserUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CounterManagerPresenterImpl implements CounterPagePresenter {

    CounterManagerView view;
    /**
     * Counter id of the current image flow. If neither open method has run, it is null and the
     * file names start with the text null.
     */
    String imageName;

    public CounterManagerPresenterImpl(CounterManagerView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onCropResult() {
        // Crops into the temp file with arguments 1, 1, 200, 200, as onImageSelected does;
        // onTakePhotoResult and onImageCropped pass 3, 1, 640, 214 instead.
        PhotoUtils.cropImage(view.getActivity(), new File(getImagePath()), new File(getTempImagePath()), 1, 1, 200, 200, 1113);
    }

    @Override
    public void onImageSelected(Intent data) {
        // Album results are resolved to a file path differently from API 19 (KitKat) onward, hence
        // the two helpers.
        if (Build.VERSION.SDK_INT >= 19) {
            PhotoUtils.cropImage(view.getActivity(), new File(PhotoUtils.handleImageAfterKitKat(view.getActivity(), data)), new File(getTempImagePath()), 1, 1, 200, 200, 1113);
        } else {
            PhotoUtils.cropImage(view.getActivity(), new File(PhotoUtils.handleImageBeforeKitKat(view.getActivity(), data)), new File(getTempImagePath()), 1, 1, 200, 200, 1113);
        }
    }

    @Override
    public void onImageCropped(Intent data) {
        if (Build.VERSION.SDK_INT >= 19) {
            PhotoUtils.cropImage(view.getActivity(), new File(PhotoUtils.handleImageAfterKitKat(view.getActivity(), data)), new File(getTempImagePath()), 3, 1, 640, 214, 1113);
        } else {
            PhotoUtils.cropImage(view.getActivity(), new File(PhotoUtils.handleImageBeforeKitKat(view.getActivity(), data)), new File(getTempImagePath()), 3, 1, 640, 214, 1113);
        }
    }

    @Override
    public void onResultHandled(int taskId) {
        try {
            // Decodes the cropped temp file, compresses it and overwrites the same file. It
            // uploads only after the write succeeds; any failure is logged and shows the retry
            // message instead.
            Bitmap bitmap = BitmapFactory.decodeFile(getTempImagePath());
            bitmap = ImageUtils.compressByQuality(bitmap, 40960L);
            FileOutputStream fos = new FileOutputStream(new File(getTempImagePath()));
            try {
                fos.write(compressToMaxBytes(bitmap, 40960L));
                fos.flush();
            } finally {
                fos.close();
            }
            uploadImage(taskId);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            view.showMessage("头像上传失败，请稍后重试。");
        }
    }

    /**
     * Encodes JPEG at quality 100, then lowers quality by one until the output fits maxByteSize or
     * quality reaches 0. The last attempt is returned even if it is still too large. For a limit
     * of 40960 where quality 100 gives 60000 bytes, it tries 99, 98 and so on, and stops at the
     * first quality at or under the limit.
     */
    private static byte[] compressToMaxBytes(Bitmap bitmap, long maxByteSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > maxByteSize && quality > 0) {
            quality--;
            // Without the reset, each encode would append to the earlier bytes, and the size test
            // could never pass.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return baos.toByteArray();
    }

    private void uploadImage(int taskId) {
        final File file = new File(getTempImagePath());
        RxManager.getInstance().subscribe(view, NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(file)), new PictureUploadSubscriber(this, true, false, taskId));
    }

    @Override
    public void onTakePhotoResult() {
        PhotoUtils.cropImage(view.getActivity(), new File(getImagePath()), new File(getTempImagePath()), 3, 1, 640, 214, 1113);
    }

    @Override
    public void loadCounters() {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Counter.class).list(new CounterParams()),
                new CounterListSubscriber(this, true, false));
    }

    final void showRetryError() {
        view.showMessage("抱歉，操作失败，请稍后重试。");
    }

    @Override
    public void loadFavorites(String counterId, final CounterManagerPageFragment fragment) {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Counter.class)
                        .detail(new CounterParams.Detail(counterId, UserUtils.getUser().getUser().getUserid())),
                new CounterDetailSubscriber(this, true, false, counterId, fragment));
    }

    // Rebuilds the pages when the counter count changed, otherwise rebinds the existing ones
    void refreshPages(List<CounterModel.FavoritesBean> result) {
        List<CounterManagerPageFragment> pages = view.getPageFragments();
        // Stays -1 when no counter has type 1, so showPageIndex then gets 0. With several type-1
        // counters, the last one wins.
        int activePageIndex = -1;
        // A changed count rebuilds every page and the tabs. An equal count rebinds the existing
        // fragments by position, so the order of result must match page order. For example, three
        // results with the second of type 1 rebind all three pages and show index 2.
        if (result.size() != pages.size()) {
            // Cleared in place because this is the activity's own list object.
            pages.clear();
            for (int index = 0; index < result.size(); index++) {
                CounterModel.FavoritesBean item = result.get(index);
                pages.add(CounterManagerPageFragment.newInstance(item, this));
                if (item.getType() == 1) {
                    activePageIndex = index;
                }
            }
            view.refreshTabs();
        } else {
            for (int index = 0; index < pages.size(); index++) {
                CounterModel.FavoritesBean item = result.get(index);
                pages.get(index).bindFavorites(item);
                if (item.getType() == 1) {
                    activePageIndex = index;
                }
            }
        }

        view.showPageIndex(activePageIndex + 1);
    }

    @Override
    public void openGalleryForCounter(final String counterId) {
        // Must be set before the path getters run, since both use it as the file name prefix.
        imageName = counterId;
        PhotoUtils.openAlbum(view.getActivity(), 1112);
    }

    @Override
    public void openCameraForCounter(final String counterId) {
        imageName = counterId;
        // Each flow has its own request code: camera 1111, album 1112, every crop 1113.
        PhotoUtils.takePhoto(view.getActivity(), getImagePath(), 1111);
    }

    /**
     * CounterParams.Update gets the description in its fourth slot and null elsewhere. Sort,
     * poster URL and QR-code URL use the third, fifth and second slots in the methods below.
     */
    final void updateCounterDesc(final String counterId, String desc) {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Counter.class)
                        .update(new CounterParams.Update(counterId, null, null, desc, null)),
                new ImageModifySubscriber(this, true, false));
    }

    void updateCounterSort(final String counterId, String sort) {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Counter.class)
                        .update(new CounterParams.Update(counterId, null, sort, null, null)),
                new BackgroundModifySubscriber(this, true, false));
    }

    @Override
    public void uploadPoster(String counterId, String fileUrl, final MaterialDialog posterDialog) {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Counter.class)
                        .update(new CounterParams.Update(counterId, null, null, null, fileUrl)),
                new DialogDismissSubscriber(this, true, false, posterDialog));
    }

    @Override
    public void uploadQrCode(String counterId, String fileUrl, MaterialDialog qrCodeDialog) {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Counter.class)
                        .update(new CounterParams.Update(counterId, fileUrl, null, null, null)),
                new RenameDialogSubscriber(this, true, false, qrCodeDialog));
    }

    @Override
    public void setRefreshing(boolean needDialog) {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Partner.class).list(new PartnerParams()),
                new PartnerListSubscriber(this, true, false, needDialog));
    }

    public String getTempImagePath() {
        String baseDirectory = FilesPath.GLIDE_TEMP_DIR;
        // createDir runs on every call, so the directory exists before the path is used.
        FileUtils.createDir(baseDirectory);
        // The name is joined to the base path with no separator added; an imageName of 42 gives
        // GLIDE_TEMP_DIR followed by 42_image_temp.jpg.
        return baseDirectory + imageName + "_image_temp.jpg";
    }

    public String getImagePath() {
        String baseDirectory = FilesPath.GLIDE_TEMP_DIR;
        FileUtils.createDir(baseDirectory);
        return baseDirectory + imageName + "_image.jpg";
    }

    @Override
    public void release() {

    }
}
