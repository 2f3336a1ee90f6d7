/*
 * Routes a dialog button click to one of several actions chosen by the action code, with target
 * cast to the type that action needs. Codes 0 to 2 open the SMS composer or dialer for an
 * activation code, an offer code or a stored number. Code 3 saves a preference, 4 records the
 * clicked index, 5 runs a callback, and any other code passes a fixed help page URI to UriOpener.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.studio.pak.allnetworkpackages.FinalActivity;
import com.studio.pak.allnetworkpackages.NetworkActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import support.DialogAction;
import support.UriOpener;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; the caller must pair it with a target of the matching type,
     * or the cast throws ClassCastException.
     */
    public final int action;
    public final Object target;

    public DialogClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                {
                    FinalActivity activity = (FinalActivity) this.target;
                    // An SMS body takes priority: the composer opens addressed to the activation
                    // code with the body prefilled. Without a body the code is dialed instead.
                    if (activity.smsBody != null) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("sms:" + activity.activationCode));
                        intent.putExtra("sms_body", activity.smsBody);
                        activity.startActivity(intent);
                    } else if (activity.activationCode != null) {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        // Uri.encode escapes characters such as # and * so they reach the dialer
                        // instead of being read as URI syntax.
                        intent.setData(Uri.parse("tel:" + Uri.encode(activity.activationCode)));
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "Activation code is not given", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 1:
                {
                    SubscribeClickListener listener = (SubscribeClickListener) this.target;
                    ArrayList items = listener.adapter.items;
                    // The position is resolved against the adapter's current items when Yes is
                    // tapped, so it refers to the filtered list as it stands at that moment.
                    int position = listener.position;
                    String smsBody = ((Offer) items.get(position)).smsBody;
                    FilterablePackageAdapter adapter = listener.adapter;
                    Offer offer = (Offer) adapter.items.get(position);
                    String code = "";
                    String offerCode = offer.code;
                    // A null offer code throws inside the try and is caught, which leaves code
                    // empty, so the SMS or dial intent opens with no number.
                    try {
                        if (!offerCode.isEmpty()) {
                            code = offerCode;
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    if (smsBody != null) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("sms:".concat(code)));
                        intent.putExtra("sms_body", smsBody);
                        adapter.activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + Uri.encode(code)));
                        adapter.activity.startActivity(intent);
                    }
                    return;
                }
            case 2:
                {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    NetworkActivity activity = (NetworkActivity) this.target;
                    intent.setData(Uri.parse("tel:" + Uri.encode(activity.dialNumbers[7])));
                    activity.startActivity(intent);
                    return;
                }
            case 3:
                {
                    // commit writes synchronously; a null editor is skipped without saving.
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                    return;
                }
            case 4:
                ((AtomicInteger) this.target).set(which);
                return;
            case 5:
                ((DialogAction) this.target).perform();
                return;
            default:
                {
                    // Here target must be a Context, which UriOpener uses to open the URI.
                    UriOpener.open((Context) this.target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                    return;
                }
        }
    }
}
