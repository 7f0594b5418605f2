package app.keyboard.theme;

import com.sdsmdg.harjot.crollerTest.Croller;

import d.j.a.b.a;

public class TransparencySeekListener implements a {
    public final KeyboardThemeFragment2 settingsFragment;

    public TransparencySeekListener(KeyboardThemeFragment2 fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void a(Croller croller, int progress) {
        this.settingsFragment.iv_dark_bg.setAlpha(((float) progress) / 100.0f);
        this.settingsFragment.prefsEditor.putInt("dark_bg_transparancy2", progress);
        this.settingsFragment.prefsEditor.commit();
    }

    @Override
    public void c(Croller croller) {
    }

    @Override
    public void b(Croller croller) {
    }
}
