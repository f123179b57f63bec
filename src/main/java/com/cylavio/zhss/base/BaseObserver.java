/*
 * RxJava Observer that turns each reply into text and passes every lifecycle callback to several
 * hooks with similar names, always in the same order. A body that can't be read goes down the
 * error path instead of the success path. The Context argument is accepted but not kept.
 */
package com.cylavio.zhss.base;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Observer of a raw API reply. It reads the body's text once and hands the text, errors,
 * subscription and completion to every hook family; each subclass overrides the one family it uses.
 */
public class BaseObserver implements Observer<ResponseBody> {

    public BaseObserver(Context context) {
    }

    @Override
    public void onSubscribe(Disposable d) {
        // All four start hooks get the same Disposable, which a subclass can keep to cancel the
        // request.
        onStart();
        onStart(d);
        onRequestStart(d);
        onSubscribed(d);
    }

    @Override
    public void onNext(ResponseBody body) {
        String result;
        try {
            // string() reads the whole body into memory and closes it, so the body can be read
            // only once.
            result = body.string();
        } catch (Exception e) {
            // A read failure reaches onFailure and onRequestError like a network error, and the
            // success hooks are skipped.
            onError(e);
            return;
        }
        onSuccess(result);
        onRequestSuccess(result);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        onRequestError(e);
    }

    @Override
    public void onComplete() {
        // RxJava never calls onComplete after onError, so these end hooks don't run for a failed
        // request.
        onCompleted();
        onFinish();
        onRequestComplete();
        onRequestEnd();
    }

    public void onStart() {
    }

    public void onStart(Disposable d) {
    }

    public void onRequestStart(Disposable d) {
    }

    public void onSubscribed(Disposable d) {
    }

    public void onSuccess(String result) {
    }

    public void onRequestSuccess(String result) {
    }

    public void onFailure(Throwable e) {
    }

    public void onRequestError(Throwable e) {
    }

    public void onCompleted() {
    }

    public void onFinish() {
    }

    public void onRequestComplete() {
    }

    public void onRequestEnd() {
    }
}
