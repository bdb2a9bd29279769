/*
 * Model node for a professor in the root's professor list. It carries initials used as a lookup
 * key, a background color and its own visibility flag. Changing visibility fires an event through
 * the root. Its slots are found by scanning every slot under the root and keeping those whose
 * section names this exact object as its professor.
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

public class Prof implements BaseModel, ColorProvider {

    /**
     * Written through the root list's setter; while it is null, getRoot returns null.
     */
    private Children<Root> rootRef;
    
    public static final ObjectMatcher<Prof, String> PROF_BY_INIT_MATCHER =
            new ObjectMatcher<Prof, String>() {
        @Override
        public boolean matches(Prof object, String target) {
            // Exact, case-sensitive match; a null target throws NullPointerException.
            return target.equals(object.getInit());
        }
    };
    
    private String init;
    
    private Color background;
    
    private boolean visible = true;

    public Children<Root> getRootRef() {
        return rootRef;
    }
    
    public void setRootRef(Children<Root> rootRef) {
        this.rootRef = rootRef;
    }
    
    public String getInit() {
        return init;
    }

    public void setInit(String init) {
        this.init = init;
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
        return init;
    }

    public boolean getVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        // Requires an attached professor: with no root, getRoot() is null and this throws
        // NullPointerException.
        getRoot().getVisibilityChangeSupport().fireVisibilityChange(new VisibilityChangeEvent(this));
    }

    @Override
    public List<Slot> getAllChildrenSlots() {
        List<Slot> ret = new ArrayList<Slot>();
        List<Slot> allChildrenSlots = rootRef.getParentRef().getAllChildrenSlots();
        for (Slot slot : allChildrenSlots) {
            // Compares by identity, not by initials, so an equal-looking copy of this professor
            // matches no slots.
            if (slot.getSectRef().getParentRef().getProf() == this)
                ret.add(slot);
        }
        return ret;
    }

    @Override
    public void shallowDataCopyFrom(BaseModel baseModel) {
        if (!(baseModel instanceof Prof))
            throw new IllegalArgumentException();
        
        Prof from = (Prof) baseModel;
        // Copies initials and color only; visibility and the root link are left unchanged.
        this.init = from.init;
        this.background = from.background;
        
        // The event is fired only when attached, because the change support lives on the root.
        if (getRoot() != null)
            getRoot().getModelChangeSupport().fireModelChange(new ModelChangeEvent(this, this));
    }
}
