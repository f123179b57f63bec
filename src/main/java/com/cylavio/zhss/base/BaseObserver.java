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
        onStart();
        onStart(d);
        onRequestStart(d);
        onSubscribed(d);
        a(d);
        onSubscribe2(d);
        onSubscribe3(d);
        onSubscribe4(d);
        onSubscribe16(d);
    }

    @Override
    public void onNext(ResponseBody body) {
        String result;
        try {
            result = body.string();
        } catch (Exception e) {
            onError(e);
            return;
        }
        onSuccess(result);
        onRequestSuccess(result);
        a(result);
        onNext2(result);
        onNext3(result);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        onRequestError(e);
        a(e);
        onError2(e);
        onError3(e);
        onError4(e);
        onError12(e);
    }

    @Override
    public void onComplete() {
        onCompleted();
        onFinish();
        onRequestComplete();
        onRequestEnd();
        a();
        onComplete2();
    }

    public void onStart() {
    }

    public void onStart(Disposable d) {
    }

    public void onRequestStart(Disposable d) {
    }

    public void onSubscribed(Disposable d) {
    }

    public void a(Disposable d) {
    }

    public void onSubscribe2(Disposable d) {
    }

    public void onSubscribe3(Disposable d) {
    }

    public void onSubscribe4(Disposable d) {
    }

    public void onSubscribe16(Disposable d) {
    }

    public void onSuccess(String result) {
    }

    public void onRequestSuccess(String result) {
    }

    public void a(String result) {
    }

    public void onNext2(String result) {
    }

    public void onNext3(String result) {
    }

    public void onFailure(Throwable e) {
    }

    public void onRequestError(Throwable e) {
    }

    public void a(Throwable e) {
    }

    public void onError2(Throwable e) {
    }

    public void onError3(Throwable e) {
    }

    public void onError4(Throwable e) {
    }

    public void onError12(Throwable e) {
    }

    public void onCompleted() {
    }

    public void onFinish() {
    }

    public void onRequestComplete() {
    }

    public void onRequestEnd() {
    }

    public void a() {
    }

    public void onComplete2() {
    }
}
