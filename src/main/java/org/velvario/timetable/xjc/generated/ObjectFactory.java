package org.velvario.timetable.xjc.generated;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the org.velvario.timetable.xjc.generated package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: org.velvario.timetable.xjc.generated
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Prof }
     */
    public Prof createProf() {
        // The loader replaces this with the subclass factory, so these are the creators called for
        // plain generated instances only.
        return new Prof();
    }

    /**
     * Create an instance of {@link Root }
     */
    public Root createRoot() {
        return new Root();
    }

    /**
     * Create an instance of {@link Room }
     */
    public Room createRoom() {
        return new Room();
    }

    /**
     * Create an instance of {@link Sems }
     */
    public Sems createSems() {
        return new Sems();
    }

    /**
     * Create an instance of {@link Cour }
     */
    public Cour createCour() {
        return new Cour();
    }

    /**
     * Create an instance of {@link Sect }
     */
    public Sect createSect() {
        return new Sect();
    }

    /**
     * Create an instance of {@link Slot }
     */
    public Slot createSlot() {
        // This is overridden to return the subclass that offers getHours().
        return new Slot();
    }
}
