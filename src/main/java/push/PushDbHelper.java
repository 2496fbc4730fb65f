package push;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQLite store behind app.push.PushMsgDao: one table "push_msg_data" with the DAO's columns.
 */
public final class PushDbHelper extends SQLiteOpenHelper {
    /**
     * File name in the app's databases directory; changing it starts from an empty store.
     */
    public static final String DB_NAME = "push_msg.db";

    public PushDbHelper(Context context) {
        // Schema version 1; raising it calls onUpgrade, which leaves the table as it is.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // pubId is unique, so an insert with CONFLICT_REPLACE updates the message of that id.
        db.execSQL("CREATE TABLE IF NOT EXISTS push_msg_data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " pubId INTEGER UNIQUE, msgType INTEGER, trigCondition INTEGER, trigConditionExtra TEXT,"
                + " preConditionKB INTEGER, preConditionNetwork INTEGER, startTime TEXT, endTime TEXT,"
                + " trigDelay INTEGER, title TEXT, subTitle TEXT, icon TEXT, imgList TEXT, remindShock INTEGER,"
                + " remindRing INTEGER, force INTEGER, notiIntent TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
