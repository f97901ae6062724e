// Stand-in for Fabric (io.fabric.sdk.android): nothing is reported; Fabric.with only records
// that it ran, with what, for tests to read.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static volatile boolean initialized;

    public static volatile Context context;

    public static volatile Crashlytics crashlytics;

    public static synchronized void with(Context context, Crashlytics crashlytics) {
        Fabric.context = context;
        Fabric.crashlytics = crashlytics;
        initialized = true;
    }
}
