package eu.lorvetro.nisgodrive.utils;

import eu.lorvetro.nisgodrive.BuildConfig;

/**
 * The app's tagged debug log. It hands on to com.orhanobut.logger, whose adapter App.onCreate adds
 * before calling init(). Debug lines are written in debug builds only.
 */
public final class Logger {

    private static boolean enabled = false;

    private Logger() {
    }

    public static void init() {
        enabled = BuildConfig.DEBUG;
    }

    /**
     * Extra arguments are appended to the message, separated by spaces.
     */
    public static void d(String tag, String message, Object... args) {
        if (!enabled) {
            return;
        }
        StringBuilder text = new StringBuilder(String.valueOf(message));
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        com.orhanobut.logger.Logger.t(tag).d(text.toString());
    }
}
