/*
 * Formats card numbers, tests strings against fixed patterns, and switches a TextView between two
 * forms: a two-line truncated form ending in a clickable "展开", and the full comment ending in a
 * clickable "收起". The two display methods call each other from their click spans, so each tap
 * rebuilds the text for the opposite form. Both read and write one isExpand flag held by the
 * getInstance() singleton, so its value carries across every TextView handled through that
 * instance.
 */
package com.by.libcommon.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.R
import java.util.regex.Pattern

class StringUtils {
    // 最大显示行数
    private val maxLine2 = 2
    /**
     * Once true, both display methods take the link-building branch even when the text fits in two
     * lines; only setExpand sets it back to false.
     */
    private var isExpand = false
    private var expand = "展开"
    private var collapse = "收起"
    companion object{
        @Volatile
        private var retrofitClient: StringUtils? = null
        fun getInstance(): StringUtils {
                if (retrofitClient == null) {
                    synchronized(this) {
                        if (retrofitClient == null) retrofitClient =
                            StringUtils()
                    }
                }
                return retrofitClient!!
            }
    }


    /**
     * 在银行卡号前三位之后添加空格，之后每隔四位添加空格
     */
    fun addSpeaceByCredit(creditNo: String?): String {
        var strCreditNo = creditNo
        if (TextUtils.isEmpty(strCreditNo)) {
            return ""
        }
        // Strips every space first, so already grouped input is regrouped the same way ("622 2021"
        // becomes "6222021" and then "622 2021" again); all-space input returns "".
        strCreditNo = strCreditNo?.replace(" ".toRegex(), "")
        if (TextUtils.isEmpty(strCreditNo)) {
            return ""
        }
        val sb = StringBuilder()
        // Up to three characters come back unchanged; otherwise the first three form a group and
        // the rest go in fours, e.g. "6222021234567890123" gives "622 2021 2345 6789 0123" and
        // "1234" gives "123 4".
        if (strCreditNo!!.length < 4) {
            sb.append(strCreditNo)
        } else {
            sb.append("${strCreditNo.subSequence(0, 3)} ")
            val leftValue = strCreditNo.subSequence(3, strCreditNo.length)
            var i = 1
            val len = leftValue.length
            while (i <= len) {
                if (i % 4 == 0) {
                    if (i == leftValue.length) {   //删掉多加的一位
                        sb.append(leftValue[i - 1])
                    } else {
                        sb.append(leftValue[i - 1] + " ")
                    }
                } else {
                    sb.append(leftValue[i - 1])
                }
                i++
            }
        }
        return sb.toString()
    }


    /**
     * 功 能：检测字符串是否全为数字
     */
    fun isNUm(str: String?): Boolean {
        // matches() needs the whole string to be ASCII digits and the empty check rejects "", so
        // "0123" is true while "12a" and "１２" are false.
        val pattern = Pattern.compile("[0-9]*")
        return if (str == null || str.length == 0) false else pattern.matcher(
            str
        ).matches()
    }

    /**
     * 检查邮箱地址格式
     */
    fun checkEmailFormat(email: String?): Boolean {
        return Pattern.matches(
            "^[a-zA-Z0-9_]+@[a-zA-Z0-9]+\\.[a-zA-Z0-9]{2,3}$",
            email
        )
    }

    /**
     * 是否包含特殊字符
     */
    fun isSpecialChar(str: String?): Boolean {
        // find() is true if any single character matches anywhere, including space, underscore,
        // line breaks, tabs and full-width punctuation, so "abc_1" counts.
        val regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t"
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        return m.find()
    }


    /**
     * 展开内容
     */
    fun expandText(
        tvDetail: TextView,
        comment: String?,
        isThereBlack: Boolean
    ) {
      try {
          val spannableString = SpannableStringBuilder()
          // Truncation cuts the text currently shown, not comment, so the TextView must already
          // hold the full text and be laid out; a null layout throws and lands in the catch below.
          val text = tvDetail.text
          val width = tvDetail.width
          val paint = tvDetail.paint
          val layout = tvDetail.layout
          val lineCount = layout.lineCount
          // Text within two lines stays plain with no link, but only while isExpand is false;
          // otherwise the second line is shortened to make room for the label.
          if (lineCount <= maxLine2 && !isExpand) {
              isExpand = false
              spannableString.append(comment)
          } else {
              isExpand = true
              val lineSart = layout.getLineStart(maxLine2 - 1)
              val lineEnd = layout.getLineVisibleEnd(maxLine2 - 1)
              val strNew = text.subSequence(lineSart, lineEnd)
              // The second line is ellipsized to the view width minus the label's width, e.g. 600
              // px wide with a 60 px label leaves 540 px for text and ellipsis.
              val arg_target: CharSequence = TextUtils.ellipsize(
                  strNew,
                  paint,
                  width - paint.measureText(expand),
                  TextUtils.TruncateAt.END
              )
              spannableString.append(text.subSequence(0, lineSart))
              spannableString.append(arg_target)
              spannableString.append(expand)
              val clickableSpan: ClickableSpan = object : ClickableSpan() {
                  override fun updateDrawState(ds: TextPaint) {
                      ds.isUnderlineText = false
                      ds.typeface = Typeface.DEFAULT_BOLD
                      ds.color = ContextCompat.getColor(
                          tvDetail.context,
                          R.color.zhu
                      )
                  }

                  override fun onClick(widget: View) {
                      collapseText(tvDetail, comment, isThereBlack)
                  }
              }
              spannableString.setSpan(
                  clickableSpan,
                  spannableString.length - expand.length,
                  spannableString.length,
                  Spanned.SPAN_INCLUSIVE_EXCLUSIVE
              )
              // LinkMovementMethod routes taps on the TextView to ClickableSpan.onClick.
              tvDetail.movementMethod = LinkMovementMethod.getInstance()

          }
          // Bolds and recolors the first three characters with a span whose click does nothing;
          // results shorter than three characters get no emphasis.
          if (isThereBlack && spannableString.length >= 3) {
              val boadTeach_Name =
                  spannableString.subSequence(0, 3).toString()
              spannableString.setSpan(object : ClickableSpan() {
                  override fun updateDrawState(ds: TextPaint) {
                      try {
                          ds.color = ContextCompat.getColor(
                              tvDetail.context,
                              R.color.A000f1a
                          )
                          ds.typeface = Typeface.DEFAULT_BOLD
                      }catch (e:Throwable){
                           e.printStackTrace()
                      }

                  }

                  override fun onClick(widget: View) {}
              }, 0, boadTeach_Name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
          tvDetail.setText(spannableString)
      }catch (e:Exception){
          LogUtils.e("折叠失败了：" + e)
      }


    }

    /**
     * Lets callers reset the shared flag, e.g. to false before showing new text, so that a short
     * comment is not given a link left over from an earlier expansion.
     */
    fun setExpand(isExpand: Boolean) {
        this.isExpand = isExpand
    }


    /**
     * 收起内容
     *
     */
    fun collapseText(
        tvDetail: TextView,
        comment: String?,
        isThereBlack: Boolean
    ) {
        try {
            val spannableString = SpannableStringBuilder()
            val layout = tvDetail.layout
            val lineCount = layout.lineCount
            if (lineCount <= maxLine2 && !isExpand) {
                isExpand = false
                spannableString.append(comment)
            } else {
                isExpand = true
                spannableString.append(comment)
                spannableString.append(collapse)
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.typeface = Typeface.DEFAULT_BOLD
                        ds.color = ContextCompat.getColor(
                            tvDetail.context,
                            R.color.zhu
                        )
                    }

                    override fun onClick(widget: View) {
                        expandText(tvDetail, comment, isThereBlack)
                    }
                }
                // The span covers only the trailing label; tapping it calls expandText, which then
                // measures this comment-plus-label text.
                spannableString.setSpan(
                    clickableSpan,
                    spannableString.length - collapse.length,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tvDetail.movementMethod = LinkMovementMethod.getInstance()

            }

            if (isThereBlack && spannableString.length >= 3) {
                val boadTeach_Name =
                    spannableString.subSequence(0, 3).toString()
                spannableString.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        try {
                            ds.color = ContextCompat.getColor(
                                tvDetail.context,
                                R.color.A000f1a
                            )
                            ds.typeface = Typeface.DEFAULT_BOLD
                        }catch (e:Throwable){
                             e.printStackTrace()
                        }

                    }

                    override fun onClick(widget: View) {}
                }, 0, boadTeach_Name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvDetail.setText(spannableString)
        }catch (e:Exception){

        }

    }

}
