/*
 * Immutable pair of two-digit start and end labels for one hour, built by Slot.getHours.
 */
package org.velvario.timetable.xjc;

public class Hour {

    private final String beg;

    private final String end;

    public Hour(String beg, String end) {
        super();
        this.beg = beg;
        this.end = end;
    }


    public String getBeg() {
        return beg;
    }

    public String getEnd() {
        return end;
    }

}
