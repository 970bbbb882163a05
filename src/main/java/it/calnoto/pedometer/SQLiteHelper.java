package it.calnoto.pedometer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Database to store steps value.
 * It's possible to get steps grouping by day
 */
class SQLiteHelper extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "REPS_DB";

    // Table name
    private static final String TABLE = "exercises";

    // Table column names
    private static final String KEY_ID = "id";
    private static final String DURATION = "duration";
    private static final String REPS = "reps";
    private static final String TIME = "time";

    SQLiteHelper(Context context) {
        // Raising DATABASE_VERSION runs onUpgrade, which drops the table and all stored steps.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order id, duration, reps, time must match the index-based reads in getAllSteps.
        String CREATE_EXERCISES_TABLE = "CREATE TABLE exercises ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "duration INT, " +
                "reps INT, " +
                "time INT)";
        db.execSQL(CREATE_EXERCISES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Insert a step data in database
     *
     * @param stepData {@link StepData}
     * @return id of inserted row
     */
    long insertStep(StepData stepData) {
        // This never checks for an existing row with the same time; findIdByTime does that.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DURATION, stepData.getDuration());
        values.put(REPS, stepData.getReps());
        values.put(TIME, stepData.getTime());

        return db.insert(TABLE, null, values);
    }

    /**
     * Find if step data is already in database
     *
     * @param step {@link StepData}
     * @return `-1` if not found otherwise id of step data
     */
    int findIdByTime(StepData step) {
        // Matches the exact timestamp. If several rows share it, only the first row's id (column
        // 0) is returned.
        String selectQuery = "SELECT * FROM " + TABLE + " WHERE " + TIME + " = " + step.getTime();

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int id = -1;
        if (cursor.moveToFirst()) {
            id = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();
        return id;
    }

    /**
     * Get steps grouped by day in List.
     *
     * @return {@link it.calnoto.pedometer.StepData} list
     */
    List<StepData> getStepsByDay() {
        List<StepData> list = new LinkedList<>();
        // Integer division by 86400000 ms groups rows by UTC day. Example: 90000000 becomes
        // 86400000. Results are read by index as 0 day start, 1 summed reps and 2 summed duration;
        // the aliases play no part.
        String query = "SELECT  time/(1000*60*60*24) * (1000*60*60*24) as time , sum(reps), sum(duration) as reps " +
                "FROM " + TABLE +
                " group by time/(1000*60*60*24) * (1000*60*60*24)" +
                " order by time";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        StepData stepData;

        // go over each row, build step data and add it to list
        if (cursor.moveToFirst()) {
            do {
                stepData = new StepData();
                stepData.setTime(cursor.getLong(0));
                stepData.setReps(cursor.getInt(1));
                stepData.setDuration(cursor.getInt(2));

                list.add(stepData);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * Returns all steps in database
     *
     * @return {@link it.calnoto.pedometer.StepData} list
     */
    List<StepData> getAllSteps() {
        List<StepData> list = new LinkedList<>();

        String query = "SELECT  * FROM " + TABLE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        StepData step;

        // go over each row, build step data and add it to list
        if (cursor.moveToFirst()) {
            do {
                step = new StepData();
                // Index order follows the onCreate column order.
                step.setId(Integer.parseInt(cursor.getString(0)));
                step.setDuration(cursor.getInt(1));
                step.setReps(cursor.getInt(2));
                step.setTime(cursor.getLong(3));
                list.add(step);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    /**
     * Update step data
     *
     * @param step {@link StepData}
     * @return amount of modified rows
     */
    int updateStep(StepData step) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DURATION, step.getDuration());
        values.put(REPS, step.getReps());

        // Updates by id only; the time column is left unchanged. If no row has the id, the result
        // is 0.
        return db.update(TABLE, values, KEY_ID + " = ?",
                new String[]{String.valueOf(step.getId())});
    }
}
