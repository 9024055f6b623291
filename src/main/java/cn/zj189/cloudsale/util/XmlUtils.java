/*
 * Opens XML files bundled in the app's assets and either hands them to an Android pull parser set
 * to UTF-8 or reads them whole into a string. Errors are logged and turned into null or a parser
 * without input rather than thrown. The caller that receives a stream owns closing it.
 */
package cn.zj189.cloudsale.util;

import android.content.Context;
import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Description: xml工具类
 */
public class XmlUtils {

    /**
     * An XmlPullParserException from setInput is only logged; the parser is returned either way.
     */
    public static XmlPullParser getXmlParser(InputStream inputStream) {
        XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例　　
        try {
            parser.setInput(inputStream, "utf-8");
        } catch (XmlPullParserException e) {
            LogUtils.e("Exception:%s", e);
        }
        return parser;
    }

    /**
     * Returns null when the asset cannot be opened. Otherwise the caller must close the stream.
     */
    public static InputStream getXmlStreamFromAssets(Context context, String xmlName) {
        InputStream string = null;
        try {
            string = context.getAssets().open(xmlName);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        }
        return string;
    }

    /**
     * 读取xml文件转成String
     */
    public static String getXmlStringFromAssets(Context context, String xmlName) {
        InputStream is = null;
        ByteArrayOutputStream bs = null;
        String result = null;
        try {
            is = getXmlStreamFromAssets(context, xmlName);
            if (is == null) return null;
            bs = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while (-1 != (len = is.read(buffer))) {
                bs.write(buffer, 0, len);
            }
            // The bytes are decoded with the platform default charset, not the UTF-8 used by
            // getXmlParser.
            result = new String(bs.toByteArray());
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }

            if (bs != null) {
                try {
                    bs.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
        // Null means the asset was missing or a read failed. Both streams are closed in finally
        // either way.
        return result;
    }
}
