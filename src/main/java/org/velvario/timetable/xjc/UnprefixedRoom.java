/*
 * Exposes the room name without the room_ prefix stored in the XML, and adds the prefix back when
 * setting it.
 */
package org.velvario.timetable.xjc;

import org.velvario.timetable.xjc.generated.Room;

public class UnprefixedRoom extends Room {
    private static final String XML_NAME_PREFIX = "room_";

    public String getUnprefixedName() {
        // Drops the first five characters without checking them.
        return name.substring(XML_NAME_PREFIX.length());
    }

    public void setUnprefixedName(String name) {
        this.name = XML_NAME_PREFIX + name;
    }
}
