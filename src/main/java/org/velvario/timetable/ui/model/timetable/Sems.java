/*
 * A semester node directly under Root, carrying a name, a background Color for ColorProvider and a
 * list of Cour children. Each added Cour gets its owning link through the setSemsRef callback, and
 * the list is given a comparator on Cour display names. Visibility is not stored here: setVisible
 * pushes the value down to every Cour. getAllChildrenSlots flattens the slots of all courses into
 * one new list.
 */
package org.velvario.timetable.ui.model.timetable;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.base.Children;
import org.velvario.timetable.ui.model.base.ColorProvider;
import org.velvario.timetable.ui.model.base.ModelChangeEvent;
import org.velvario.timetable.ui.model.base.ObjectMatcher;
import org.velvario.timetable.ui.model.base.ObjectVisitor;
import org.velvario.timetable.ui.model.base.Parent;
import org.velvario.timetable.ui.model.base.ParentChildrenImpl;
import org.velvario.timetable.ui.model.base.Setter;

public class Sems implements BaseModel, ColorProvider {
    /**
     * Finds a semester by exact name; a null target throws, a null semester name just fails.
     */
    public final static ObjectMatcher<Sems, String> SEMS_BY_NAME_MATCHER =
        new ObjectMatcher<Sems, String>() {
            public boolean matches(Sems object, String target) {
                return target.equals(object.getName());
            }
        };

    private Children<Root> rootRef;
    private Parent<Sems, Cour> courList;
    private String name;
    private Color background;

    public Sems() {
        // Configured through the concrete list type before being stored as a Parent.
        @SuppressWarnings("hiding")
        ParentChildrenImpl<Sems, Cour> courList = new ParentChildrenImpl<>(this);
        courList.setSetter(new Setter<Cour, Children<Sems>>() {
            public void set(Cour target, Children<Sems> value) {
                target.setSemsRef(value);
            }
        });
        // Orders courses by display name with String.compareTo, so "Algebra" sorts before
        // "Biology" and uppercase letters sort before lowercase; a null display name throws.
        courList.setComparator(new Comparator<Cour>() {
            public int compare(Cour c1, Cour c2) {
                return c1.getDisplayName().compareTo(c2.getDisplayName());
            }
        });
        this.courList = courList;
    }

    public Children<Root> getRootRef() {
        return rootRef;
    }

    /**
     * Same wiring as a section: a non-null link reads the root's structure change support through
     * itself, null unhooks the course list.
     */
    public void setRootRef(Children<Root> rootRef) {
        this.rootRef = rootRef;
        if (rootRef != null) {
            courList.setStructureChangeSupport(getRoot().getStructureChangeSupport());
        } else {
            courList.setStructureChangeSupport(null);
        }
    }

    public Parent<Sems, Cour> getCourList() {
        return courList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Cour findCourByName(String name) {
        // Lookup is delegated to the list's single-child search with the course name matcher.
        return courList.findSingChildBy(Cour.COUR_BY_NAME_MATCHER, name);
    }

    public void clearValidations() {
        for (Cour cour : courList.getChildrenList()) {
            cour.clearValidations();
        }
    }

    /* Implements ColorProvider */

    public Color getBackground() {
        return background;
    }

    public void setBackground(Color background) {
        this.background = background;
    }

    /* Implements BaseModel */

    public Root getRoot() {
        // A semester's parent through rootRef is the Root itself, so there is no further climb.
        return (rootRef != null) ? rootRef.getParentRef() : null;
    }

    public String getDisplayName() {
        return getName();
    }

    /**
     * Forwards the flag to every course, which in turn handles its own sections or slots.
     */
    public void setVisible(final boolean visible) {
        courList.visitChildren(new ObjectVisitor<Cour>() {
            public void visit(Cour object) {
                object.setVisible(visible);
            }
        });
    }

    public List<Slot> getAllChildrenSlots() {
        // A fresh list each call, ordered by course order and then by each course's own slot
        // order.
        List<Slot> ret = new ArrayList<>();
        for (Cour cour : courList.getChildrenList()) {
            ret.addAll(cour.getAllChildrenSlots());
        }
        return ret;
    }

    /**
     * Copies only name and background colour; courses and the root link are untouched, and an
     * event fires only when attached to a Root.
     */
    public void shallowDataCopyFrom(BaseModel baseModel) {
        if (!(baseModel instanceof Sems)) {
            throw new IllegalArgumentException();
        }
        Sems from = (Sems)baseModel;
        name = from.name;
        background = from.background;

        if (getRoot() != null) {
            getRoot().getModelChangeSupport().fireModelChange(new ModelChangeEvent(this, this));
        }
    }
}
