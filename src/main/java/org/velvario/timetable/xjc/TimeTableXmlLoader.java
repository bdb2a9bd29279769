package org.velvario.timetable.xjc;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

/**
 * Reads and writes timetable XML, checking both directions against the bundled schema.
 */
public class TimeTableXmlLoader {

    private static final String COM_SUN_XML_BIND_OBJECT_FACTORY = "com.sun.xml.bind.ObjectFactory";
    private static final String COM_SUN_XML_INTERNAL_BIND_OBJECT_FACTORY = "com.sun.xml.internal.bind.ObjectFactory";

    private static final String TIMETABLE_XSD = "org/velvario/timetable/xsd/timetable.xsd";

    /**
     * The returned root, and the profs and rooms inside it, are the subclasses from this package,
     * because the custom factory is installed before unmarshalling.
     */
    public Root load(InputStream is) throws Exception {

        // Create the JAXB context. This context contains the runtime
        // representation of document schema
        JAXBContext jc = JAXBContext
                .newInstance("org.velvario.timetable.xjc.generated");

        // Create the unmarshaller. The unmarshaller is responsible for
        // unmarshalling XML
        // data into a Java content tree
        Unmarshaller unmarshaller = jc.createUnmarshaller();

        // Tell the unmarshaller to validate the input
        unmarshaller.setSchema(createSchema());
        // This must stay before unmarshal; without it the cast to Root below fails, because JAXB
        // would build the generated types.
        setObjectFactory(unmarshaller);

        // Read the input without DTDs or external entities
        XMLInputFactory xif = XMLInputFactory.newInstance();
        // Turning off DTDs and external entities means the input cannot pull in other files or
        // expand declared entities.
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

        // The stream is neither closed nor buffered here; the caller keeps ownership of it.
        return (Root) unmarshaller.unmarshal(xif.createXMLStreamReader(is));
    }

    /**
     * Validation makes marshalling fail on a tree that does not match the schema, for example one
     * with a missing required attribute.
     */
    public void save(OutputStream os, Root timeTable) throws Exception {
        JAXBContext jc = JAXBContext
                .newInstance("org.velvario.timetable.xjc.generated");
        Marshaller marshaller = jc.createMarshaller();
        marshaller.setSchema(createSchema());
        marshaller.marshal(timeTable, os);
    }

    private Schema createSchema() throws Exception {
        SchemaFactory schemaFactory = SchemaFactory
                .newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        // The schema is found through the system class loader, so it must be on the application
        // classpath, not only on some other loader's classpath.
        return schemaFactory.newSchema(ClassLoader
                .getSystemResource(TIMETABLE_XSD));
    }

    // Tries the standalone JAXB property first, then the JDK-internal one
    private void setObjectFactory(Unmarshaller unmarshaller)
            throws PropertyException {
        // Which property name is accepted depends on the JAXB runtime in use; if neither is
        // accepted, the second PropertyException reaches the caller.
        try {
            unmarshaller.setProperty(COM_SUN_XML_BIND_OBJECT_FACTORY,
                    new ObjectFactory());
        } catch (PropertyException e) {
            unmarshaller.setProperty(COM_SUN_XML_INTERNAL_BIND_OBJECT_FACTORY,
                    new ObjectFactory());
        }
    }
}
