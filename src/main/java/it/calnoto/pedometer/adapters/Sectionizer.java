/*
 * Callback through which SimpleSectionAdapter groups the wrapped adapter's items into titled
 * sections.
 */
package it.calnoto.pedometer.adapters;

/**
 * Names the section an item belongs to; SimpleSectionAdapter starts a new section wherever the
 * title changes from one item to the next.
 */
public interface Sectionizer<T> {
    String getSectionTitleForItem(T item);
}
