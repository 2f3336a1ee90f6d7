/*
 * Routes a view click to one of many actions chosen by the action code, with target cast to the
 * type that action expects and v used by some branches. The branches cover clearing favorites, a
 * help dialog, input dialogs that dial or text network codes, leaving the splash screen, drawer
 * and toolbar controls, alert dialog buttons and navigation menu items. Each branch returns after
 * its work, and a code with no case falls to the navigation menu branch, which also casts v.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.internal.NavigationMenuItemView;
import com.studio.pak.allnetworkpackages.FavoriteActivity;
import com.studio.pak.allnetworkpackages.MainActivity;
import com.studio.pak.allnetworkpackages.NetworkActivity;
import com.studio.pak.allnetworkpackages.R;
import com.studio.pak.allnetworkpackages.SplashActivity;

import appcompat.DialogController;
import appcompat.DrawerToggle;
import controller.ActivityController;
import navigation.NavigationAdapter;
import navigation.NavigationPresenter;

public final class OnClickDispatcher implements View.OnClickListener {
    /**
     * This code must match the type of target, and for the default branch v must be a
     * NavigationMenuItemView, or a cast throws ClassCastException.
     */
    public final int action;
    public final Object target;

    public OnClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                {
                    FavoriteActivity activity = (FavoriteActivity) this.target;
                    SQLiteDatabase writableDatabase = activity.dbHelper.getWritableDatabase();
                    // Removes only the favorites of the current network, read from the static
                    // MainActivity.networkId; recreate then rebuilds the activity so the list
                    // reloads.
                    writableDatabase.delete("FAVORITE", "NETWORK=" + MainActivity.networkId, null);
                    writableDatabase.close();
                    activity.recreate();
                    return;
                }
            case 1:
                {
                    NetworkActivity activity = (NetworkActivity) this.target;
                    // The last update date is stored per network under networkCode plus "date".
                    // The empty default means no update was recorded, which selects the first
                    // message.
                    String date = PreferenceManager.getDefaultSharedPreferences(activity)
                            .getString(MainActivity.networkCode + "date", "");
                    View dialogView = View.inflate(activity, R.layout.dialog_help, null);
                    TextView messageView = dialogView.findViewById(R.id.helpText);
                    if (date.isEmpty()) {
                        messageView.setText("Q: How to get latest packages?\n\nAns: Just click on the Update Offers and all your packages will be updated.\n\n\nYour "
                                + MainActivity.networkCode + " offers are not updated please click on Update Offers.");
                    } else {
                        messageView.setText("Q: How to get latest packages?\n\nAns: Just click on the update Offers and all your packages will be updated.\n\n\nYour "
                                + MainActivity.networkCode + " offers are updated accorinding to date below:\n" + date);
                    }
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    dialog.setTitle("How to?");
                    dialog.setView(dialogView);
                    dialog.setCancelable(true);
                    dialog.show();
                    return;
                }
            case 2:
                {
                    SingleFieldDialogListener listener = (SingleFieldDialogListener) this.target;
                    // Exactly 14 characters are required, and the dialed string is dialNumbers[4],
                    // then the card number, then #. More than 14 characters matches no branch, so
                    // nothing happens and the dialog stays open.
                    if (!TextUtils.isEmpty(listener.input.getText().toString())
                            && listener.input.getText().toString().length() == 14) {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + Uri.encode(listener.activity.dialNumbers[4]
                                + listener.input.getText().toString() + "#")));
                        listener.activity.startActivity(intent);
                        // The dialog is dismissed only after the dialer starts, so empty or short
                        // input leaves it open for correction.
                        listener.dialog.dismiss();
                    } else if (TextUtils.isEmpty(listener.input.getText().toString())) {
                        Toast.makeText(listener.activity, "Please Enter 14 Digit Card Number", Toast.LENGTH_SHORT).show();
                    } else if (listener.input.getText().toString().length() < 14) {
                        Toast.makeText(listener.activity, "Card Number is less than 14 Digits", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 3:
                {
                    DoubleFieldDialogListener listener = (DoubleFieldDialogListener) this.target;
                    // empty reflects only the number field; the amount field is checked separately
                    // in the condition below.
                    boolean empty = TextUtils.isEmpty(listener.firstInput.getText().toString());
                    EditText amountInput = listener.secondInput;
                    EditText numberInput = listener.firstInput;
                    NetworkActivity activity = listener.activity;
                    // Both fields must be non-empty and the number exactly activity.maxDigits
                    // characters long.
                    if (!empty && !TextUtils.isEmpty(amountInput.getText().toString())
                            && numberInput.getText().toString().length() == activity.maxDigits) {
                        // UFONE gets an SMS to dialNumbers[7] whose body is number + "U2U" +
                        // amount, and other networks dial dialNumbers[7] + number + "*" + amount +
                        // "#". With maxDigits 5, number "12345" and amount "50", the body is
                        // "12345U2U50".
                        if (MainActivity.networkCode.equals("UFONE")) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("sms:" + activity.dialNumbers[7]));
                            intent.putExtra("sms_body", numberInput.getText().toString() + "U2U" + amountInput.getText().toString());
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent("android.intent.action.DIAL");
                            intent.setData(Uri.parse("tel:" + Uri.encode(activity.dialNumbers[7]
                                    + numberInput.getText().toString() + "*" + amountInput.getText().toString() + "#")));
                            activity.startActivity(intent);
                        }
                        listener.dialog.dismiss();
                    } else if (TextUtils.isEmpty(numberInput.getText().toString())
                            && TextUtils.isEmpty(amountInput.getText().toString())) {
                        Toast.makeText(activity, "Please Enter Valid Number and Amount", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(numberInput.getText().toString())
                            || TextUtils.isEmpty(amountInput.getText().toString())
                            || numberInput.getText().toString().length() < activity.maxDigits) {
                        // A number of activity.maxDigits characters counts as entered, so the
                        // message asks for the amount instead.
                        if (!TextUtils.isEmpty(numberInput.getText()) && numberInput.getText().toString().length() >= activity.maxDigits) {
                            Toast.makeText(activity, "Please Enter Amount to be shared", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "Please Enter Valid Recipient Number", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
            case 4:
                {
                    SplashActivity activity = (SplashActivity) this.target;
                    InterstitialAd interstitialAd = activity.splashAd;
                    // A loaded ad is shown and this branch goes no further; without one the splash
                    // moves straight to MainActivity.
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        activity.startActivity(intent);
                        // finish removes the splash screen so that Back from MainActivity does not
                        // return to it.
                        activity.finish();
                    }
                    return;
                }
            case 5:
                {
                    com.google.android.material.datepicker.k_2 calendar =
                            (com.google.android.material.datepicker.k_2) this.target;
                    // The value flips between 1 and 2 through H; any other value of m0 leaves it
                    // unchanged.
                    int selector = calendar.m0;
                    if (selector == 2) {
                        calendar.H(1);
                    } else if (selector == 1) {
                        calendar.H(2);
                    }
                    return;
                }
            case 6:
                {
                    DrawerToggle toggle = (DrawerToggle) this.target;
                    DrawerLayout drawerLayout = toggle.drawerLayout;
                    int lockMode = drawerLayout.getDrawerLockMode(GravityCompat.START);
                    // The drawer closes only when it is visible and not locked open. Otherwise it
                    // opens unless it is locked closed, so a hidden drawer that is locked closed
                    // stays shut.
                    if (drawerLayout.isDrawerVisible(GravityCompat.START) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                        drawerLayout.closeDrawers();
                    } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                        // openDrawer looks the drawer up again. Unlike the check above, a missing
                        // view throws IllegalArgumentException instead of being skipped.
                        drawerLayout.openDrawer(GravityCompat.START);
                    }
                    return;
                }
            case 7:
                {
                    DialogController dialogController = (DialogController) this.target;
                    Message firstMessage;
                    Message message;
                    // Only the clicked button's message is sent, and only if one was set for that
                    // button.
                    if (v == dialogController.firstButton && (firstMessage = dialogController.firstButtonMessage) != null) {
                        // Message.obtain copies the stored message, so the original stays usable
                        // for later clicks; sendToTarget hands the copy to its handler.
                        message = Message.obtain(firstMessage);
                    } else {
                        Message secondMessage;
                        if (v == dialogController.secondButton && (secondMessage = dialogController.secondButtonMessage) != null) {
                            message = Message.obtain(secondMessage);
                        } else {
                            Message thirdMessage;
                            if (v == dialogController.thirdButton && (thirdMessage = dialogController.thirdButtonMessage) != null) {
                                message = Message.obtain(thirdMessage);
                            } else {
                                message = null;
                            }
                        }
                    }
                    if (message != null) {
                        message.sendToTarget();
                    }
                    // Whichever button was clicked, a message with what 1 and the dialog as obj
                    // then goes to the controller's handler, after any button message.
                    dialogController.handler.obtainMessage(1, dialogController.dialog).sendToTarget();
                    return;
                }
            case 8:
                ((ActionMode) this.target).finish();
                return;
            case 9:
                {
                    ((Toolbar) this.target).collapseActionView();
                    return;
                }
            case 10:
                {
                    ActivityController activityController = (ActivityController) this.target;
                    // state is set to 2 before finish is called.
                    activityController.state = 2;
                    activityController.activity.finish();
                    return;
                }
            default:
                {
                    NavigationMenuItemView itemView = (NavigationMenuItemView) v;
                    NavigationPresenter presenter = (NavigationPresenter) this.target;
                    NavigationAdapter adapter = presenter.adapter;
                    int checkedChanged = 1;
                    if (adapter != null) {
                        // Adapter updates are suspended while the item action runs and resumed
                        // afterward, whether or not the action was performed.
                        adapter.updateSuspended = true;
                    }
                    MenuItemImpl itemData = itemView.getItemData();
                    boolean performed = presenter.menu.performItemAction(itemData, presenter, 0);
                    // The checked item changes only for a checkable item whose action
                    // performItemAction reports as performed.
                    if (itemData != null && itemData.isCheckable() && performed) {
                        presenter.adapter.setCheckedItem(itemData);
                    } else {
                        checkedChanged = 0;
                    }
                    // presenter.adapter is read again after the action and null-checked before
                    // updates resume.
                    NavigationAdapter currentAdapter = presenter.adapter;
                    if (currentAdapter != null) {
                        currentAdapter.updateSuspended = false;
                    }
                    // The menu view is refreshed only when the checked item changed.
                    if (checkedChanged != 0) {
                        presenter.updateMenuView();
                    }
                    return;
                }
        }
    }
}
