package app.keyboard.theme;

import com.pelvotro.iOSaza.sndf.KeyboardSetting;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class TextColorPickerListener implements d.c.a.f_2 {
    public final KeyboardSetting keyboardSetting;

    public TextColorPickerListener(KeyboardSetting keyboardSetting) {
        this.keyboardSetting = keyboardSetting;
    }

    @Override
    public void a(int selectedColor) {
        this.keyboardSetting.editor.putInt("text_color", selectedColor);
        this.keyboardSetting.editor.commit();
        this.keyboardSetting.colorPreview.setBackgroundColor(selectedColor);
        SimpleIME.refreshKeyboardView();
    }
}
