/*
 * Holds one record read from JSON, together with a nested message record. Fields carry Gson
 * @SerializedName and fastjson @JSONField names side by side, so the JSON key that fills a field
 * depends on which parser reads it. Both classes implement Serializable, so an instance can be
 * written whole through Java serialization.
 */
package com.telvivo.copilot.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryAiChat implements Serializable {
  /**
   * Public and unannotated, so both parsers bind it to the key ai_chat_id by field name; the -1
   * stays when the key is absent, because the object is built through its no-argument constructor.
   */
  public int ai_chat_id = -1;
  
  @SerializedName("updated_at")
  public String updatedAt;
  
  @JSONField(name = "content")
  public String title;
  
  /**
   * The reverse case: fastjson reads the key abstract into this field and Gson reads the key
   * content. A payload with a content key therefore fills title under fastjson but content under
   * Gson.
   */
  @JSONField(name = "abstract")
  private String content;
  
  /**
   * Starts at -1, while the other int fields of this class default to 0 when their key is missing.
   */
  private int id = -1;
  
  @SerializedName("created_at")
  private String createdAt;
  
  @SerializedName("ai_prompt_template_id")
  private int aiPromptTemplateId;
  
  private String name;
  
  @SerializedName("ai_people_id")
  private int aiPeopleId;
  
  /**
   * Java serialization of the outer record also writes this object, so AiMessage must stay
   * Serializable, or a non-null value throws NotSerializableException.
   */
  @SerializedName("ai_message")
  private AiMessage aiMessage;
  
  @SerializedName("ai_message_id")
  private int aiMessageId;
  
  public void setId(int id) {
    this.id = id;
  }
  
  public int getId() {
    return this.id;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  public String getName() {
    return this.name;
  }
  
  public void setContent(String content) {
    this.content = content;
  }
  
  public String getContent() {
    return this.content;
  }
  
  public void setAiPromptTemplateId(int aiPromptTemplateId) {
    this.aiPromptTemplateId = aiPromptTemplateId;
  }
  
  public int getAiPromptTemplateId() {
    return this.aiPromptTemplateId;
  }
  
  public void setAiPeopleId(int aiPeopleId) {
    this.aiPeopleId = aiPeopleId;
  }
  
  public int getAiPeopleId() {
    return this.aiPeopleId;
  }
  
  public void setAiMessageId(int aiMessageId) {
    this.aiMessageId = aiMessageId;
  }
  
  public int getAiMessageId() {
    return this.aiMessageId;
  }
  
  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }
  
  public String getCreatedAt() {
    return this.createdAt;
  }
  
  public void setAiMessage(AiMessage aiMessage) {
    this.aiMessage = aiMessage;
  }
  
  public AiMessage getAiMessage() {
    return this.aiMessage;
  }
  
  public static class AiMessage implements Serializable {
    /**
     * Defaults to -1 while id defaults to 0, so after parsing a missing ai_chat_id reads as -1 and
     * a missing id as 0.
     */
    @SerializedName("ai_chat_id")
    private int aiChatId = -1;
    
    private int id;
    
    @SerializedName("created_at")
    private String createdAt;
    
    public void setId(int id) {
      this.id = id;
    }
    
    public int getId() {
      return this.id;
    }
    
    public void setAiChatId(int aiChatId) {
      this.aiChatId = aiChatId;
    }
    
    public int getAiChatId() {
      return this.aiChatId;
    }
    
    public void setCreatedAt(String createdAt) {
      this.createdAt = createdAt;
    }
    
    public String getCreatedAt() {
      return this.createdAt;
    }
  }
}
