/*
 * Android resource IDs for layouts, one static final int per layout name, in a class with the
 * binary name of R's nested layout class; the adapter in this package inflates adapter_add_image
 * through R.layout.
 */
package com.telvivo.other;

public final class R$layout {
    /**
     * These are compile-time constants, so javac copies each value into every class that reads it,
     * and a class compiled against other values keeps its old numbers until it is rebuilt.
     */
    public static final int act_about_me = 2131558445;
    public static final int act_about_setting = 2131558446;
    public static final int act_cancellation_about = 2131558448;
    public static final int act_cancellation_phone = 2131558449;
    public static final int act_edit_info = 2131558453;
    public static final int act_feed_back = 2131558455;
    public static final int act_feed_back_details = 2131558456;
    public static final int act_help = 2131558457;
    public static final int act_help_details = 2131558458;
    public static final int act_notice = 2131558459;
    public static final int act_privacy = 2131558462;
    public static final int act_report = 2131558463;
    public static final int act_setting = 2131558464;
    public static final int activity_points = 2131558470;
    public static final int adaper_feed_back_img = 2131558475;
    public static final int adapter__role = 2131558476;
    public static final int adapter_add_image = 2131558477;
    public static final int adapter_environment = 2131558485;
    public static final int adapter_feed_back_histroy = 2131558488;
    public static final int adapter_notice = 2131558494;
    public static final int adapter_notice_text = 2131558495;
    public static final int adapter_points_price = 2131558500;
    public static final int adapter_protection_information = 2131558502;
    public static final int dialog_environment = 2131558530;
    public static final int dialog_nicke_name = 2131558531;
    public static final int dialog_pay_points = 2131558532;
    public static final int dialog_server = 2131558536;
    public static final int dialog_sex = 2131558537;
    public static final int dialog_time = 2131558539;
    public static final int item_adapter = 2131558562;
    public static final int tab_notice = 2131558669;

    /**
     * The private constructor stops instantiation; the class only carries its static fields.
     */
    private R$layout() {
    }
}
