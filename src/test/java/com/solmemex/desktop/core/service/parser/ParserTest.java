/*
 * Tests source-code parsing end to end on temporary files. It covers finding a parser for a file,
 * the pieces a parse hands its visitor, the details list, and the keyword preview. Each parse is
 * logged through a visitor that records every callback as a string and drops blank text, so a test
 * compares one list. LangParser accepts every path, which lets Python and Fortran rules be tried
 * without a plugin. load brings up the core once before all tests.
 */
package com.solmemex.desktop.core.service.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.solmemex.desktop.core.TestHost;
import com.solmemex.desktop.core.service.AttentionRule;
import com.solmemex.desktop.core.service.MimeType;
import com.solmemex.desktop.core.service.parser.text.TextPreviewData;
import com.solmemex.desktop.core.service.parser.text.sourcecode.SourceCodeParser;
import com.solmemex.desktop.core.service.parser.text.sourcecode.SourceLangType;
import com.solmemex.plugin.Plugin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParserTest {
	/**
	 * Mixes a block comment, a line comment, a string, numbers and keywords. The four
	 * newline-ended lines give the Lines detail of 4.
	 */
	private static final String C_SOURCE = "int alpha; /* note here */ int beta;\n"
		+ "int gamma = 1; // trailing words\n"
		+ "char *url = \"http://example.org\"; int delta;\n"
		+ "return omega;\n";

	@TempDir
	Path dir;

	@BeforeAll
	static void load() throws Exception {
		TestHost.core();
	}

	private String write(String name, String content) throws Exception {
		// Writes into this test's temporary folder and returns the path, so the parser reads a
		// real file.
		return Files.writeString(dir.resolve(name), content).toString();
	}

	@Test
	void parserLookupByFile() throws Exception {
		ParserProxy parser = ParserFactory.getParser(write("a.c", C_SOURCE));
		assertSame(MimeType.TEXT, parser.getMimeType());
		// The icon is c.png in the C plugin's folder, given as an absolute path.
		assertEquals(new File("example/cparser", "c.png").getAbsolutePath(), parser.icon());
		// The same content named .txt finds no parser, because the C parser's accept goes by
		// extension.
		assertNull(ParserFactory.getParser(write("a.txt", C_SOURCE)));
	}

	@Test
	void parsingGivesTokensCommentsAndStrings() throws Exception {
		String path = write("a.c", C_SOURCE);
		// Keywords and numbers are dropped. A block comment or string gains one trailing space, so
		// the block comment comes out as " note here  ", while the line comment keeps its text as
		// is.
		assertEquals(Arrays.asList("mime Text", "new", "title a.c", "alpha", " note here  ", "beta", "gamma", " trailing words",
				"url", "http://example.org ", "delta", "omega", "end", "done"), parse(ParserFactory.getParser(path), path));
		// The line comment ends in a backslash. The backslash is removed, the comment runs onto
		// the empty next line, and b on the line after is indexed as code.
		String continued = write("c.c", "int a; // note \\\n\nint b;\n");
		assertEquals(Arrays.asList("mime Text", "new", "title c.c", "a", " note ", "b", "end", "done"),
				parse(ParserFactory.getParser(continued), continued));

		Plugin core = TestHost.core();
		// def and return are treated as keywords. The # comment and the triple-quoted docstring
		// come out as text, and the docstring gains one trailing space.
		String python = write("a.py", "def twice(x):  # doubles x\n    \"\"\"Doc text\"\"\"\n    return x + 2\n");
		assertEquals(Arrays.asList("mime Text", "new", "title a.py", "twice", "x", " doubles x", "Doc text ", "x", "end", "done"),
				parse(new LangParser(core, SourceLangType.SOURCE_LANG_PYTHON, new String[] { "def", "return" }), python));
		// The keywords given in lower case still drop PROGRAM, PRINT and END, and Hello comes out
		// as hello, so names are lowered. ! starts a comment and single quotes a string.
		String fortran = write("a.f", "PROGRAM Hello ! Greets\nPRINT *, 'Hi'\nEND\n");
		assertEquals(Arrays.asList("mime Text", "new", "title a.f", "hello", " Greets", "Hi ", "end", "done"),
				parse(new LangParser(core, SourceLangType.SOURCE_LANG_FORTRAN, new String[] { "program", "print", "end" }), fortran));
	}

	@Test
	void detailsOfASourceFile() throws Exception {
		String path = write("a.c", C_SOURCE);
		DetailData details = ParserFactory.getParser(path).details(path, "alpha");
		// Six entries always come back in this order; Source type is the C parser's
		// sourceCodeType.
		String[] labels = { "File name", "Last modified", "Size", "Access", "Source type", "Lines" };
		assertEquals(labels.length, details.size());
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], details.get(i).getName());
		}
		assertEquals("a.c", details.getData("File name"));
		// Style 1 is DateFormat.LONG for both date and time. Whole seconds are compared because
		// the text carries no milliseconds.
		DateFormat format = DateFormat.getDateTimeInstance(1, 1);
		assertEquals(new File(path).lastModified() / 1000, format.parse(details.getData("Last modified")).getTime() / 1000);
		// Size is the byte count; the content is ASCII, so its length equals its bytes.
		assertEquals(C_SOURCE.length() + " bytes", details.getData("Size"));
		assertEquals("Writable", details.getData("Access"));
		assertEquals("C", details.getData("Source type"));
		assertEquals("4", details.getData("Lines"));
	}

	@Test
	void previewAroundTheFirstTwoHits() throws Exception {
		// alpha is on the first line, 96 x's fill the comment on the second, and the second hit is
		// on the third line.
		String path = write("b.c", "int alpha = 1;\n// " + "x".repeat(96) + "\nint beta = alpha;\n");
		ParserProxy parser = ParserFactory.getParser(path);
		// ALPHA finds alpha, so matching ignores case. Newlines become spaces, and the long run
		// between the hits is cut in its middle with six dots, leaving 82 x's before and 14 after.
		assertEquals("int alpha = 1; // " + "x".repeat(82) + "......" + "x".repeat(14) + " int beta = alpha; ",
				((TextPreviewData) parser.preview(path, "ALPHA")).getAbstract());
		// No hit gives an empty abstract, not null.
		assertEquals("", ((TextPreviewData) parser.preview(path, "omega")).getAbstract());
		// Preview must close the file it read.
		assertFalse(isOpen(path));
	}

	private static boolean isOpen(String path) throws IOException {
		// Each entry under /proc/self/fd, as Linux provides it, is a link to an open file, so its
		// canonical path is compared with the target's canonical path.
		String target = new File(path).getCanonicalPath();
		File[] fds = new File("/proc/self/fd").listFiles();
		for (int i = 0; i < fds.length; i++) {
			if (target.equals(fds[i].getCanonicalPath())) {
				return true;
			}
		}
		return false;
	}

	private static List parse(IParser parser, String path) throws ParseException {
		final List seen = new ArrayList();
		parser.parse(path, new IIndexVisitor() {
			public void setMimetype(MimeType mimetype) {
				seen.add("mime " + mimetype);
			}

			public void addURI(String uri) {
				seen.add("uri " + uri);
			}

			public void addText(String text) {
				// Whitespace-only pieces are dropped, so the expected lists hold only content and
				// markers.
				if (text.trim().length() > 0) {
					seen.add(text);
				}
			}

			public void addTitle(String title) {
				seen.add("title " + title);
			}

			public void addProperties(String name, String propValue, AttentionRule attentionRule) {
				seen.add(name + "=" + propValue);
			}

			public void newDocument() {
				seen.add("new");
			}

			public void endDocument() {
				seen.add("end");
			}

			public void parseDone() {
				seen.add("done");
			}
		});
		return seen;
	}

	/**
	 * Built on the core's manager and descriptor, so it needs no plugin.xml. Only the language tag
	 * and keyword table shape what parse gives.
	 */
	private static final class LangParser extends SourceCodeParser {
		LangParser(Plugin core, SourceLangType lang, String[] keywords) {
			super(core.getManager(), core.getDescriptor());
			langType_ = lang;
			for (int i = 0; i < keywords.length; i++) {
				keywords_.put(keywords[i], keywords[i]);
			}
		}

		public boolean accept(String path) {
			return true;
		}

		public String[] outline(String path, String cntype) {
			return null;
		}

		protected String sourceCodeType() {
			return "";
		}
	}
}
