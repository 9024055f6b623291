package cn.zj189.cloudsale.module.poster;

import android.support.v4.content.FileProvider;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.constant.FilesPath;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Before;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Base of the tests whose screens write pictures and share them through the FileProvider.
 * FilesPath keeps the storage folder of the first test in its constants for the whole test JVM
 * (Robolectric gives each test a new one), and FileProvider keeps the roots it first read: the
 * app's external storage is pointed back at FilesPath's folder and the kept roots are dropped.
 */
public abstract class FilesBackendTest extends BackendTest {

    @Before
    public void alignStorage() throws ReflectiveOperationException {
        // FilesPath.PHOTO_DIR is {external storage}/Android/data/{package}/photo/
        ShadowEnvironment.setExternalStoragePublicDirectory(
                Paths.get(FilesPath.PHOTO_DIR).getParent().getParent().getParent().getParent());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
