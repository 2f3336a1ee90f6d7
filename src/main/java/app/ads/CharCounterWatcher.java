/*
 * Rewrites a counter label after every edit with the field's length over the activity's maxDigits,
 * for example "7/11" for seven characters if maxDigits is 11; only afterTextChanged does anything.
 */
package app.ads;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.studio.pak.allnetworkpackages.NetworkActivity;

public final class CharCounterWatcher implements TextWatcher {
    public final NetworkActivity activity;
    public final TextView counterView;

    public CharCounterWatcher(NetworkActivity activity, TextView counterView) {
        this.activity = activity;
        this.counterView = counterView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is read after the change, so pastes and deletions update the counter too.
        String text = s.length() + "/" + activity.maxDigits;
        counterView.setText(text);
    }
}
