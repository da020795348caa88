/*
 * Ends the app by killing its own process, without any lifecycle callbacks.
 */
package com.brineria.gwjniutils.gwcoreutils;

import android.os.Process;

public class GWCoreUtils {
    /**
     * 退出应用程序。
     */
    public static void execApplicationQuit() {
        Process.killProcess(Process.myPid());
    }
}
