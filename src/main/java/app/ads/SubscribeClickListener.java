/*
 * Click listener for a row's subscribe button that asks for confirmation in a non-cancelable
 * dialog showing the offer title. Yes hands this listener to DialogClickDispatcher action 1, which
 * reads adapter and position to open the SMS composer or dialer, and No dismisses the dialog.
 */
package app.ads;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class SubscribeClickListener implements View.OnClickListener {
    public final FilterablePackageAdapter adapter;
    public final int position;

    public SubscribeClickListener(FilterablePackageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("Confirmation...!");
        builder.setMessage("Would you like to subscribe this package?\n\n" + ((Offer) adapter.items.get(position)).getTitle());
        builder.setCancelable(false);
        DialogClickDispatcher yesListener = new DialogClickDispatcher(1, this);
        builder.setPositiveButton("Yes", yesListener);
        DismissDialogListener noListener = new DismissDialogListener(1);
        builder.setNegativeButton("No", noListener);
        builder.create().show();
    }
}
