/*
 * A fixed set of five language constants, each wrapping an int code, behind a private constructor
 * so the static instances are the only values. equals compares only that code, so two instances
 * with the same code count as equal. SourceCodeParser tests langType_ against these constants with
 * equals.
 */
package com.solmemex.desktop.core.service.parser.text.sourcecode;

public class SourceLangType
{
  public static int TYPE_NONE = 0;
  public static int TYPE_C = 1;
  public static int TYPE_PYTHON = 2;
  public static int TYPE_FORTRAN = 3;
  public static int TYPE_PASCAL = 4;

  public static SourceLangType SOURCE_LANG_NONE = new SourceLangType(TYPE_NONE);
  public static SourceLangType SOURCE_LANG_C = new SourceLangType(TYPE_C);
  public static SourceLangType SOURCE_LANG_PYTHON = new SourceLangType(TYPE_PYTHON);
  public static SourceLangType SOURCE_LANG_FORTRAN = new SourceLangType(TYPE_FORTRAN);
  public static SourceLangType SOURCE_LANG_PASCAL = new SourceLangType(TYPE_PASCAL);

  private int langType;

  private SourceLangType(int langType)
  {
    this.langType = langType;
  }

  public int getValue()
  {
    return this.langType;
  }

  /**
   * Null or an object of any other class gives false.
   */
  public boolean equals(Object obj)
  {
    if ((obj instanceof SourceLangType) && 
      (((SourceLangType)obj).langType == this.langType)) {
      return true;
    }

    return false;
  }
}
