package org.velvario.timetable.ui.edit.room;

import java.util.Locale;

/**
 * This class is a utility i18n class for the locale en. There are
 * alternative versions for each locale for
 * which this file can be found.
 */
public class _I18NRoomTreePanel {

    /**
     * English locale used for every label lookup in this class.
     */
    public static final Locale locale = new Locale("en", "", "");

    /**
     * Bundle name used by each accessor below.
     */
    public static final String RES_NAME = "org.velvario.timetable.ui.edit.room.RoomTreePanel";

    private _I18NRoomTreePanel() {}

    /**
     * @resource createRoom
     * @locale en
     */
    public static String createRoom()
            throws com.minotauro.i18n.base.MessageException {

        // Looks up the menu label for one key with no message arguments.
        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "createRoom", new Object[] {  });
    } /* End of method createRoom */


    /**
     * @resource deleteRoom
     * @locale en
     */
    public static String deleteRoom()
            throws com.minotauro.i18n.base.MessageException {

        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "deleteRoom", new Object[] {  });
    } /* End of method deleteRoom */


    /**
     * @resource updateRoom
     * @locale en
     */
    public static String updateRoom()
            throws com.minotauro.i18n.base.MessageException {

        return com.minotauro.i18n.base.MessageBase.getInstance()
                   .locateValue(locale,
                                RES_NAME,
                                "updateRoom", new Object[] {  });
    } /* End of method updateRoom */

}
