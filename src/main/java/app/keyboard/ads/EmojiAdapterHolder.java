package app.keyboard.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import app.keyboard.adapters.CategoryAdapter2;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class EmojiAdapterHolder {

    public static ArrayList<Integer> backgroundIds = new ArrayList<>();
    public static ArrayList<Integer> themeIds = new ArrayList<>();
    public static ArrayList<Integer> colorIds = new ArrayList<>();
    public static ArrayList<String> languageIds = new ArrayList<>();
    public static ArrayList<String> languageNames = new ArrayList<>();
    public static ArrayList<String> selectedLanguages = new ArrayList<>();
    public static ArrayList<String> languageCodes = new ArrayList<>();
    public static ArrayList<Integer> languageLayouts = new ArrayList<>();
    /**
     * The app's folder under external storage, named after app_name.
     */
    public static String folderName;
    /**
     * Starts as an empty string rather than null.
     */
    public static String pendingText = "";

    public static CategoryAdapter2 selectedTheme;

    /**
     * Opens the given activity class from any context, adding a fixed set of flags to the intent.
     */
    public static void startActivity(Context context, Class activity) {
        Intent intent = new Intent(context, activity);
        intent.addFlags(335544320);
        context.startActivity(intent);
    }

}
