/*
 * One timed meeting of a section: a day, begin and end strings, a type, a Room, a drawing Rect and
 * four violation flags set from outside and reset together by clearValidations. Times and days are
 * compared as plain strings, so overlap tests and sort order follow lexical order; "9:00" sorts
 * after "10:00" unless padded as "09:00". Background colour and visibility are not stored but
 * derived from the root's display mode, from the owning semester, the section's Prof or the Room.
 * Name and visibility cannot be set on a slot, and getRoot needs the section link set through
 * setSectRef.
 */
package org.velvario.timetable.ui.model.timetable;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.base.Children;
import org.velvario.timetable.ui.model.hour.Hour;
import org.velvario.utils.Rect;

public class Slot implements Comparable<Slot>, BaseModel {
    /**
     * Final and created once per slot, so callers that receive it from getRect share and change
     * this same instance.
     */
    private final Rect rect = new Rect();
    private Children<Sect> sectRef;

    private String day;
    private String beg;
    private String end;
    private String type;
    private Room room;

    private boolean roomViolation;
    private boolean profViolation;
    private boolean sectViolation;
    private boolean semsViolation;

    public Slot() {
    }

    public Slot(String day, String beg, String end, Room room, String type) {
        this.day = day;
        this.beg = beg;
        this.end = end;
        this.room = room;
        this.type = type;
    }

    public Children<Sect> getSectRef() {
        return sectRef;
    }

    public void setSectRef(Children<Sect> sectRef) {
        this.sectRef = sectRef;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getBeg() {
        return beg;
    }

    public void setBeg(String beg) {
        this.beg = beg;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Rect getRect() {
        return rect;
    }

    public boolean overlap(Slot slot) {
        return overlap(slot.day, slot.beg, slot.end);
    }

    public boolean overlap(Hour hour) {
        return overlap(hour.day, hour.beg, hour.end);
    }

    /**
     * Treats intervals as half-open: touching ends do not overlap. For this Mon 08:00-10:00, a
     * query Mon 10:00-11:00 fails at the end check ("10:00" vs "10:00" gives 0), while Mon
     * 09:00-11:00 passes both checks and overlaps.
     */
    public boolean overlap(String day, String beg, String end) {
        if (!this.day.equals(day)) {
            return false;
        }
        if (this.end.compareTo(beg) <= 0) {
            return false;
        }
        if (end.compareTo(this.beg) <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Sorts by day, then start, then end, all lexically, so day names order alphabetically, e.g.
     * "Fri" before "Mon".
     */
    public int compareTo(Slot slot) {
        int dayCmp = getDay().compareTo(slot.getDay());
        if (dayCmp != 0) {
            return dayCmp;
        }
        int begCmp = getBeg().compareTo(slot.getBeg());
        if (begCmp != 0) {
            return begCmp;
        }
        return getEnd().compareTo(slot.getEnd());
    }

    public void clearValidations() {
        // Resets all four flags in one chained assignment.
        roomViolation = profViolation = sectViolation = semsViolation = false;
    }

    public boolean getRoomViolation() {
        return roomViolation;
    }

    public void setRoomViolation(boolean roomViolation) {
        this.roomViolation = roomViolation;
    }

    public boolean getProfViolation() {
        return profViolation;
    }

    public void setProfViolation(boolean profViolation) {
        this.profViolation = profViolation;
    }

    public boolean getSectViolation() {
        return sectViolation;
    }

    public void setSectViolation(boolean sectViolation) {
        this.sectViolation = sectViolation;
    }

    public boolean getSemsViolation() {
        return semsViolation;
    }

    public void setSemsViolation(boolean semsViolation) {
        this.semsViolation = semsViolation;
    }

    public Color getBackground() {
        // The root is dereferenced directly, so this needs a slot attached through a section.
        DisplayMode displayMode = getRoot().getDisplayMode();
        switch (displayMode) {
        case SEMS:
            // Climbs Sect, Cour and Sems through their parent links; every hop must be attached or
            // this throws.
            return getSectRef().getParentRef().getCourRef().getParentRef().getSemsRef().getParentRef().getBackground();
        case PROF:
            return getSectRef().getParentRef().getProf().getBackground();
        case ROOM:
            return getRoom().getBackground();
        default:
            throw new IllegalStateException(displayMode.toString());
        }
    }

    /* Implements BaseModel interface */

    public Root getRoot() {
        return (sectRef != null) ? sectRef.getParentRef().getRoot() : null;
    }

    public String getDisplayName() {
        // Slots have no name of their own; any caller asking for one gets an exception.
        throw new UnsupportedOperationException();
    }

    public boolean getVisible() {
        DisplayMode displayMode = getRoot().getDisplayMode();
        switch (displayMode) {
        case SEMS:
            // In semester mode the slot shows or hides with its section's flag.
            return sectRef.getParentRef().getVisible();
        case PROF:
            return getVisibleByProf();
        case ROOM:
            return getVisibleByRoom();
        default:
            throw new IllegalStateException(displayMode.toString());
        }
    }

    /**
     * A section without a professor hides its slots in professor mode.
     */
    private boolean getVisibleByProf() {
        Prof prof = sectRef.getParentRef().getProf();
        return (prof != null) ? prof.getVisible() : false;
    }

    private boolean getVisibleByRoom() {
        // A slot without a room is hidden in room mode.
        return (room != null) ? room.getVisible() : false;
    }

    public void setVisible(boolean visible) {
        // Visibility is derived from owners, so it is changed there instead.
        throw new UnsupportedOperationException();
    }

    /**
     * Wraps this slot in a new one-element list so it answers the same query as container nodes.
     */
    public List<Slot> getAllChildrenSlots() {
        List<Slot> ret = new ArrayList<>();
        ret.add(this);
        return ret;
    }

    /**
     * Copies only the room; day, times and type stay, and unlike sections and semesters no change
     * event is fired.
     */
    public void shallowDataCopyFrom(BaseModel baseModel) {
        if (!(baseModel instanceof Slot)) {
            throw new IllegalArgumentException();
        }
        Slot from = (Slot)baseModel;
        room = from.room;
    }
}
