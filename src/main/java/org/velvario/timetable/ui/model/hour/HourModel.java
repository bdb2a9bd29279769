/*
 * Builds and queries the grid of Hour cells: one column per day label and one row per gap between
 * consecutive time labels. prepare must run before the queries, since it creates the cells,
 * derives column width and row height from the given area and counts the slots overlapping each
 * cell. Cells are stored column by column, so consecutive indices run down one day. getHourBlock
 * relies on this ordering to shift a block of cells to a new target while keeping its length.
 */
package org.velvario.timetable.ui.model.hour;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.utils.ListUtils;
import org.velvario.utils.Rect;

public class HourModel {
    private final List<Hour> hourList = new ArrayList<Hour>();
    
    private final String[] cols;
    private final String[] rows;

    private int colW;
    private int rowH;
    
    /**
     * rows holds boundary labels, so n labels make n-1 rows; both arrays are kept by reference.
     */
    public HourModel(String[] cols, String[] rows) {
        this.cols = cols;
        this.rows = rows;
    }
    
    public void prepare(int xoffset, int yoffset, int w, int h, List<Slot> slotList) {
        hourList.clear();
        // Integer division: w=700 with 5 columns gives colW=140, and h=800 with 9 row labels gives
        // rowH=100; any remainder pixels stay unused. A single row label makes the divisor zero
        // and throws ArithmeticException.
        colW = w/cols.length;
        rowH = h/(rows.length-1);
        for (int col=0; col<cols.length; col++) {
            for (int row=0; row<rows.length-1; row++) {
                Hour hour = new Hour(cols[col], rows[row], rows[row+1], col*colW+xoffset, row*rowH+yoffset, colW, rowH);
                hourList.add(hour);
            }
        }
        // Counts are recomputed because the cells were just replaced with fresh ones at zero.
        updateCount(slotList);
    }

    private void updateCount(List<Slot> slotList) {
        for (Hour hour : hourList) {
            hour.count = 0;
            for (Slot slot : slotList) {
                if (slot.overlap(hour))
                    ++hour.count;
            }
        }
    }

    public int getColW() {
        return colW;
    }

    public int getRowH() {
        return rowH;
    }

    public List<Hour> getHourList() {
        // A copy of the list, so callers cannot reorder the grid that the index arithmetic depends
        // on.
        return new ArrayList<Hour>(hourList);
    }
    
    public HourBlock getHourBlock(Slot slot) {
        List<Hour> ret = new ArrayList<Hour>();
        for (Hour hour : hourList) {
            if (slot.overlap(hour)) {
                ret.add(hour);
            }
        }
        return new HourBlock(ret);
    }
    
    /**
     * Keeps the distances from the grabbed cell to the block's first and last cells around the new
     * target. E.g. a block at indices 3..5 grabbed at 4 and dropped on 10 becomes 9..11. Returns
     * null when the new range leaves the list or spans two days.
     */
    public HourBlock getHourBlock(Hour preBegHour, Hour preSrcHour, Hour preEndHour, Hour newTgtHour) {
        int preBegIndex = hourList.indexOf(preBegHour);
        int preSrcIndex = hourList.indexOf(preSrcHour);
        int preEndIndex = hourList.indexOf(preEndHour);
        int newTgtIndex = hourList.indexOf(newTgtHour);
        
        // indexOf matches through Hour.equals, so the given cells only need the same day, beg and
        // end.
        if (!(preBegIndex <= preSrcIndex && preSrcIndex <= preEndIndex))
            throw new IllegalArgumentException(
                    preBegHour+";"+preSrcIndex+";"+preEndIndex);
        
        int beg2src = preSrcIndex - preBegIndex;
        int src2end = preEndIndex - preSrcIndex;
        int newBegIndex = newTgtIndex - beg2src;
        int newEndIndex = newTgtIndex + src2end;
        if (newBegIndex < ListUtils.beg(hourList))
            return null;
        if (newEndIndex > ListUtils.end(hourList))
            return null;
            
        Hour newBegHour = hourList.get(newBegIndex);
        Hour newEndHour = hourList.get(newEndIndex);
        // Because cells run column by column, equal days at both ends mean the whole range lies
        // within one day.
        if (!newBegHour.day.equals(newEndHour.day))
            return null;
        
        // subList is a view backed by the internal list, not a copy.
        return new HourBlock(hourList.subList(newBegIndex, newEndIndex+1)); 
    }

    public Hour findHour(String day, String beg, String end) {
        for (Hour hour : hourList) {
            if (day.equals(hour.day)
                    && beg.equals(hour.beg)
                    && end.equals(hour.end)) {
                return hour;
            }
        }
        return null;
    }
    
    /**
     * Rectangle.contains excludes the right and bottom edges, so a point on a shared border
     * belongs to the next cell.
     */
    public Hour getHourAt(int x, int y) {
        for (Hour hour : getHourList()) {
            Rect rect = hour.getRect();
            Rectangle r = new Rectangle(rect.x, rect.y, rect.w, rect.h);
            if (r.contains(x, y)) {
                return hour;
            }
        }
        return null;
    }

    public String[] getColsText() {
        return cols;
    }

    public String[] getRowsText() {
        // Pairs consecutive labels, e.g. 8:00, 9:00, 10:00 give "8:00 - 9:00" and "9:00 - 10:00".
        String[] ret = new String[rows.length-1];
        for (int i=0; i<ret.length; i++) {
            ret[i] = rows[i]+" - "+rows[i+1];
        }
        return ret;
    }    
}
