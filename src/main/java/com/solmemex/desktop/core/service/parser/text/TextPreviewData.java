/*
 * Preview data for text content that pairs the path handed to PreviewData with an abstract string,
 * which getAbstract returns unchanged.
 */
package com.solmemex.desktop.core.service.parser.text;

import com.solmemex.desktop.core.service.parser.PreviewData;

public final class TextPreviewData extends PreviewData
{
  private String abstractText = null;

  public TextPreviewData(String path, String abstractText)
  {
    super(path);
    // Stored as given, so a null argument makes getAbstract return null.
    this.abstractText = abstractText;
  }

  public String getAbstract()
  {
    return this.abstractText;
  }
}
