/*
 * Clears SQLiteHelper's private static field named instance by reflection, so the helper of an
 * earlier test's application is no longer held.
 */
package it.calnoto.pedometer;

import it.calnoto.pedometer.data.SQLiteHelper;

import java.lang.reflect.Field;

/**
 * Robolectric gives every test a new application, but SQLiteHelper keeps its helper in a static
 * field: forget it so that each test opens the database of its own application.
 */
public final class TestDatabase {
    private TestDatabase() {
    }

    public static void reset() {
        try {
            Field instance = SQLiteHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once.
            throw new AssertionError(e);
        }
    }
}
