/*
 * Holds one package as it travels from a database cursor to the list adapters and, as an intent
 * extra, to the details screen. fromCursor fixes the column order, so the constructor's parameter
 * order must match the table's column order.
 */
package app.ads;

import android.database.Cursor;

import java.io.Serializable;

/**
 * One package, built from columns 1 to 14 of a PACKAGES or FAVORITE row in order. Serializable so
 * FinalActivity receives it as an intent extra.
 */
public final class Offer implements Serializable {
    /**
     * Every field keeps the String as read, including price and validity; none of them is parsed.
     */
    public final String title;
    public final String onNet;
    public final String offNet;
    public final String sms;
    public final String mbs;
    public final String validity;
    public final String price;
    public final String smsBody;
    public final String code;
    public final String deactivateCode;
    public final String detail;
    public final String iconName;
    public final String offer;
    public final String network;

    public Offer(String title, String onNet, String offNet, String sms, String mbs,
                 String validity, String price, String smsBody, String code,
                 String deactivateCode, String detail, String iconName, String offer, String network) {
        this.title = title;
        this.onNet = onNet;
        this.offNet = offNet;
        this.sms = sms;
        this.mbs = mbs;
        this.validity = validity;
        this.price = price;
        this.smsBody = smsBody;
        this.code = code;
        this.deactivateCode = deactivateCode;
        this.detail = detail;
        this.iconName = iconName;
        this.offer = offer;
        this.network = network;
    }

    /**
     * The offer of the cursor's current row; column 0, the id, is skipped.
     */
    public static Offer fromCursor(Cursor cursor) {
        // Needs at least 15 columns and reads the row the cursor already points at without moving
        // it, so callers advance it with moveToNext, as FavoriteActivity and PackagesLoadListener
        // do.
        return new Offer(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11),
                cursor.getString(12), cursor.getString(13), cursor.getString(14));
    }

    public final String getTitle() {
        return title;
    }
}
