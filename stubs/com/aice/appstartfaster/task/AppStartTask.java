// Stand-in for AppStartFaster's AppStartTask (com.aice.appstartfaster.task), not served here: a start-up task with
// the thread it runs on; the app's Application runs the tasks itself.
package com.aice.appstartfaster.task;

public abstract class AppStartTask {
    public abstract void run();

    public boolean isRunOnMainThread() {
        return false;
    }
}
