package org.velvario.utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows directories and the files of one extension.
 */
public class ExtFileFilter extends FileFilter {

	private final String ext;

	public ExtFileFilter(String ext) {
		this.ext = ext;
	}

	public String getExt() {
		return ext;
	}

	@Override
	public boolean accept(File file) {
		// The match is case sensitive and needs the dot. With ext "xml", "a.xml" is accepted but
		// "a.XML" and "axml" are not.
		return file.isDirectory() || file.getName().endsWith("." + ext);
	}

	@Override
	public String getDescription() {
		// This is shown in the chooser's file type list, for example "*.xml".
		return "*." + ext;
	}
}
