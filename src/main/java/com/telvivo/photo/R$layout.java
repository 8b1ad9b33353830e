/*
 * Declares integer resource identifiers for this module's layout files; the image grid adapter
 * inflates each cell from adapter_photo_add_image.
 */
package com.telvivo.photo;

public final class R$layout {
    public static final int act_add_photo = 2131558447;
    public static final int act_chone_management = 2131558451;
    public static final int act_photo_generating = 2131558460;
    public static final int activity_passport_photo = 2131558469;
    public static final int adapter_corrent1 = 2131558483;
    public static final int adapter_corrent2 = 2131558484;
    public static final int adapter_passport_photo = 2131558497;
    public static final int adapter_photo_add_image = 2131558499;
    public static final int adapter_work_details = 2131558505;
    public static final int dialog_del_work = 2131558529;
    public static final int item_viewpage = 2131558564;
    public static final int layout_add_example = 2131558565;
    public static final int loading_dialog = 2131558575;

    /**
     * Private so the class can't be instantiated; it is used only for its static layout constants.
     */
    private R$layout() {
    }
}
