// Stand-in for iFlytek's SpeechUtility (com.iflytek.cloud): the SDK setup; there is no service to reach here.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        // Context and params are ignored here, where iFlytek's createUtility uses them to set up
        // the SDK.
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
