/*
 * Stand-in for the i18n library's MessageException, which no registry serves: written for this
 * project from its callers. Unchecked, as no caller catches or declares it.
 */
package com.minotauro.i18n.base;

public class MessageException extends RuntimeException {

	public MessageException(String message, Throwable cause) {
		super(message, cause);
	}
}
