/*
 * Declares integer resource identifiers for the views in this module's layouts. The adapter in
 * this document looks up item views by these names with findViewById, for example the add icon,
 * the thumbnail, the delete button and the video marker, so the constants are read, never changed.
 */
package com.telvivo.photo;

/**
 * Holds only static final int fields and has no instance members. A name here has to match a view
 * ID in a layout, or the lookups by that name find nothing.
 */
public final class R$id {
    /**
     * Each value is an opaque resource handle to pass to view lookups; treat the number as
     * meaningless and never compute with it.
     */
    public static final int bottom = 2131361892;
    public static final int clear = 2131361931;
    public static final int correct_recycler_view = 2131361951;
    public static final int correct_recycler_view2 = 2131361952;
    public static final int correct_recycler_view3 = 2131361953;
    public static final int determine = 2131361974;
    public static final int ff_zhe = 2131362072;
    public static final int hint_sublit = 2131362119;
    public static final int image = 2131362134;
    public static final int img = 2131362143;
    public static final int img_recylcerview = 2131362144;
    public static final int img_recylcerview1 = 2131362145;
    public static final int img_zong = 2131362146;
    public static final int iv_del = 2131362170;
    public static final int iv_gif = 2131362172;
    public static final int iv_gou = 2131362173;
    public static final int iv_image = 2131362175;
    public static final int iv_min_add = 2131362180;
    public static final int iv_photo = 2131362184;
    public static final int iv_shadow = 2131362192;
    public static final int iv_start = 2131362194;
    public static final int ll_botton = 2131362235;
    public static final int ll_generating = 2131362244;
    public static final int ll_gou = 2131362245;
    public static final int loading = 2131362289;
    public static final int map_bottom_sheet = 2131362298;
    public static final int new_separation = 2131362373;
    public static final int page_container = 2131362398;
    public static final int s = 2131362464;
    public static final int sss = 2131362526;
    public static final int tab_layout = 2131362546;
    public static final int titel_layout = 2131362590;
    public static final int top = 2131362600;
    public static final int top_bg = 2131362603;
    public static final int tv_botton_hint = 2131362631;
    public static final int tv_isvideo = 2131362663;
    public static final int tv_need_time = 2131362679;
    public static final int tv_num = 2131362688;
    public static final int tv_num_left = 2131362689;
    public static final int tv_num_peple = 2131362690;
    public static final int tv_num_right = 2131362691;
    public static final int tv_separation = 2131362718;
    public static final int tv_start = 2131362722;
    public static final int tv_sumint = 2131362727;
    public static final int tv_text = 2131362728;
    public static final int tv_time = 2131362729;
    public static final int tv_title = 2131362731;
    public static final int tv_use = 2131362738;
    public static final int view_heng = 2131362776;
    public static final int view_hight = 2131362777;
    public static final int view_pager = 2131362781;
    public static final int zong = 2131362814;

    /**
     * The private constructor stops instances from being created, so the fields can only be
     * reached statically.
     */
    private R$id() {
    }
}
