/*
 * Creates and opens a local SQLite database with three tables: FAVORITE and PACKAGES share the
 * same package columns, and VARIABLES holds a few text values. Callers add rows with the insert
 * methods, test for a package by name with hasPackage and empty VARIABLES with clearVariables.
 * Each method gets the database itself through getWritableDatabase; hasPackage and clearVariables
 * close it afterwards, the insert methods leave it open.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FavoritesDatabase extends SQLiteOpenHelper
{

    public static final int DEFAULT_TYPE = 0;

    public FavoritesDatabase (Context context)
    {
        // An installed database with a version below 5 makes onUpgrade run and wipe every table; a
        // higher one makes SQLiteOpenHelper's default onDowngrade throw.
        super (context, "favorites.db", null, 5);
    }

    @Override
    public void onCreate (SQLiteDatabase sqLiteDatabase)
    {
        // AUTOINCREMENT ids only grow, and every other column is TEXT.
        sqLiteDatabase.execSQL("CREATE TABLE FAVORITE(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "NAME TEXT," +
                "ONNET TEXT," +
                "OFFNET TEXT," +
                "SMS TEXT," +
                "MBS TEXT," +
                "VALIDITY TEXT," +
                "PRICE TEXT," +
                "SEND TEXT," +
                "ACTIVATE TEXT," +
                "DEACTIVATE TEXT," +
                "DETAIL TEXT," +
                "PIC TEXT," +
                "OFFER TEXT," +
                "NETWORK TEXT)");

        // Same columns as FAVORITE except VALIDITY is INTEGER: by SQLite type affinity a numeric
        // string such as "30" is stored as the integer 30, while text like "30 Days" stays text.
        sqLiteDatabase.execSQL("CREATE TABLE PACKAGES(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "NAME TEXT," +
                "ONNET TEXT," +
                "OFFNET TEXT," +
                "SMS TEXT," +
                "MBS TEXT," +
                "VALIDITY INTEGER," +
                "PRICE TEXT," +
                "SEND TEXT," +
                "ACTIVATE TEXT," +
                "DEACTIVATE TEXT," +
                "DETAIL TEXT," +
                "PIC TEXT," +
                "OFFER TEXT," +
                "NETWORK TEXT)");

        sqLiteDatabase.execSQL("CREATE TABLE VARIABLES(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "TITLE TEXT," +
                "NETWORK TEXT," +
                "THEME TEXT," +
                "SIM TEXT," +
                "OFFER TEXT," +
                "NTITLE TEXT)");
    }

    @Override
    public void onUpgrade (SQLiteDatabase sqLiteDatabase, int i, int i1)
    {
        // Tables are dropped rather than altered, ignoring both version numbers, so any upgrade
        // loses all favorites, packages and variables before onCreate rebuilds them empty.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS FAVORITE");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS PACKAGES");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS VARIABLES");
        onCreate(sqLiteDatabase);
    }

    /**
     * Returns true when the row was stored. Null arguments become SQL NULL, and no duplicate check
     * is made, so the same package can be added twice.
     */
    public boolean insertFavorite (String name,
                                   String onNet,
                                   String offNet,
                                   String sms,
                                   String mbs, String validity,
                                   String price,
                                   String send,
                                   String activate,
                                   String deactivate,
                                   String detail,
                                   String pic,
                                   String offer, String netName)
    {

        // The first getWritableDatabase call creates or upgrades the file, so onCreate or
        // onUpgrade may run inside this method.
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", name);
        contentValues.put("ONNET", onNet);
        contentValues.put("OFFNET", offNet);
        contentValues.put("SMS", sms);
        contentValues.put("MBS", mbs);
        contentValues.put("VALIDITY", validity);
        contentValues.put("PRICE", price);
        contentValues.put("SEND", send);
        contentValues.put("ACTIVATE", activate);
        contentValues.put("DEACTIVATE", deactivate);
        contentValues.put("DETAIL", detail);
        contentValues.put("PIC", pic);
        contentValues.put("OFFER", offer);
        contentValues.put("NETWORK", netName);
        // SQLiteDatabase.insert reports a failure as -1 instead of throwing.
        long val = sqLiteDatabase.insert("FAVORITE", null, contentValues);
        return val != -1;
    }

    /**
     * Fills the same columns as insertFavorite but in PACKAGES, and drops the insert result, so
     * callers cannot see a failure.
     */
    public void insertPackage (String name,
                               String onNet,
                               String offNet,
                               String sms,
                               String mbs, String validity,
                               String price,
                               String send,
                               String activate,
                               String deactivate,
                               String detail,
                               String pic,
                               String offer, String netName)
    {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", name);
        contentValues.put("ONNET", onNet);
        contentValues.put("OFFNET", offNet);
        contentValues.put("SMS", sms);
        contentValues.put("MBS", mbs);
        contentValues.put("VALIDITY", validity);
        contentValues.put("PRICE", price);
        contentValues.put("SEND", send);
        contentValues.put("ACTIVATE", activate);
        contentValues.put("DEACTIVATE", deactivate);
        contentValues.put("DETAIL", detail);
        contentValues.put("PIC", pic);
        contentValues.put("OFFER", offer);
        contentValues.put("NETWORK", netName);

        sqLiteDatabase.insert("PACKAGES", null, contentValues);
    }

    /**
     * Appends a row and leaves OFFER and NTITLE null; earlier rows stay until clearVariables
     * empties the table.
     */
    public void insertVariables (String title, String network, String theme)
    {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("TITLE", title);
        contentValues.put("NETWORK", network);
        contentValues.put("THEME", theme);
        contentValues.put("SIM", theme);
        sqLiteDatabase.insert("VARIABLES", null, contentValues);
    }

    public boolean hasPackage (String name)
    {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // LIKE without wildcards compares the whole name, ignoring case for ASCII letters, so
        // "Super Card" matches "super card", while a % or _ inside name acts as a wildcard.
        // String.valueOf turns a null name into the text "null".
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM PACKAGES WHERE NAME LIKE ?", new String[]{String.valueOf(name)});

        boolean flag = cursor.moveToFirst();
        cursor.close();
        // Closing the database here means the next call has to reopen it through
        // getWritableDatabase.
        sqLiteDatabase.close();
        return flag;
    }

    public void clearVariables ()
    {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // A null where clause deletes every row; AUTOINCREMENT ids keep growing from the last
        // value rather than starting over.
        sqLiteDatabase.delete("VARIABLES", null, null);
        sqLiteDatabase.close();
    }
}
