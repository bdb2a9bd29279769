/*
 * A section node in the timetable tree, holding a number, a Prof, a visible flag and an owned list
 * of Slot children, and linked upward to its Cour through courRef. The Root is reached only
 * through that Cour link, so getRoot stays null until setCourRef receives a non-null value. The
 * four violation queries scan the slots and report whether any one carries that flag, and
 * clearValidations resets every slot. setVisible and an attaching setCourRef both dereference the
 * root, so the section must already hang under a Cour that reaches a Root.
 */
package org.velvario.timetable.ui.model.timetable;

import java.util.List;

import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.base.Children;
import org.velvario.timetable.ui.model.base.ModelChangeEvent;
import org.velvario.timetable.ui.model.base.ObjectMatcher;
import org.velvario.timetable.ui.model.base.Parent;
import org.velvario.timetable.ui.model.base.ParentChildrenImpl;
import org.velvario.timetable.ui.model.base.Setter;
import org.velvario.timetable.ui.model.base.VisibilityChangeEvent;

public class Sect implements BaseModel {
    /**
     * Matches a section whose number equals the target string; a null section number gives false,
     * while a null target throws.
     */
    public static final ObjectMatcher<Sect, String> SECT_BY_NUMB_MATCHER =
        new ObjectMatcher<Sect, String>() {
            public boolean matches(Sect object, String target) {
                return target.equals(object.getNumb());
            }
        };

    private Children<Cour> courRef;
    private Parent<Sect, Slot> slotList;
    private String numb;
    private Prof prof;
    private boolean visible = true;

    public Sect() {
        // The list is built and configured through its concrete type before being stored in the
        // field, which the local name deliberately shadows.
        @SuppressWarnings("hiding")
        ParentChildrenImpl<Sect, Slot> slotList = new ParentChildrenImpl<>(this);
        // Callback handed to the child list that writes the owning Children link into a Slot via
        // setSectRef.
        slotList.setSetter(new Setter<Slot, Children<Sect>>() {
            public void set(Slot target, Children<Sect> value) {
                target.setSectRef(value);
            }
        });
        this.slotList = slotList;
    }

    public Children<Cour> getCourRef() {
        return courRef;
    }

    /**
     * Attaching wires the slot list to the root's structure change support, read through the new
     * link; detaching with null unhooks it.
     */
    public void setCourRef(Children<Cour> courRef) {
        this.courRef = courRef;
        if (courRef != null) {
            slotList.setStructureChangeSupport(getRoot().getStructureChangeSupport());
        } else {
            slotList.setStructureChangeSupport(null);
        }
    }

    public Parent<Sect, Slot> getSlotList() {
        return slotList;
    }

    public String getNumb() {
        return numb;
    }

    public void setNumb(String numb) {
        this.numb = numb;
    }

    public Prof getProf() {
        return prof;
    }

    public void setProf(Prof prof) {
        this.prof = prof;
    }

    /**
     * Exact match on all three strings, first hit in list order; a null day, beg or end argument
     * throws, while null fields on a slot just fail the match.
     */
    public Slot findSlotByDayTime(String day, String beg, String end) {
        for (Slot slot : slotList.getChildrenList()) {
            if (day.equals(slot.getDay()) && beg.equals(slot.getBeg()) && end.equals(slot.getEnd())) {
                return slot;
            }
        }
        return null;
    }

    /**
     * Finds the first Slot that overlaps with the specified slot.
     * 
     * @param day
     * @param beg
     * @param end
     * @return the matched Slot, or null if no overlaping time.
     */
    public Slot findSlotByOverlap(String day, String beg, String end) {
        // Delegates to Slot.overlap, so a slot Mon 08:00-10:00 matches a query Mon 09:00-11:00 but
        // not Mon 10:00-11:00.
        for (Slot slot : slotList.getChildrenList()) {
            if (slot.overlap(day, beg, end)) {
                return slot;
            }
        }
        return null;
    }

    public void clearValidations() {
        for (Slot slot : slotList.getChildrenList()) {
            slot.clearValidations();
        }
    }

    /**
     * This and the three checks below return true as soon as any slot has the flag set, and false
     * for a section without slots.
     */
    public boolean getRoomViolation() {
        for (Slot slot : slotList.getChildrenList()) {
            if (slot.getRoomViolation()) {
                return true;
            }
        }
        return false;
    }

    public boolean getProfViolation() {
        for (Slot slot : slotList.getChildrenList()) {
            if (slot.getProfViolation()) {
                return true;
            }
        }
        return false;
    }

    public boolean getSectViolation() {
        for (Slot slot : slotList.getChildrenList()) {
            if (slot.getSectViolation()) {
                return true;
            }
        }
        return false;
    }

    public boolean getSemsViolation() {
        for (Slot slot : slotList.getChildrenList()) {
            if (slot.getSemsViolation()) {
                return true;
            }
        }
        return false;
    }

    /* Implements BaseModel interface */

    public Root getRoot() {
        // courRef's parent is the Cour, whose own getRoot finishes the climb.
        return (courRef != null) ? courRef.getParentRef().getRoot() : null;
    }

    public String getDisplayName() {
        return numb;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // Listeners are told about the change through the root, with no null check, so a detached
        // section cannot be toggled.
        getRoot().getVisibilityChangeSupport().fireVisibilityChange(new VisibilityChangeEvent(this));
    }

    public List<Slot> getAllChildrenSlots() {
        return slotList.getChildrenList();
    }

    /**
     * Copies only the number and the professor; slots, visibility and parent links stay as they
     * are, and the change event fires only when attached.
     */
    public void shallowDataCopyFrom(BaseModel baseModel) {
        if (!(baseModel instanceof Sect)) {
            throw new IllegalArgumentException();
        }
        Sect from = (Sect)baseModel;
        numb = from.numb;
        prof = from.prof;

        if (getRoot() != null) {
            getRoot().getModelChangeSupport().fireModelChange(new ModelChangeEvent(this, this));
        }
    }
}
