/*
 * Static accessors for the nine SemsTreePanel action labels, one each for creating, updating and
 * deleting a Sems, Cour or Sect. Each asks the MessageBase singleton for the key equal to the
 * method name in the bundle RES_NAME, always with the fixed English locale rather than the system
 * default. Each label is read when initActions builds its action and kept by that action, so
 * existing actions do not pick up later changes to the bundle.
 */
package org.velvario.timetable.ui.edit.sems;

import com.minotauro.i18n.base.MessageBase;
import com.minotauro.i18n.base.MessageException;

import java.util.Locale;

public class _I18NSemsTreePanel {
    
    ///////////////////////////////////////////////////////////////////////////
    /////////////////// M E M B E R S /////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    public static final Locale locale = new Locale("en", "", "");
    /**
     * The bundle is named after SemsTreePanel's fully qualified class name.
     */
    public static final String RES_NAME = 
        "org.velvario.timetable.ui.edit.sems.SemsTreePanel";
    
    ///////////////////////////////////////////////////////////////////////////
    /////////////////// C O N S T R U C T O R S ///////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    private _I18NSemsTreePanel() {
    }
    
    ///////////////////////////////////////////////////////////////////////////
    /////////////////// M E S S A G E    E X T R A C T I O N ///////////////////
    ///////////////////////////////////////////////////////////////////////////
    public static String createCour()
    throws MessageException {
            // Lookup errors are declared as MessageException and are not caught here, so they pass
            // to initActions.
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "createCour"
            );
    }
    
    public static String createSect()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "createSect"
            );
    }
    
    /**
     * Label for the only entry in the Root popup menu.
     */
    public static String createSems()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "createSems"
            );
    }
    
    /**
     * Delete labels name actions that remove a node at once, without a confirmation prompt.
     */
    public static String deleteCour()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "deleteCour"
            );
    }
    
    public static String deleteSect()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "deleteSect"
            );
    }
    
    public static String deleteSems()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "deleteSems"
            );
    }
    
    /**
     * The update labels come first in the Sems, Cour and Sect popup menus.
     */
    public static String updateCour()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "updateCour"
            );
    }
    
    public static String updateSect()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "updateSect"
            );
    }
    
    /**
     * Label of the action that opens DlgEditSems in update mode for the selected Sems.
     */
    public static String updateSems()
    throws MessageException {
            return MessageBase.getInstance().locateValue(
            locale, 
            RES_NAME, 
            "updateSems"
            );
    }
    
}
