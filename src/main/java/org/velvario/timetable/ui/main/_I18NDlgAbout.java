/*
 * Provides static lookups of the About dialog's strings: its title, the Close label and the path
 * of its HTML resource. Each is fetched by key, with no arguments, from the message bundle named
 * by RES_NAME in a fixed English locale.
 */
package org.velvario.timetable.ui.main;

import com.minotauro.i18n.base.MessageBase;
import com.minotauro.i18n.base.MessageException;

import java.util.Locale;

/**
 * Para este nivel se utilizan las siguientes keys
 * <pre>
 * 	<b>title</b>
 * 	<b>about_html</b>
 * 	<b>close</b>
 * </pre>
 */
public class _I18NDlgAbout
{

    /**
     * This locale is passed on every lookup in place of the JVM default.
     */
    public static final Locale locale = new Locale("en", "", "");
    public static final String RES_NAME = "org.velvario.timetable.ui.main.DlgAbout";

    private _I18NDlgAbout()
    {
    }

    public static String aboutHtml() throws MessageException
    {
        return MessageBase.getInstance().locateValue(
            locale, RES_NAME, "about_html", new Object[0]);
    }

    public static String close() throws MessageException
    {
        return MessageBase.getInstance().locateValue(
            locale, RES_NAME, "close", new Object[0]);
    }

    public static String title() throws MessageException
    {
        return MessageBase.getInstance().locateValue(
            locale, RES_NAME, "title", new Object[0]);
    }
}
