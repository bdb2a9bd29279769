/*
 * Static accessors for the localized strings of the slot dialogs. Each method looks up the key
 * matching its own name in the resource RES_NAME through the MessageBase singleton. The lookup
 * always uses the fixed English locale rather than the platform default, and no arguments are
 * substituted.
 */
package org.velvario.timetable.ui.edit.slot;

import com.minotauro.i18n.base.MessageBase;
import com.minotauro.i18n.base.MessageException;

import java.util.Locale;

/** Localized GUI messages for the org.velvario.timetable.ui.edit.slot package.
 */
public class _I18NDlgEditSlot {
    /** the Locale for which messages are gathered from */
    public final static Locale locale = new Locale("en", "", "");
    
    /**
     * Holds only static methods, so no instances are created.
     */
    private _I18NDlgEditSlot(){}
    
    /**
     * An empty argument array means no placeholders in the message are filled in; lookup failures
     * are declared as MessageException.
     */
    public static String cour()throws MessageException{
        return MessageBase.getInstance().
            locateValue(locale, RES_NAME, "cour",
                new Object[0]);
    }
    
    /**
     * createTitle and updateTitle are both passed to the base dialog by each slot dialog.
     */
    public static String createTitle()throws MessageException{
        return MessageBase.getInstance().
            locateValue(locale, RES_NAME, "createTitle",
                new Object[0]);
    }
    
    /**
     * Shown by DlgCreateSlot.validateData when no course is chosen; errorEmptySect plays the same
     * role for the section.
     */
    public static String errorEmptyCour()throws MessageException{
        return MessageBase.getInstance().
            locateValue(locale, RES_NAME, "errorEmptyCour",
                new Object[0]);
    }
    
    public static String errorEmptySect()throws MessageException{
        return MessageBase.getInstance().
            locateValue(locale, RES_NAME, "errorEmptySect",
                new Object[0]);
    }
    
    public static String errorTitle()throws MessageException{
        return MessageBase.getInstance().
            locateValue(locale, RES_NAME, "errorTitle",
                new Object[0]);
    }
    
    public static String room()throws MessageException{
        return MessageBase.getInstance().
            locateValue(locale, RES_NAME, "room",
                new Object[0]);
    }
    
    public static String sect()throws MessageException{
        return MessageBase.getInstance().
            locateValue(locale, RES_NAME, "sect",
                new Object[0]);
    }
    
    /**
     * Label of the first entry in every slot-dialog combo box, the entry whose value is null.
     */
    public static String select()throws MessageException{
        return MessageBase.getInstance().
            locateValue(locale, RES_NAME, "select",
                new Object[0]);
    }
    
    public static String titledBorder()throws MessageException{
        return MessageBase.getInstance().
            locateValue(locale, RES_NAME, "titledBorder",
                new Object[0]);
    }
    
    public static String updateTitle()throws MessageException{
        return MessageBase.getInstance().
            locateValue(locale, RES_NAME, "updateTitle",
                new Object[0]);
    }
    
    /** the resource name of the messages */
    public final static String RES_NAME =
        "org.velvario.timetable.ui.edit.slot.DlgEditSlot";
    
}
