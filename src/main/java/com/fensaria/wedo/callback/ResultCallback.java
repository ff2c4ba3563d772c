package com.fensaria.wedo.callback;

public interface ResultCallback {
    void onResult(Object object);
    void onProgress(int current, int total);
    void onError(int errorCode);
    void onComplete();
}
