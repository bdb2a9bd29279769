/*
 * Provides static lookups of the main window's tab titles and error-dialog texts. Each method asks
 * MessageBase for one key of the bundle named by RES_NAME in a fixed English locale, with an empty
 * argument array. The shown callers never catch MessageException, so a failed lookup propagates
 * out of the UI code that asked for the string, including from inside the error handlers.
 */
package org.velvario.timetable.ui.main;

import com.minotauro.i18n.base.MessageBase;
import com.minotauro.i18n.base.MessageException;

import java.util.Locale;

/**
 * Para este nivel se utilizan las siguientes keys
 * <pre>
 * 	<b>errorOpenError</b>
 * 	<b>errorSaveError</b>
 * 	<b>errorTitle</b>
 * 	<b>tabProf</b>
 * 	<b>tabRoom</b>
 * 	<b>tabTtbl</b>
 * </pre>
 */
public class _I18NMainFrame
{

    /**
     * The same fixed English locale as the About dialog's messages, passed explicitly on each
     * lookup.
     */
    public static final Locale locale = new Locale("en", "", "");
    /**
     * The bundle name matches the main window's fully qualified class name.
     */
    public static final String RES_NAME = "org.velvario.timetable.ui.main.MainFrame";

    private _I18NMainFrame()
    {
    }

    public static String errorOpenError() throws MessageException
    {
        return MessageBase.getInstance().locateValue(
            locale, RES_NAME, "errorOpenError", new Object[0]);
    }

    public static String errorSaveError() throws MessageException
    {
        return MessageBase.getInstance().locateValue(
            locale, RES_NAME, "errorSaveError", new Object[0]);
    }

    public static String errorTitle() throws MessageException
    {
        return MessageBase.getInstance().locateValue(
            locale, RES_NAME, "errorTitle", new Object[0]);
    }

    public static String tabProf() throws MessageException
    {
        return MessageBase.getInstance().locateValue(
            locale, RES_NAME, "tabProf", new Object[0]);
    }

    public static String tabRoom() throws MessageException
    {
        return MessageBase.getInstance().locateValue(
            locale, RES_NAME, "tabRoom", new Object[0]);
    }

    public static String tabTtbl() throws MessageException
    {
        return MessageBase.getInstance().locateValue(
            locale, RES_NAME, "tabTtbl", new Object[0]);
    }
}
