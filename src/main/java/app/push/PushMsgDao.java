/*
 * Stores push messages as rows of the push_msg_data table and reads them back. insert flattens a
 * PushMessage into one row, folding its five image fields into the single imgList column, and
 * fromCursor undoes that mapping for each row that getDataByTrigCondition reads. Callers share the
 * lazily built object from getInstance, and the three database methods synchronize on it, so an
 * insert, a delete and a query on that object never interleave. Errors inside them go to
 * ErrorReporter and come back as false or null rather than as exceptions.
 */
package app.push;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import app.util.ErrorReporter;
import push.PushDbHelper;

import java.util.ArrayList;
import java.util.List;

public final class PushMsgDao {
    /**
     * Projection for queries; fromCursor finds each column by name, so the order here does not
     * matter to it, but every name it reads must be listed here.
     */
    public final String[] columns = {"_id", "pubId", "msgType", "trigCondition", "trigConditionExtra", "preConditionKB", "preConditionNetwork", "startTime", "endTime", "trigDelay", "title", "subTitle", "icon", "imgList", "remindShock", "remindRing", "force", "notiIntent"};
    public static final String TAG = ErrorReporter.makeTag("FCM");
    public static PushMsgDao instance;
    /**
     * Has to be set before the database methods are used; getDataByTrigCondition returns null when
     * it is not.
     */
    public PushDbHelper dbHelper;
    public boolean initialized = false;

    /**
     * Builds the object on the first call; the second null check, made while holding the class
     * lock, stops two threads that both saw null from each creating one.
     */
    public static PushMsgDao getInstance() {
        if (instance == null) {
            synchronized (PushMsgDao.class) {
                if (instance == null) {
                    instance = new PushMsgDao();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when SQLite reports a row id rather than -1. A null message returns false
     * without opening the database, and any exception while opening or writing is reported and
     * also gives false.
     */
    public final synchronized boolean insert(PushMessage pushMessage) {
        boolean z = false;
        if (pushMessage != null) {
            try {
                SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("pubId", Integer.valueOf(pushMessage.pubId));
                contentValues.put("msgType", Integer.valueOf(pushMessage.msgType));
                contentValues.put("trigCondition", Integer.valueOf(pushMessage.trigCondition));
                contentValues.put("trigConditionExtra", pushMessage.trigConditionExtra);
                contentValues.put("preConditionKB", Integer.valueOf(pushMessage.preConditionKB));
                contentValues.put("preConditionNetwork", Integer.valueOf(pushMessage.preConditionNetwork));
                contentValues.put("startTime", pushMessage.startTime);
                contentValues.put("endTime", pushMessage.endTime);
                contentValues.put("trigDelay", Integer.valueOf(pushMessage.trigDelay));
                contentValues.put("title", pushMessage.title);
                contentValues.put("subTitle", pushMessage.subTitle);
                contentValues.put("icon", pushMessage.icon);
                // imgList is stored as five comma-separated entries, "null" marks a missing one
                StringBuilder stringBuilder = new StringBuilder();
                // TextUtils.isEmpty is true for null and for "", so both are written as "null" and
                // fromCursor reads both back as null.
                stringBuilder.append(TextUtils.isEmpty(pushMessage.img1) ? "null" : pushMessage.img1);
                stringBuilder.append(",");
                stringBuilder.append(TextUtils.isEmpty(pushMessage.img2) ? "null" : pushMessage.img2);
                stringBuilder.append(",");
                stringBuilder.append(TextUtils.isEmpty(pushMessage.img3) ? "null" : pushMessage.img3);
                stringBuilder.append(",");
                stringBuilder.append(TextUtils.isEmpty(pushMessage.img4) ? "null" : pushMessage.img4);
                stringBuilder.append(",");
                stringBuilder.append(TextUtils.isEmpty(pushMessage.img5) ? "null" : pushMessage.img5);
                contentValues.put("imgList", stringBuilder.toString());
                contentValues.put("remindShock", Integer.valueOf(pushMessage.remindShock));
                contentValues.put("remindRing", Integer.valueOf(pushMessage.remindRing));
                contentValues.put("force", Integer.valueOf(pushMessage.force));
                contentValues.put("notiIntent", pushMessage.notiIntent);
                // A row that clashes on a unique constraint is deleted and the new one takes its place.
                if (writableDatabase.insertWithOnConflict("push_msg_data", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) != -1) {
                    z = true;
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
        return z;
    }

    /**
     * Deletes every row whose pubId matches, but returns true only when exactly one row went. Zero
     * matches, several matches, an exception, or a pubId of zero or below (which never touches the
     * database) all give false.
     */
    public final synchronized boolean deleteByPubId(int i) {
        boolean z = false;
        if (i > 0) {
            String[] strArr = new String[]{String.valueOf(i)};
            try {
                if (this.dbHelper.getWritableDatabase().delete("push_msg_data", "pubId=?", strArr) == 1) {
                    z = true;
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
        return z;
    }

    /**
     * Returns the matching messages in cursor order, or null in every other case: no helper, no
     * cursor, no rows, or an exception. It never returns an empty list, so callers must test for
     * null.
     */
    public final synchronized List<PushMessage> getDataByTrigCondition(int trigCondition) {
        String[] selectionArgs = new String[]{String.valueOf(trigCondition)};
        Cursor cursor = null;
        try {
            SQLiteOpenHelper helper = this.dbHelper;
            if (helper == null) {
                Log.e(TAG, "getDataByTrigCondition() return null because mDbHelper is null");
                return null;
            }
            cursor = helper.getReadableDatabase().query("push_msg_data", columns, "trigCondition=?", selectionArgs, null, null, null);
            if (cursor == null) {
                Log.e(TAG, "getDataByTrigCondition() return null");
                return null;
            }
            // Returning here still runs the finally block, which closes the cursor.
            if (cursor.getCount() < 1) {
                return null;
            }
            ArrayList<PushMessage> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                // fromCursor reads whichever row the cursor points at, so it may only be called
                // after moveToNext has returned true.
                list.add(fromCursor(cursor));
            }
            return list;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Copies one cursor row into a new PushMessage; the cursor must sit on a row and carry every
     * column named below, all of which the columns projection supplies.
     */
    @SuppressLint("all")
    public final PushMessage fromCursor(Cursor cursor) {
        PushMessage pushMessage = new PushMessage();
        pushMessage.pubId = cursor.getInt(cursor.getColumnIndex("pubId"));
        pushMessage.msgType = cursor.getInt(cursor.getColumnIndex("msgType"));
        pushMessage.trigCondition = cursor.getInt(cursor.getColumnIndex("trigCondition"));
        pushMessage.trigConditionExtra = cursor.getString(cursor.getColumnIndex("trigConditionExtra"));
        pushMessage.preConditionKB = cursor.getInt(cursor.getColumnIndex("preConditionKB"));
        pushMessage.preConditionNetwork = cursor.getInt(cursor.getColumnIndex("preConditionNetwork"));
        pushMessage.startTime = cursor.getString(cursor.getColumnIndex("startTime"));
        pushMessage.endTime = cursor.getString(cursor.getColumnIndex("endTime"));
        pushMessage.trigDelay = cursor.getInt(cursor.getColumnIndex("trigDelay"));
        pushMessage.title = cursor.getString(cursor.getColumnIndex("title"));
        pushMessage.subTitle = cursor.getString(cursor.getColumnIndex("subTitle"));
        pushMessage.icon = cursor.getString(cursor.getColumnIndex("icon"));
        String string = cursor.getString(cursor.getColumnIndex("imgList"));
        if (!TextUtils.isEmpty(string)) {
            // Example: "a.png,null,null,null,b.png" splits into five parts, giving img1 a.png,
            // img5 b.png and null for the other three. Any other part count, as when a stored name
            // itself held a comma, leaves all five image fields untouched.
            String[] parts = string.split(",");
            if (parts != null && parts.length == 5) {
                String str = "null";
                pushMessage.img1 = parts[0].equals(str) ? null : parts[0];
                pushMessage.img2 = parts[1].equals(str) ? null : parts[1];
                pushMessage.img3 = parts[2].equals(str) ? null : parts[2];
                pushMessage.img4 = parts[3].equals(str) ? null : parts[3];
                pushMessage.img5 = parts[4].equals(str) ? null : parts[4];
            }
        }
        pushMessage.remindShock = cursor.getInt(cursor.getColumnIndex("remindShock"));
        pushMessage.remindRing = cursor.getInt(cursor.getColumnIndex("remindRing"));
        pushMessage.force = cursor.getInt(cursor.getColumnIndex("force"));
        pushMessage.notiIntent = cursor.getString(cursor.getColumnIndex("notiIntent"));
        return pushMessage;
    }
}
