package org.velvario.timetable.xjc.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "slot")
public class Slot {

    /**
     * The day is free text and is not checked here.
     */
    @XmlAttribute(name = "day", required = true)
    protected String day;
    /**
     * beg and end are whole hours, with end exclusive; unmarshalling gives 0 when they are
     * missing, but the schema requires both.
     */
    @XmlAttribute(name = "beg", required = true)
    protected int beg;
    @XmlAttribute(name = "end", required = true)
    protected int end;
    /**
     * This refers by ID to a Room in the root room list.
     */
    @XmlAttribute(name = "room", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Room room;
    @XmlAttribute(name = "type", required = true)
    protected SlotType type;

    /**
     * Gets the value of the day property.
     *
     * @return possible object is {@link String }
     */
    public String getDay() {
        return day;
    }

    /**
     * Sets the value of the day property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDay(String value) {
        this.day = value;
    }

    /**
     * Gets the value of the beg property.
     */
    public int getBeg() {
        return beg;
    }

    /**
     * Sets the value of the beg property.
     */
    public void setBeg(int value) {
        // Nothing checks that beg is less than end; getHours() just returns an empty list in that
        // case.
        this.beg = value;
    }

    /**
     * Gets the value of the end property.
     */
    public int getEnd() {
        return end;
    }

    /**
     * Sets the value of the end property.
     */
    public void setEnd(int value) {
        this.end = value;
    }

    /**
     * Gets the value of the room property.
     *
     * @return possible object is {@link Room }
     */
    public Room getRoom() {
        return room;
    }

    /**
     * Sets the value of the room property.
     *
     * @param value allowed object is {@link Room }
     */
    public void setRoom(Room value) {
        this.room = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link SlotType }
     */
    public SlotType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is {@link SlotType }
     */
    public void setType(SlotType value) {
        this.type = value;
    }

}
