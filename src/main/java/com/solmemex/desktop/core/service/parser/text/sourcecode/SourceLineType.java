/*
 * Lexical states for SourceCodeParser: outside any construct, single-line comment, block comment
 * or string constant. Each state wraps an int code behind a private constructor, and equals
 * compares codes, so any instance with the same code counts as the same state.
 */
package com.solmemex.desktop.core.service.parser.text.sourcecode;

public class SourceLineType
{
  public static int TYPE_NONE = 0;
  public static int TYPE_SINGLELINECOMMENT = 1;
  public static int TYPE_BLOCKCOMMENT = 2;
  public static int TYPE_STRINGCONSTANT = 3;

  public static SourceLineType SOURCE_LINE_NONE = new SourceLineType(TYPE_NONE);
  public static SourceLineType SOURCE_LINE_SINGLELINECOMMENT = new SourceLineType(TYPE_SINGLELINECOMMENT);
  public static SourceLineType SOURCE_LINE_BLOCKCOMMENT = new SourceLineType(TYPE_BLOCKCOMMENT);
  public static SourceLineType SOURCE_LINE_STRINGCONSTANT = new SourceLineType(TYPE_STRINGCONSTANT);

  private int lineType;

  private SourceLineType(int lineType)
  {
    this.lineType = lineType;
  }

  public int getValue() {
    return this.lineType;
  }

  /**
   * Null or an object that is not a SourceLineType gives false.
   */
  public boolean equals(Object obj)
  {
    if ((obj instanceof SourceLineType) && 
      (((SourceLineType)obj).getValue() == this.lineType)) {
      return true;
    }

    return false;
  }
}
