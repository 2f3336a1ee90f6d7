/*
 * After the dialog appears, routes its positive button to OnClickDispatcher kind 2, passing this
 * listener so the dispatcher can reach the activity, the dialog and its single input field.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.studio.pak.allnetworkpackages.NetworkActivity;

public final class SingleFieldDialogListener implements DialogInterface.OnShowListener {

    public final NetworkActivity activity;
    public final AlertDialog dialog;
    public final EditText input;

    public SingleFieldDialogListener(NetworkActivity activity, AlertDialog dialog, EditText input) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Setting a click listener here replaces the dialog's built-in one, so pressing the button
        // no longer closes the dialog by itself.
        Button b = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setOnClickListener(new OnClickDispatcher(2, this));
    }
}
