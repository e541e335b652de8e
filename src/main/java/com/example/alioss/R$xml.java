package com.example.alioss;

/**
 * Holds XML resource IDs. 0x12 is the XML type slot, so 0x7f120006 is XML entry 6.
 */
public final class R$xml {
  public static final int standalone_badge = 0x7f120001;

  public static final int standalone_badge_gravity_bottom_end = 0x7f120002;

  public static final int standalone_badge_gravity_bottom_start = 0x7f120003;

  public static final int standalone_badge_gravity_top_start = 0x7f120004;

  public static final int standalone_badge_offset = 0x7f120005;

  public static final int util_code_provider_paths = 0x7f120006;
}
