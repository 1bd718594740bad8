/*
 * Stores app settings in a Properties file named config inside the private directory that
 * Context.getDir gives for the name config, and fixes a set of folder paths under external
 * storage. One shared instance is made lazily and keeps the Context from its first request. Each
 * write reads the whole file, changes the loaded copy and writes it all back, so get, set and
 * remove all go through the same file and the stored Context.
 */
package com.pelnotra.sumiao.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class AppConfig {
    public static final String USER_TOKEN = "user.token";
    private static final String APP_CONFIG = "config";

    public static final String APP_DIR = "wuziqiw";
    /**
     * Set only when the shared instance is created; later getAppConfig calls do not replace it.
     */
    private Context mContext;
    private static AppConfig appConfig;

    /**
     * Computed once when the class loads, from the external storage root plus wuziqiw and a
     * subfolder, ending with a separator so a file name can be appended directly.
     */
    public static final String DEFAULT_SAVE_IMAGE_PATH = Environment
            .getExternalStorageDirectory() + File.separator + APP_DIR
            + File.separator + "wuziqiw_img" + File.separator;

    public static final String LOG_PATH = Environment
            .getExternalStorageDirectory() + File.separator + APP_DIR
            + File.separator + "log" + File.separator;

    public static final String INFO_PATH = Environment
            .getExternalStorageDirectory() + File.separator + APP_DIR
            + File.separator + "info" + File.separator;

    public static final String AD_PATH = Environment
            .getExternalStorageDirectory() + File.separator + APP_DIR
            + File.separator + "ad" + File.separator;

    public static final String ADVERT_PATH = Environment
            .getExternalStorageDirectory() + File.separator + APP_DIR
            + File.separator + "advert" + File.separator;

    public static final String CONFIG_PATH = Environment
            .getExternalStorageDirectory() + File.separator + APP_DIR
            + File.separator + "config" + File.separator;

    public static final String JACOCO_PATH = Environment
            .getExternalStorageDirectory() + File.separator + APP_DIR
            + File.separator + "jacoco" + File.separator;

    /**
     * The first call must pass a non-null Context, since get and setProps use the stored one; the
     * context passed on any later call is ignored.
     */
    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
            appConfig.mContext = context;
        }
        return appConfig;
    }

    public static SharedPreferences getSharedPreferences(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public String get(String key) {
        Properties props = get();
        // Returns null when the key is absent, including when the file does not exist yet.
        return (props != null) ? props.getProperty(key) : null;
    }

    /**
     * Any read failure, such as a missing file on first use, is swallowed and leaves an empty
     * Properties, so callers see no stored keys instead of an error.
     */
    private Properties get() {
        Properties props = new Properties();
        File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
        try (FileInputStream fis = new FileInputStream(dirConf.getPath() + File.separator
                + APP_CONFIG)) {
            props.load(fis);
        } catch (Exception e) {
        }
        return props;
    }

    private void setProps(Properties p) {
        File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
        File conf = new File(dirConf, APP_CONFIG);
        try (FileOutputStream fos = new FileOutputStream(conf)) {
            // store replaces the file's previous content with the full merged set; errors are
            // caught and not reported, so set and remove return normally either way.
            p.store(fos, null);
            fos.flush();
        } catch (Exception ignored) {
        }
    }

    public void set(Properties ps) {
        Properties props = get();
        props.putAll(ps);
        setProps(props);
    }

    public void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    /**
     * Keys that are not present are skipped; with no arguments the file is still rewritten
     * unchanged.
     */
    public void remove(String... key) {
        Properties props = get();
        for (String k : key)
            props.remove(k);
        setProps(props);
    }
}
