package app.keyboard.handle;

/**
 * Holds the address the app's links start from; SplashActivity sets baseUrl.
 */
public class AdHandle {
    public String baseUrl;
}
