/* Stand-in for the unserved MagicIndicator library (net.lucode.hackware.magicindicator): only the members this project calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Where one title sits inside the navigator: its whole bounds and the bounds of its content
 * (for a text title, the text itself), in pixels relative to the title strip.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;
}
