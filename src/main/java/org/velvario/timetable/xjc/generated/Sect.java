package org.velvario.timetable.xjc.generated;

import java.util.ArrayList;
import java.util.List;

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
@XmlType(name = "", propOrder = {"slot"})
@XmlRootElement(name = "sect")
public class Sect {

    // This list is lazily created and then shared live.
    protected List<Slot> slot;
    @XmlAttribute(name = "numb", required = true)
    protected String numb;
    // This is written as the ID of the referenced Prof; unmarshalling resolves it to that object,
    // so it must match a prof init in the same document.
    @XmlAttribute(name = "prof", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Prof prof;

    /**
     * Gets the value of the slot property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the slot property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSlot().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Slot }
     */
    public List<Slot> getSlot() {
        // This never returns null and creates an empty list when there is none.
        if (slot == null) {
            slot = new ArrayList<Slot>();
        }
        return this.slot;
    }

    /**
     * Gets the value of the numb property.
     *
     * @return possible object is {@link String }
     */
    public String getNumb() {
        return numb;
    }

    /**
     * Sets the value of the numb property.
     *
     * @param value allowed object is {@link String }
     */
    public void setNumb(String value) {
        // The value is kept as text and no numeric check is done on it.
        this.numb = value;
    }

    /**
     * Gets the value of the prof property.
     *
     * @return possible object is {@link Prof }
     */
    public Prof getProf() {
        return prof;
    }

    /**
     * Sets the value of the prof property.
     *
     * @param value allowed object is {@link Prof }
     */
    public void setProf(Prof value) {
        // On save, the Prof given here must also appear in the root prof list for the reference to
        // resolve.
        this.prof = value;
    }
}
