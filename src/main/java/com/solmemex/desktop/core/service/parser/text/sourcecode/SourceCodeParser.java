/*
 * Indexes source files by passing tokens from each line to a visitor. doParse opens the document,
 * adds the file name as the title, runs every line through extractTokens and then closes the
 * document. extractTokens keeps its lexical state in the fields lineType_ and constIdentifier, so
 * a block comment or string that spans lines carries over, and interleaving files on one instance
 * would mix their state. langType_ chooses the comment syntax and keywords_ chooses which words to
 * drop; sourceCodeType supplies the label for the detail list.
 */
package com.solmemex.desktop.core.service.parser.text.sourcecode;

import com.solmemex.desktop.core.CorePlugin;
import com.solmemex.desktop.core.service.parser.DetailData;
import com.solmemex.desktop.core.service.parser.IIndexVisitor;
import com.solmemex.desktop.core.service.parser.ParseException;
import com.solmemex.desktop.core.service.parser.text.AbstractTextParser;
import com.solmemex.plugin.IPluginDescriptor;
import com.solmemex.plugin.PluginManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;

public abstract class SourceCodeParser extends AbstractTextParser
{
  /**
   * Selects comment syntax: C and Pascal use slash/star markers, Python uses '#' and Fortran uses
   * '!'; NONE enables none of these.
   */
  protected SourceLangType langType_ = SourceLangType.SOURCE_LANG_NONE;
  /**
   * Current lexical state; it is kept across calls so a block comment or string opened on one line
   * continues on the next.
   */
  protected SourceLineType lineType_ = SourceLineType.SOURCE_LINE_NONE;
  /**
   * Delimiter of the string in progress: one quote character, or three for a Python triple-quoted
   * string; it starts as a space, which matches no quote.
   */
  protected String constIdentifier = " ";
  /**
   * Words to leave out of the index, looked up by exact token (lowercased first for Fortran); only
   * whether get returns null is used.
   */
  protected Hashtable keywords_ = new Hashtable();

  public SourceCodeParser(PluginManager manager, IPluginDescriptor descriptor) {
    super(manager, descriptor);
  }

  protected void doParse(String path, IIndexVisitor visitor) throws ParseException {
    try {
      File file = new File(path);
      BufferedReader defaultFileReader = new BufferedReader(new FileReader(path));

      // newDocument must come before addTitle and any addText, and endDocument then parseDone must
      // follow the last line.
      visitor.newDocument();
      visitor.addTitle(file.getName());

      String curLine = defaultFileReader.readLine();
      while (curLine != null)
        try {
          extractTokens(curLine, visitor);
          curLine = defaultFileReader.readLine();
        }
        catch (OutOfMemoryError e) {
          // On OutOfMemoryError the method returns at once, without calling endDocument or
          // parseDone.
          return;
        }
      defaultFileReader.close();

      visitor.endDocument();
      visitor.parseDone();
    } catch (IOException e) {
      // I/O failures are rethrown as ParseException with the same message.
      e.printStackTrace();
      throw new ParseException(e.getMessage());
    }
  }

  // Splits a source line into index tokens, keeping comment and string state across lines.
  protected void extractTokens(String curLine, IIndexVisitor visitor)
  {
    // curCmt collects consecutive '/' and '*' characters to recognise two-character comment
    // markers; curToken collects the current word or the text inside a comment or string.
    String curCmt = "";
    StringBuffer curToken = new StringBuffer();
    for (int rc = 0; rc < curLine.length(); rc++) {
      char ch = curLine.charAt(rc);
      if (((ch == '/') || (ch == '*')) && ((this.langType_.equals(SourceLangType.SOURCE_LANG_C)) || (this.langType_.equals(SourceLangType.SOURCE_LANG_PASCAL))))
      {
        // In C and Pascal mode each '/' or '*' is held back here instead of going into the token;
        // a run that forms no marker, such as a single '/', stays in curCmt.
        curCmt = curCmt + ch;

        if (curCmt.equals("//"))
        {
          // A "//" inside a string or block comment is kept as text; otherwise it switches to
          // single-line comment and clears the gathered token.
          if (this.lineType_.equals(SourceLineType.SOURCE_LINE_NONE)) {
            this.lineType_ = SourceLineType.SOURCE_LINE_SINGLELINECOMMENT;
            curToken.delete(0, curToken.length());
          } else {
            curToken.append(curCmt);
          }
          curCmt = "";
          continue;
        }if (curCmt.equals("/*"))
        {
          if (this.lineType_.equals(SourceLineType.SOURCE_LINE_NONE)) {
            this.lineType_ = SourceLineType.SOURCE_LINE_BLOCKCOMMENT;
            curToken.delete(0, curToken.length());
          } else {
            curToken.append(curCmt);
          }
          curCmt = "";
          continue;
        }if (curCmt.equals("*/"))
        {
          if (this.lineType_.equals(SourceLineType.SOURCE_LINE_BLOCKCOMMENT)) {
            this.lineType_ = SourceLineType.SOURCE_LINE_NONE;
            curToken.append(" ");
            visitor.addText(curToken.toString());
            curToken.delete(0, curToken.length());
          }
          else if (!this.lineType_.equals(SourceLineType.SOURCE_LINE_NONE)) {
            curToken.append(curCmt);
          }
          curCmt = "";
          continue;
        }continue;
      }

      if (((ch == '#') && (this.langType_.equals(SourceLangType.SOURCE_LANG_PYTHON))) || ((ch == '!') && (this.langType_.equals(SourceLangType.SOURCE_LANG_FORTRAN)))) {
        // Python '#' and Fortran '!' start a single-line comment only outside any string or
        // comment; anywhere else the character is kept as text.
        if (this.lineType_.equals(SourceLineType.SOURCE_LINE_NONE)) {
          this.lineType_ = SourceLineType.SOURCE_LINE_SINGLELINECOMMENT;
          curToken.delete(0, curToken.length());
        }
        else {
          curToken.append(ch);
        }
        continue;
      }if ((this.lineType_.equals(SourceLineType.SOURCE_LINE_STRINGCONSTANT)) && (ch == '\\')) {
        // Inside a string a backslash makes the next character literal, so an escaped quote does
        // not end the string; a backslash at the end of the line adds nothing.
        if (rc + 1 <= curLine.length() - 1) {
          curToken.append(curLine.charAt(rc + 1));
        }
        rc++; continue;
      }if ((this.langType_.equals(SourceLangType.SOURCE_LANG_PYTHON)) && (rc + 2 <= curLine.length() - 1) && ((ch == '\'') || (ch == '"')) && (ch == curLine.charAt(rc + 1)) && (ch == curLine.charAt(rc + 2)) && ((this.constIdentifier.charAt(0) == ch) || (this.lineType_.equals(SourceLineType.SOURCE_LINE_NONE))))
      {
        // Three equal quotes in Python: if a string is open, this closes it and emits its text;
        // otherwise a triple-quoted string opens, with those three characters as its delimiter.
        if (this.lineType_.equals(SourceLineType.SOURCE_LINE_STRINGCONSTANT)) {
          this.lineType_ = SourceLineType.SOURCE_LINE_NONE;
          curToken.append(" ");
          visitor.addText(curToken.toString());
          curToken.delete(0, curToken.length());
        }
        else {
          this.constIdentifier = curLine.substring(rc, rc + 3);
          this.lineType_ = SourceLineType.SOURCE_LINE_STRINGCONSTANT;
          curToken.delete(0, curToken.length());

          // Skips the second and third quote characters of the opener.
          rc += 2;
        }
        curCmt = "";
      }
      else
      {
        if ((ch == '\'') || (ch == '"'))
        {
          // A quote closes a string only when it matches the one-character delimiter that opened
          // it, so a ' inside "..." is kept as text.
          if ((this.lineType_.equals(SourceLineType.SOURCE_LINE_STRINGCONSTANT)) && (this.constIdentifier.length() == 1) && (this.constIdentifier.charAt(0) == ch))
          {
            this.lineType_ = SourceLineType.SOURCE_LINE_NONE;
            curToken.append(" ");
            visitor.addText(curToken.toString());
            curToken.delete(0, curToken.length());
          }
          else if (this.lineType_.equals(SourceLineType.SOURCE_LINE_NONE)) {
            // An opening quote outside any comment or string becomes the delimiter and starts
            // collecting the string's text.
            this.constIdentifier = curLine.substring(rc, rc + 1);
            this.lineType_ = SourceLineType.SOURCE_LINE_STRINGCONSTANT;
            curToken.delete(0, curToken.length());
          }
          else {
            curToken.append(ch);
          }
          curCmt = "";
        }
        else if (!this.lineType_.equals(SourceLineType.SOURCE_LINE_NONE))
        {
          // Inside a comment or string, any held-back '/' or '*' characters are added before the
          // current character, so text like a*b keeps its star.
          curToken.append(curCmt);
          curToken.append(ch);
          curCmt = "";
        }
        else if (this.lineType_.equals(SourceLineType.SOURCE_LINE_NONE))
        {
          // Outside comments and strings, letters, digits and '_' build an identifier; any other
          // character ends it.
          if ((Character.isLetterOrDigit(ch)) || (ch == '_'))
          {
            curToken.append(ch);
          }
          else {
            StringBuffer sbToken = new StringBuffer();
            for (int ir = 0; ir < curToken.length(); ir++)
            {
              char ch1 = curToken.charAt(ir);
              if (ch1 == ' ') {
                continue;
              }
              sbToken.append(ch1);
            }

            String strToken = sbToken.toString();

            if (strToken.length() > 0)
            {
              if (this.langType_.equals(SourceLangType.SOURCE_LANG_FORTRAN)) {
                strToken = strToken.toLowerCase();
              }

              // Keywords and tokens that start with a digit are skipped; with "int" in the table,
              // "int count1;" yields only "count1" and "42;" yields nothing.
              if ((this.keywords_.get(strToken) == null) && (!Character.isDigit(strToken.charAt(0)))) {
                visitor.addText(strToken);
              }
            }
            curToken.delete(0, curToken.length());
          }
          curCmt = "";
        }
      }
    }

    // At end of line any open comment or string emits its text so far, with a trailing backslash
    // removed from that text.
    if (!this.lineType_.equals(SourceLineType.SOURCE_LINE_NONE)) {
      curToken.append(curCmt);
      if ((curToken.length() > 0) && (curToken.charAt(curToken.length() - 1) == '\\')) {
        curToken.deleteCharAt(curToken.length() - 1);
      }
      visitor.addText(curToken.toString());
      // A single-line comment ends here unless the line ends with a backslash, which carries it
      // onto the next line; block comments and strings stay open.
      if ((this.lineType_.equals(SourceLineType.SOURCE_LINE_SINGLELINECOMMENT)) && ((curLine.length() == 0) || (curLine.charAt(curLine.length() - 1) != '\\'))) {
        this.lineType_ = SourceLineType.SOURCE_LINE_NONE;
      }
    }
    else if ((this.langType_.equals(SourceLangType.SOURCE_LANG_PYTHON)) && (curToken.length() > 0) && (!Character.isDigit(curToken.charAt(0))))
    {
      // Outside any state, only Python emits a word left at end of line, and only if it does not
      // start with a digit; other languages emit a word only when a following character ends it.
      visitor.addText(curToken.toString());
    }
  }

  /**
   * Adds the language label and the line count from getLines to the inherited text details.
   */
  public DetailData details(String path, String keyword) {
    DetailData detailList = super.details(path, keyword);

    detailList.add(CorePlugin.getString("parser.text.source.type"), sourceCodeType());
    detailList.add(CorePlugin.getString("parser.text.source.lines"), getLines(path));

    return detailList;
  }

  /**
   * The first readLine happens before the loop and each later read adds one, so a 3-line file
   * gives 3 and an empty file gives 0; a read failure or OutOfMemoryError gives an empty string.
   */
  private String getLines(String path) {
    try {
      BufferedReader defaultFileReader = new BufferedReader(new FileReader(path));
      String curLine = defaultFileReader.readLine();
      int lines = 0;
      while (curLine != null) {
        try {
          curLine = defaultFileReader.readLine();
          lines++;
        }
        catch (OutOfMemoryError e) {
          return "";
        }
      }
      defaultFileReader.close();

      return lines + "";
    } catch (IOException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Language name shown in the detail list.
   */
  protected abstract String sourceCodeType();
}
