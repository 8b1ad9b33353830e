/*
 * Holds one record parsed from JSON, with a nested AiChat summary and a RefreshContents value
 * typed from ChatMessage. Plain getters and setters over private fields are its only behaviour;
 * nothing is checked or derived. It implements Serializable, so each non-null field value must
 * also be serializable for Java serialization of the whole object to succeed.
 */
package com.telvivo.copilot.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SerarchHIstoryBean implements Serializable {
  private String command;
  
  private String content;
  
  @SerializedName("created_at")
  private String createdAt;
  
  /**
   * No int field here has an initializer, so an absent key leaves it at 0, unlike the -1 defaults
   * in HistoryAiChat.
   */
  private int duration;
  
  private int id;
  
  private int like;
  
  private int role;
  
  @SerializedName("question_answer_id")
  private int questionAnswerId;
  
  @SerializedName("read_url")
  private String readUrl;
  
  /**
   * Typed as ChatMessage's nested RefreshContents, which must be Serializable; otherwise writing
   * this bean fails whenever this field is non-null.
   */
  @SerializedName("refresh_contents")
  private ChatMessage.RefreshContents refreshContents;
  
  @SerializedName("stop_num")
  private int stopNum;
  
  @SerializedName("updated_at")
  private String updatedAt;
  
  @SerializedName("ai_chat_id")
  private int aiChatId;
  
  @SerializedName("ai_fast_message")
  private String aiFastMessage;
  
  @SerializedName("ai_fast_message_id")
  private int aiFastMessageId;
  
  @SerializedName("translate_content")
  private String translateContent;
  
  /**
   * Gson fills this from the nested ai_chat object; AiChat is Serializable so it can be written
   * along with the outer bean.
   */
  @SerializedName("ai_chat")
  private AiChat aiChat;
  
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
  
  public void setRole(int role) {
    this.role = role;
  }
  
  public int getRole() {
    return this.role;
  }
  
  public void setContent(String content) {
    this.content = content;
  }
  
  public String getContent() {
    return this.content;
  }
  
  public void setReadUrl(String readUrl) {
    this.readUrl = readUrl;
  }
  
  public String getReadUrl() {
    return this.readUrl;
  }
  
  public void setTranslateContent(String translateContent) {
    this.translateContent = translateContent;
  }
  
  public String getTranslateContent() {
    return this.translateContent;
  }
  
  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }
  
  public String getCreatedAt() {
    return this.createdAt;
  }
  
  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }
  
  public String getUpdatedAt() {
    return this.updatedAt;
  }
  
  public void setDuration(int duration) {
    this.duration = duration;
  }
  
  public int getDuration() {
    return this.duration;
  }
  
  public void setLike(int like) {
    this.like = like;
  }
  
  public int getLike() {
    return this.like;
  }
  
  public void setStopNum(int stopNum) {
    this.stopNum = stopNum;
  }
  
  public int getStopNum() {
    return this.stopNum;
  }
  
  /**
   * Stores the given reference as is, so later changes to that RefreshContents object show through
   * this bean.
   */
  public void setRefreshContents(ChatMessage.RefreshContents refreshContents) {
    this.refreshContents = refreshContents;
  }
  
  public ChatMessage.RefreshContents getRefreshContents() {
    return this.refreshContents;
  }
  
  public void setAiFastMessageId(int aiFastMessageId) {
    this.aiFastMessageId = aiFastMessageId;
  }
  
  public int getAiFastMessageId() {
    return this.aiFastMessageId;
  }
  
  public void setCommand(String command) {
    this.command = command;
  }
  
  public String getCommand() {
    return this.command;
  }
  
  public void setQuestionAnswerId(int questionAnswerId) {
    this.questionAnswerId = questionAnswerId;
  }
  
  public int getQuestionAnswerId() {
    return this.questionAnswerId;
  }
  
  public void setAiFastMessage(String aiFastMessage) {
    this.aiFastMessage = aiFastMessage;
  }
  
  public String getAiFastMessage() {
    return this.aiFastMessage;
  }
  
  public void setAiChat(AiChat aiChat) {
    this.aiChat = aiChat;
  }
  
  public AiChat getAiChat() {
    return this.aiChat;
  }
  
  /**
   * The fastjson annotation is used only inside this class: under fastjson, content reads the key
   * abstract, and under Gson it reads the key content. Its public fields have no accessors or
   * initializers, so missing keys leave id at 0 and the strings null.
   */
  public static class AiChat implements Serializable {
    public int id;
    
    @JSONField(name = "abstract")
    public String content;
    
    public String name;
  }
}
