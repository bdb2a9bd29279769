/*
 * Model node for a room in the root's room list, carrying a name used as a lookup key, a
 * background color and its own visibility flag. Slots are not stored here. getAllChildrenSlots
 * asks the root for every slot and keeps those whose room is this exact object. Visibility changes
 * are announced through the root's visibility support, so the room must be attached first.
 */
package org.velvario.timetable.ui.model.timetable;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.base.Children;
import org.velvario.timetable.ui.model.base.ColorProvider;
import org.velvario.timetable.ui.model.base.ModelChangeEvent;
import org.velvario.timetable.ui.model.base.ObjectMatcher;
import org.velvario.timetable.ui.model.base.VisibilityChangeEvent;

public class Room implements BaseModel, ColorProvider {

    /**
     * Written through the root list's setter; while it is null, getRoot returns null.
     */
    private Children<Root> rootRef;

    public static final ObjectMatcher<Room, String> ROOM_BY_NAME_MATCHER =
            new ObjectMatcher<Room, String>() {
        @Override
        public boolean matches(Room object, String target) {
            // Exact, case-sensitive comparison of names; a null target throws
            // NullPointerException.
            return target.equals(object.getName());
        }
    };
    
    private String name;
    
    private Color background;

    private boolean visible = true;

    public Children<Root> getRootRef() {
        return rootRef;
    }
    
    public void setRootRef(Children<Root> rootRef) {
        this.rootRef = rootRef;
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    @Override
    public Color getBackground() {
        return background;
    }

    public void setBackground(Color background) {
        this.background = background;
    }

    
    /* implements BaseModel */
    
    @Override
    public Root getRoot() {
        return rootRef != null ? rootRef.getParentRef() : null;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    public boolean getVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        // With no root attached, getRoot() is null and this throws NullPointerException.
        getRoot().getVisibilityChangeSupport().fireVisibilityChange(new VisibilityChangeEvent(this));
    }

    @Override
    public List<Slot> getAllChildrenSlots() {
        List<Slot> ret = new ArrayList<Slot>();
        List<Slot> allChildrenSlots = rootRef.getParentRef().getAllChildrenSlots();
        for (Slot slot : allChildrenSlots) {
            // Identity comparison: a different Room object with the same name does not match.
            if (slot.getRoom() == this)
                ret.add(slot);
        }
        return ret;
    }

    @Override
    public void shallowDataCopyFrom(BaseModel baseModel) {
        if (!(baseModel instanceof Room))
            throw new IllegalArgumentException();

        Room from = (Room) baseModel;
        // Copies name and color but not visibility or the parent link.
        this.name = from.name;
        this.background = from.background;
        
        // Notifies listeners only when attached, since they are reached through the root.
        if (getRoot() != null)
            getRoot().getModelChangeSupport().fireModelChange(new ModelChangeEvent(this, this));
    }
    
}
