/*
 * Stores step records in one SQLite table, one row per timestamp with duration and step count, and
 * reads them back as StepData lists. Reads return all rows, a half-open time range, or sums per
 * hour of day or per UTC day. getHelper hands out a shared instance, created lazily from the first
 * context passed. find and update match rows by their time column rather than by id, so time acts
 * as the row key for callers. Every read method closes its cursor before returning.
 */
package it.calnoto.pedometer.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

public class SQLiteHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "REPS_DB";
    // Exercise table name
    private static final String TABLE = "exercises";
    // Exercise Table Columns names
    private static final String KEY_ID = "id";
    private static final String DURATION = "duration";
    private static final String REPS = "reps";
    private static final String TIME = "time";

    /**
     * Shared instance returned by getHelper; the public constructor can still create separate
     * instances.
     */
    private static SQLiteHelper instance;
    public SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so concurrent first calls build only one instance; once it exists, the context
     * argument of later calls is ignored.
     */
    public static synchronized SQLiteHelper getHelper(Context context) {
        if (instance == null)
            instance = new SQLiteHelper(context);

        return instance;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order id, duration, reps, time is what the read methods rely on when they
        // fetch columns by index 0 to 3.
        String CREATE_EXERCISE_TABLE = "CREATE TABLE " + TABLE + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + DURATION + " INT, "
                + REPS + " INT, "
                + TIME + " INT)";

        db.execSQL(CREATE_EXERCISE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored row and recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 on failure; the StepData id is not
     * written, so the table assigns one.
     */
    public long addExercise(StepData exercise){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DURATION, exercise.getDuration());
        values.put(REPS, exercise.getSteps());
        values.put(TIME, exercise.getTimeStamp());
        return db.insert(TABLE, null, values);
    }

    /**
     * Returns the id (column 0) of the first row whose time equals the exercise timestamp, or -1
     * when no row matches.
     */
    public int findExercise(StepData exercise){
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM " + TABLE + " WHERE time = "+ exercise.getTimeStamp();
        Cursor cursor = db.rawQuery(query, null);
        int id = -1;
        if (cursor.moveToFirst()) {
            id = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();

        return id;
    }

    /**
     * Overwrites duration and steps of every row whose time equals the timestamp and returns how
     * many rows changed; with no matching row it returns 0 and inserts nothing. The StepData id
     * plays no part.
     */
    public int updateSteps(StepData exercise){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DURATION, exercise.getDuration());
        values.put(REPS, exercise.getSteps());

        // updating row
        return db.update(TABLE, values, TIME + " = ?",
                new String[] { String.valueOf(exercise.getTimeStamp()) });
    }
    /**
     * Returns every row ascending by time, or an empty list for an empty table.
     */
    public List<StepData> getAllRecords(){

        List<StepData> exerciseLlist = new LinkedList<>();

        String query = "SELECT * FROM " + TABLE + " order by time asc";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        StepData stepData = null;
        if (cursor.moveToFirst()) {
            do {
                stepData = new StepData();
                stepData.setId(Integer.parseInt(cursor.getString(0)));
                stepData.setDuration(cursor.getInt(1));
                stepData.setSteps(cursor.getInt(2));
                stepData.setTimestamp(cursor.getLong(3));

                exerciseLlist.add(stepData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return exerciseLlist;
    }
    /**
     * The range is half-open, time >= from and time < to, so adjoining ranges never count a row
     * twice; from=0, to=3600000 includes a row at 0 but not one at 3600000.
     */
    public List<StepData> getDataFilteredByDate(long from, long to){

        List<StepData> exerciseLlist = new LinkedList<>();

        String query = "SELECT * FROM " + TABLE + " where time>="+from+" and time<"+to +" order by time";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        StepData stepData = null;
        if (cursor.moveToFirst()) {
            do {
                stepData = new StepData();
                stepData.setId(Integer.parseInt(cursor.getString(0)));
                stepData.setDuration(cursor.getInt(1));
                stepData.setSteps(cursor.getInt(2));
                stepData.setTimestamp(cursor.getLong(3));

                exerciseLlist.add(stepData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return exerciseLlist;
    }

    /**
     * Groups all rows by UTC hour of day: time is in milliseconds, so it is divided by 1000 for
     * 'unixepoch', and strftime('%H') gives "00" to "23". Rows at 3600000 and 5400000 both land in
     * hour "01". Ids and durations are left at their defaults.
     */
    public List<StepData> getAggregateByHourAllRecords(){
        List<StepData> exerciseLlist = new LinkedList<>();

        String query = "SELECT  strftime('%H', datetime(time/1000, 'unixepoch')) as hour , sum(reps) as reps FROM " + TABLE + " group by  strftime('%H', datetime(time/1000, 'unixepoch')) order by strftime('%H', datetime(time/1000, 'unixepoch'))";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        StepData stepData = null;
        if (cursor.moveToFirst()) {
            do {
                stepData = new StepData();
                // Here the timestamp field holds an hour number from 0 to 23, not milliseconds.
                stepData.setTimestamp(Integer.parseInt(cursor.getString(0)));
                stepData.setSteps(cursor.getInt(1));
                exerciseLlist.add(stepData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return exerciseLlist;
    }
    /**
     * Truncates each time to the start of its UTC day by integer division and multiplication by
     * 86400000; 90000000 becomes 86400000. Columns are read by index, so column 1 is summed reps
     * and column 2 summed duration whatever their aliases.
     */
    public List<StepData> getAggregateByDateAllRecords(){
        List<StepData> exerciseLlist = new LinkedList<>();

        String query = "SELECT  time/(1000*60*60*24) * (1000*60*60*24) as time , sum(reps), sum(duration) as reps FROM " + TABLE + " group by time/(1000*60*60*24) * (1000*60*60*24) order by time";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        StepData stepData = null;
        if (cursor.moveToFirst()) {
            do {
                stepData = new StepData();
                stepData.setTimestamp(cursor.getLong(0));
                stepData.setSteps(cursor.getInt(1));
                stepData.setDuration(cursor.getInt(2));
                exerciseLlist.add(stepData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return exerciseLlist;
    }
    /**
     * Counts distinct UTC day starts that hold at least one row, giving 0 for an empty table; the
     * query yields a single row, so the loop runs once.
     */
    public int getAllNumberOfDays(){
        int count =0;
        String query = "SELECT count(Distinct time/(1000*60*60*24) * (1000*60*60*24)) as timeCount FROM " + TABLE ;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {

                count = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return count;
    }
    /**
     * Sums reps per UTC hour for rows from one hour before the current UTC day start; at
     * currentTimeMillis 90000000 the day start is 86400000 and the bound 82800000. Rows in that
     * extra hour group under "23", which sorts last.
     */
    public List<StepData> getTodaySteps_v2(){
        List<StepData> exerciseLlist = new LinkedList<>();

        String query = "SELECT  strftime('%H', datetime(time/1000, 'unixepoch')) as hour , sum(reps) as reps FROM "
                + TABLE + " where time >= "
                + (System.currentTimeMillis()/(1000*60*60*24) * (1000*60*60*24)-60*60*1000)+" group by  strftime('%H', datetime(time/1000, 'unixepoch')) order by strftime('%H', datetime(time/1000, 'unixepoch'))";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        StepData stepData = null;
        if (cursor.moveToFirst()) {
            do {
                stepData = new StepData();
                stepData.setTimestamp(Integer.parseInt(cursor.getString(0)));
                stepData.setSteps(cursor.getInt(1));
                exerciseLlist.add(stepData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return exerciseLlist;
    }

}
