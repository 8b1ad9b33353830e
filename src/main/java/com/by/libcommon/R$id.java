/*
 * Maps view identifier names to the integers that layouts give their views and that code uses to
 * find them. Only center, left, left_right, ll_select and right are initialized where they are
 * declared, which makes them compile-time constants. Every other field is a blank final set in the
 * static block, so reading one first causes the class to initialize. Values rise in the same order
 * as the names sorted by character code.
 */
package com.by.libcommon;

public final class R$id {
  /**
   * Holds 2131361884 from the static block, which differs from R$drawable.back, so a view lookup
   * must use this class and not the drawable one.
   */
  public static final int back;

  /**
   * One of five fields here initialized where it is declared, so its number is copied into callers
   * when they compile, while the blank finals are read from this class when the code runs.
   */
  public static final int center = 2131361911;

  public static final int circleoffriends;

  public static final int clear;

  public static final int close;

  public static final int del;

  public static final int determine;

  public static final int download;

  public static final int et_input_code;

  public static final int et_input_phne;

  public static final int ff_weixin;

  public static final int fr_bg;

  public static final int get_code;

  public static final int hint_sublit;

  public static final int hint_titel;

  public static final int iv_gou;

  public static final int iv_pay;

  public static final int iv_red;

  public static final int left = 2131362217;

  public static final int left_right = 2131362220;

  public static final int linearLayout;

  public static final int link;

  public static final int ll_select = 2131362269;

  public static final int ll_work_details;

  public static final int ll_yinsi;

  public static final int loading;

  public static final int loading_ing;

  public static final int lottile;

  public static final int new_separation;

  public static final int no_data;

  public static final int no_net;

  public static final int order;

  /**
   * Shares its name with R$layout.progress, but the values differ (2131362429 here, 2131558662
   * there), so the class named at the call site decides which resource is meant.
   */
  public static final int progress;

  public static final int recycler_view;

  public static final int refresh;

  public static final int refresh_layout;

  public static final int right = 2131362449;

  public static final int right_view;

  public static final int s;

  public static final int scrollView2;

  public static final int shaohou;

  public static final int share;

  public static final int sss;

  public static final int tab_layout;

  /**
   * titel (2131362588), titelLayout (2131362589) and titel_layout (2131362590) appear in this
   * order because 'L' sorts before '_', so case and punctuation both affect where a new name fits.
   */
  public static final int titel;

  public static final int titelLayout;

  public static final int titel_layout;

  /**
   * tvKeyword (2131362619) comes before tv_album (2131362627) for the same reason: 'K' has a lower
   * character code than '_'.
   */
  public static final int tvKeyword;

  public static final int tv_album;

  public static final int tv_bing;

  public static final int tv_camera;

  public static final int tv_copy;

  public static final int tv_determine;

  public static final int tv_fanwei;

  public static final int tv_load;

  public static final int tv_login;

  public static final int tv_name;

  public static final int tv_no_text;

  public static final int tv_price;

  public static final int tv_redemption;

  public static final int tv_redemption_code;

  public static final int tv_remk;

  public static final int tv_select_all;

  public static final int tv_text;

  public static final int tv_time;

  public static final int tv_type;

  public static final int tv_yinsi;

  public static final int updadown;

  public static final int updaversion_context;

  public static final int version_code;

  public static final int view_pager;

  public static final int web_view_progressBar;

  public static final int webview_framentlayout;

  public static final int wexin;

  public static final int yinsi_zong;

  public static final int zong;

  static {
    // Runs once when the class initializes and gives every blank final exactly one value; the
    // statements follow no particular order, which is harmless because none depends on another.
    loading_ing = 2131362290;
    tv_load = 2131362666;
    loading = 2131362289;
    iv_gou = 2131362173;
    lottile = 2131362296;
    linearLayout = 2131362224;
    tv_price = 2131362704;
    circleoffriends = 2131361930;
    s = 2131362464;
    download = 2131361983;
    no_data = 2131362378;
    shaohou = 2131362496;
    progress = 2131362429;
    new_separation = 2131362373;
    iv_red = 2131362187;
    sss = 2131362526;
    close = 2131361937;
    tv_fanwei = 2131362651;
    tv_redemption_code = 2131362708;
    tv_redemption = 2131362707;
    tv_type = 2131362737;
    wexin = 2131362797;
    ll_work_details = 2131362282;
    tv_camera = 2131362632;
    titel_layout = 2131362590;
    back = 2131361884;
    no_net = 2131362380;
    clear = 2131361931;
    hint_sublit = 2131362119;
    tv_text = 2131362728;
    tv_album = 2131362627;
    updadown = 2131362758;
    ll_yinsi = 2131362284;
    fr_bg = 2131362093;
    get_code = 2131362097;
    ff_weixin = 2131362070;
    tv_name = 2131362678;
    updaversion_context = 2131362759;
    et_input_code = 2131362008;
    order = 2131362393;
    view_pager = 2131362781;
    version_code = 2131362766;
    titel = 2131362588;
    tv_no_text = 2131362683;
    et_input_phne = 2131362010;
    link = 2131362225;
    refresh = 2131362444;
    tv_yinsi = 2131362748;
    zong = 2131362814;
    tv_remk = 2131362709;
    del = 2131361966;
    tv_copy = 2131362642;
    tv_select_all = 2131362715;
    tab_layout = 2131362546;
    tv_bing = 2131362629;
    right_view = 2131362453;
    determine = 2131361974;
    web_view_progressBar = 2131362795;
    refresh_layout = 2131362445;
    iv_pay = 2131362183;
    webview_framentlayout = 2131362796;
    scrollView2 = 2131362475;
    tv_time = 2131362729;
    tv_login = 2131362668;
    tv_determine = 2131362646;
    yinsi_zong = 2131362812;
    tvKeyword = 2131362619;
    recycler_view = 2131362441;
    titelLayout = 2131362589;
    share = 2131362497;
    hint_titel = 2131362120;
  }

  /**
   * Private and empty, so nothing can create an instance and all use is through the static fields.
   */
  private R$id() {}
}
