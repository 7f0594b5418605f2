package app.keyboard.theme;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pelvotro.iOSaza.sndf.MainPage;

/**
 * Hears the end of the in-app review flow. Takes a listener without keeping it, and task
 * completion triggers nothing.
 */
public class ReviewFlowDoneListener implements OnCompleteListener<Void> {
    public ReviewFlowDoneListener(MainPage.CompletionListener listener) {
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
