/*
 * Tests StringUtil's two truncations and PathUtil's directory copying, extension matching and
 * clearing on a temporary folder.
 */
package com.solmemex.desktop.core.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilTest {
	@TempDir
	Path dir;

	@Test
	void truncatingStrings() {
		String alphabet = "abcdefghijklmnopqrstuvwxyz";
		// The result is the limit long, dots included: 6 letters plus 6 dots make 12. A shorter
		// input comes back unchanged.
		assertEquals("abcdef......", StringUtil.truncateString(alphabet, 12));
		assertEquals("abc", StringUtil.truncateString("abc", 12));
		// Equal ends around the dots: 5 letters, 6 dots and 5 letters make 16. A 10-character
		// input fits and is unchanged.
		assertEquals("abcde......vwxyz", StringUtil.truncateStringFromMiddle(alphabet, 16));
		assertEquals("abcdefghij", StringUtil.truncateStringFromMiddle("abcdefghij", 16));
	}

	@Test
	void copyingClearingAndMatchingFiles() throws Exception {
		File from = dir.resolve("from").toFile();
		new File(from, "sub").mkdirs();
		Files.writeString(new File(from, "sub/a.c").toPath(), "int a;");
		Files.writeString(new File(from, ".hidden").toPath(), "x");
		File to = dir.resolve("to").toFile();
		to.mkdir();

		assertTrue(PathUtil.copyDirToDir(from, to));
		// The dot-named file is not copied, so only sub appears in the target.
		assertArrayEquals(new String[] { "sub" }, to.list());
		assertEquals("int a;", Files.readString(new File(to, "sub/a.c").toPath()));

		String path = new File(to, "sub/a.c").getPath();
		assertTrue(PathUtil.isSpecficFile(path, "c"));
		// The extension matches with or without its dot and in any case.
		assertTrue(PathUtil.isSpecficFile(path, ".C"));
		assertFalse(PathUtil.isSpecficFile(path, "txt"));
		// A path with the right extension still fails when no such file exists.
		assertFalse(PathUtil.isSpecficFile(new File(to, "b.c").getPath(), "c"));

		new File(to, "sub/a.c").delete();
		// A folder now sits where the file has to be written, so copying fails and reports false.
		new File(to, "sub/a.c").mkdir();
		assertFalse(PathUtil.copyDirToDir(from, to));

		// With the flag true, the target is emptied, including the sub folder and its contents.
		assertTrue(PathUtil.clearDirectory(to, true));
		assertEquals(0, to.list().length);
	}
}
