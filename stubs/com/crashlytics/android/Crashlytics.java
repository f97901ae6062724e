// Stand-in for Crashlytics (com.crashlytics.android): the crash-reporting service is not
// rebuilt; this is only the kit handed to Fabric.with.
package com.crashlytics.android;

public class Crashlytics {
}
