/*
 * Looks up the localized labels for the slot popup menu, always in the fixed English locale, from
 * the resource named by RES_NAME through MessageBase. Each method passes its own key with no
 * arguments and may throw MessageException.
 */
package org.velvario.timetable.ui.figures;

import com.minotauro.i18n.base.MessageBase;
import com.minotauro.i18n.base.MessageException;

import java.util.Locale;

/**
 * I18N SlotEditPart class
 */
public class _I18NSlotEditPart {

    public static final Locale locale = new Locale("en", "", "");
    public static final String RES_NAME = "org.velvario.timetable.ui.figures.SlotEditPart";

    private _I18NSlotEditPart() {
    }

    public static String delete() throws MessageException {
        return MessageBase.getInstance().locateValue(locale, RES_NAME, "delete", new Object[]{});
    }

    public static String update() throws MessageException {
        return MessageBase.getInstance().locateValue(locale, RES_NAME, "update", new Object[]{});
    }
}
