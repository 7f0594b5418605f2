// Stand-in for the drawer-behavior library, which no registry here serves: an AndroidX
// DrawerLayout that also keeps per-gravity drawer settings (map O of b_2). The settings are kept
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
    public HashMap<Integer, b_2> O = new HashMap<>();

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
    public int A(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
    }

    /** One drawer's settings (kept as set, with no further effect here). */
    public class b_2 {
        public float a;
        public int b;
        public float c;
        public float d;
        public float e;
    }
}
