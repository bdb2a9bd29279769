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
@XmlRootElement(name = "prof")
public class Prof {

    /**
     * This is the XML ID that Sect.prof refers to, so it must be unique across the document;
     * CollapsedStringAdapter trims and collapses whitespace when it is read.
     */
    @XmlAttribute(name = "init", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String init;
    /**
     * This attribute is optional and stays null when it is absent.
     */
    @XmlAttribute(name = "name")
    protected String name;
    /**
     * This attribute is optional and its value is read as plain text.
     */
    @XmlAttribute(name = "back")
    protected String back;

    /**
     * Gets the value of the init property.
     *
     * @return possible object is {@link String }
     */
    public String getInit() {
        return init;
    }

    /**
     * Sets the value of the init property.
     *
     * @param value allowed object is {@link String }
     */
    public void setInit(String value) {
        // Callers who change the ID must keep it unique and keep any prefix rule applied by
        // subclasses.
        this.init = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     */
    public String getName() {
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
