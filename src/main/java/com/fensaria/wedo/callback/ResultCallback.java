/*
 * Callback interface whose every method has an empty default body, so an implementer overrides
 * only the events it needs; an int argument to onResult selects the int overload rather than the
 * Object one.
 */
package com.fensaria.wedo.callback;

public interface ResultCallback {
    default void onResult(Object object) {}
    default void onProgress(int current, int total) {}
    default void onError(int errorCode) {}
    default void onComplete() {}
    default void onResult(int result) {}
    default void onData(Object data) {}
    default void onRefresh() {}
    default void onSelected(int which) {}
    default void onSelect(int value) {}
    default void onReset() {}
    default void onClose() {}
    default void onSelectionChanged() {}
    default void openGroupPage(int type, int idGroup) {}
}
