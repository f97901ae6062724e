// Stand-in for RxPaparazzo (com.miguelbcr.ui.rx_paparazzo2): no image picking is rebuilt;
// register only records the application it was given, for tests to read.
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Application;

public class RxPaparazzo {

    public static volatile Application application;

    public static void register(Application application) {
        RxPaparazzo.application = application;
    }
}
