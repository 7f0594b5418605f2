// Stand-in for the drawer-behavior library, which no registry here serves: an AndroidX
// DrawerLayout that also keeps per-gravity drawer settings (map settings of Setting). The settings are kept
// without more effect; the drawer opens and closes as a DrawerLayout does.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;

public class AdvanceDrawerLayout extends DrawerLayout {

    /** Drawer settings by absolute gravity. */
    public HashMap<Integer, Setting> settings = new HashMap<>();

    public AdvanceDrawerLayout(Context context) {
        super(context);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The absolute gravity (LEFT/RIGHT) for a relative one, by this layout's direction. */
    public int getDrawerViewAbsoluteGravity(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
    }

    /** One drawer's settings (kept as set, with no further effect here). */
    public class Setting {
        public float percentage;
        public int scrimColor;
        public float elevation;
        public float drawerElevation;
        public float radius;
    }
}
