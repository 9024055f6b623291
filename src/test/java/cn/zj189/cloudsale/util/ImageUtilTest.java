/*
 * Uploads a small temporary file through ImageUtil.upload as the signed-in user and waits up to 10
 * s for onNext. It then downloads the returned image URL and checks that the served bytes match
 * the written ones exactly.
 */
package cn.zj189.cloudsale.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.model.PictureUploadModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

/** A picture upload through ImageUtil; the stand-in serves the uploaded file back. */
public class ImageUtilTest extends BackendTest {

    @Test
    public void uploadedPictureIsServedBack() throws IOException {
        signIn();
        // These eight bytes are compared byte for byte with what the server sends back.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), picture);
        // A one-element array lets the anonymous callback store its result in a local that must
        // stay effectively final.
        PictureUploadModel.ResultBean[] uploaded = new PictureUploadModel.ResultBean[1];
        ImageUtil.upload(this, file, new ImageUtil.UploadTask() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void onError() {
                throw new AssertionError("upload failed");
            }

            @Override
            public void onNext(PictureUploadModel.ResultBean data) {
                uploaded[0] = data;
            }
        });
        Waits.until("upload", 10000, () -> uploaded[0] != null);
        // A token must come back along with the image URL.
        assertNotNull(uploaded[0].getToken());
        try (InputStream in = new URL(uploaded[0].getImageUrl()).openStream()) {
            ByteArrayOutputStream served = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            // read returns -1 at the end of the stream, which ends the loop. Each chunk is copied
            // up to the count actually read, so a short last read adds no stale buffer bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                served.write(buffer, 0, n);
            }
            assertArrayEquals(picture, served.toByteArray());
        }
    }
}
