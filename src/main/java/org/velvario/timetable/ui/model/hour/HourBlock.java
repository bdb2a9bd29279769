/*
 * Wraps a non-empty list of Hour cells so callers can read the largest value of an int field
 * across all of them, or write one value to every one of them. The field is chosen by name through
 * reflection. The public constants match Hour's public count and currx fields. The first and last
 * entries of the list give the block's begin and end cells.
 */
package org.velvario.timetable.ui.model.hour;

import java.util.List;

import org.velvario.utils.ListUtils;

public class HourBlock {
    
    public static final String COUNT = "count";
    public static final String CURRX = "currx";
    
    private List<Hour> hourList;
    
    /**
     * Rejects an empty list so that max has a first cell to start from instead of reading a null.
     */
    public HourBlock(List<Hour> hourList) {
        if (hourList.isEmpty())
            throw new IllegalArgumentException();
        this.hourList = hourList;
    }
    
    /**
     * Starts from the first cell and replaces it only with a strictly greater value; e.g. counts
     * 2, 5, 5 return 5.
     */
    public int max(String field) {
        Hour max = null;
        for (Hour cur : hourList) {
            if (max == null)
                max = cur;
            if (get(cur, field) > get(max, field))
                max = cur;
        }
        return get(max, field);
    }
    
    /**
     * An unknown field name fails in getField, and a non-int field fails the Integer cast; both
     * are wrapped in a RuntimeException.
     */
    private int get(Hour hour, String field) {
        Class<?> clazz = hour.getClass();
        try {
            return (Integer) clazz.getField(field).get(hour);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void set(String field, int value) {
        for (Hour cur : hourList) {
            set(cur, field, value);
        }
    }
    
    private void set(Hour hour, String field, int value) {
        Class<?> clazz = hour.getClass();
        try {
            clazz.getField(field).set(hour, value);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }        
    }
    
    public Hour getBegHour() {
        return hourList.get(ListUtils.beg(hourList));
    }
    
    public Hour getEndHour() {
        return hourList.get(ListUtils.end(hourList));
    }
}
