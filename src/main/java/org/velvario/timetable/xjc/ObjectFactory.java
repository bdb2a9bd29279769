/*
 * Makes unmarshalling build the extended Slot, Root, UnprefixedProf and UnprefixedRoom classes
 * instead of the plain generated ones, once TimeTableXmlLoader sets this factory on the
 * unmarshaller.
 */
package org.velvario.timetable.xjc;

public class ObjectFactory extends org.velvario.timetable.xjc.generated.ObjectFactory {


    @Override
    public Slot createSlot() {
        return new Slot();
    }

    /**
     * Root's typed getters cast every Prof and Room to these subclasses, so they depend on these
     * overrides.
     */
    @Override
    public UnprefixedProf createProf() {
        return new UnprefixedProf();
    }

    @Override
    public UnprefixedRoom createRoom() {
        return new UnprefixedRoom();
    }

    @Override
    public Root createRoot() {
        return new Root();
    }
}
