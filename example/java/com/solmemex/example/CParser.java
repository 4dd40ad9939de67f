/*
 * Turns C source files into index text for the core's source-code parser: the constructor tags the
 * language as C and fills the inherited keyword table, and accept takes only .c files.
 */
package com.solmemex.example;

import com.solmemex.desktop.core.service.parser.text.sourcecode.SourceCodeParser;
import com.solmemex.desktop.core.service.parser.text.sourcecode.SourceLangType;
import com.solmemex.desktop.core.util.PathUtil;
import com.solmemex.plugin.IPluginDescriptor;
import com.solmemex.plugin.PluginManager;

/**
 * Example parser plugin: C source files, connected to the core's Parser point by its plugin.xml.
 */
public class CParser extends SourceCodeParser {
	/**
	 * ParserTest shows words from this table left out of the indexed text, for example int, char
	 * and return.
	 */
	private static final String[] KEYWORDS = {
		"auto", "break", "case", "char", "const", "continue", "default", "do", "double", "else",
		"enum", "extern", "float", "for", "goto", "if", "inline", "int", "long", "register",
		"restrict", "return", "short", "signed", "sizeof", "static", "struct", "switch",
		"typedef", "union", "unsigned", "void", "volatile", "while"
	};

	public CParser(PluginManager manager, IPluginDescriptor descriptor) {
		super(manager, descriptor);
		langType_ = SourceLangType.SOURCE_LANG_C;
		for (int i = 0; i < KEYWORDS.length; i++) {
			keywords_.put(KEYWORDS[i], KEYWORDS[i]);
		}
	}

	public boolean accept(String path) {
		// UtilTest shows a missing file is refused, and the extension matches with or without a
		// dot and in any case.
		return PathUtil.isSpecficFile(path, "c");
	}

	public String[] outline(String path, String cntype) {
		// Gives no outline entries, as an empty array rather than null.
		return new String[0];
	}

	protected String sourceCodeType() {
		// Shown as the Source type entry of details.
		return "C";
	}
}
