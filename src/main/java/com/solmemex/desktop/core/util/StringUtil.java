/*
 * String helpers that shorten text with a six-dot ellipsis at the end or in the middle, and that
 * build a string from int code units.
 */
package com.solmemex.desktop.core.util;

/**
 * 字符处理辅助类
 * 
 *  
 */
public final class StringUtil {
	private final static String SUSPENSION_POINT = "......";

	/**
	 * 按照说明显示字符串，超出部分以省略号代替
	 * 
	 * @param str
	 * @param showChars
	 * @return
	 */
	public static String truncateString(String str, int showChars) {
		if (str == null)
			return SUSPENSION_POINT;

		// Room left for text: showChars 10 gives 4, so "abcdefgh" becomes "abcd......", which is
		// 10 characters long. showChars must be at least 6, or substring throws.
		int realShowChars = showChars - SUSPENSION_POINT.length();

		if (str.length() > realShowChars) {
			StringBuffer finalResult = new StringBuffer(str.substring(0, realShowChars));

			finalResult.append(SUSPENSION_POINT);

			return finalResult.toString();
		} else
			return str;
	}
	
	
	public static String truncateStringFromMiddle(String str, int showChars) {
		// Half the room goes on each side: showChars 20 gives 7, so a 30-character string keeps
		// its first 7 and last 7 characters around the dots. str must not be null.
		int realShowChars = (showChars - SUSPENSION_POINT.length()) / 2;

		if (str.length() > showChars - SUSPENSION_POINT.length()) {
			StringBuffer finalResult = new StringBuffer();

			finalResult.append(str.substring(0, realShowChars));
			finalResult.append(SUSPENSION_POINT);

			finalResult.append(str.substring(str.length() - realShowChars, str.length()));

			return finalResult.toString();
		} else
			return str;

	}

	/**
	 *  返回序列字符串
	 *
	 * @param buffer
	 * @param start
	 * @param length
	 * @return
	 */
	public static String loadStringFromIntArray(int[] buffer, int start, int length) {
		char[] chars = new char[length];

		for (int cursor = 0; cursor < length; cursor++) {
			// Each int is narrowed to a char, keeping its low 16 bits. buffer must hold at least
			// start + length elements.
			chars[cursor] = (char) buffer[cursor + start];
		}

		return new String(chars);
	}

}
