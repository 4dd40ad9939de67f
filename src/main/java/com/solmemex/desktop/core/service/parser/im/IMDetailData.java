/*
 * Adds three fixed keys (participant list, conversation start and conversation end) to the
 * inherited key/value detail data, and keeps a separate ordered list of conversation entries. Each
 * setter passes its value to the inherited add under its constant key, and the matching getter
 * passes the same key to getData. addConversation appends entries, and the index getters read them
 * back, so valid indices run from zero to conversationSize() minus one.
 */
package com.solmemex.desktop.core.service.parser.im;

import com.solmemex.desktop.core.service.parser.DetailData;

import java.util.ArrayList;
import java.util.List;

public final class IMDetailData extends DetailData
{
  public static final String PARTICIPANT_LIST = "PARTICIPANT_LIST";
  public static final String CONVERSATION_START = "CONVERSATION_START";
  public static final String CONVERSATION_END = "CONVERSATION_END";
  /**
   * A raw list that holds only DetailConversation objects, in insertion order; the indexed getters
   * cast each element to that type.
   */
  private List conversations = new ArrayList();

  public String getParticipantList()
  {
    return super.getData(PARTICIPANT_LIST);
  }

  public String getConversationStart()
  {
    return super.getData(CONVERSATION_START);
  }

  public String getConversationEnd()
  {
    return super.getData(CONVERSATION_END);
  }

  public void setParticipantList(String data)
  {
    super.add(PARTICIPANT_LIST, data);
  }

  public void setConversationStart(String data)
  {
    super.add(CONVERSATION_START, data);
  }

  public void setConversationEnd(String data)
  {
    super.add(CONVERSATION_END, data);
  }

  public void addConversation(String participants, String dateTime, String content)
  {
    this.conversations.add(new DetailConversation(participants, dateTime, content));
  }

  public int conversationSize()
  {
    return this.conversations.size();
  }

  /**
   * Uses the same insertion order as addConversation; an index outside 0 to conversationSize()-1
   * throws IndexOutOfBoundsException from the list.
   */
  public String getConversationParticipant(int index)
  {
    return ((DetailConversation)this.conversations.get(index)).getParticipant();
  }

  public String getConversationDateTime(int index)
  {
    return ((DetailConversation)this.conversations.get(index)).getDateTime();
  }

  public String getConversationContent(int index)
  {
    return ((DetailConversation)this.conversations.get(index)).getContent();
  }

  /**
   * Returns the internal list itself, so any change a caller makes alters this object's entries.
   */
  public List getConversation() {
    return this.conversations;
  }
}
