/*
 * Fixed set of achievements, which the level-up check walks in declaration order.
 */
package it.calnoto.pedometer.data;

/**
 * The four achievements; the name is also the preference key of the last level celebrated.
 */
public enum Achievement {
    Conqueror, Regal, Sage, Warrior
}
