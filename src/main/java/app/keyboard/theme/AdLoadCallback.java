package app.keyboard.theme;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pelvotro.iOSaza.sndf.MainPage;

/**
 * Takes a listener without keeping it, and task completion triggers nothing.
 */
public class AdLoadCallback implements OnCompleteListener<Void> {
    public AdLoadCallback(MainPage.CompletionListener listener) {
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
