/*
 * Dialog click listener for MainActivity: action 0 opens this app's store listing and falls back
 * to the web listing, and any other action closes the activity and ends the process.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.studio.pak.allnetworkpackages.MainActivity;

public final class MarketOrExitListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MarketOrExitListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                {
                    Context context = this.activity;
                    Uri uri = Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
                    // MULTIPLE_TASK opens it as a task of its own beside the app.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no store app installed, open the store page in a browser
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                + context.getApplicationContext().getPackageName())));
                    }
                    return;
                }
            default:
                this.activity.finish();
                // System.exit(0) ends the whole process, not just this activity, so the return
                // below is never reached.
                System.exit(0);
                return;
        }
    }
}
