/*
 * Once its dialog is on screen, hands presses of the positive button to OnClickDispatcher kind 3,
 * which gets this listener and through it the activity, the dialog and both input fields.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.studio.pak.allnetworkpackages.NetworkActivity;

public final class DoubleFieldDialogListener implements DialogInterface.OnShowListener {

    public final NetworkActivity activity;
    public final AlertDialog dialog;
    public final EditText firstInput;
    public final EditText secondInput;

    public DoubleFieldDialogListener(NetworkActivity activity, AlertDialog dialog, EditText firstInput, EditText secondInput) {
        this.activity = activity;
        this.dialog = dialog;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // getButton returns the button only after the dialog is shown, hence onShow; replacing its
        // listener also drops the automatic dismiss, so the dispatcher decides when the dialog
        // closes.
        Button b = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setOnClickListener(new OnClickDispatcher(3, this));
    }
}
