/*
 * Static lookups of the Prof dialog's labels, titles and error text, each reading one key from the
 * RES_NAME resource through the MessageBase singleton.
 */
package org.velvario.timetable.ui.edit.prof;

import com.minotauro.i18n.base.MessageBase;
import com.minotauro.i18n.base.MessageException;

import java.util.Locale;

public class _I18NDlgEditProf {
    /**
     * Locale pinned to English with no country or variant, so these texts ignore the JVM default
     * locale.
     */
    public final static Locale locale = new Locale("en","", "");

    // Property file name and key constants
    public static final String RES_NAME = "org.velvario.timetable.ui.edit.prof.DlgEditProf";

    // This class shoudn't be instantiated
    private _I18NDlgEditProf() {

    }

    /**
     * Every accessor passes its own key, matching the method name, with the same locale and
     * resource; a failed lookup surfaces as MessageException to the dialog that asked for it.
     */
    public static String background() throws MessageException {
		return MessageBase.getInstance().locateValue(locale, RES_NAME, "background" );
    }

    public static String createTitle() throws MessageException {
		return MessageBase.getInstance().locateValue(locale, RES_NAME, "createTitle" );
    }

    public static String errorEmptyInit() throws MessageException {
		return MessageBase.getInstance().locateValue(locale, RES_NAME, "errorEmptyInit" );
    }

    public static String errorTitle() throws MessageException {
		return MessageBase.getInstance().locateValue(locale, RES_NAME, "errorTitle" );
    }

    public static String init() throws MessageException {
		return MessageBase.getInstance().locateValue(locale, RES_NAME, "init" );
    }

    public static String titledBorder() throws MessageException {
		return MessageBase.getInstance().locateValue(locale, RES_NAME, "titledBorder" );
    }

    public static String updateTitle() throws MessageException {
		return MessageBase.getInstance().locateValue(locale, RES_NAME, "updateTitle" );
    }
}
