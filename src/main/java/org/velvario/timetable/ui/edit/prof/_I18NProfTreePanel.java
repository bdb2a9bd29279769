/*
 * Static lookups of the three Prof tree action labels from the RES_NAME resource, through the
 * MessageBase singleton with a fixed English locale.
 */
package org.velvario.timetable.ui.edit.prof;

import com.minotauro.i18n.base.MessageBase;
import com.minotauro.i18n.base.MessageException;

import java.util.Locale;

public class _I18NProfTreePanel {
    public final static Locale locale = new Locale("en","", "");

    // Property file name and key constants
    public static final String RES_NAME = "org.velvario.timetable.ui.edit.prof.ProfTreePanel";

    // This class shoudn't be instantiated
    private _I18NProfTreePanel() {

    }

    /**
     * Called while the actions are built, so a failing lookup raises MessageException out of the
     * panel's initActions.
     */
    public static String createProf() throws MessageException {
		return MessageBase.getInstance().locateValue(locale, RES_NAME, "createProf" );
    }

    public static String deleteProf() throws MessageException {
		return MessageBase.getInstance().locateValue(locale, RES_NAME, "deleteProf" );
    }

    public static String updateProf() throws MessageException {
		return MessageBase.getInstance().locateValue(locale, RES_NAME, "updateProf" );
    }
}
