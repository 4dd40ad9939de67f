/*
 * Base for plain-text parsers that supplies the file detail list and a keyword preview to
 * subclasses. details reads the file's name, modification time, size and write permission, and
 * stores each under a localized label from CorePlugin. preview calls getAbstract and wraps the
 * excerpt, together with the path, in a TextPreviewData. getAbstract reads the file in
 * 1000-character chunks and stops after the second keyword hit or at end of file.
 */
package com.solmemex.desktop.core.service.parser.text;

import com.solmemex.desktop.core.CorePlugin;
import com.solmemex.desktop.core.service.MimeType;
import com.solmemex.desktop.core.service.parser.AbstractParser;
import com.solmemex.desktop.core.service.parser.DetailData;
import com.solmemex.desktop.core.service.parser.PreviewData;
import com.solmemex.plugin.IPluginDescriptor;
import com.solmemex.plugin.PluginManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class AbstractTextParser extends AbstractParser
{
  public AbstractTextParser(PluginManager manager, IPluginDescriptor descriptor)
  {
    super(manager, descriptor);
  }

  public DetailData details(String path, String keyword)
  {
    DetailData detailList = new DetailData();
    File file = new File(path);

    detailList.add(CorePlugin.getString("parser.text.filename"), file.getName());
    Date curdate = new Date(file.lastModified());
    // Uses long date and long time in the default locale; for a missing file lastModified returns
    // 0, so the epoch is shown instead of an error.
    DateFormat format = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, Locale.getDefault());
    detailList.add(CorePlugin.getString("parser.text.lastmodify"), format.format(curdate));
    // The byte count is joined directly to the localized unit label, with no separator added here.
    detailList.add(CorePlugin.getString("parser.text.filesize"), file.length() + CorePlugin.getString("parser.text.byte"));
    detailList.add(CorePlugin.getString("parser.text.properties"), file.canWrite() ? CorePlugin.getString("parser.text.write") : CorePlugin.getString("parser.text.readonly"));

    return detailList;
  }

  public PreviewData preview(String path, String keyword) {
    String previewAbstract = getAbstract(keyword, path);

    return new TextPreviewData(path, previewAbstract);
  }

  // Builds a preview from the text around the first two occurrences of the keyword.
  private String getAbstract(String keyword, String path) {
    int preStringLength = 100;
    // Chunks are 1000 characters long; each excerpt is up to 100 characters and starts 33
    // characters before the hit (100 / 3 in integer division).
    int buffersize = 10 * preStringLength;
    int offset = 0;
    int keywordOffset = 0;
    int realsize = 0;
    boolean firstHit = true;

    char[] buffer = new char[buffersize];
    StringBuffer previewAbstract = new StringBuffer();

    String preString = null;
    String preString2 = null;
    try (BufferedReader defaultFileReader = new BufferedReader(new FileReader(path)))
    {
      do
      {
        String realString;
        // Refills only after the current chunk is used up; each read starts again at buffer
        // position 0, so a keyword split across two chunks is not found.
        if (offset >= realsize) {
          offset = 0;
          realsize = defaultFileReader.read(buffer);
        }

        // read returns -1 at end of file, which ends the scan with whatever excerpts have been
        // found so far.
        if (realsize == -1) {
          break;
        }

        realString = new String(buffer, offset, realsize - offset);
        // Lowercasing both sides makes the match case-insensitive; the search covers the
        // characters from offset up to what the last read returned.
        keywordOffset = realString.toLowerCase().indexOf(keyword.toLowerCase());

        // No hit in this chunk: it is marked as used up so the next pass reads more of the file.
        if (keywordOffset == -1) {
          offset = realsize;
          continue;
        }

        // Example: a hit at 50 gives a start of 17 and an end of 117, clipped to the text length;
        // a hit at 10 clamps the start to 0.
        int startIndex = keywordOffset - preStringLength / 3;
        if (startIndex < 0) startIndex = 0;
        int endIndex = startIndex + preStringLength;
        if (endIndex > realString.length()) endIndex = realString.length();

        // The second hit completes the preview and ends the loop; the first hit is stored and
        // scanning continues.
        if (!firstHit)
        {
          preString2 = realString.substring(startIndex, endIndex);
          break;
        }
        preString = realString.substring(startIndex, endIndex);
        firstHit = false;

        offset = endIndex;
      }
      while (true);

      if (preString != null) previewAbstract.append(preString);
      // Joins the two excerpts with six dots; with no hit at all the result is empty.
      if (preString2 != null) previewAbstract.append("......").append(preString2);
    }
    catch (FileNotFoundException e)
    {
      // A read failure gives an empty preview instead of an exception.
      e.printStackTrace();
      return "";
    }
    catch (IOException e) {
      e.printStackTrace();
      return "";
    }
    // Carriage returns become dots and line feeds become spaces so the excerpt stays on one line;
    // a CRLF pair therefore shows as ". ".
    return previewAbstract.toString().replace('\r', '.').replace('\n', ' ');
  }

  public MimeType getMimeType()
  {
    return MimeType.TEXT;
  }
}
