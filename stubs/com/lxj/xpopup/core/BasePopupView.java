// Stand-in for XPopup 2.x BasePopupView (com.lxj.xpopup.core), not served here: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * A popup shown inside an android.app.Dialog. On first show() it inflates getImplLayoutId()
 * into itself and calls onCreate(); dismissing the dialog (by dismiss(), back or touch outside)
 * reports onDismiss to the callback.
 */
public class BasePopupView extends FrameLayout {
    /** The dialog hosting this popup; created by the first show(). */
    public Dialog dialog;
    private SimpleCallback callback;
    private boolean destroyOnDismiss;
    private boolean autoOpenSoftInput;
    private boolean autoFocusEditText;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout resource of the popup content; 0 means none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Maximum content height in px; 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Fixed content height in px; 0 means wrap content. */
    protected int getPopupHeight() {
        return 0;
    }

    int popupGravity() {
        return Gravity.CENTER;
    }

    /** Called once, after the content has been inflated. */
    protected void onCreate() {
    }

    /** Used by XPopup.Builder.asCustom(). */
    public void applyOptions(SimpleCallback callback, boolean destroyOnDismiss,
                      boolean autoOpenSoftInput, boolean autoFocusEditText) {
        this.callback = callback;
        this.destroyOnDismiss = destroyOnDismiss;
        this.autoOpenSoftInput = autoOpenSoftInput;
        this.autoFocusEditText = autoFocusEditText;
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(d -> onDialogDismissed());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(popupGravity());
            }
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        Window window = dialog.getWindow();
        if (window != null && autoOpenSoftInput) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (!dialog.isShowing()) {
            dialog.show();
            if (callback != null) callback.onShow(this);
        }
        if (autoFocusEditText || autoOpenSoftInput) {
            EditText edit = firstEditText(this);
            if (edit != null) {
                edit.requestFocus();
                if (autoOpenSoftInput) {
                    edit.post(() -> ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT));
                }
            }
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** Whether the popup is on screen. */
    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private void onDialogDismissed() {
        if (callback != null) callback.onDismiss(this);
        if (destroyOnDismiss) {
            destroy();
        }
    }

    /** Drops the dialog and the inflated content; the next show() builds them again. */
    public void destroy() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        removeAllViews();
        dialog = null;
        created = false;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fixed = getPopupHeight();
        int max = getMaxHeight();
        if (fixed > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY);
        } else if (max > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int limit = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? max : Math.min(max, size);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
