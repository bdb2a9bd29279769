package org.velvario.timetable.xjc.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cour"})
@XmlRootElement(name = "sems")
public class Sems {

    // The cour elements are kept in document order.
    protected List<Cour> cour;
    // This attribute is required, so saving with a null name fails validation.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "back")
    protected String back;

    /**
     * Gets the value of the cour property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cour property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCour().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Cour }
     */
    public List<Cour> getCour() {
        // This creates the list lazily and returns it live.
        if (cour == null) {
            cour = new ArrayList<Cour>();
        }
        return this.cour;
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
