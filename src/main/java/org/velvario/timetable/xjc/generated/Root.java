package org.velvario.timetable.xjc.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"prof", "room", "sems"})
@XmlRootElement(name = "root")
public class Root {

    // List order follows propOrder: all profs first, then rooms, then sems.
    protected List<Prof> prof;
    protected List<Room> room;
    protected List<Sems> sems;

    /**
     * Gets the value of the prof property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the prof property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getProf().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Prof }
     */
    public List<Prof> getProf() {
        // The getter creates the list on first call and hands back the live list, so changes made
        // through it go straight into the tree.
        if (prof == null) {
            prof = new ArrayList<Prof>();
        }
        return this.prof;
    }

    /**
     * Gets the value of the room property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the room property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getRoom().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Room }
     */
    public List<Room> getRoom() {
        // After this call the field is never null, which changes what the null checks in the
        // subclass see.
        if (room == null) {
            room = new ArrayList<Room>();
        }
        return this.room;
    }

    /**
     * Gets the value of the sems property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the sems property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSems().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Sems }
     */
    public List<Sems> getSems() {
        // This is the live list of semesters, created on first access.
        if (sems == null) {
            sems = new ArrayList<Sems>();
        }
        return this.sems;
    }

}
