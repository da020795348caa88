/*
 * Static holder for one Context; getContext returns null until execSetContext runs.
 */
package com.brineria.gwjniutils.gwcoreutils.apk;

import android.content.Context;

public class GWApkUtils {
    private static Context sContext;

    public static void execSetContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
