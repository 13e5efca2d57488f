/*
 * Stand-in for KJFrame's FileUtils, written from this app's callers: a file in a folder of the external
 * storage, the folder made if missing.
 */
package org.kymjs.kjframe.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
	public static File getSaveFile(String folderPath, String fileName) {
		File folder = new File(Environment.getExternalStorageDirectory(), folderPath);
		folder.mkdirs();
		return new File(folder, fileName);
	}
}
