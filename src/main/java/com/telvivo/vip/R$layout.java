/*
 * Holds the integer layout resource ids, such as activity_vip and adapter_equity, that the binding
 * classes' inflate methods hand to LayoutInflater.inflate.
 */
package com.telvivo.vip;

public final class R$layout {
    public static final int act_equity_comparison = 2131558454;
    public static final int act_points = 2131558461;
    public static final int activity_vip = 2131558472;
    public static final int adapter_equity = 2131558486;
    public static final int adapter_equity_item = 2131558487;
    public static final int adapter_order_list = 2131558496;
    public static final int adapter_price_item = 2131558501;
    public static final int adapter_role = 2131558503;
    public static final int dialog_vip = 2131558540;
    public static final int layout_vip_hint = 2131558573;
    public static final int layout_vip_min = 2131558574;

    /**
     * This private constructor means the class is used only through its static constants.
     */
    private R$layout() {
    }
}
