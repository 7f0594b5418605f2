// Stand-in for the colour-picker dialog library, which no registry here serves: the dialog
// builder. Field a is the AlertDialog.Builder (title and buttons are set on it), c_4 the picker
// view; a() puts the picker into the dialog and creates it.
package d.c.a.k;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class c_2 {

    public final AlertDialog.Builder a;
    public final d.c.a.c_2 c_4;

    public c_2(Context context) {
        this.a = new AlertDialog.Builder(context);
        this.c_4 = new d.c.a.c_2(context);
    }

    public c_2 e(int initialColor) {
        c_4.setInitialColor(initialColor);
        return this;
    }

    public c_2 f(d.c.a.c_2.b_2 wheelType) {
        c_4.setWheelType(wheelType);
        return this;
    }

    public AlertDialog a() {
        a.setView(c_4);
        return a.create();
    }
}
