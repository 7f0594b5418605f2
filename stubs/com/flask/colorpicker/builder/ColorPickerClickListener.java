// Stand-in for the colour-picker dialog library, which no registry here serves: the listener for
// the dialog's positive button, told the picked colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    default void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
    }
}
