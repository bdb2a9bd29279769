/*
 * Looks up the "rootName" message from the Root resource through MessageBase with a fixed English
 * locale; the private constructor keeps it static-only.
 */
package org.velvario.timetable.ui.model.timetable;

import com.minotauro.i18n.base.MessageBase;
import com.minotauro.i18n.base.MessageException;

import java.util.Locale;

public class _I18NRoot {
    final static public Locale locale = new Locale("en", "", "");

    final static public String RES_NAME = "org.velvario.timetable.ui.model.timetable.Root";

    private _I18NRoot() {
    }

    static public String rootName() throws MessageException {
        return MessageBase.getInstance().locateValue(locale, RES_NAME, "rootName", new Object[] {});

    }
}
