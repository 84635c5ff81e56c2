/*
 * Creates missing parent folders; a bare name such as a.png has no parent, so nothing is done.
 */
package com.solbelor.util;

import java.io.File;

public final class FileUtil {
	/**
	 * Makes the file's parent folder, so the file can be written.
	 */
	public static void prepare(File file) {
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
	}
}
