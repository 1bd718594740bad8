/*
 * Keeps small text files in an "info" folder under a fixed directory on external storage, above
 * all one count file whose name starts with a dot. writeToFile creates the folder when needed,
 * deletes any existing file and writes the content anew. readToFile returns the whole file, or an
 * empty string when the file is absent or reading fails. The Free helpers apply these to the count
 * file, and removeFreeCount deletes it.
 */
package com.dordevio.android.lib.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class FileUtil {
    static final String APP_DIR = "mfjnsna";
    /**
     * INFO_PATH ends with a separator, so file names can be appended directly, as countFIleName
     * does.
     */
    public static final String INFO_PATH = Environment.getExternalStorageDirectory()
            + File.separator + APP_DIR + File.separator + "info" + File.separator;
    public static final String countFIleName = INFO_PATH + ".count";

    public static void init() {
        File file = new File(INFO_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * init creates only INFO_PATH, so a path in another folder needs its parent directory to exist
     * already. Deleting first replaces the old content instead of adding to it. Errors are only
     * printed.
     */
    public static void writeToFile(String path, String content) {
        init();
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // Without a charset, the writer uses the platform default encoding, the same one new
            // String(b) uses in readToFile.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(content);
            outputStreamWriter.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void writeFreeToFile(String content) {
        writeToFile(countFIleName, content);
    }

    public static String readToFile(String path) {

        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        try {
            FileInputStream fis = new FileInputStream(file);
            // One read call fills a buffer sized to the file length, and an absent file returns ""
            // before any stream is opened.
            byte[] b = new byte[(int) file.length()];
            fis.read(b);
            return new String(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String readFreeCount() {
        return readToFile(countFIleName);
    }

    public static void removeFreeCount() {
        File file = new File(countFIleName);
        if (file.exists()) {
            file.delete();
        }
    }
}
