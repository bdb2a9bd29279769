/*
 * One cell of the timetable grid. It holds a day, a begin label and an end label, a screen
 * rectangle set once at construction, and two mutable ints, currx and count, that other code reads
 * and writes directly. Equality and hashing use only day, beg and end, so two cells with the same
 * labels but different rectangles or counts are equal. This lets indexOf find a cell by its
 * labels.
 */
package org.velvario.timetable.ui.model.hour;

import org.apache.commons.lang.StringUtils;
import org.velvario.utils.Rect;

public class Hour {
    private final Rect rect = new Rect();
    
    public final String day;
    public final String beg;
    public final String end;

    public int currx;
    public int count;
    
    public Hour(String day, String beg, String end, int x, int y, int w, int h) {
        this.day = day;
        this.beg = beg;
        this.end = end;
        this.rect.x = x;
        this.rect.y = y;
        this.rect.w = w;
        this.rect.h = h;
        // currx starts at the left edge x of the rectangle, and count starts at zero.
        this.currx = x;
        this.count = 0;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it move this cell.
     */
    public Rect getRect() {
        return rect;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((day == null) ? 0 : day.hashCode());
        result = prime * result
                + ((beg == null) ? 0 : beg.hashCode());
        result = prime * result
                + ((end == null) ? 0 : end.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Hour oth = (Hour) obj;
        // StringUtils.equals treats two nulls as equal, which matches hashCode giving 0 for a null
        // field.
        if (!StringUtils.equals(oth.day, day))
            return false;
        if (!StringUtils.equals(oth.beg, beg))
            return false;
        if (!StringUtils.equals(oth.end, end))
            return false;
        return true;
    }
}
