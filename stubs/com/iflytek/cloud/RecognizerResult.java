// Stand-in for iFlytek's RecognizerResult (com.iflytek.cloud): one result segment as the iat JSON text.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
