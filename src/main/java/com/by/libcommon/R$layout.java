/*
 * Maps layout names to the integer identifiers that code passes when it inflates or sets a view
 * hierarchy. Every field is a blank final given its value in the static block, so none is a
 * compile-time constant and none can be a switch case label. The values rise in declaration order,
 * from act_chage_phone at 2131558450 up to view_not_data at 2131558694.
 */
package com.by.libcommon;

public final class R$layout {
  public static final int act_chage_phone;

  public static final int act_coupon;

  public static final int activitiy_login;

  public static final int activity_abs;

  public static final int activity_web;

  public static final int activity_web_h5;

  public static final int adapter_flow_layout;

  public static final int adapter_my_coupon;

  public static final int adapter_pay;

  public static final int adapter_vip_price;

  public static final int dialog_redemption;

  public static final int dialog_select_photo;

  public static final int dialog_share;

  public static final int dilog_hint;

  public static final int dilog_updaversion;

  public static final int frament_abss;

  public static final int item_search_record_view;

  public static final int layout_copy_windows_text;

  public static final int loading_dialog_layout;

  public static final int progress;

  public static final int titel_commons;

  public static final int view_not_data;

  static {
    // Runs once when the class is first initialized and assigns each field exactly once; the order
    // here differs from the declarations, which does no harm because no assignment reads another
    // field.
    titel_commons = 2131558685;
    act_chage_phone = 2131558450;
    dilog_updaversion = 2131558542;
    adapter_pay = 2131558498;
    dialog_select_photo = 2131558535;
    activitiy_login = 2131558465;
    layout_copy_windows_text = 2131558568;
    progress = 2131558662;
    dilog_hint = 2131558541;
    activity_web = 2131558473;
    activity_abs = 2131558466;
    adapter_vip_price = 2131558504;
    item_search_record_view = 2131558563;
    activity_web_h5 = 2131558474;
    view_not_data = 2131558694;
    act_coupon = 2131558452;
    dialog_redemption = 2131558534;
    dialog_share = 2131558538;
    loading_dialog_layout = 2131558576;
    adapter_flow_layout = 2131558489;
    adapter_my_coupon = 2131558490;
    frament_abss = 2131558560;
  }

  /**
   * Private and empty, so the class is never instantiated and serves only as a holder for these
   * static fields.
   */
  private R$layout() {}
}
