/*
 * Model node for a course that sits under a semester and owns a list of sections sorted by display
 * name. The section list is given the root's structure-change support only while the course has a
 * semester reference. That makes setSemsRef the point where the course connects to or disconnects
 * from structure notifications. Slot collection, validation clearing and visibility are all passed
 * down to each section.
 */
package org.velvario.timetable.ui.model.timetable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.base.Children;
import org.velvario.timetable.ui.model.base.ModelChangeEvent;
import org.velvario.timetable.ui.model.base.ObjectMatcher;
import org.velvario.timetable.ui.model.base.ObjectVisitor;
import org.velvario.timetable.ui.model.base.Parent;
import org.velvario.timetable.ui.model.base.ParentChildrenImpl;
import org.velvario.timetable.ui.model.base.Setter;

public class Cour implements BaseModel {

    /**
     * Back-reference to the owning semester; while it is null, getRoot returns null.
     */
    private Children<Sems> semsRef;

    private Parent<Cour, Sect> sectList;
   
    /**
     * Exact, case-sensitive match on the name; a null target throws NullPointerException.
     */
    public static final ObjectMatcher<Cour, String> COUR_BY_NAME_MATCHER = new ObjectMatcher<Cour, String>() {
        @Override
        public boolean matches(Cour object, String target) {
            return target.equals(object.getName());
        }
    };

    private String name;

    public Cour() {
        // The setter lets the child list write a section's back-reference to this course, and the
        // comparator orders sections by display name.
        ParentChildrenImpl<Cour, Sect> sectList = new ParentChildrenImpl<Cour, Sect>(this);
        sectList.setSetter(new Setter<Sect, Children<Cour>>() {
            @Override
            public void set(Sect target, Children<Cour> value) {
                target.setCourRef(value);
            }
        });
        sectList.setComparator(new Comparator<Sect>() {
            @Override
            public int compare(Sect s1, Sect s2) {
                return s1.getDisplayName().compareTo(s2.getDisplayName());
            }
        });
        this.sectList = sectList;
    }

    public Children<Sems> getSemsRef() {
        return semsRef;
    }

    public void setSemsRef(Children<Sems> semsRef) {
        this.semsRef = semsRef;
        // The field is assigned first because getRoot walks up through the new semsRef.
        if (semsRef != null)
            this.sectList.setStructureChangeSupport(getRoot().getStructureChangeSupport());
        else
            this.sectList.setStructureChangeSupport(null);
    }

    public Parent<Cour, Sect> getSectList() {
        return sectList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Sect findSectByNumb(String numb) {
        return sectList.findSingChildBy(Sect.SECT_BY_NUMB_MATCHER, numb);
    }

    public void clearValidations() {
        for (Sect sect : sectList.getChildrenList()) {
            sect.clearValidations();
        }
    }


    /* implements BaseModel */

    @Override
    public Root getRoot() {
        // Reaches the root through the semester, one level up.
        return semsRef != null ? semsRef.getParentRef().getRoot() : null;
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public void setVisible(final boolean visible) {
        // A course keeps no visibility flag of its own, so the value is pushed to each section.
        sectList.visitChildren(new ObjectVisitor<Sect>() {
            @Override
            public void visit(Sect object) {
                object.setVisible(visible);
            }
        });
    }

    @Override
    public List<Slot> getAllChildrenSlots() {
        List<Slot> ret = new ArrayList<Slot>();
        for (Sect sect : sectList.getChildrenList()) {
            ret.addAll(sect.getAllChildrenSlots());
        }
        return ret;
    }

    @Override
    public void shallowDataCopyFrom(BaseModel baseModel) {
        if (!(baseModel instanceof Cour))
            throw new IllegalArgumentException();
        
        Cour from = (Cour) baseModel;
        // Copies only the name; sections and the semester link stay as they are.
        this.name = from.name;        

        // The event is fired only when attached, since the listeners are held by the root.
        if (getRoot() != null)
            getRoot().getModelChangeSupport().fireModelChange(new ModelChangeEvent(this, this));
    }

}
