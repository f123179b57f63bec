// Stand-in for iFlytek's SpeechConstant (com.iflytek.cloud): the recognizer parameter keys the app sets.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String DOMAIN = "domain";
    public static final String RESULT_TYPE = "result_type";
    public static final String SAMPLE_RATE = "sample_rate";
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String ASR_PTT = "asr_ptt";
}
