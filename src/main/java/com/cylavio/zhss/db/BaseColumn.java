/*
 * Supplies the shared id column name and strips the text null from strings.
 */
package com.cylavio.zhss.db;

import android.text.TextUtils;

public class BaseColumn {
    public static final String ID = "id";

    public static final String ignoreNull(String s){
        return !TextUtils.isEmpty(s)?s.replace("null", ""):"";
    }
}
