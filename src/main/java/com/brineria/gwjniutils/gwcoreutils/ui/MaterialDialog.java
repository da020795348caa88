/*
 * Thin builder over AlertDialog whose setters chain, except setCanceledOnTouchOutside. Button
 * listeners are stored by button constant and attached in show.
 */
package com.brineria.gwjniutils.gwcoreutils.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;

/**
 * 提示对话框。按钮点击时把按钮交给给定的监听器，对话框由调用者关闭。
 */
public class MaterialDialog {
    private final AlertDialog mDialog;
    /**
     * Keyed by DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE; setting a button twice keeps
     * only the last listener.
     */
    private final SparseArray<View.OnClickListener> mButtonListeners = new SparseArray<>();

    public MaterialDialog(Context context) {
        mDialog = new AlertDialog.Builder(context).create();
    }

    public MaterialDialog setTitle(String title) {
        mDialog.setTitle(title);
        return this;
    }

    public MaterialDialog setMessage(String message) {
        mDialog.setMessage(message);
        return this;
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
    }

    private MaterialDialog setButton(int which, String text, View.OnClickListener listener) {
        // The null listener only creates the button; its real handler cannot be attached yet,
        // because the button view exists only after show.
        mDialog.setButton(which, text, (DialogInterface.OnClickListener) null);
        mButtonListeners.put(which, listener);
        return this;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        mDialog.show();
        // 替换按钮自带的处理，使点击不会自动关闭对话框。
        for (int i = 0; i < mButtonListeners.size(); i++) {
            // Must follow show, since getButton returns null before the dialog is created.
            mDialog.getButton(mButtonListeners.keyAt(i)).setOnClickListener(mButtonListeners.valueAt(i));
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
