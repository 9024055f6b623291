/*
 * Describes the five tabs. Each constant's index selects its label and its icon drawable name from
 * two string-array resources, and the declaration order matches the indexes.
 */
package cn.zj189.cloudsale.module.extension;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.util.UIHelper;

public enum ExtensionTab {
    SECKILL(0), GROUP(1), EVENTS(2), AWARD(3), CREDIT(4);
    /**
     * These arrays are read once per constant while the enum class initializes, and each constant
     * keeps only its own entry. Each array therefore needs at least five items; index 4 must exist
     * for CREDIT.
     */
    private String[] names = UIHelper.getStringArray(R.array.extension_tabs);
    private String[] iconDrawable = UIHelper.getStringArray(R.array.extension_tabs_icon);

    private int idx;
    private String resName;
    private String resIcon;
    private String resIconDrawable;

    ExtensionTab(int idx) {
        this.idx = idx;
        resName = names[idx];
        resIconDrawable = iconDrawable[idx];
    }

    /**
     * Linear search by index; any index without a match, such as -1 or 5, falls back to SECKILL.
     */
    public static ExtensionTab parse(int idx) {
        for (ExtensionTab tab : values()) {
            if (idx == tab.getIdx()) {
                return tab;
            }
        }
        return SECKILL;
    }

    public int getIdx() {
        return idx;
    }

    public int getResIconDrawable() {
        // Resolves the stored drawable name to a resource id on each call, using the application
        // context.
        return UIHelper.getDrawable(SKApplication.getContext(), resIconDrawable);
    }

    public String getResName() {
        return resName;
    }
}
