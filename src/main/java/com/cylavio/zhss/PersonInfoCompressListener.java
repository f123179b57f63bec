/*
 * Receives the result of compressing the avatar image. On success it logs the new width, height
 * and size, then passes the file to uploadAvatar. On error it shows an upload-failed toast.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.ToastUtils;

import java.io.File;
import java.util.Locale;

import top.zibin.luban.OnCompressListener;

class PersonInfoCompressListener implements OnCompressListener {

    final PersonInfoActivity activity;

    PersonInfoCompressListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        int[] size = activity.getImageSize(file);
        // file.length() >> 10 divides the byte count by 1024 and rounds down, so 5000 bytes logs
        // as 4k.
        String str = String.format(Locale.CHINA, "压缩后参数：%d*%d, %dk", size[0], size[1], file.length() >> 10);
        LogUtils.log(activity.TAG, "压缩完成   " + str);
        activity.uploadAvatar(file);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(activity, "上传头像失败，请重新上传");
    }
}
