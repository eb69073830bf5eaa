/*
 * Maps eight font names to int constants, 2131296256 through 2131296263, consecutive and in name
 * order.
 */
package com.melsanor.commonlib;

public final class R$font {
    public static final int ding_alternate_bold = 2131296256;
    public static final int ding_bold = 2131296257;
    public static final int fzlanty_cujw_gb1_0 = 2131296258;
    public static final int pingfangsc_light = 2131296259;
    public static final int pingfangsc_medium = 2131296260;
    public static final int pingfangsc_regular = 2131296261;
    public static final int pingfangsc_semibold = 2131296262;
    public static final int roboto_medium_numbers = 2131296263;

    /**
     * Private sole constructor, so no instance can be created outside.
     */
    private R$font() {
    }
}
