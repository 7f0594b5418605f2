// Stand-in for the colour-picker dialog library, which no registry here serves: the dialog's
// positive-button listener, handing the picker's selected colour to a ColorPickerClickListener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public class PositiveButtonListener implements DialogInterface.OnClickListener {

    public final ColorPickerDialogBuilder builder;
    public final ColorPickerClickListener listener;

    public PositiveButtonListener(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int selectedColor = builder.colorPickerView.getSelectedColor();
        listener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
    }
}
