// Stand-in for iFlytek's SpeechRecognizer (com.iflytek.cloud), a cloud dictation client. There is no
// microphone nor network here: startListening reports onError(10118, no speech) on the main thread, unless
// a test fed a text with feedResult, which the next session reports as one final iat JSON result.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static String fedText;
    private final Map<String, String> params = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return recognizer;
    }

    /** For tests: the next startListening recognizes this text. */
    public static synchronized void feedResult(String text) {
        fedText = text;
    }

    public boolean setParameter(String key, String value) {
        // Values are stored but never read, so language, endpoint detection and the other
        // parameters change nothing here, unlike iFlytek's recognizer.
        params.put(key, value);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        final String text;
        synchronized (SpeechRecognizer.class) {
            text = fedText;
            fedText = null;
        }
        handler.post(() -> {
            if (text == null) {
                listener.onError(new SpeechError(10118, "您好像没有说话哦"));
                return;
            }
            listener.onBeginOfSpeech();
            listener.onEndOfSpeech();
            listener.onResult(new RecognizerResult(iatJson(text)), true);
        });
        return 0;
    }

    /**
     * Does nothing here, so a posted result or error still arrives; iFlytek's stopListening ends
     * recording and lets the session finish.
     */
    public void stopListening() {
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    /** {"sn":1,"ls":true,"ws":[{"cw":[{"w":text}]}]} */
    private static String iatJson(String text) {
        try {
            JSONObject word = new JSONObject().put("w", text).put("sc", 0);
            JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
