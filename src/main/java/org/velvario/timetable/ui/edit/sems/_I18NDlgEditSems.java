/*
 * Static accessors for the DlgEditSems messages. Each asks the MessageBase singleton for the value
 * stored under a key equal to the method name, in the bundle RES_NAME, always with the fixed
 * English locale rather than the system default. The class holds no state beyond its two constants
 * and cannot be instantiated.
 */
package org.velvario.timetable.ui.edit.sems;

import com.minotauro.i18n.base.MessageBase;
import com.minotauro.i18n.base.MessageException;

import java.util.Locale;

public class _I18NDlgEditSems {
    
    ///////////////////////////////////////////////////////////////////////////
    /////////////////// M E M B E R S /////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    public static final Locale locale = new Locale("en", "", "");
    /**
     * The bundle name matches the fully qualified name of DlgEditSems, and every lookup in this
     * class uses it.
     */
    public static final String RES_NAME = 
        "org.velvario.timetable.ui.edit.sems.DlgEditSems";
    
    ///////////////////////////////////////////////////////////////////////////
    /////////////////// C O N S T R U C T O R S ///////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    private _I18NDlgEditSems() {
    }
    
    ///////////////////////////////////////////////////////////////////////////
    /////////////////// M E S S A G E    E X T R A C T I O N ///////////////////
    ///////////////////////////////////////////////////////////////////////////
    public static String background()
    throws MessageException {
            // Lookup failures are declared as MessageException and not handled here, so they reach
            // the caller.
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "background"
            );
    }
    
    /**
     * createTitle and updateTitle are both passed to the base dialog by the DlgEditSems
     * constructor.
     */
    public static String createTitle()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "createTitle"
            );
    }
    
    /**
     * Text of the error that validateData shows when the name is blank; errorTitle supplies that
     * message box's title.
     */
    public static String errorEmptyName()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "errorEmptyName"
            );
    }
    
    public static String errorTitle()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "errorTitle"
            );
    }
    
    public static String name()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "name"
            );
    }
    
    /**
     * Caption of the titled border around the edit panel.
     */
    public static String titledBorder()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "titledBorder"
            );
    }
    
    public static String updateTitle()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "updateTitle"
            );
    }
    
}
