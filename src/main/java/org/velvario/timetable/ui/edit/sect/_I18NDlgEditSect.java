package org.velvario.timetable.ui.edit.sect;

import java.util.Locale;

/**
 * This class is a utility i18n class for the locale en. There are
 * alternative versions for each locale for
 * which this file can be found.
 */
public class _I18NDlgEditSect {

    /**
     * English locale used for every lookup in this class.
     */
    public static final Locale locale = new Locale("en", "", "");

    /**
     * Bundle name used by every accessor below.
     */
    public static final String RES_NAME = "org.velvario.timetable.ui.edit.sect.DlgEditSect";

    private _I18NDlgEditSect() {}

    /**
     * @resource cour
     * @locale en
     */
    public static String cour()
            throws com.minotauro.i18n.base.MessageException {

        // Each accessor resolves one key with no arguments and may throw MessageException.
        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "cour", new Object[] {  });
    } /* End of method cour */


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
     * @resource errorEmptyNumb
     * @locale en
     */
    public static String errorEmptyNumb()
            throws com.minotauro.i18n.base.MessageException {

        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "errorEmptyNumb", new Object[] {  });
    } /* End of method errorEmptyNumb */


    /**
     * @resource errorEmptyProf
     * @locale en
     */
    public static String errorEmptyProf()
            throws com.minotauro.i18n.base.MessageException {

        // Key for a missing-professor message; validation in the dialog does not use it.
        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "errorEmptyProf", new Object[] {  });
    } /* End of method errorEmptyProf */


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
     * @resource numb
     * @locale en
     */
    public static String numb()
            throws com.minotauro.i18n.base.MessageException {

        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "numb", new Object[] {  });
    } /* End of method numb */


    /**
     * @resource prof
     * @locale en
     */
    public static String prof()
            throws com.minotauro.i18n.base.MessageException {

        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "prof", new Object[] {  });
    } /* End of method prof */


    /**
     * @resource select
     * @locale en
     */
    public static String select()
            throws com.minotauro.i18n.base.MessageException {

        // Label of the placeholder entry at the top of the professor list.
        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "select", new Object[] {  });
    } /* End of method select */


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
