package com.by.libcommon.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * 网络变化广播（CONNECTIVITY_ACTION），回调当前网络类型：-1 无网络，否则为 ConnectivityManager.TYPE_*
 */
class NetWorkReceiver : BroadcastReceiver() {
    private var monitor: NetStatusMonitor? = null

    fun setStatusMonitor(monitor: NetStatusMonitor?) {
        this.monitor = monitor
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (ConnectivityManager.CONNECTIVITY_ACTION != intent?.action) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        val info = manager?.activeNetworkInfo
        @Suppress("DEPRECATION")
        monitor?.onNetChange(if (info != null && info.isConnected) info.type else -1)
    }

    interface NetStatusMonitor {
        fun onNetChange(netMobile: Int)
    }
}
