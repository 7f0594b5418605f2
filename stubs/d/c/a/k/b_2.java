// Stand-in for the colour-picker dialog library, which no registry here serves: the dialog's
// positive-button listener, handing the picker's selected colour to a d.c.a.k.a listener.
package d.c.a.k;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {

    public final c_2 builder;
    public final a listener;

    public b_2(c_2 builder, a listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int selectedColor = builder.c_4.getSelectedColor();
        listener.a(dialog, selectedColor, new Integer[]{selectedColor});
    }
}
