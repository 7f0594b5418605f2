package app.keyboard.config.links;

/**
 * Fixed addresses the settings screen opens.
 */
public class AppLinks {
    public static final String privacyPolicyUrl = "https://keyboard-blog.example/2020/12/privacy-policy-for-my-photo-keyboard.html";
}
