/*
 * Dialog click listener that dismisses the dialog for action codes 0 to 3 and 5; code 4 and any
 * other code leave the dialog as it is.
 */
package app.ads;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissDialogListener(int action) {
        this.action = action;
    }

    private final void keepOpen(DialogInterface dialog, int which) {}

    private final void ignore(DialogInterface dialog, int which) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The action code is fixed at construction, so one instance behaves the same way on every
        // click.
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                break;
            case 5:
                dialog.dismiss();
                break;
            default:
                return;
        }
    }
}
