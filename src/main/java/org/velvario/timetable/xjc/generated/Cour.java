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
@XmlType(name = "", propOrder = {"sect"})
@XmlRootElement(name = "cour")
public class Cour {

    // This stays null until getSect() creates the list or unmarshalling fills it.
    protected List<Sect> sect;
    // Because the attribute is required, validated output fails if name is null.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Gets the value of the sect property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the sect property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSect().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Sect }
     */
    public List<Sect> getSect() {
        // Creating the list lazily means the getter never returns null, but calling it on an empty
        // object gives it an empty list.
        if (sect == null) {
            sect = new ArrayList<Sect>();
        }
        return this.sect;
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
}
