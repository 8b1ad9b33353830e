/*
 * Maps drawable resource names to integer identifiers used wherever code or layouts need an image
 * or shape. Fields with a literal initializer are compile-time constants that callers copy in when
 * compiled. The blank finals are filled in by the static block when the class first initializes
 * and are read from here at run time. Values increase in declaration order, which follows the
 * names sorted character by character, so digits and underscores sort by their character codes,
 * not by meaning.
 */
package com.by.libcommon;

public final class R$drawable {
  public static final int app_icon = 2131230805;

  public static final int app_icon_newyear = 2131230806;

  public static final int ask = 2131230807;

  /**
   * A separate field from R$id.back, with a different value (2131230810 here, 2131361884 there),
   * so the nested class named at the call site decides which resource is meant.
   */
  public static final int back = 2131230810;

  public static final int banbengengxin = 2131230811;

  public static final int bg_grey = 2131230812;

  public static final int bg_write = 2131230813;

  /**
   * Blank final whose value, 2131230822, comes from the static block; because it is not a constant
   * expression, it cannot appear as a switch case label.
   */
  public static final int button_000f1a_tangrt_16;

  public static final int button_27262a_8 = 2131230823;

  public static final int button_27262a_button_8 = 2131230824;

  public static final int button_chat_left_16 = 2131230825;

  public static final int button_chat_right_16 = 2131230826;

  public static final int button_color_black_pading;

  public static final int button_color_gray_6;

  public static final int button_color_zhu_jianbian_15 = 2131230829;

  public static final int button_e8e8e8_3 = 2131230830;

  public static final int button_f0f0f0_10 = 2131230831;

  /**
   * button_f0f0f0_16 (2131230832) comes before button_f0f0f0_8 (2131230833) because the names are
   * compared character by character and '1' sorts before '8', even though 16 is the larger number.
   */
  public static final int button_f0f0f0_16;

  public static final int button_f0f0f0_8;

  public static final int button_f0f0f0_button_16 = 2131230834;

  public static final int button_f0f0f0_top_16 = 2131230835;

  public static final int button_f0f0f0_top_8;

  public static final int button_f2c261_8 = 2131230837;

  public static final int button_f2ca79_8 = 2131230838;

  public static final int button_f2ca79_button_8;

  public static final int button_f7f7f7_10 = 2131230840;

  public static final int button_f7f7f7_8;

  public static final int button_f7f7f7_bian_blue_8 = 2131230842;

  public static final int button_f7f7f7_button_16 = 2131230843;

  public static final int button_f7f7f7_top_16 = 2131230844;

  public static final int button_f7f7f7_yuan = 2131230845;

  public static final int button_home_bg = 2131230846;

  /**
   * The double underscore puts this name ahead of button_kuang_yellow_yellow_8, since '_' has a
   * lower character code than 'y', giving 2131230847 against 2131230848.
   */
  public static final int button_kuang__yellow_8;

  public static final int button_kuang_yellow_yellow_8;

  public static final int button_red_8 = 2131230849;

  public static final int button_red_8_left = 2131230850;

  public static final int button_red_button_8 = 2131230851;

  public static final int button_red_qian_8;

  public static final int button_red_yuan = 2131230853;

  public static final int button_transparent_color_grey_15 = 2131230854;

  public static final int button_write40_yuan = 2131230855;

  public static final int button_write_16;

  public static final int button_write_8;

  public static final int button_write_botton_16 = 2131230858;

  public static final int button_write_botton_8 = 2131230859;

  public static final int button_write_kuang_balck_8;

  public static final int button_write_kuang_yellow_8;

  public static final int button_write_kuang_zhu_16;

  public static final int button_write_kuang_zhu_8;

  public static final int button_write_yuan = 2131230864;

  /**
   * button_zhu_16 (2131230865) and button_zhu_8 (2131230866) follow the same digit-by-digit
   * ordering as the f0f0f0 pair, and button_zhu_qian_8 gets 2131230867 right after them.
   */
  public static final int button_zhu_16 = 2131230865;

  public static final int button_zhu_8 = 2131230866;

  public static final int button_zhu_qian_8;

  public static final int button_zhu_top_16 = 2131230868;

  public static final int button_zhu_yuan = 2131230869;

  public static final int click_276262a_8 = 2131230870;

  public static final int click_bg_left_write_16 = 2131230871;

  public static final int click_bg_write = 2131230872;

  public static final int click_bg_write_16 = 2131230873;

  public static final int click_bg_write_f0f0f0_16 = 2131230874;

  public static final int click_blue_qian_8 = 2131230875;

  public static final int click_chat_right_16 = 2131230876;

  public static final int click_f0f0f0_8 = 2131230877;

  public static final int click_f2c261_8 = 2131230878;

  public static final int click_f7f7f7_8 = 2131230879;

  public static final int click_f7f7f7_bian_blue_8 = 2131230880;

  public static final int click_zhu_8 = 2131230881;

  public static final int create_no = 2131230882;

  public static final int create_yes = 2131230883;

  public static final int daohang = 2131230884;

  /**
   * Set to 2131230885 in the static block, between daohang (2131230884) and dengpao (2131230886),
   * matching where its name sorts.
   */
  public static final int delft_avtar;

  public static final int dengpao = 2131230886;

  /**
   * The step from dengpao (2131230886) to this 2131230971 shows that neighbouring fields need not
   * hold consecutive values; only the increasing order holds.
   */
  public static final int expand_collapse = 2131230971;

  public static final int frame_animation_left = 2131230972;

  public static final int frame_animation_omit = 2131230973;

  public static final int frame_animation_right = 2131230974;

  /**
   * generate, gou and gou_yes take 2131230975, 2131230976 and 2131230977, all assigned in the
   * static block, even though they are assigned there in a different order.
   */
  public static final int generate;

  public static final int gou;

  public static final int gou_yes;

  public static final int home_bg = 2131230978;

  public static final int home_no = 2131230979;

  public static final int home_table = 2131230980;

  public static final int home_yes = 2131230981;

  public static final int ic_default_img;

  public static final int icon;

  public static final int invite_bg = 2131230990;

  public static final int layer_list_progressbar = 2131230991;

  public static final int left_arrage_botton = 2131230992;

  public static final int lingdai = 2131230993;

  public static final int load_progressbar = 2131230994;

  public static final int message = 2131231005;

  public static final int my_no = 2131231016;

  public static final int my_yes = 2131231017;

  public static final int paidui;

  public static final int rc_loading = 2131231112;

  public static final int rc_progress_sending_style = 2131231113;

  public static final int right_arrage = 2131231114;

  public static final int right_arrge_write = 2131231115;

  public static final int rigt_arrge_botton = 2131231116;

  public static final int select_button = 2131231117;

  public static final int select_button_blue = 2131231118;

  public static final int select_button_yellow = 2131231119;

  public static final int serach = 2131231121;

  public static final int setting = 2131231122;

  public static final int sp_loading_dialog_bg = 2131231123;

  public static final int splash = 2131231124;

  public static final int voice = 2131231152;

  public static final int welcom = 2131231153;

  public static final int write_shadow = 2131231154;

  public static final int wx = 2131231155;

  static {
    // Runs once on the first access that initializes the class and gives each blank final its
    // single permitted value; the order of the statements here has no effect, because none reads
    // another field.
    gou = 2131230976;
    generate = 2131230975;
    ic_default_img = 2131230983;
    icon = 2131230989;
    paidui = 2131231031;
    delft_avtar = 2131230885;
    button_write_16 = 2131230856;
    button_f7f7f7_8 = 2131230841;
    button_red_qian_8 = 2131230852;
    button_f0f0f0_16 = 2131230832;
    button_f0f0f0_top_8 = 2131230836;
    button_f2ca79_button_8 = 2131230839;
    button_color_gray_6 = 2131230828;
    button_000f1a_tangrt_16 = 2131230822;
    button_zhu_qian_8 = 2131230867;
    button_write_kuang_balck_8 = 2131230860;
    button_kuang_yellow_yellow_8 = 2131230848;
    button_color_black_pading = 2131230827;
    button_write_kuang_zhu_16 = 2131230862;
    button_f0f0f0_8 = 2131230833;
    button_write_8 = 2131230857;
    gou_yes = 2131230977;
    button_write_kuang_yellow_8 = 2131230861;
    button_kuang__yellow_8 = 2131230847;
    button_write_kuang_zhu_8 = 2131230863;
  }

  /**
   * Private and empty so the class cannot be instantiated; it exists only for its static fields.
   */
  private R$drawable() {}
}
