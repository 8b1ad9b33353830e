/*
 * Callback interface that receives selected text as a CharSequence.
 */
package com.by.libcommon.textcopay;

public interface OnSelectListener {
    public void onTextSelected(CharSequence content);
}
