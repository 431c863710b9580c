/*
 * Holds one record's fields, among them a timestamp, values, label, category and note, behind
 * plain getters and setters, and turns them into table-style rows. Each constructor call
 * overwrites a static reference, so getInstance returns the most recently constructed entry, or
 * null before any is built. buildRow and buildRowAt both emit five cells in the same order:
 * formatted timestamp, values, label, category, note. They differ only in whether the whole values
 * vector or the text of one of its elements fills the second cell.
 */
package app.model;

import app.util.DateFormatter;
import ui.TextEditorFrame;

import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class LogEntry {

    /**
     * Last LogEntry constructed, written by the constructor without synchronization and null until
     * the first construction.
     */
    private static LogEntry instance;

    private int count;
    private String name;
    private String location;
    private Vector values;
    private String note;
    private Long timestamp;
    private String label;
    private HashMap attributes;
    private String category;
    private String source;
    private long duration;
    private String owner;
    private Vector items;
    String placeholder = null;
    public static boolean verbose;

    public LogEntry() {
        // Registering here means each later construction replaces the earlier entry as the one
        // getInstance returns.
        instance = this;
    }

    public static LogEntry getInstance() {
        return instance;
    }

    public String getPlaceholder() {
        return this.placeholder;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }

    public void setAttributes(HashMap attributes) {
        this.attributes = attributes;

    }

    public HashMap getAttributes() {
        return this.attributes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return this.location;
    }

    public void setValues(Vector values) {
        this.values = values;
    }

    public Vector getValues() {
        return this.values;
    }

    /**
     * Builds a five-cell row for one element of values; indexOfValues must lie in 0..size-1,
     * otherwise elementAt throws ArrayIndexOutOfBoundsException. For example, with values [3, 7]
     * and index 1 the second cell is the string 7.
     */
    public Vector buildRowAt(int indexOfValues) {
        boolean wasVerbose = verbose;
        Vector row = new Vector();

        // Timestamp must be set first, because a null timestamp makes longValue throw
        // NullPointerException; the value is read as milliseconds since the epoch by Date and
        // rendered by DateFormatter.
        row.addElement(new DateFormatter().format(new Date(getTimestamp().longValue())));
        // Calling toString means a null element throws NullPointerException, unlike label,
        // category and note, which are added even when null.
        row.addElement(getValues().elementAt(indexOfValues).toString());
        row.addElement(getLabel());
        row.addElement(getCategory());
        row.add(getNote());
        if (wasVerbose) {
            TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
        }
        return row;
    }

    /**
     * Same cell order as buildRowAt, but the second cell holds the values vector object itself
     * rather than a string, so the row shares that vector with this entry.
     */
    public Vector buildRow() {
        boolean wasVerbose = verbose;
        Vector row = new Vector();

        row.addElement(new DateFormatter().format(new Date(getTimestamp().longValue())));
        row.addElement(getValues());
        row.addElement(getLabel());
        row.addElement(getCategory());
        row.add(getNote());
        if (TextEditorFrame.debugMode) {
            verbose = !wasVerbose;
        }
        return row;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return this.note;
    }

    /**
     * Boxed Long, so it can be left null, but both row builders unbox it and fail if it is.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return this.source;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner){
        this.owner = owner;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public Vector getItems() {
        return items;
    }
}
