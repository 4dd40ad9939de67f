/*
 * Music preview that carries only the string given to the PreviewData constructor.
 */
package com.solmemex.desktop.core.service.parser.music;

import com.solmemex.desktop.core.service.parser.PreviewData;

public final class MusicPreviewData extends PreviewData
{
  public MusicPreviewData(String reserved)
  {
    super(reserved);
  }
}
