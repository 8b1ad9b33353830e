/*
 * Declares integer identifiers for view attributes as compile-time constants that calling classes
 * copy in when compiled, and each value is larger than the one declared before it.
 */
package com.by.libcommon;

public final class R$attr {
  public static final int flow_horizontal_gravity = 2130968962;

  public static final int flow_horizontal_spacing = 2130968963;

  public static final int flow_max_row_count = 2130968969;

  public static final int flow_vertical_spacing = 2130968975;

  public static final int roundHeight = 2130969380;

  public static final int roundWidth = 2130969382;

  private R$attr() {}
}
