/*
 * Base for music parsers that passes the plugin manager and descriptor up to AbstractParser and
 * fixes the MIME category to MimeType.MUSIC.
 */
package com.solmemex.desktop.core.service.parser.music;

import com.solmemex.desktop.core.service.MimeType;
import com.solmemex.desktop.core.service.parser.AbstractParser;
import com.solmemex.plugin.IPluginDescriptor;
import com.solmemex.plugin.PluginManager;

public abstract class AbstractMusicParser extends AbstractParser
{
  public AbstractMusicParser(PluginManager manager, IPluginDescriptor descriptor)
  {
    super(manager, descriptor);
  }

  public MimeType getMimeType()
  {
    return MimeType.MUSIC;
  }
}
