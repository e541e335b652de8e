/*
 * Two compile-time int constants; Java inlines such values into callers, so changing one needs
 * those callers recompiled.
 */
package app.game.common;

public class GameConfig {

    /**
     * Grid column count, kept as a shared constant.
     */
    public static final int COLUMN_COUNT = 2;
    /**
     * Selection cap, kept as a shared constant.
     */
    public static final int MAX_SELECTION = 6;
}
