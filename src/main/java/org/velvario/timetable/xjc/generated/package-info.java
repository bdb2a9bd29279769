/**
 * Puts every generated element in the timetable namespace, with nested elements qualified.
 */
@XmlSchema(namespace = "http://www.timetable-schema.example/timetable.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package org.velvario.timetable.xjc.generated;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
