package app.keyboard.theme;

import com.pelvotro.iOSaza.sndf.MainPage;

import d.e.b.d.a.h.a;

/**
 * Takes a listener without keeping it, and task completion triggers nothing.
 */
public class AdLoadCallback implements a<Void> {
    public AdLoadCallback(MainPage.CompletionListener listener) {
    }

    @Override
    public void a(d.e.b.d.a.h.r<Void> task) {
    }
}
