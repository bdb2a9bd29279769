/*
 * Stand-in for the i18n library's MessageBase, which no registry serves: written for this project
 * from its callers. It reads the properties bundle named by the caller for the given locale and
 * formats the key's text with the arguments.
 */
package com.minotauro.i18n.base;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageBase {

	private static final MessageBase instance = new MessageBase();

	// Bundle names are also class names, so only the properties files are looked up.
	private static final ResourceBundle.Control PROPERTIES_ONLY =
		ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES);

	public static MessageBase getInstance() {
		return instance;
	}

	public String locateValue(Locale locale, String bundleName, String key, Object... args)
			throws MessageException {
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale,
				MessageBase.class.getClassLoader(), PROPERTIES_ONLY);
			return new MessageFormat(bundle.getString(key), locale).format(args);
		} catch (MissingResourceException e) {
			throw new MessageException(bundleName + ": " + key, e);
		}
	}
}
