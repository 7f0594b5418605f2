// Stand-in for the colour-picker dialog library, which no registry here serves: the listener
// told of each colour picked on the picker view.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
