/*
 * Holds integer identifiers for animation resources as compile-time constants, and its private
 * constructor stops anyone from creating an instance.
 */
package com.by.libcommon;

public final class R$anim {
  public static final int anim_marquee_in = 2130771980;

  public static final int anim_marquee_out = 2130771981;

  public static final int dialog_enter = 2130771998;

  public static final int dialog_exit = 2130771999;

  public static final int night_mode_close_anim = 2130772004;

  public static final int night_mode_open_anim = 2130772005;

  private R$anim() {}
}
