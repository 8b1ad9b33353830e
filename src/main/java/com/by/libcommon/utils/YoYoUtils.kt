/*
 * Plays a YoYo animation technique on a view, always with an 800 millisecond duration.
 */
package com.by.libcommon.utils

import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

object YoYoUtils {
    fun start(techniques: Techniques, view: View?){
        YoYo.with(techniques).duration(800).playOn(view)
    }
}
