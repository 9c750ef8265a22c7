package uz.a1dealer.network;

public class EndPoints {

    /**
     * Scheme, host and port of the company server: every request of the app starts with it. The
     * system property "a1dealer.server" points it at another server (runs and tests use the
     * stand-in server on this machine).
     */
    private static final String SERVER_SETTING = System.getProperty("a1dealer.server");
    public static final String SERVER = SERVER_SETTING != null ? SERVER_SETTING : "http://203.0.113.10:8080";
    /** Where the app's update file lies: its own host, or the server of the setting. */
    public static final String UPDATES = SERVER_SETTING != null ? SERVER_SETTING : "https://updates.example";

    public static final String API_URL =
            SERVER + "/shop";

    public static final String URL_GET_ALL_PROPS =
            API_URL + "/main.api?mode=m_rekvizit_ruyhati_full";
    public static final String URL_GET_IMAGE =
            API_URL + "/main.api?mode=get_image&imageName=%s";
    public static final String URL_Tushum =
            API_URL + "/main.api?mode=m_oldim_show&beginDate=%s&endDate=%s&user_id=%s";
    public static final boolean RETURN_THE_BOX = false;

    public static final String COMPANY_NAME = API_URL.split("/")[3];

    public static String getAbsoluteUrl(String suffix) {
        return API_URL + "/" + (suffix.startsWith("/") ? suffix.substring(1) : suffix);
    }
}
