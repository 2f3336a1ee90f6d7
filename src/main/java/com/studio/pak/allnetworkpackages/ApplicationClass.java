/*
 * On app start, replaces the shared h1.C with a newly configured builder. It then reads two
 * manifest meta-data strings and passes them, with the builder's context, to h1.a, catching and
 * printing any failure.
 */
package com.studio.pak.allnetworkpackages;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import c.c.h1;

public class ApplicationClass extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        h1.f mBuilder = h1.d(this);
        mBuilder.i = false;
        mBuilder.j = h1.n.Notification;
        mBuilder.g = true;
        // The previous h1.C's j carries over only when its i is set.
        if (h1.C.i)
            mBuilder.j = h1.C.j;
        h1.C = mBuilder;
        Context context = h1.C.a;
        // The context is kept locally before field a is cleared.
        h1.C.a = null;

        try {
            //initializing the one signal
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when no meta-data exists; the exception is caught below.
            Bundle bundle = ai.metaData;

            String googleProjectNumber = bundle.getString("onesignal_google_project_number");
            // Drop the four-character prefix of the stored project number
            if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                googleProjectNumber = googleProjectNumber.substring(4);

            String oneSignalAppId = bundle.getString("onesignal_app_id");

            h1.a(context, googleProjectNumber, oneSignalAppId);
        } catch (Throwable e) {
            // Catching Throwable keeps failures from crashing startup.
            e.printStackTrace();
        }

    }
}
