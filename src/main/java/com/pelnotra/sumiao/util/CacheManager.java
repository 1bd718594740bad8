/*
 * Persists Serializable objects with Java serialization, either as private app files named
 * relative to the Context or at a full path the caller gives, and reads them back. Read methods
 * return null for absent or unreadable data instead of throwing. isCacheDataFailure judges
 * staleness by file age, with a shorter limit while Wi-Fi is enabled, and deleteCacheData removes
 * a cached file.
 */
package com.pelnotra.sumiao.util;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 数据缓存管理器
 */
public class CacheManager {

    /**
     * 保存对象
     */
    public static boolean saveObject(Context context, Serializable ser,
                                     String file) {
        // MODE_PRIVATE replaces any existing file of that name; any failure prints a stack trace
        // and returns false.
        try (FileOutputStream fos = context.openFileOutput(file,
                Context.MODE_PRIVATE); ObjectOutputStream oos = new ObjectOutputStream(
                fos)) {
            oos.writeObject(ser);
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * file is a full path here, not a name in app storage; its parent directory must already
     * exist, or the call returns false.
     */
    public static boolean saveObjectSd(Serializable ser, String file) {
        try (FileOutputStream fos = new FileOutputStream(file); ObjectOutputStream oos = new ObjectOutputStream(
                fos)) {
            oos.writeObject(ser);
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Serializable readObjectSd(String file) {
        // Only the AD_PATH folder is checked, not the given file, so the result is null whenever
        // that folder is absent, wherever file lives. A missing file gives null with no stack
        // trace.
        File target = new File(AppConfig.AD_PATH);
        if (!target.exists())
            return null;
        try (FileInputStream fis = new FileInputStream(file); ObjectInputStream ois = new ObjectInputStream(
                fis)) {
            return (Serializable) ois.readObject();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取对象
     */
    public static Serializable readObject(Context context, String file) {
        // Returns null without opening a stream when the context or the name is null or the file
        // is absent.
        if (!isExistDataCache(context, file))
            return null;
        try (FileInputStream fis = context.openFileInput(file); ObjectInputStream ois = new ObjectInputStream(
                fis)) {
            return (Serializable) ois.readObject();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
            // 反序列化失败 - 删除缓存文件
            if (e instanceof InvalidClassException) {
                // Deleting the file means an object saved from an incompatible class version is
                // not read again; the next call returns null early.
                context.getFileStreamPath(file).delete();
            }
        }
        return null;
    }

    /**
     * 判断缓存数据是否可读
     */
    private static boolean isExistDataCache(Context context, String cachefile) {
        if (context == null) {
            return false;
        }
        boolean exist = false;
        if (cachefile != null && context.getFileStreamPath(cachefile).exists()) {
            exist = true;
        }
        return exist;
    }

    /**
     * 判断缓存是否失效
     *
     * @return true 失效 false 不失效
     */
    public static boolean isCacheDataFailure(Context context, String cachefile) {
        // A missing file is reported as not expired.
        File data = context.getFileStreamPath(cachefile);
        if (!data.exists())
            return false;
        // Age in milliseconds since the last write; e.g. a file saved 400000 ms ago is stale with
        // Wi-Fi enabled, past the 300000 limit, but fresh otherwise, under 3600000.
        long existTime = System.currentTimeMillis() - data.lastModified();
        boolean isEnableWifi = NetworkUtils.getWifiEnabled();

        // 判断是否WIFI状态下，wifi 5分钟过期
        if (isEnableWifi) {
            return existTime > (60 * 1000 * 5);
        }

        // 判断是否移动网络状态下 1个小时过期
        return existTime > (60 * 1000 * 60 * 1);
    }

    /**
     * Returns true only if the file existed and was removed; an absent file or an error gives
     * false.
     */
    public static boolean deleteCacheData(Context context, String cachefile) {
        try {
            File data = context.getFileStreamPath(cachefile);
            if (data.exists()) {
                return data.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
