/*
 * Copies a String-keyed map into a Bundle, picking a typed put for each value by its runtime
 * class; a null or empty map yields an empty Bundle.
 */
package cn.zj189.cloudsale.util;

import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.Map;

public class MapUtils {
       public static Bundle mapToBundle(Map<String, ?> map)
    {
        Bundle bundle = new Bundle();
        if(map!=null && !map.isEmpty()) {
            // Branch order matters: the boxed numbers are also Serializable, so they are tested
            // first to keep their typed puts. Strings and other Serializable values go through
            // putSerializable.
            for (String key : map.keySet()) {
                Object value = map.get(key);
                if (value instanceof Integer) {
                    bundle.putInt(key, ((Integer)value).intValue());
                }
                else if(value instanceof Short)
                {
                    bundle.putShort(key, ((Short)value).shortValue());
                }
                else if(value instanceof Byte)
                {
                    bundle.putByte(key, ((Byte)value).byteValue());
                }
                else if(value instanceof Long)
                {
                    bundle.putLong(key, ((Long)value).longValue());
                }
                else if(value instanceof Double)
                {
                    bundle.putDouble(key, ((Double)value).doubleValue());
                }
                else if(value instanceof Float)
                {
                    bundle.putFloat(key, ((Float)value).floatValue());
                }
                else if (value instanceof Serializable) {
                    bundle.putSerializable(key, (Serializable) value);
                }
                else if (value instanceof Parcelable)
                {
                    bundle.putParcelable(key, (Parcelable)value);
                }
                else if (value instanceof Boolean)
                {
                    bundle.putBoolean(key, ((Boolean) value).booleanValue());
                }
                else
                {
                    // Values that are none of the above are stored as a fastjson JSON string under
                    // the same key, so readers must parse them back themselves.
                    bundle.putString(key, JSON.toJSONString(value));
                }
            }
        }
        return bundle;
    }

}
