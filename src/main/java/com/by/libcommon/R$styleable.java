/*
 * Maps each view's array of attribute ids to named positions within it, so a value read by index
 * matches the right attribute.
 */
package com.by.libcommon;

public final class R$styleable {
    /**
     * FlowLayout_lineSpacing = 5 selects the sixth and last id in this array. Reordering the
     * entries would shift every index below.
     */
    public static final int[] FlowLayout = {2130968962, 2130968963, 2130968969, 2130968975, 2130969056, 2130969144};
    public static final int FlowLayout_flow_horizontal_gravity = 0;
    public static final int FlowLayout_flow_horizontal_spacing = 1;
    public static final int FlowLayout_flow_max_row_count = 2;
    public static final int FlowLayout_flow_vertical_spacing = 3;
    public static final int FlowLayout_itemSpacing = 4;
    public static final int FlowLayout_lineSpacing = 5;
    public static final int[] RoundAngleImageView = {2130969380, 2130969382};
    public static final int RoundAngleImageView_roundHeight = 0;
    public static final int RoundAngleImageView_roundWidth = 1;

    private R$styleable() {
    }
}
