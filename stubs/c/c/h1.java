/** Stand-in for OneSignal's main class: keeps init settings, sends nothing (no network). */
package c.c;

import android.content.Context;

public class h1 {
    public enum n { None, InAppAlert, Notification }

    /** The init builder. */
    public static final class f {
        public Context a;
        public boolean g;
        public boolean i;
        public n j;
    }

    public static f C = new f();

    public static Context appContext;
    public static String googleProjectNumber;
    public static String appId;

    /** startInit(context). */
    public static f d(Context context) {
        f builder = new f();
        builder.a = context;
        return builder;
    }

    /** init(context, googleProjectNumber, appId). */
    public static void a(Context context, String googleProjectNumber, String appId) {
        h1.appContext = context;
        h1.googleProjectNumber = googleProjectNumber;
        h1.appId = appId;
    }
}
