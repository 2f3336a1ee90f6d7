/*
 * Logs one debug line under the tag "MyApplication" when the Mobile Ads SDK reports that
 * initialisation is complete; the status passed in is never read.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the Mobile Ads SDK has finished initialising.
 */
public final class InitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("MyApplication", "Mobile Ads initialised.");
    }
}
