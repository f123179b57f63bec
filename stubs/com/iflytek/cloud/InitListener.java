// Stand-in for iFlytek's InitListener (com.iflytek.cloud): reports the engine's init code.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
