/*
 * Posts a note for one rekvizit to the main.do endpoint with mode rekvizit_izox_add and passes
 * ConnectionManager's outcome straight to the caller's listener.
 */
package uz.a1dealer.managers.net;

import uz.a1dealer.managers.ConnectionManager;
import uz.a1dealer.network.ConnectionListener;
import uz.a1dealer.network.EndPoints;
import uz.a1dealer.network.Params;

public class PropsManager {
	
	/**
	 * The listener is handed to ConnectionManager as is, so this class does not switch threads.
	 */
	public static void sendComment(int userId, int rekvizitId, String text, String date, ConnectionListener listener) {
        final String url = EndPoints.getAbsoluteUrl("main.do");

        Params params = new Params();
        params.put("mode", "rekvizit_izox_add");
        params.put("userId", userId);
        params.put("rekvizitId", rekvizitId);
        params.put("izox", text);
        params.put("sana", date);
        params.put("mob","1");

        load(url, params, listener);
    }
	
	private static void load(String url, Params params, ConnectionListener listener) {
		ConnectionManager.load(url, params, listener);
	}

}
