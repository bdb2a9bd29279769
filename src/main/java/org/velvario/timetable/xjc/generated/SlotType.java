package org.velvario.timetable.xjc.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for slot_type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="slot_type">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="lec"/>
 *     &lt;enumeration value="lab"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "slot_type")
@XmlEnum
public enum SlotType {

    @XmlEnumValue("lec")
    LEC("lec"), @XmlEnumValue("lab")
    LAB("lab");
    private final String value;

    SlotType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is case-sensitive and exact, so "LEC" throws; a null argument also throws
     * IllegalArgumentException.
     */
    public static SlotType fromValue(String v) {
        for (SlotType c : SlotType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The message is the value that was rejected.
        throw new IllegalArgumentException(v);
    }

}
