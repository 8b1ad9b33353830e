/*
 * Application entry point. After the base setup it publishes itself through AppGlobalss and keeps
 * AtyContainer's activity stack in step with activity creation and destruction. It then runs the
 * two startup tasks, each on the main thread or on a new background thread, as the task reports.
 */
package com.telvivo.copilot

import android.app.Activity
import android.os.Bundle
import com.by.libcommon.AtyContainer
import com.by.libcommon.BaseApplication
import com.by.libcommon.base.AppGlobalss
import com.telvivo.copilot.start.MainStartTask
import com.telvivo.copilot.start.OthersStartTask

class CopilotApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        AppGlobalss.application = this
        //页面栈
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AtyContainer.getInstance().addActivity(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                AtyContainer.getInstance().removeActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        //启动任务，各在自己要求的线程上执行
        for (task in listOf(MainStartTask(), OthersStartTask())) {
            // A task that is not bound to the main thread gets its own unnamed thread, so onCreate
            // does not wait for it and the two tasks may overlap.
            if (task.isRunOnMainThread()) task.run() else Thread { task.run() }.start()
        }
    }
}
