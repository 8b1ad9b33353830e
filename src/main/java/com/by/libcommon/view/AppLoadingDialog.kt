/*
 * Shows a dialog with the loading layout under the given theme; tapping outside it does not
 * dismiss it.
 */
package com.by.libcommon.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.by.libcommon.R

class AppLoadingDialog constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.loading_dialog_layout)
        setCanceledOnTouchOutside(false)
    }
}
