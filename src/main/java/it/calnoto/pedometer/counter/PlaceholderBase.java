/*
 * Declares an empty abstract class with no members or behaviour.
 */
package it.calnoto.pedometer.counter;

public abstract class PlaceholderBase {}
