/*
 * Wraps an iFlytek cloud dictation session that writes recognized speech into an EditText and
 * animates a microphone ImageView by volume. The constructor initializes the speech utility and
 * loads the preferences, then creates and configures the recognizer through initIat and setParam.
 * setEditText and setImageView must be called before IatStart, because the listener writes to both
 * views. Each JSON result segment is parsed by parseVoice and stored by its sn key in mIatResults.
 * On the final segment the joined text is inserted at the cursor, and release cancels and destroys
 * the recognizer.
 */
package com.cylavio.zhss.xunfei;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.cylavio.zhss.R;
import com.cylavio.zhss.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音识别的工具类
 */
public class Iat_mainUtil {
    private Context mContext;
    private SpeechRecognizer mspeech;
    private EditText et_write;
    private ImageView iv_voice;

    // 用HashMap存储听写结果
    public HashMap<String, String> mIatResults = new LinkedHashMap<>();
    private SharedPreferences mSharedPreferences;
    private Drawable[] micImages;

    public Iat_mainUtil(Context context) {
        mContext = context;
        micImages = new Drawable[]{
                mContext.getResources().getDrawable(R.mipmap.ease_record_animate_01),
                mContext.getResources().getDrawable(R.mipmap.ease_record_animate_04),
                mContext.getResources().getDrawable(R.mipmap.ease_record_animate_07),
                mContext.getResources().getDrawable(R.mipmap.ease_record_animate_10),
                mContext.getResources().getDrawable(R.mipmap.ease_record_animate_14)
        };
        // Runs before initIat so the SDK is set up by the time the recognizer is created.
        SpeechUtility.createUtility(mContext, "appid=YOUR_IFLYTEK_APP_ID");
        // setParam reads its accent, endpoint and punctuation settings from this preference file.
        mSharedPreferences = getSharedPreferences("com.cylavio.ZHSS", Activity.MODE_PRIVATE);
        initIat();
    }

    private int getEditTextCursorIndex(EditText editText) {
        return editText.getSelectionStart();
    }

    /**
     * 在光标的位置插入文字
     */
    private void insertText(EditText edit, String text) {
        Editable editable = edit.getText();
        int start = getEditTextCursorIndex(edit);
        // Inserts at the selection start, so with a selected range the new text goes in front of
        // it and the selection is kept.
        editable.insert(start, text);
    }

    private String printResult(RecognizerResult results) {
        String text = parseVoice(results.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If the JSON cannot be parsed, sn stays null and the text is stored under a null key,
            // which LinkedHashMap allows.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: segments with sn 1 text "ab" then sn 2 text "cd" give "abcd"; a repeated sn
        // overwrites its earlier text but keeps its place.
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        // LinkedHashMap keeps arrival order, so this returns all text recognized so far in this
        // session, in segment order, not just the latest segment.
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        return resultBuffer.toString();
    }

    public void IatCancel() {
        mspeech.cancel();
    }


    public void IatStart() {
        mIatResults.clear();
        // Results arrive through recognizerListener, so the EditText and ImageView must already be
        // set.
        mspeech.startListening(recognizerListener);
    }


    public void IatStop() {
        mspeech.stopListening();
    }


    public void InitRec() {
        mspeech = SpeechRecognizer.createRecognizer(mContext, null);
    }

    public SharedPreferences getSharedPreferences(String s, int mode_private) {
        return mContext.getSharedPreferences(s, mode_private);
    }

    public void initIat() {
        InitRec();
        setParam();
    }

    public RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // Volumes 0–9, 10–19 and 20–29 pick the first three frames; any other value, including
            // 30 and up, shows the fourth. Example: volume 15 shows micImages[1].
            if (i >= 0 && i < 10) {
                iv_voice.setImageDrawable(micImages[0]);
            } else if (i >= 10 && i < 20) {
                iv_voice.setImageDrawable(micImages[1]);
            } else if (i >= 20 && i < 30) {
                iv_voice.setImageDrawable(micImages[2]);
            } else {
                iv_voice.setImageDrawable(micImages[3]);
            }

        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            String text = null;
            if (recognizerResult != null) {
                text = printResult(recognizerResult);
            }
            // 最后一段结果：插入文字，有内容则停止听写，否则取消
            if (b) {
                insertText(et_write, text);
                // A result of only "。" counts as no speech, so the session is cancelled rather
                // than stopped.
                if (!text.equals("。") && !TextUtils.isEmpty(text)) {
                    IatStop();
                } else {
                    IatCancel();
                }
            }

        }

        @Override
        public void onError(SpeechError speechError) {
            // Only these two error codes are acted on, each by cancelling and showing its toast;
            // other errors are not handled here.
            if (speechError.getErrorCode() == 10118) {
                IatCancel();
                ToastUtils.showToast(mContext, "未检测到语音");
            }
            if (speechError.getErrorCode() == 10114) {
                IatCancel();
                ToastUtils.showToast(mContext, "请开启语音权限");
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };

    /**
     * Takes the accent, the front and back endpoint timeouts in milliseconds (default 3000) and
     * the punctuation flag from preferences, while the language stays fixed to zh_cn. Must run
     * after InitRec, since it writes to mspeech.
     */
    public void setParam() {
        //    引擎。云
        mspeech.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置返回结果为json
        mspeech.setParameter(SpeechConstant.DOMAIN, "iat");
        mspeech.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // 设置采样率
        mspeech.setParameter(SpeechConstant.SAMPLE_RATE, "16000");

        //设置语言
        String lag = mSharedPreferences.getString("iat_language_preference", "mandarin");
        // 设置语言
        mspeech.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mspeech.setParameter(SpeechConstant.ACCENT, lag);

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理

//        默认3s

        mspeech.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "3000"));

        //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mspeech.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "3000"));

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mspeech.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "0"));
    }

    /**
     * json解析
     */
    public class Voice {
        /**
         * Mirrors the ws → cw → w nesting of the result JSON so Gson can fill these public fields
         * by name.
         */
        public ArrayList<WSBean> ws;

        public class WSBean {
            public ArrayList<CWBean> cw;
        }

        public class CWBean {
            public String w;
        }
    }

    /**
     * 解析语音json
     */
    public String parseVoice(String resultString) {
        Gson gson = new Gson();
        Voice voiceBean = gson.fromJson(resultString, Voice.class);

        StringBuffer sb = new StringBuffer();
        ArrayList<Voice.WSBean> ws = voiceBean.ws;
        for (Voice.WSBean wsBean : ws) {
            // Only the first cw entry of each ws item is kept. Example: ws [{cw [{w "a"},{w
            // "b"}]},{cw [{w "c"}]}] yields "ac".
            String word = wsBean.cw.get(0).w;
            sb.append(word);
        }
        return sb.toString();
    }

    public void release() {
        if (null != mspeech) {
            // 退出时释放连接
            mspeech.cancel();
            mspeech.destroy();
        }

    }

    public void setEditText(EditText et_write) {
        this.et_write = et_write;
    }

    public void setImageView(ImageView view) {
        this.iv_voice = view;
    }
}
