/*
 * Keeps the nickname popup's confirm button, special-character hint and length counter in step
 * with the input. Every text change rereads the field and picks one of three states: empty, which
 * disables confirm and hides the hint; containing special characters, which disables confirm and
 * shows the hint; or valid, which enables confirm in the zhu colour.
 */
package com.telvivo.other.modle

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.by.libcommon.R
import com.by.libcommon.utils.StringUtils

class EditInfoModelNickNamePopupOnCreateClosure2(
    private val model: EditInfoModel,
    private val tvHint: TextView,
    private val tvnum: TextView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads model.et_input_nickname rather than the s argument, so that field must be set
        // before typing starts; trimming means text of spaces alone counts as empty.
        val str = model.et_input_nickname!!.text.toString().trim();
        if (str.isNotEmpty()) {
            var rel = StringUtils.getInstance().isSpecialChar(str)
            if (rel) {
                tvHint.visibility = View.VISIBLE
                model.confirm?.isEnabled = false

                model.confirm?.setTextColor(
                    ContextCompat.getColor(
                        model.mCount!!,
                        R.color.b1b2b2
                    )
                )
            } else {
                tvHint.visibility = View.GONE
                model.confirm?.isEnabled = true

                model.confirm?.setTextColor(
                    ContextCompat.getColor(
                        model.mCount!!,
                        R.color.zhu
                    )
                )
            }

        } else {
            // The hint stays hidden for empty text, since that case is not a special-character
            // error.
            tvHint.visibility = View.GONE
            model.confirm?.isEnabled = false

            model.confirm?.setTextColor(
                ContextCompat.getColor(
                    model.mCount!!,
                    R.color.b1b2b2
                )
            )
        }

        // Counts the trimmed length, so "  ab  " shows "2/10".
        tvnum.setText("${str.length}/10")
    }

    override fun afterTextChanged(s: Editable?) {
    }


}
