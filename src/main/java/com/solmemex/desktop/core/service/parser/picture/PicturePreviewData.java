/*
 * Picture preview: the path goes to PreviewData, and width and height are kept here exactly as
 * given, with no check for zero or negative values.
 */
package com.solmemex.desktop.core.service.parser.picture;

import com.solmemex.desktop.core.service.parser.PreviewData;

public final class PicturePreviewData extends PreviewData
{
  private int width;
  private int height;

  public PicturePreviewData(String path, int width, int height)
  {
    super(path);
    this.width = width;
    this.height = height;
  }

  public int getWidth()
  {
    return this.width;
  }

  public int getHeight()
  {
    return this.height;
  }
}
