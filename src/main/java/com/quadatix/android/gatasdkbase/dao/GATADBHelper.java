/*
 * The one local SQLite store. Every event is a row of the events table; data holds the call's
 * values as a JSON object. A helper is opened from the given context for each call and closed
 * again, so no database object outlives the call.
 */
package com.quadatix.android.gatasdkbase.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quadatix.android.gatasdkbase.util.GATAUserUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class GATADBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "gata.db";
    /**
     * Version 1 with an empty onUpgrade: raising this number would run onUpgrade and leave the
     * events table as it is.
     */
    private static final int DB_VERSION = 1;

    private static final String TABLE = "events";
    private static final String COLUMN_ID = "_id";
    /**
     * These two columns are public so GATAUploadUtil can build its type and action selections; the
     * other column names stay private.
     */
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_ACTION = "action";
    private static final String COLUMN_ACCOUNT_ID = "accountId";
    private static final String COLUMN_TIME = "time";
    private static final String COLUMN_DATA = "data";

    public GATADBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when gata.db does not exist yet. type holds the GATAEventType number and
        // action the GATAAction ordinal, or 0 when there is none; _id sets the upload order and is
        // the key used to delete sent rows.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_TYPE + " INTEGER, "
                + COLUMN_ACTION + " INTEGER, "
                + COLUMN_ACCOUNT_ID + " TEXT, "
                + COLUMN_TIME + " INTEGER, "
                + COLUMN_DATA + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Builds the data object from name/value pairs, e.g. data("level", 3, "serverId", "s1").
     * Null values are kept as JSON null.
     */
    public static JSONObject data(Object... pairs) {
        JSONObject data = new JSONObject();
        try {
            // Pairs are read two at a time, and an odd trailing name is dropped, e.g. data("a", 1,
            // "b") gives {"a":1}.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                // JSONObject.put with a null value removes the key, so null is mapped to
                // JSONObject.NULL to keep the name in the stored data.
                data.put((String) pairs[i], pairs[i + 1] != null ? pairs[i + 1] : JSONObject.NULL);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * Stores an event of the current user (or none) with no action.
     */
    public static void saveEvent(Context context, int type, JSONObject data) {
        // The account id comes from GATAUserUtil, so it is null before regist or login and after
        // the user bean is cleared.
        saveEvent(context, type, 0, GATAUserUtil.getUserInstall().getAccountId(), data);
    }

    public static void saveEvent(Context context, int type, int action, String accountId, JSONObject data) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TYPE, type);
        values.put(COLUMN_ACTION, action);
        values.put(COLUMN_ACCOUNT_ID, accountId);
        // The time is taken when the event is stored, not when it is uploaded.
        values.put(COLUMN_TIME, System.currentTimeMillis());
        values.put(COLUMN_DATA, data.toString());
        // A new helper for each call; closing it in finally releases the database even when the
        // insert throws.
        GATADBHelper helper = new GATADBHelper(context);
        try {
            helper.getWritableDatabase().insert(TABLE, null, values);
        } finally {
            helper.close();
        }
    }

    /**
     * Returns the matching rows as upload objects {"id","type","action","accountId","time","data"}.
     * A null selection returns every row.
     */
    public static JSONArray queryEvents(Context context, String selection, String[] selectionArgs) throws JSONException {
        JSONArray events = new JSONArray();
        GATADBHelper helper = new GATADBHelper(context);
        try {
            // Ordered by _id, so the array lists events in the order they were stored.
            Cursor cursor = helper.getReadableDatabase().query(
                    TABLE,
                    new String[]{COLUMN_ID, COLUMN_TYPE, COLUMN_ACTION, COLUMN_ACCOUNT_ID, COLUMN_TIME, COLUMN_DATA},
                    selection, selectionArgs, null, null, COLUMN_ID);
            try {
                while (cursor.moveToNext()) {
                    JSONObject event = new JSONObject();
                    event.put("id", cursor.getLong(0));
                    event.put("type", cursor.getInt(1));
                    event.put("action", cursor.getInt(2));
                    // A null account id is passed on as JSON null, so the key is present in every
                    // upload object.
                    event.put("accountId", cursor.isNull(3) ? JSONObject.NULL : cursor.getString(3));
                    event.put("time", cursor.getLong(4));
                    // data was written by JSONObject.toString, so it parses back to an object; a
                    // row whose data does not parse throws JSONException out of the whole query.
                    event.put("data", new JSONObject(cursor.getString(5)));
                    events.put(event);
                }
            } finally {
                cursor.close();
            }
        } finally {
            helper.close();
        }
        return events;
    }

    /**
     * Deletes one row per id, each in its own statement; an id with no row deletes nothing, and an
     * empty list only opens and closes the database.
     */
    public static void deleteEvents(Context context, List<Long> ids) {
        GATADBHelper helper = new GATADBHelper(context);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            for (Long id : ids) {
                db.delete(TABLE, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
            }
        } finally {
            helper.close();
        }
    }
}
