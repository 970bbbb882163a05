package it.calnoto.pedometer.views.history;

/**
 * Empty abstract class declaring no members or behaviour.
 */
public abstract class HistoryBase {}
