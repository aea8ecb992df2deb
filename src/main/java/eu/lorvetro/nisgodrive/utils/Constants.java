package eu.lorvetro.nisgodrive.utils;

/**
 * App-wide values.
 */
public final class Constants {

    /**
     * Base URL of the socket server. Not final: the socket client reads it each time it connects,
     * and logout replaces it. Its first value is the system property nisgodrive.socket.url, else
     * the environment variable NISGODRIVE_SOCKET_URL, else a server on this machine.
     */
    public static String SOCKET_BASE_URL = socketUrlSetting();

    private Constants() {
    }

    /** The configured socket URL: the system property, else the environment variable, else this machine. */
    public static String socketUrlSetting() {
        String url = System.getProperty("nisgodrive.socket.url");
        if (url == null || url.isEmpty()) {
            url = System.getenv("NISGODRIVE_SOCKET_URL");
        }
        if (url == null || url.isEmpty()) {
            url = "http://localhost:3000";
        }
        return url;
    }
}
