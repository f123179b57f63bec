/*
 * Callback interface whose one method signals that an action has finished.
 */
package com.cylavio.zhss.view;

public interface ActionCallback {
    public void onComplete();
}
