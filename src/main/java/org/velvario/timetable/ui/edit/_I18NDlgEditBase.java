/*
 * Looks up the DlgEditBase button captions from a message resource, always in one fixed English
 * locale.
 */
package org.velvario.timetable.ui.edit;

import com.minotauro.i18n.base.MessageBase;
import com.minotauro.i18n.base.MessageException;

import java.util.Locale;

/**
 * I18N data for 'org.velvario.timetable.ui.edit.DlgEditBase'.
 */
public class _I18NDlgEditBase {

	/**
	 * The language is English, with empty country and variant.
	 */
	public static final Locale locale = new Locale("en", "", "");
	public static final String RES_NAME = "org.velvario.timetable.ui.edit.DlgEditBase";

	private _I18NDlgEditBase() {
	}

	/**
	 * Accept button caption.
	 */
	public static String accept() throws MessageException {
		// The empty argument array means no placeholders are filled into the caption.
		return MessageBase.getInstance().locateValue(locale, RES_NAME, "accept", new Object[0]);
	}

	/**
	 * Cancel button caption.
	 */
	public static String cancel() throws MessageException {
		return MessageBase.getInstance().locateValue(locale, RES_NAME, "cancel", new Object[0]);
	}
}
