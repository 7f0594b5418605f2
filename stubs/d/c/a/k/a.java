// Stand-in for the colour-picker dialog library, which no registry here serves: the listener for
// the dialog's positive button, told the picked colour.
package d.c.a.k;

import android.content.DialogInterface;

public interface a {
    default void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
    }
}
