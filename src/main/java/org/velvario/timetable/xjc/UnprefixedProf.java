/*
 * Exposes the init ID without the prof_ prefix stored in the XML, and adds the prefix back when
 * setting it.
 */
package org.velvario.timetable.xjc;

import org.velvario.timetable.xjc.generated.Prof;

public class UnprefixedProf extends Prof {
    private static final String XML_INIT_PREFIX = "prof_";

    public String getUnprefixedInit() {
        // Drops the first five characters without checking them.
        return init.substring(XML_INIT_PREFIX.length());
    }

    public void setUnprefixedInit(String init) {
        this.init = XML_INIT_PREFIX + init;
    }
}
