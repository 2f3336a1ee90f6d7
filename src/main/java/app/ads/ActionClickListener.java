/*
 * Handles a dialog button press in one of two ways picked by kind: 0 opens this app's store
 * listing and sets the dontshowagain preference, and any other value opens a share chooser for a
 * text. What owner and extra must be depends on kind: a MainActivity and a
 * SharedPreferences.Editor for 0, a w1.f_2 and a String otherwise; any other types throw
 * ClassCastException in onClick.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.studio.pak.allnetworkpackages.MainActivity;

import w1.D_2;

public final class ActionClickListener implements DialogInterface.OnClickListener{

    public final int kind;
    public final Object owner;
    public final Object extra;

    public ActionClickListener(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only 0 is matched, so every other kind, negative ones included, takes the share branch.
        switch (kind) {
            case 0: {
                // Opens the store page and stops asking for a rating
                MainActivity activity = (MainActivity) this.owner;
                Uri uri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // NO_HISTORY keeps the store screen off the back stack once the user leaves it,
                // and NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // When no app handles the market: scheme, the catch opens the same listing by its
                // web address; after either launch the flag is committed synchronously.
                try {
                    activity.startActivity(intent);
                } catch(ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
                }
                ((SharedPreferences.Editor)this.extra).putBoolean("dontshowagain", true);
                ((SharedPreferences.Editor)this.extra).commit();
                return;
            }
            default: {
                // Shares the given text through a chooser
                w1.f_2 source = (w1.f_2) this.owner;
                Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                        .putExtra("android.intent.extra.TEXT", (String) this.extra), "Share via");
                D_2.p(source.a, intent);
                return;
            }
        }
    }
}
