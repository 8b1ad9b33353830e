/*
 * Launch screen that starts MainActivity through StartActivityUtils directly in onCreate and
 * finishes itself, so it shows nothing of its own.
 */
package com.telvivo.copilot.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.telvivo.copilot.MainActivity
import com.by.libcommon.utils.StartActivityUtils

class SplashActivity: AppCompatActivity() {
	val FIRST = "firisitapp"
	var mDialog: AlertDialog? = null
	var isDismms: Boolean = false
	override  fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		logon()
	}

	private fun logon() {
		StartActivityUtils.startMAInActivity(this,MainActivity::class.java,true)
		// Removed so back never returns here.
		finish()
	}
}
