package app.keyboard.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import app.keyboard.adapters.CategoryAdapter2;

import java.util.ArrayList;

/**
 * Lists and values that the app's screens and the keyboard share, and a helper that opens a screen.
 */
@SuppressLint("WrongConstant")
public class SharedState {

    public static ArrayList<Integer> languageRowIds = new ArrayList<>();
    public static ArrayList<Integer> messageIds = new ArrayList<>();
    public static ArrayList<Integer> languageStates = new ArrayList<>();
    public static ArrayList<String> languageNames = new ArrayList<>();
    public static ArrayList<String> messages = new ArrayList<>();
    public static ArrayList<String> selectedLanguages = new ArrayList<>();
    public static ArrayList<String> languageCodes = new ArrayList<>();
    public static ArrayList<Integer> languageLayouts = new ArrayList<>();
    /**
     * The app's folder under external storage, named after app_name.
     */
    public static String folderName;
    /**
     * The folder, named after app_name, that Crop saves into. Starts as an empty string rather
     * than null.
     */
    public static String cropFolderName = "";

    public static CategoryAdapter2 messageAdapter;

    /**
     * Opens the given activity class from any context, as a new task that clears the screens above
     * it.
     */
    public static void startActivity(Context context, Class activity) {
        Intent intent = new Intent(context, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
