/*
 * File-system helpers: one checks a path for a suffix and a regular file, one empties a directory,
 * and one copies a directory tree. Failures come back as a false result rather than as exceptions.
 * Both loops keep going after a failed entry, so as much work as possible is done.
 */
package com.solmemex.desktop.core.util;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Utility class to respond a path of the file in the file system. provide baisc
 * path utility method.
 * 
 *  
 */
public final class PathUtil {
	/**
	 * 当前的路径是指定类型的文件
	 * 
	 * @param path
	 *            文件路径
	 * @param suffixes
	 *            类型
	 */
	public static boolean isSpecficFile(String path, String suffixes) {
		String sx = null;
		// A suffix without a dot gets one, so "txt" becomes ".txt". A suffix with a dot anywhere,
		// such as "tar.gz", is used unchanged.
		if (suffixes.indexOf(".") != -1) {
			sx = suffixes;
		} else {
			sx = "." + suffixes;
		}

		sx = sx.toLowerCase();
		boolean suffixMatches = path.toLowerCase().endsWith(sx);
		boolean exist = false;

		try {
			File f = new File(path);
			// isFile is false for directories and for missing paths, so both fail the check even
			// when the suffix matches.
			exist = f.isFile();
		} catch (Exception e) {
			//无法判断时视为不是文件
		}

		return suffixMatches && exist;
	}

	/**
	 * 清除指定的文件夹
	 * 
	 * @param directory
	 *            文件夹
	 * @param recrusive
	 *            是否递归
	 * @return
	 */
	public static boolean clearDirectory(File directory, boolean recrusive) {
		if (directory == null)
			return false;

		// The directory itself is never deleted. A path that is not a readable directory makes
		// listFiles return null, and the method returns true.
		boolean ret = true;
		File[] files = directory.listFiles();
		if (files == null || files.length == 0)
			return ret;

		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			// Without recursion a non-empty subdirectory cannot be deleted, so its delete fails
			// and the result becomes false.
			if (recrusive && file.isDirectory())
				clearDirectory(file, recrusive);

			// delete is evaluated before ret, so every entry is tried even after a failure.
			ret = file.delete() && ret;
		}

		return ret;
	}

	/**
	 * Copy 文件夹
	 * 
	 * @param fromDir
	 * @param toDir
	 * @return
	 */
	public static boolean copyDirToDir(File fromDir, File toDir) {
		if (fromDir == null || toDir == null)
			return false;

		// Hidden entries, at any depth, are neither copied nor descended into.
		File[] files = fromDir.listFiles(new FileFilter() {
			public boolean accept(File file) {
				return (!file.isHidden());
			}
		});
		if (files == null)
			return false;

		boolean ret = true;
		for (int i = 0; i < files.length; i++) {
			File fromFile = files[i];
			String toFilePath = toDir.getAbsolutePath() + File.separator + fromFile.getName();

			if (fromFile.isDirectory()) {
				File toFile = new File(toFilePath);
				// The result of mkdir is ignored, so an existing target directory is reused.
				toFile.mkdir();

				ret = copyDirToDir(fromFile, toFile) && ret;
			} else {
				// Existing target files are overwritten. If toDir does not exist, opening the
				// output fails and the result becomes false.
				try (FileInputStream src = new FileInputStream(fromFile);
						FileOutputStream out = new FileOutputStream(toFilePath)) {
					byte[] buffer = new byte[1024];
					int count = 0;
					while ((count = src.read(buffer, 0, buffer.length)) != -1)
						out.write(buffer, 0, count);
				} catch (FileNotFoundException fne) {
					fne.printStackTrace();
					ret = false;
				} catch (IOException ioe) {
					ioe.printStackTrace();
					ret = false;
				}
			}
		}

		return ret;
	}
}
