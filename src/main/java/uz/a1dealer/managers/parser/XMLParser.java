package uz.a1dealer.managers.parser;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import okhttp3.Request;
import okhttp3.Response;

import uz.a1dealer.app.ApplicationLoader;

/**
 * Reads the server's XML answers into DOM documents; returns null for text that is not XML.
 */
public class XMLParser {

    /** Downloads the text at url over the app's HTTP client; null when the request fails. */
    public String getXmlFromUrl(String url) {
        try (Response response = ApplicationLoader.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Document getDomElement(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The text of the first element named tagName under item, or "" when there is none.
     */
    public String getValue(Element item, String tagName) {
        NodeList nodes = item.getElementsByTagName(tagName);
        return getElementValue(nodes.item(0));
    }

    public final String getElementValue(Node elem) {
        if (elem == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (Node child = elem.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        return text.toString();
    }
}
