/*
 * Declares one int constant per layout name, under the same constant-expression rules: values are
 * copied into readers at compile time, all differ, and they rise in declaration order with gaps.
 */
package com.telvivo.copilot;

/**
 * Final with a private constructor, so the class only groups the constants.
 */
public final class R$layout {
  public static final int activity_chat_ai = 2131558467;
  
  public static final int activity_main = 2131558468;
  
  /**
   * The name is spelled activity_role_serarch, and a corrected spelling will not compile.
   */
  public static final int activity_role_serarch = 2131558471;
  
  public static final int adapter_chat_ai_help = 2131558478;
  
  public static final int adapter_chat_ai_help_content = 2131558479;
  
  public static final int adapter_chat_ai_my = 2131558480;
  
  public static final int adapter_chat_ai_server = 2131558481;
  
  public static final int adapter_consultant = 2131558482;
  
  public static final int adapter_my_item = 2131558491;
  
  public static final int adapter_new_hand = 2131558492;
  
  public static final int adapter_new_hand_item = 2131558493;
  
  /**
   * adpter_chat_history and adpter_chat_history1 are distinct layouts one apart; the trailing 1 is
   * part of the name.
   */
  public static final int adpter_chat_history = 2131558506;
  
  public static final int adpter_chat_history1 = 2131558507;
  
  public static final int adpter_search_history = 2131558508;
  
  public static final int dialog_agreement = 2131558526;
  
  public static final int dialog_chat_history = 2131558527;
  
  public static final int dialog_del_history = 2131558528;
  
  public static final int dialog_record = 2131558533;
  
  public static final int fragment_home = 2131558554;
  
  public static final int fragment_marketing = 2131558555;
  
  public static final int fragment_my = 2131558556;
  
  public static final int fragment_new_hand = 2131558557;
  
  /**
   * fragmnet_home_consultant and fragmnet_home_recommend keep this spelling, unlike fragment_home
   * above, so a lookup written with the usual spelling fails to compile.
   */
  public static final int fragmnet_home_consultant = 2131558558;
  
  public static final int fragmnet_home_recommend = 2131558559;
  
  public static final int layout_chat_botton = 2131558567;
  
  public static final int layout_my_top = 2131558570;
  
  public static final int layout_recommend_botton = 2131558571;
  
  public static final int layout_recommend_min = 2131558572;
  
  /**
   * lyaout_chat_top is spelled as shown; the next value, view_pager_item, jumps from 2131558577 to
   * 2131558695.
   */
  public static final int lyaout_chat_top = 2131558577;
  
  public static final int view_pager_item = 2131558695;

  private R$layout() {}
}
