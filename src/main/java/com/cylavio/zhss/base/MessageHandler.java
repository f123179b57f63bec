/*
 * Main-looper Handler that forwards each message to a MessageCallback. Because the reference is
 * weak, the caller must keep the callback reachable elsewhere; once it is collected, messages are
 * dropped without notice.
 */
package com.cylavio.zhss.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that hands each message to its callback, held weakly so a pending message
 * does not keep a closed screen alive.
 */
public class MessageHandler extends Handler {
    private final WeakReference<MessageCallback> callback;

    public MessageHandler(MessageCallback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        // Read once into a local, so the callback can't be collected between the check and the
        // call.
        MessageCallback target = callback.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }

    public interface MessageCallback {
        void handleMessage(Message msg);
    }
}
