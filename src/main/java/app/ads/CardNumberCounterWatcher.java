/*
 * Sets a counter TextView to the current text length over 14 after every edit; the other two
 * TextWatcher hooks do nothing.
 */
package app.ads;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows the length of the card number against its 14 digits, e.g. "7/14".
 */
public final class CardNumberCounterWatcher implements TextWatcher {
    public final TextView counterView;
    public final int kind;

    public CardNumberCounterWatcher(TextView counterView, int kind) {
        this.counterView = counterView;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // This counts characters, not digits, so "12 34" shows "5/14", and nothing stops the count
        // from going past 14.
        counterView.setText(s.length() + "/14");
    }
}
