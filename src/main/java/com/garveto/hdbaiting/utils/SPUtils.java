/*
 * Wraps one SharedPreferences file, BT_DATA, behind a single shared SPUtils instance and a static
 * handle. getInstance must run first, since it is the only place the handle is set; later calls
 * reuse it, so the Context and name given after the first call make no difference. Values are
 * stored and read by type, with only String, Boolean and Integer supported, and each write commits
 * at once.
 */
package com.garveto.hdbaiting.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    /**
     * Key names for stored values; the FLOAT_ keys hold floating playback state.
     */
    public static final String ISPHONE = "ISPHONE";
    public static final String BOOKDETAIL = "bookDetail";
    /**
     * 悬浮播放功能 保存播放数据
     */
    public static final String FLOAT_PLAY_POSITION = "FLOAT_PLAY_POSITION";
    public static final String FLOAT_PLAY_DETIAL = "FLOAT_PLAY_DETIAL";
    public static final String FLOAT_IS_PLAY = "FLOAT_IS_PLAY";
    public static final String FLOAT_PLAY_TYPE = "FLOAT_PLAY_TYPE";
    public static final String FLOAT_PLAY_DURATION = "FLOAT_PLAY_DURATION";
    public static final String FLOAT_PLAY_OFFSET = "FLOAT_PLAY_offset";


    // 创建私有的对象
    private static SPUtils spUtils = new SPUtils();
    // 声明一个SharedPreferences类
    private static SharedPreferences mSp;

    // 自定义方法
    public static SPUtils getInstance(Context context, String name) {
        // 判断mSp是否为空
        if (mSp == null) {
            // 获取配置文件
            mSp = context.getSharedPreferences("BT_DATA", Context.MODE_PRIVATE);
        }
        return spUtils;     // spUtils读取/添加/修改
    }

    // 定义value到底是什么类型
    public void save(String key, Object value) {
        // Types other than String, Boolean and Integer, such as a Long, are skipped with no write
        // and no error.
        if (value instanceof String) {
            mSp.edit().putString(key, (String) value).commit();
        } else if (value instanceof Boolean) {
            mSp.edit().putBoolean(key, (Boolean) value).commit();
        } else if (value instanceof Integer) {
            mSp.edit().putInt(key, (Integer) value).commit();
        }

    }

    /**
     * The type of data picks which getter runs and doubles as the default; a Long default gives
     * null, and a null default reads the key as a String, returning null when absent.
     */
    public <T> T getValues(String key, T data) {
        // 不支持的类型返回null
        T result = null;
        // 判断data是否为空
        if (data != null) {
            //判断data是不是String类型
            if (data instanceof String) {
                result = (T) mSp.getString(key, (String) data);
                // 是否为Boolean类型
            } else if (data instanceof Boolean) {
                result = (T) Boolean.valueOf(mSp.getBoolean(key, (Boolean) data));
            } else if (data instanceof Integer) {
                result = (T) Integer.valueOf(mSp.getInt(key, (Integer) data));
            }
        } else {
            // 是否为String类型呢
            result = (T) mSp.getString(key, (String) data);
        }
        return result;
    }

    /**
     * 获取保存的String数据
     *
     * @param key
     * @param defValue
     * @return
     */
    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    /**
     * 获取保存的int数据
     *
     * @param key
     * @param defValue
     * @return
     */
    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    /**
     * 获取保存的Boolean数据
     *
     * @param key
     * @param defValue
     * @return
     */
    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    /**
     * 移除指定数据
     *
     * @param key
     */
    public void remove(String key) {
        mSp.edit().remove(key).commit();
    }

    /**
     * 更新保存的数据
     *
     * @param key
     * @param values
     */
    public void update(String key, Object values) {
        // Removing first means an unsupported value, such as a Long, leaves the key deleted rather
        // than unchanged; the removal and the save are separate commits.
        remove(key);
        save(key, values);
    }

}
