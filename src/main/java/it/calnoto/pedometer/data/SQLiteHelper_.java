/*
 * Stores step records in one SQLite table with id, duration, reps and time columns, through a
 * single shared helper from getHelper. Records are found by their timestamp: findExercise looks
 * one up by time, updateExercise_ rewrites duration and reps for rows with that time, and
 * addExercise inserts a new row. getAllRecords returns raw rows, while
 * getAggregateByDateAllRecords sums reps and duration per day.
 */
package it.calnoto.pedometer.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

public class SQLiteHelper_ extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "REPS_DB";

    private static final String TABLE = "exercises";


    //table colums names
    private static final String KEY_ID = "id";
    private static final String REPS = "reps";
    private static final String DURATION = "duration";
    private static final String TIME = "time";
    private static SQLiteHelper_ instance;

    public SQLiteHelper_(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that concurrent first calls create one helper; the first context passed is
     * the one kept.
     */
    public static synchronized SQLiteHelper_ getHelper(Context context) {
        if (instance == null) {
            instance = new SQLiteHelper_(context);
        }
        return instance;
    }

    public long addExercise(StepData step) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DURATION, step.getDuration());
        values.put(REPS, step.getReps());
        values.put(TIME, step.getTimeStamp());


        // insert returns the new row id, or -1 if the insert fails.
        return db.insert(TABLE, null, values);
    }

    public int findExercise(StepData exercises) {
        SQLiteDatabase database = getReadableDatabase();
        // The timestamp is a long concatenated into the SQL. The method returns the id in the
        // first column of the first matching row, or -1 when no row matches.
        Cursor cursor = database.rawQuery("SELECT * FROM exercises WHERE " + TIME + " = " + exercises.getTimeStamp(), null);
        int out = -1;
        if (cursor.moveToFirst()) {
            out = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();
        return out;
    }

    public List<StepData> getAggregateByDateAllRecords() {
        List<StepData> list = new LinkedList<>();

        SQLiteDatabase database = getReadableDatabase();
        // Integer division followed by multiplication floors each time to the start of its UTC
        // day, e.g. 90,000,000 becomes 86,400,000, and rows are grouped by that day. The columns
        // are the day, the reps sum and the duration sum, read by index below whatever their
        // aliases.
        Cursor cursor = database.rawQuery("SELECT  " + TIME + "/(1000*60*60*24) * (1000*60*60*24) as time , sum(" + REPS + "), sum(" + DURATION + ") as reps FROM " + TABLE + " group by " + TIME + "/(1000*60*60*24) * (1000*60*60*24) order by " + TIME, null);

        if (cursor.moveToFirst()) {
            do {
                StepData data = new StepData();
                data.setTime(cursor.getLong(0));
                data.setReps(cursor.getInt(1));
                data.setDuration(cursor.getInt(2));

                list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    public List<StepData> getAllRecords() {
        List<StepData> list = new LinkedList<>();

        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT  * FROM " + TABLE, null);

        if (cursor.moveToFirst()) {
            do {
                StepData data = new StepData();
                // Indices follow the column order in onCreate: id, duration, reps, time.
                data.setId(Integer.parseInt(cursor.getString(0)));
                data.setDuration(cursor.getInt(1));
                data.setReps(cursor.getInt(2));
                data.setTime(cursor.getLong(3));
                list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " + TABLE + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DURATION + " INT, " +
                REPS + " INT, " +
                TIME + " INT)";

        db.execSQL(CREATE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION drops the table, and with it all stored records, before
        // recreating it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public int updateExercise_(StepData exercises) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DURATION, exercises.getDuration());
        values.put(REPS, exercises.getReps());
        // Only duration and reps change; returns the number of rows whose time equals the record's
        // timestamp, or 0 when none match.
        return database.update(TABLE, values, TIME + " = ?", new String[]{String.valueOf(exercises.getTimeStamp())});
    }


}
