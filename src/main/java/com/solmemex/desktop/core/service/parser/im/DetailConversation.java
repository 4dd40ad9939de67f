/*
 * Holds one conversation entry as three strings (participants, date-time and content), set only by
 * the constructor and read back through getters.
 */
package com.solmemex.desktop.core.service.parser.im;

public class DetailConversation
{
  private String participants;
  private String dateTime;
  private String content;

  public DetailConversation(String participants, String dateTime, String content)
  {
    this.participants = participants;
    this.dateTime = dateTime;
    this.content = content;
  }

  public String getParticipant()
  {
    return this.participants;
  }

  public String getDateTime()
  {
    return this.dateTime;
  }

  public String getContent()
  {
    return this.content;
  }
}
