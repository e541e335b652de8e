package com.welravel.pixdaddy.base;

/**
 * Same layout as the string IDs: 2131886081 is 0x7F120001, type 0x12, entry 1.
 */
public final class R$xml {
    public static final int standalone_badge = 2131886081;
    public static final int standalone_badge_gravity_bottom_end = 2131886082;
    public static final int standalone_badge_gravity_bottom_start = 2131886083;
    public static final int standalone_badge_gravity_top_start = 2131886084;
    public static final int standalone_badge_offset = 2131886085;
    public static final int util_code_provider_paths = 2131886086;
}
