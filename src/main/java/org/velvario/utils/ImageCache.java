package org.velvario.utils;

import java.awt.Image;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Loads each class-path image once and keeps it; paths are relative to the class-path root.
 */
public class ImageCache {

	// Cache is a singleton
	private static final ImageCache instance = new ImageCache();

	public static ImageCache getInstance() {
		return instance;
	}

	private Map<String, Image> imageByPath = new HashMap<String, Image>();

	private ImageCache() {
	}

	/**
	 * Synchronized, so two threads asking for the same unloaded path read it only once and share
	 * the map safely.
	 */
	public synchronized Image getImage(String path) {
		Image ret = imageByPath.get(path);
		if (ret == null) {
			try {
				// The path goes to the class loader, so it must not start with "/", for example
				// "icons/open.png".
				ret = ImageIO.read(ImageCache.class.getClassLoader().getResource(path));
			} catch (IOException e) {
				// An unreadable image is rethrown unchecked, with the path as the message.
				throw new RuntimeException(path, e);
			}
			imageByPath.put(path, ret);
		}
		return ret;
	}
}
