package org.velvario.timetable.ui.edit.room;

import java.util.Locale;

/**
 * This class is a utility i18n class for the locale en. There are
 * alternative versions for each locale for
 * which this file can be found.
 */
public class _I18NDlgEditRoom {

    /**
     * English locale with empty country and variant; every lookup in this class uses it.
     */
    public static final Locale locale = new Locale("en", "", "");

    /**
     * Resource bundle name used by each method below.
     */
    public static final String RES_NAME = "org.velvario.timetable.ui.edit.room.DlgEditRoom";

    /**
     * Static accessors only; no instances.
     */
    private _I18NDlgEditRoom() {}

    /**
     * @resource background
     * @locale en
     */
    public static String background()
            throws com.minotauro.i18n.base.MessageException {

        // Each accessor looks up one key with no arguments and may throw MessageException when the
        // key cannot be resolved.
        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "background", new Object[] {  });
    } /* End of method background */


    /**
     * @resource createTitle
     * @locale en
     */
    public static String createTitle()
            throws com.minotauro.i18n.base.MessageException {

        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "createTitle", new Object[] {  });
    } /* End of method createTitle */


    /**
     * @resource errorEmptyInit
     * @locale en
     */
    public static String errorEmptyInit()
            throws com.minotauro.i18n.base.MessageException {

        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "errorEmptyInit", new Object[] {  });
    } /* End of method errorEmptyInit */


    /**
     * @resource errorTitle
     * @locale en
     */
    public static String errorTitle()
            throws com.minotauro.i18n.base.MessageException {

        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "errorTitle", new Object[] {  });
    } /* End of method errorTitle */


    /**
     * @resource name
     * @locale en
     */
    public static String name()
            throws com.minotauro.i18n.base.MessageException {

        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "name", new Object[] {  });
    } /* End of method name */


    /**
     * @resource titledBorder
     * @locale en
     */
    public static String titledBorder()
            throws com.minotauro.i18n.base.MessageException {

        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "titledBorder", new Object[] {  });
    } /* End of method titledBorder */


    /**
     * @resource updateTitle
     * @locale en
     */
    public static String updateTitle()
            throws com.minotauro.i18n.base.MessageException {

        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "updateTitle", new Object[] {  });
    } /* End of method updateTitle */

}
