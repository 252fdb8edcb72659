// Stand-in for the LuckyWheel library's LuckyItem (JitPack only, not served by any registry): one
// slice of the wheel.
package rubikstudio.library.model;

public class LuckyItem {

    public int color;
    public int secondaryTextOrientation;
    public String secondaryText;
}
