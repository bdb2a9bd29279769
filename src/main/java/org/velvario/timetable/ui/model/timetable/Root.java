/*
 * Top of the timetable model. It owns one listener list shared by the visibility, structure and
 * model change supports, three sorted child lists (semesters, professors, rooms) and the hour
 * grid. Descendants reach the supports through getRoot, so events from any node go to the same
 * listeners. Slots live in the semester branch, while professor and room nodes filter the full
 * slot list. The display mode decides which of the three lists setVisible acts on.
 */
package org.velvario.timetable.ui.model.timetable;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.event.EventListenerList;

import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.base.Children;
import org.velvario.timetable.ui.model.base.ModelChangeSupport;
import org.velvario.timetable.ui.model.base.ObjectVisitor;
import org.velvario.timetable.ui.model.base.Parent;
import org.velvario.timetable.ui.model.base.ParentChildrenImpl;
import org.velvario.timetable.ui.model.base.Setter;
import org.velvario.timetable.ui.model.base.StructureChangeSupport;
import org.velvario.timetable.ui.model.base.VisibilityChangeSupport;
import org.velvario.timetable.ui.model.hour.HourModel;
import org.velvario.utils.Rect;

public class Root implements BaseModel {
    
    /**
     * The three supports below are all built on this single list.
     */
    private EventListenerList eventListenerList = new EventListenerList();
    
    private VisibilityChangeSupport visibilityChangeSupport = new VisibilityChangeSupport(eventListenerList);
    private StructureChangeSupport structureChangeSupport = new StructureChangeSupport(eventListenerList);
    private ModelChangeSupport modelChangeSupport = new ModelChangeSupport(eventListenerList);

    /**
     * SEMS until setDisplayMode changes it; setVisible switches on this value.
     */
    private DisplayMode displayMode = DisplayMode.SEMS;
    
    private Parent<Root, Sems> semsList;
    private Parent<Root, Prof> profList;
    private Parent<Root, Room> roomList;
    
    private HourModel hourModel;
    
    /**
     * Each child list gets a setter that writes the child's rootRef, a comparator on display name,
     * and the root's structure support.
     */
    public Root(HourModel hourModel) {
        this.hourModel = hourModel;
        {
            ParentChildrenImpl<Root, Sems> semsList = new ParentChildrenImpl<Root, Sems>(this);
            semsList.setSetter(new Setter<Sems, Children<Root>>() {
                @Override
                public void set(Sems target, Children<Root> value) {
                    target.setRootRef(value);
                }
            });
            semsList.setComparator(new Comparator<Sems>() {
                @Override
                public int compare(Sems s1, Sems s2) {
                    return s1.getDisplayName().compareTo(s2.getDisplayName());
                }
            });
            // Unlike a course's section list, the top-level lists get structure support at once,
            // because the root is its own root.
            semsList.setStructureChangeSupport(structureChangeSupport);
            this.semsList = semsList;
        }
        {
            ParentChildrenImpl<Root, Prof> profList = new ParentChildrenImpl<Root, Prof>(this);
            profList.setSetter(new Setter<Prof, Children<Root>>() {
                @Override
                public void set(Prof target, Children<Root> value) {
                    target.setRootRef(value);
                }
            });
            profList.setComparator(new Comparator<Prof>() {
                @Override
                public int compare(Prof p1, Prof p2) {
                    return p1.getDisplayName().compareTo(p2.getDisplayName());
                }
            });
            profList.setStructureChangeSupport(structureChangeSupport);
            this.profList = profList;
        }
        {
            ParentChildrenImpl<Root, Room> roomList = new ParentChildrenImpl<Root, Room>(this);
            roomList.setSetter(new Setter<Room, Children<Root>>() {
                @Override
                public void set(Room target, Children<Root> value) {
                    target.setRootRef(value);
                }
            });
            roomList.setComparator(new Comparator<Room>() {
                @Override
                public int compare(Room r1, Room r2) {
                    return r1.getDisplayName().compareTo(r2.getDisplayName());
                }
            });
            roomList.setStructureChangeSupport(structureChangeSupport);
            this.roomList = roomList;
        }
    }
    
    public VisibilityChangeSupport getVisibilityChangeSupport() {
        return visibilityChangeSupport;
    }
    
    public StructureChangeSupport getStructureChangeSupport() {
        return structureChangeSupport;
    }
    
    public ModelChangeSupport getModelChangeSupport() {
        return modelChangeSupport;
    }
    
    public DisplayMode getDisplayMode() {
        return displayMode;
    }
    
    public void setDisplayMode(DisplayMode displayMode) {
        // Only stores the mode; no event is fired here.
        this.displayMode = displayMode;
    }
    
    public HourModel getHourModel() {
        return hourModel;
    }
    
    public Parent<Root, Sems> getSemsList() {
        return semsList;
    }
    
    public Parent<Root, Prof> getProfList() {
        return profList;
    }
    
    public Parent<Root, Room> getRoomList() {
        return roomList;
    }
    
    public Sems findSemsByName(String name) {
        return semsList.findSingChildBy(Sems.SEMS_BY_NAME_MATCHER, name);
    }
    
    public Prof findProfByInit(String init) {
        return profList.findSingChildBy(Prof.PROF_BY_INIT_MATCHER, init);
    }

    public Room findRoomByName(String name) {
        return roomList.findSingChildBy(Room.ROOM_BY_NAME_MATCHER, name);
    }

    /**
     * Searches semesters in list order and returns the first match, so a course name repeated in
     * several semesters resolves to the earliest one.
     */
    public Cour findCourByName(String name) {
        for (Sems semester : semsList.getChildrenList()) {
            Cour course = semester.findCourByName(name);
            if (course != null)
                return course;
        }
        return null;
    }
    
    /**
     * Returns the first slot in semester order whose rectangle holds the point, so where
     * rectangles overlap the earlier slot wins; null if none does.
     */
    public Slot getSlotAt(int x, int y) {
        for (Slot slot : getAllChildrenSlots()) {
            Rect rect = slot.getRect();
            Rectangle r = new Rectangle(rect.x, rect.y, rect.w, rect.h);
            if (r.contains(x, y)) {
                return slot;
            }
        }
        return null;        
    }
    
    public Rect rectangleFor(String courseName, String sectionId,
            String day, String beg, String end) {
        // Returns the slot's own rectangle object, or null when course, section or time is not
        // found.
        Slot slot = findSlot(courseName, sectionId, day, beg, end);
        if (slot == null)
            return null;
        return slot.getRect();
    }

    /**
     * Resolves the course by name, then the section by number, then the slot by day and times; a
     * miss at any step ends in null.
     */
    private Slot findSlot(String name, String numb, String day,
            String beg, String end) {
        Cour cour = findCourByName(name);
        if (cour == null)
            return null;
        Sect sect = cour.findSectByNumb(numb);
        if (sect == null)
            return null;
        return sect.findSlotByDayTime(day, beg, end);        
    }

    public void clearValidations() {
        // Clears validations down the semester tree only, which is where slots are held.
        semsList.visitChildren(new ObjectVisitor<Sems>() {
            @Override
            public void visit(Sems object) {
                object.clearValidations();
            }
        });
    }
    

    /* implements BaseModel */
    
    @Override
    public Root getRoot() {
        return this;
    }

    @Override
    public String getDisplayName() {
        return _I18NRoot.rootName();
    }

    @Override
    public void setVisible(final boolean visible) {
        // Only the list for the current mode changes; e.g. in PROF mode, semester and room flags
        // stay as they were. The default case throws for any constant without a case.
        switch (displayMode) {
        case SEMS:
            semsList.visitChildren(new ObjectVisitor<Sems>() {
                @Override
                public void visit(Sems object) {
                    object.setVisible(visible);
                }
            });
            break;
        case PROF:
            profList.visitChildren(new ObjectVisitor<Prof>() {
                @Override
                public void visit(Prof object) {
                    object.setVisible(visible);
                }
            });            
            break;
        case ROOM:
            roomList.visitChildren(new ObjectVisitor<Room>() {
                @Override
                public void visit(Room object) {
                    object.setVisible(visible);
                }
            });            
            break;
        default:
            throw new IllegalStateException(displayMode.toString());
        }
    }

    @Override
    public List<Slot> getAllChildrenSlots() {
        // Collects from semesters only; professor and room nodes filter this same list rather than
        // holding slots.
        List<Slot> ret = new ArrayList<Slot>();
        for (Sems sems : semsList.getChildrenList()) {
            ret.addAll(sems.getAllChildrenSlots());
        }
        return ret;
    }

    @Override
    public void shallowDataCopyFrom(BaseModel baseModel) {
        // The root has no data of its own to copy from another node, so this always throws.
        throw new UnsupportedOperationException();
    }
    
}
