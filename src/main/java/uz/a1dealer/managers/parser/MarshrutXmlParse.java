/*
 * Turns an XML response into a list of Props, one for each rekvizit element. It reads the id,
 * name, address, date and coordinates from each element's child values.
 */
package uz.a1dealer.managers.parser;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uz.a1dealer.models.Props;
import uz.a1dealer.util.Utilities;

public class MarshrutXmlParse {

	private static final String KEY_ITEM = "rekvizit";
	private static final String KEY_NAME = "name";
	private static final String KEY_ID = "id";
	private static final String KEY_MANZIL = "manzil";
	private static final String KEY_SANA = "sana";
	private static final String KEY_LAT = "latit";
	private static final String KEY_LON = "long";

	/**
	 * An XML response with no rekvizit element yields an empty list. Non-numeric text in id, latit
	 * or long makes parseInt or parseDouble throw, which fails the whole call rather than skipping
	 * that element.
	 */
	public static ArrayList<Props> marshrutRequestAndParseResponse(String response) {

		ArrayList<Props> props_list = new ArrayList<>();
		
		Document doc = Utilities.xmlParser.getDomElement(response);

		NodeList nl = doc.getElementsByTagName(KEY_ITEM);

		for (int i = 0; i < nl.getLength(); i++) {

			Props props = new Props();

			// getElementsByTagName returns only element nodes, so this cast holds for every item.
			Element e = (Element) nl.item(i);

			props.id = Integer.parseInt(Utilities.xmlParser.getValue(e, KEY_ID));
			props.name = Utilities.xmlParser.getValue(e, KEY_NAME);
			props.address = Utilities.xmlParser.getValue(e, KEY_MANZIL);
			props.date = Utilities.xmlParser.getValue(e, KEY_SANA);
			props.latitude = Double.parseDouble(Utilities.xmlParser.getValue(e, KEY_LAT));
			props.longitude = Double.parseDouble(Utilities.xmlParser.getValue(e, KEY_LON));
			props_list.add(props);
		}
		
		return props_list;
	}
}
