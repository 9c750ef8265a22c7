/*
 * Both methods take the first mStatus element of an XML string and parse one of its fields as an
 * int.
 */
package uz.a1dealer.managers.parser;

import org.w3c.dom.Element;

import uz.a1dealer.util.Utilities;

/*
* Reads status values from XML responses; returns -1 when they can't be read.
* */
public class ParseHelper {
    private static final String M_STATUS = "mStatus";
    private static final String STATUS = "status";
    private static final String USER_ROLE = "userRole";

    public static int getStatusFromXml(String xml) {

        // Stays -1 for null input and for any failure, such as no mStatus element, a missing field
        // or non-numeric text, because every exception in the try is caught and only printed.
        int response = -1;

        if (xml != null) {
            try {
                // item(0) takes only the first mStatus element, and any later ones are ignored.
                Element statusElement = (Element) Utilities.xmlParser.getDomElement(xml).getElementsByTagName(M_STATUS).item(0);
                String status = Utilities.xmlParser.getValue(statusElement, STATUS);
                response = Integer.parseInt(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    public static int getUserRole(String xml) {
        int response = -1;
        if (xml != null) {
            try {
                // Same lookup as getStatusFromXml but reading userRole, so the status and the role
                // come from the same element.
                Element statusElement = (Element) Utilities.xmlParser.getDomElement(xml).getElementsByTagName(M_STATUS).item(0);
                String role = Utilities.xmlParser.getValue(statusElement, USER_ROLE);
                response = Integer.parseInt(role);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

}
