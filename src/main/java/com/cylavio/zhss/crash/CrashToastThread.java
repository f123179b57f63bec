/*
 * Worker thread that shows the crash toast. It prepares its own Looper because Toast needs one,
 * and loop() keeps the thread alive to display it.
 */
package com.cylavio.zhss.crash;

import android.os.Looper;
import android.widget.Toast;

class CrashToastThread extends Thread {
    final CrashHandler crashHandler;

    CrashToastThread(CrashHandler handler) {
        this.crashHandler = handler;
    }

    public void run() {
        Looper.prepare();
        Toast.makeText(this.crashHandler.app.getApplicationContext(), "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_SHORT).show();
        Looper.loop();
    }
}
