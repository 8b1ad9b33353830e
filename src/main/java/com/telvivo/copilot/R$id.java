/*
 * Defines one public static final int per named view identifier and nothing else. Each value is a
 * constant expression, so any class that reads one gets the number copied in at compile time. A
 * value changed here therefore reaches other classes only after they are recompiled, and any of
 * these constants can serve as a switch case label. The values all differ and rise in declaration
 * order, but they are not consecutive, so none can be worked out from its neighbour.
 */
package com.telvivo.copilot;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated, and the
 * constants are reached only through the class name.
 */
public final class R$id {
  /**
   * Spelled avatr and distinct from ll_avatr (2131362233) and hall_avtar (2131362113), so the
   * three cannot be swapped for one another.
   */
  public static final int avatr = 2131361883;

  /**
   * back is 2131361884, one above avatr, but the next value, bg_img, jumps to 2131361889, a gap of
   * five, which is why neighbours cannot be inferred.
   */
  public static final int back = 2131361884;

  public static final int bg_img = 2131361889;

  public static final int bg_zong = 2131361890;

  public static final int bottom = 2131361892;

  public static final int button_show = 2131361905;

  public static final int change = 2131361917;

  public static final int chat_botton = 2131361918;

  public static final int clear = 2131361931;

  public static final int click_view = 2131361933;

  /**
   * close (2131361937) and colse (2131361939) are separate constants two apart; using one for the
   * other still compiles but names a different view.
   */
  public static final int close = 2131361937;

  public static final int colse = 2131361939;

  public static final int crad_view = 2131361956;

  public static final int delete = 2131361967;

  public static final int determine = 2131361974;

  public static final int disagree = 2131361981;

  public static final int etSearch = 2131362005;

  public static final int et_input = 2131362007;

  public static final int ff_cai = 2131362065;

  public static final int ff_copy = 2131362066;

  public static final int ff_markdown = 2131362067;

  public static final int ff_serch = 2131362068;

  public static final int ff_sua = 2131362069;

  public static final int ff_zan = 2131362071;

  public static final int go_consult = 2131362101;

  public static final int go_open = 2131362102;

  public static final int go_passport_photo = 2131362103;

  public static final int goin = 2131362105;

  public static final int hall_avtar = 2131362113;

  /**
   * hint_sublit and login_sublit share the same spelling and are distinct values.
   */
  public static final int hint_sublit = 2131362119;

  /**
   * Kept as hisotry; its value 2131362121 sits just one below history (2131362122), and the two
   * are different identifiers.
   */
  public static final int hisotry_recycler_view = 2131362121;

  public static final int history = 2131362122;

  public static final int img = 2131362143;

  public static final int iv_arrow = 2131362163;

  public static final int iv_biu_vip = 2131362166;

  public static final int iv_cai = 2131362167;

  public static final int iv_copy = 2131362169;

  public static final int iv_gou = 2131362173;

  public static final int iv_home = 2131362174;

  public static final int iv_left = 2131362176;

  /**
   * iv_leve (2131362177) and iv_level (2131362178) are adjacent but distinct, so a one-letter slip
   * silently picks the other.
   */
  public static final int iv_leve = 2131362177;

  public static final int iv_level = 2131362178;

  public static final int iv_marketing = 2131362179;

  public static final int iv_my = 2131362181;

  public static final int iv_new_hand = 2131362182;

  public static final int iv_record = 2131362186;

  public static final int iv_red = 2131362187;

  public static final int iv_remove = 2131362188;

  public static final int iv_right = 2131362190;

  public static final int iv_role = 2131362191;

  public static final int iv_shadow = 2131362192;

  public static final int iv_shua = 2131362193;

  public static final int iv_stop_continue = 2131362195;

  public static final int iv_sua = 2131362196;

  /**
   * iv_svip and iv_svip_subli are consecutive values (2131362197, 2131362198) and not
   * interchangeable.
   */
  public static final int iv_svip = 2131362197;

  public static final int iv_svip_subli = 2131362198;

  public static final int iv_title_sex = 2131362199;

  public static final int iv_type1 = 2131362201;

  public static final int iv_type2 = 2131362202;

  public static final int iv_vip = 2131362204;

  public static final int iv_voice = 2131362205;

  public static final int iv_zan = 2131362208;

  public static final int layoutSearch = 2131362213;

  public static final int left = 2131362217;

  public static final int ll = 2131362228;

  public static final int ll_answer = 2131362231;

  public static final int ll_associate = 2131362232;

  public static final int ll_avatr = 2131362233;

  /**
   * ll_conctent (2131362238) and ll_content (2131362239) differ by one, and both spellings are
   * live names.
   */
  public static final int ll_conctent = 2131362238;

  public static final int ll_content = 2131362239;

  public static final int ll_coupon_bag = 2131362242;

  public static final int ll_gou = 2131362245;

  public static final int ll_histroy = 2131362246;

  public static final int ll_home = 2131362247;

  public static final int ll_marketing = 2131362251;

  public static final int ll_my = 2131362252;

  public static final int ll_new_hand = 2131362253;

  public static final int ll_no_net = 2131362254;

  public static final int ll_open_vip = 2131362255;

  public static final int ll_out_num = 2131362256;

  public static final int ll_page_and_text = 2131362257;

  public static final int ll_page_parent = 2131362258;

  public static final int ll_page_zong = 2131362259;

  public static final int ll_points = 2131362265;

  public static final int ll_report = 2131362266;

  public static final int ll_show = 2131362271;

  public static final int ll_stop = 2131362272;

  public static final int ll_text = 2131362273;

  public static final int ll_there = 2131362274;

  public static final int ll_top_hight = 2131362275;

  public static final int ll_top_view = 2131362276;

  public static final int ll_violating_words = 2131362279;

  /**
   * ll_vocie and ll_vocie_zong use this spelling while iv_voice, voice_ing and voice_zong use the
   * other, so a search on one spelling misses half of them.
   */
  public static final int ll_vocie = 2131362280;

  public static final int ll_vocie_zong = 2131362281;

  public static final int ll_zan = 2131362286;

  /**
   * loading and loading_view are separate identifiers two apart (2131362289, 2131362291).
   */
  public static final int loading = 2131362289;

  public static final int loading_view = 2131362291;

  public static final int login_sublit = 2131362293;

  public static final int markdown = 2131362299;

  public static final int markdown_img = 2131362300;

  public static final int message = 2131362325;

  public static final int min = 2131362327;

  public static final int min_zong = 2131362328;

  public static final int my_min = 2131362364;

  public static final int net_eeor = 2131362371;

  public static final int nick_name = 2131362375;

  public static final int no_data = 2131362378;

  public static final int no_disagree = 2131362379;

  public static final int page_container = 2131362398;

  public static final int progress_bar = 2131362430;

  public static final int progress_capacity = 2131362431;

  public static final int progress_originality = 2131362434;

  public static final int rc_conversationlist_notice_icon_iv = 2131362437;

  /**
   * recyclerResult, recyclerView and recycler_view take three consecutive values, 2131362439 to
   * 2131362441; recyclerView and recycler_view differ only by case and underscore, yet they name
   * different views.
   */
  public static final int recyclerResult = 2131362439;

  public static final int recyclerView = 2131362440;

  public static final int recycler_view = 2131362441;

  /**
   * refresh and refresh_layout are adjacent (2131362444, 2131362445) and distinct.
   */
  public static final int refresh = 2131362444;

  public static final int refresh_layout = 2131362445;

  public static final int right = 2131362449;

  public static final int s = 2131362464;

  public static final int search_recycler_view = 2131362485;

  public static final int send = 2131362494;

  public static final int seting = 2131362495;

  public static final int share = 2131362497;

  public static final int sss = 2131362526;

  public static final int stop_shua = 2131362539;

  public static final int streamSearchLayout = 2131362540;

  public static final int tab_layout = 2131362546;

  public static final int text_bg = 2131362571;

  public static final int there_propress = 2131362585;

  public static final int titel = 2131362588;

  public static final int titel_layout = 2131362590;

  public static final int to_bottom = 2131362595;

  public static final int top = 2131362600;

  public static final int topFramgnet = 2131362601;

  public static final int top_bg = 2131362603;

  public static final int tvCancel = 2131362616;

  public static final int tvClearHistory = 2131362618;

  public static final int tvSearchRecordTitle = 2131362620;

  public static final int tv_age_and_character = 2131362626;

  public static final int tv_aleary_vip = 2131362628;

  public static final int tv_canel = 2131362635;

  public static final int tv_capacity = 2131362636;

  public static final int tv_ceshi = 2131362637;

  public static final int tv_content = 2131362641;

  public static final int tv_coupons = 2131362644;

  public static final int tv_expand = 2131362650;

  public static final int tv_home = 2131362657;

  public static final int tv_introduction = 2131362660;

  public static final int tv_left = 2131362665;

  public static final int tv_marketing = 2131362671;

  public static final int tv_my = 2131362677;

  public static final int tv_new_hand = 2131362681;

  public static final int tv_nofind = 2131362686;

  public static final int tv_num = 2131362688;

  public static final int tv_originality = 2131362693;

  public static final int tv_out_violating_words = 2131362695;

  public static final int tv_points = 2131362703;

  public static final int tv_recording_title = 2131362706;

  public static final int tv_right = 2131362711;

  public static final int tv_role_name = 2131362712;

  /**
   * tv_sublne and tv_subuct are two different constants, three apart.
   */
  public static final int tv_sublne = 2131362723;

  public static final int tv_subuct = 2131362726;

  public static final int tv_text = 2131362728;

  public static final int tv_time = 2131362729;

  public static final int tv_time_top = 2131362730;

  /**
   * tv_title through tv_title_use run consecutively from 2131362731 to 2131362735.
   */
  public static final int tv_title = 2131362731;

  public static final int tv_title_daily_activity = 2131362732;

  public static final int tv_title_name = 2131362733;

  public static final int tv_title_satisfaction = 2131362734;

  public static final int tv_title_use = 2131362735;

  public static final int tv_violating = 2131362741;

  public static final int tv_vip_subli = 2131362742;

  public static final int tv_vocie = 2131362744;

  public static final int tv_zong = 2131362750;

  /**
   * view_pager (2131362781) and viewpager (2131362787) differ by six; the underscore alone decides
   * which one is used.
   */
  public static final int view_pager = 2131362781;

  public static final int view_top = 2131362783;

  public static final int viewpager = 2131362787;

  /**
   * vocie_view, voice_ing and voice_zong are consecutive (2131362791 to 2131362793) despite their
   * mixed spelling.
   */
  public static final int vocie_view = 2131362791;

  public static final int voice_ing = 2131362792;

  public static final int voice_zong = 2131362793;

  /**
   * The largest value here, 2131362814, is below Integer.MAX_VALUE (2147483647) by 16120833, so
   * every value fits in an int.
   */
  public static final int zong = 2131362814;

  /**
   * Empty and private, so no instance can be created; nothing in the class needs one.
   */
  private R$id() {}
}
