/*
 * Reads text files bundled in the APK's assets and hands JSON text to fastjson to map onto a
 * class.
 */
package com.cylavio.zhss.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtil {

    /**
     * The whole text of a file in assets/, read as UTF-8. A missing or unreadable file gives "".
     */
    public static String readAsset(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, the last one included, gets '\n', so "\r\n" endings become "\n" and
                // a file without a final newline gains one.
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            // A failure partway through returns the lines read so far.
            e.printStackTrace();
        }
        return builder.toString();
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        // Delegates to fastjson's JSON.parseObject with the target class.
        return JSON.parseObject(json, clazz);
    }
}
