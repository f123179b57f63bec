/*
 * Static file helpers: choosing a storage root, creating directories and files, deleting and
 * searching directory contents, copying streams into files, reading asset text, and storing
 * Java-serialized objects. Most helpers report failure by returning null, false or an empty
 * string, or by printing the stack trace, instead of throwing. readObject2 and writeObject pass
 * their exceptions on. These two form a pair that share the location filesDir/filename.
 */
package com.cylavio.zhss.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtil {
    private static final String TAG = "ContentValues";
    /**
     * Chunk size in bytes (4096) used by saveStreamToFile.
     */
    static private int bufferSize = 256 * 16;

    /**
     * 获得存储卡的根目录。
     *
     * @param context
     * @return
     */
    public static String getStorageRoot(Context context) {
        String state = Environment.getExternalStorageState();
        // Falls back to the app's internal files directory whenever external storage is not
        // mounted.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            // TODO 提示SD卡是否已安装？
        } else {
            File file = Environment.getExternalStorageDirectory();
            return file.getPath();
        }
        return context.getFilesDir().getPath();
    }

    // 确保文件目录存在
    public static String ensureDir(String path) {
        File temp;
        temp = new File(path);
        if (!temp.exists()) {
            temp.mkdirs();
        }
        // Returns the path unchanged whether or not mkdirs succeeded.
        return path;
    }

    // 确认目录存在
    public static boolean createDirIfAbsent(String path) {
        File file = new File(path);
        if (!file.exists()) {
            Boolean bol = file.mkdirs();
            Log.i(TAG, "create dir:" + path + ":" + bol.toString());
            return bol;
        }
        // Also true when something already exists at the path, even if it is a file and not a
        // directory.
        return true;
    }

    /**
     * 删除目录下文件
     *
     * @param filePath
     */
    public static void deleteRecursively(String filePath) {
        File dir = new File(filePath);
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                // Only files are deleted; subdirectories are emptied but kept, and so is the
                // starting directory.
                if (files[i].isFile()) {
                    files[i].delete();
                } else {
                    deleteRecursively(files[i].getAbsolutePath());
                }
            }
        }
    }

    // 是否为正确的路径
    public static boolean pathExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    // 获取文件的名字
    public static String getFileName(String pathandname) {

        // A null or blank path gives an empty string.
        if (pathandname != null && !"".equals(pathandname.trim())) {
            int start = pathandname.lastIndexOf("/");
            // The slash is kept, e.g. "img/a.png" gives "/a.png".
            return pathandname.substring(start);
        }
        return "";
    }

    public static Drawable loadDrawable(String path) {
        if (!pathExists(path)) {
            return null;
        }
        // Returns null when the file is missing or cannot be decoded.
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            Drawable d = BitmapDrawable.createFromStream(fis, "img");
            return d;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void createDir(String folderPath) {
        File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static File createFileIfAbsent(String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The File is returned even when creation failed; only exists() tells the outcome.
        return file;
    }

    public static Object readObject2(Context context, String filename)
            throws Exception {

        String path = context.getFilesDir() + "/";

        File file2 = new File(path);
        file2.mkdirs();
        File file = new File(file2, filename);
        Object o = null;

        // Throws FileNotFoundException when writeObject has never stored this filename.
        FileInputStream fis = new FileInputStream(file);
        ObjectInputStream is = new ObjectInputStream(fis);
        o = (Object) is.readObject();
        return o;

    }

    public static void copyStream(InputStream is, File f) throws IOException {
        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(f));
            // Copies in 5120-byte chunks and closes both streams, including the caller's input,
            // even on failure.
            byte buf[] = new byte[5120];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();

        } finally {
            if (is != null) {
                is.close();
            }
            if (os != null) {
                os.close();
            }
        }
    }

    public static boolean fileExists(File file) {
        return file.exists() ? true : false;
    }

    /**
     * 在特定目录下寻找指定名字的文件
     *
     * @param dir
     * @param file
     * @return
     */
    public static File findChildFile(String dir, String file) {
        // listFiles is null for a missing or unreadable directory, which yields null here; only
        // direct children are matched, by exact name.
        File[] files = new File(dir).listFiles();
        if (files == null)
            return null;

        if (file != null && !"".equals(file)) {
            File temp = null;
            for (int i = 0; i < files.length; i++) {
                temp = files[i];
                if (file.equals(temp.getName())) {
                    return temp;
                }
            }
        }
        return null;
    }

    public static String readAssetText(Context context, String fileName) {
        String result = "";
        try {
            InputStream is = context.getResources().getAssets().open(fileName);
            InputStreamReader in = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(in);
            String line = null;
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, so "a\nb" reads as "ab"; on an error, the
                // text read so far is returned.
                result = result + line;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void writeObject(Context context, String filename,
                                   Object object) throws Exception {

        String path = context.getFilesDir() + "/";
        File mfile = new File(path);
        mfile.mkdirs();
        File file = new File(mfile, filename);

        // Any earlier file is deleted first so the new stream starts empty; the object must be
        // Serializable, or writeObject throws.
        if (file.exists()) {
            file.delete();

        }
        FileOutputStream fos = new FileOutputStream(file);
        ObjectOutputStream oos = null;

        oos = new ObjectOutputStream(fos);
        oos.writeObject(object);
        oos.close();
        fos.close();
    }

    public static File saveStreamToFile(String filePath, InputStream in) {
        File f = null;
        FileOutputStream out = null;
        try {
            f = new File(filePath);
            String dir = f.getParent();
            // The parent directory is created first; if that fails, null is returned before the
            // file is touched.
            boolean b = createDirIfAbsent(dir);
            if (!b) {
                Log.e(TAG, "can't create dir:" + dir);
                return null;
            }
            if (!f.exists()) {
                f.createNewFile();
            }

            out = new FileOutputStream(f);
            byte[] data = new byte[bufferSize];
            int len;
            while ((len = in.read(data)) != -1) {
                out.write(data, 0, len);
            }
            out.flush();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Only the output stream is closed here; closing in stays with the caller.
            try {
                if (out != null) {
                    out.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.v(TAG, "[FileUtil]save file:" + filePath + ":"
                + Boolean.toString(f.exists()));
        return f;
    }
}
