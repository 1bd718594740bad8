/*
 * Builds folders under the external storage root for the app folder and its subfolders, and offers
 * file helpers: delete a file or a one-level folder, save a bitmap as JPEG, copy a file, turn a
 * Uri into a file path and ask the media scanner to index a picture. getAppPath() is the base the
 * folder getters build on. It creates the app folder with mkdirs first, so each getter can then
 * create its own subfolder with a single-level mkdir. Paths from getAppPath end with a separator,
 * and so does the linmo path; the record and gif_temp paths do not.
 */
package com.pelnotra.sumiao.fillcolor;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class FileUtil {
    /**
     * Read once, when the class is first loaded.
     */
    private static final String SD_PATH = Environment.getExternalStorageDirectory().getPath();
    private static final String LINMO_PATH = "linmo/";
    private static final String NAME = "sumiao_wd";
    private static final String GIF_TEMP_PATH = "gif_temp";
    private static final String HUABAN_PATH = "record";

    /**
     * 获取临摹图片存放目录
     */
    public static String getLinmoPath() {
        // getAppPath runs up to three times here, and each call re-checks and creates the base
        // folder. The result ends with "/" because LINMO_PATH does, so a file name can be appended
        // directly.
        if (!FileUtil.checkFilePathExists(getAppPath() + LINMO_PATH)) {
            FileUtil.createDirectory(getAppPath() + LINMO_PATH);
        }
        return getAppPath() + LINMO_PATH;
    }
    // 创作画板保存的文件的文件夹
    public static String getHuabanPath() {
        // No trailing separator, e.g. "<sd>/sumiao_wd/record", so callers must add one before a
        // file name.
        if (!FileUtil.checkFilePathExists(getAppPath() + HUABAN_PATH)) {
            FileUtil.createDirectory(getAppPath() + HUABAN_PATH);
        }
        return getAppPath() + HUABAN_PATH;
    }
    // gif临时图片存放目录
    public static String getGifTempPath() {
        if (!FileUtil.checkFilePathExists(getAppPath() + GIF_TEMP_PATH)) {
            FileUtil.createDirectory(getAppPath() + GIF_TEMP_PATH);
        }
        return getAppPath() + GIF_TEMP_PATH;
    }
    /**
     * 按路径删除文件
     *
     * @param pathName 文件路径
     * @return true:删除成功  false:删除失败
     */
    public static boolean deleteFileWithPath(String pathName) {
        SecurityManager checker = new SecurityManager();
        File f = new File(pathName);
        checker.checkDelete(pathName);
        // Only regular files are deleted; a directory or a missing path returns false.
        if (f.isFile()) {
            return f.delete();
        }
        return false;
    }

    public static void saveBitmap(Bitmap bitmap) throws IOException {
        FileOutputStream fos = null;
        if (bitmap != null) {
            // Written to the app folder root as "GSY-<millis>.jpg"; two saves in the same
            // millisecond get the same name. A null bitmap writes nothing and throws nothing.
            File file = new File(getAppPath(), "GSY-" + System.currentTimeMillis() + ".jpg");
            fos = new FileOutputStream(file);
            //压缩画布，写入到输出流    第二个参数为压缩率，此处100表示不压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The stream is closed before the bitmap is recycled, so the caller must not use the
            // bitmap after this call.
            fos.close();
            //回收画布
            bitmap.recycle();
        }
    }

    /**
     * 删除目录下的文件及该目录
     *
     * @param pathname 目录路径
     * @return true:目录删除成功  false:目录删除失败
     */
    public static boolean deleteDirectory(String pathname) {
        SecurityManager checker = new SecurityManager();
        boolean flag = false;
        // An empty path returns false without touching the disk. Only one level of entries is
        // deleted. The individual delete() results are not checked; the flag is the result of
        // deleting the directory itself, false while anything is left in it.
        if (!pathname.equals("")) {
            File file = new File(pathname);
            checker.checkDelete(file.toString());
            if (file.isDirectory()) {
                // list() gives null if the folder can't be read; the loop's NullPointerException
                // is caught below and the result stays false.
                String[] temp = file.list();
                try {
                    for (int i = 0; i < temp.length; i++) {
                        File f = new File(file.toString() + "/" + temp[i]);
                        f.delete();
                    }
                    flag = file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

    /**
     * The mkdirs result is ignored; the path is returned even if the folder could not be made.
     */
    public static String getAppPath() {
        String path = getAppPath(NAME);
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /**
     * Only builds the string, e.g. "sumiao_wd" gives SD_PATH + "/sumiao_wd/"; nothing is created
     * on disk.
     */
    public static String getAppPath(String subPath) {
        return SD_PATH + File.separator + subPath + File.separator;
    }

    /**
     * 接收目录路径，在对应路径下创建目录
     *
     * @param pathName 目录路径
     * @return true:目录创建成功  false:目录创建失败
     */
    public static boolean createDirectory(String pathName) {
        // True for any non-empty path, whatever mkdir returns. mkdir makes only the last level, so
        // its parent must already exist, which is why the folder getters call getAppPath first.
        boolean status;
        if (!pathName.equals("")) {
            File file = new File(pathName);
            file.mkdir();//创建目录
            status = true;
        } else {
            status = false;
        }
        return status;
    }


    /**
     * 判断对应路径是否存在
     *
     * @param filePath 路径
     * @return true:路径存在  false:路径不存在
     */
    public static boolean checkFilePathExists(String filePath) {
        // True for both files and directories.
        return new File(filePath).exists();
    }

    /**
     * Resolution order: a null uri gives null; no scheme or "file" gives the Uri path; "content"
     * gives the DATA column of the first query row. If that is still empty, the last path segment
     * is looked up in the public Pictures folder. If it is not there, the path in the app's own
     * Pictures folder is returned without checking that the file exists.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(data) && uri != null) {
            String uriStr = uri.toString();
            String fileName = uriStr.substring(uriStr.lastIndexOf("/"));
            File storeDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

            File file = new File(storeDir, fileName);
            if (file.exists()) {
                data = file.getAbsolutePath();
            } else {
                storeDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                file = new File(storeDir, fileName);
                data = file.getAbsolutePath();
            }
        }
        return data;
    }

    /**
     * After the scan finishes, the callback also broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with
     * the Uri the scanner returned.
     */
    public static void notifyPic(String picPath, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{picPath}, null,
                (path, uri) -> {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    context.sendBroadcast(mediaScanIntent);
                });
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // Returns false, after logging, if the source is missing, not a file or unreadable; any
        // exception while copying also returns false. An existing target is overwritten, and the
        // target's parent folder must already exist.
        try {
            int byteread; // 读取的字节数
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }
            // try-with-resources closes both streams even when a read or write throws; copying
            // runs in 1 KB chunks until read returns -1.
            try (FileInputStream inputStream = new FileInputStream(oldPath);    //读入原文件
                 FileOutputStream outputStream = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                while ((byteread = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, byteread);
                }
                outputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
