package org.velvario.timetable.xjc.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "room")
public class Room {

    /**
     * This is the XML ID that Slot.room refers to, so it must be unique across the document.
     */
    @XmlAttribute(name = "name", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String name;
    /**
     * Optional, so it is null when the attribute is absent. Per ColorParser it holds "#rrggbb"
     * text, but it is kept as a plain string here.
     */
    @XmlAttribute(name = "back")
    protected String back;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     */
    public String getName() {
        // The returned value has already been trimmed and had its inner whitespace collapsed by
        // the adapter, so IDs compare in that form.
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the back property.
     *
     * @return possible object is {@link String }
     */
    public String getBack() {
        return back;
    }

    /**
     * Sets the value of the back property.
     *
     * @param value allowed object is {@link String }
     */
    public void setBack(String value) {
        this.back = value;
    }

}
