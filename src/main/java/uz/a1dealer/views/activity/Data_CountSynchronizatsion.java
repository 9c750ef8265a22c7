/*
 * Lets the user download goods data in steps: goods groups in one request, and goods in pages of
 * 2000 rows, each page behind its own button. A tap on the synchronization button asks the server
 * for a count in XML, parsed by getDomElement, and creates that many page buttons. Each page
 * button fetches its slice, stores it through DBManager and removes itself once stored. Network
 * calls run on plain background threads, and every view change is posted back with runOnUiThread.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import uz.a1dealer.R;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.network.EndPoints;

public class Data_CountSynchronizatsion extends BaseActivity {

    private static final String URL_GET_GOODS_GROUP_LIST =
            EndPoints.SERVER + "/a1magazin/main.api?mode=m_goods_group";
    private static final String URL_GET_GOODS_COUNT =
            EndPoints.SERVER + "/a1magazin/main.api?mode=m_goodslistCount";
    private static final String URL_GET_GOODS_LIMIT_LIST =
            EndPoints.SERVER + "/a1magazin/main.api?mode=goodsLimit";

    private static  UserPreferences userPreferences;

    private LinearLayout buttonContainer;
    private Button btnGoodsdata;
    private Button btnDataSynchronization;

    /**
     * Blocking call, so it must run off the main thread, as the click handler does. It reads the
     * count value from the first gCount element. A missing element, an unparsable document, a
     * non-numeric value or any network error all give 0.
     */
    public static  int servergoodscount() {
        Request.Builder builder = new Request.Builder().url(URL_GET_GOODS_COUNT);
        Document doc;
        int count = 0;
        try {
            Response response = getOkHttpClient().newCall(builder.build()).execute();
            String responseString = response.body().string();
            System.out.println(responseString);

            doc = getDomElement(responseString);

            if (doc != null) {
                NodeList nl = doc.getElementsByTagName("gCount");

                if (nl.getLength() > 0) {
                    Element parentElement = (Element) nl.item(0);
                    count = Integer.parseInt(Utilities.xmlParser.getValue(parentElement, "count"));
                }
            } else {
                count = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            count = 0;
        }
        return count;
    }

    public static void start(Activity activity){
        Intent intent = new Intent(activity, Data_CountSynchronizatsion.class);
        activity.startActivity(intent);

        userPreferences = getUserPreferences();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_count_synchronizatsion);



        buttonContainer = findViewById(R.id.buttonContainer);
        btnDataSynchronization = findViewById(R.id.btnData_CountSynchronization);
        btnGoodsdata = findViewById(R.id.btn_goods_group);

        btnDataSynchronization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count request blocks, so it runs on a new thread, and the buttons are
                // created back on the UI thread.
                new Thread(() -> {
                int goodscount = servergoodscount();
                runOnUiThread(() -> {
                createDynamicButtons(goodscount);

                // A positive count disables the button so a second tap cannot append another set
                // of page buttons. A count of 0 creates no buttons and leaves the button enabled
                // for a retry.
                if(goodscount>0){
                    btnDataSynchronization.setEnabled(false);
                    btnDataSynchronization.setAlpha(0.5f);
                } else {
                    Toast.makeText(Data_CountSynchronizatsion.this, R.string.error_retrieving_data, Toast.LENGTH_SHORT).show();
                }
                });
                }).start();
            }
        });

        btnGoodsdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled just after the request thread starts and is enabled again
                // only if the request throws.
                sendRequestgoodsgroup();
                btnGoodsdata.setEnabled(false);
                btnGoodsdata.setAlpha(0.5f);
            }
        });
    }

    /**
     * Adds one button per page; for a count of 3 the labels read 1-2000, 2001-4000 and 4001-6000,
     * and the buttons send page numbers 1, 2 and 3.
     */
    private void createDynamicButtons(int count) {
        for (int i = 0; i < count; i++) {

            final Button button = new Button(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            button.setLayoutParams(params);
            // Page size used in the labels, matching the intervallimit of 2000 that sendRequest
            // sends.
            int beginmiqdor = 2000;
            if(i==0){
                button.setText("Mahsulotlar miqdori (1-" + beginmiqdor + ")");
            }
            else{
                button.setText("Mahsulotlar miqdori (" + ((beginmiqdor*i)+1) + "-" + (beginmiqdor*(i+1)) + ")");
            }
            button.setTextColor(getResources().getColor(R.color.whiteText));
            button.setBackgroundResource(R.drawable.button_custom);
            // Pages are numbered from 1, so the first button sends beginlimit=1.
            final int index = i+1;

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendRequest(index,button);
                }
            });
            buttonContainer.addView(button);
        }
    }

    /**
     * Stores the whole goods group list in one request. A response that is not successful gives no
     * toast and leaves the goods group button disabled; only an exception re-enables it.
     */
    private  void sendRequestgoodsgroup(){
        Request request = new Request.Builder().url(Data_CountSynchronizatsion.URL_GET_GOODS_GROUP_LIST).build();
        Log.e("sendingDataTheNote", request.url().toString());

        new Thread(
                () -> {
                    // try-with-resources closes the response whether or not the body was read.
                    try (Response response = getOkHttpClient().newCall(request).execute()) {

                        if (response.isSuccessful()) {
                            DBManager.getInstance().addGoodsGroup(response.body().string());
                            runOnUiThread(() -> {
                                Toast.makeText(this, "Bazaga qo'shildi", Toast.LENGTH_SHORT).show();
                                getServerDataTime();
                                btnDataSynchronization.setEnabled(false);
                                btnDataSynchronization.setAlpha(0.5f);

                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            Toast.makeText(this, R.string.error_retrieving_data, Toast.LENGTH_SHORT).show();
                            btnGoodsdata.setEnabled(true);
                            btnGoodsdata.setAlpha(1f);
                        });
                    }
                }
        ).start();
    }

    private void sendRequest(int index, Button button) {
        // A page's button waits for its answer: a second tap would store the page twice.
        button.setEnabled(false);
        Request request = new Request.Builder()
                .url(URL_GET_GOODS_LIMIT_LIST+"&beginlimit="+index+"&intervallimit=2000")
                .build();
        Log.e("sendingDataTheNote", request.url().toString());

        new Thread(
                () -> {
                    try (Response response = getOkHttpClient().newCall(request).execute()) {

                        if (response.isSuccessful()) {
                            // Only a successful response is stored. Otherwise no toast appears,
                            // and the finally block re-enables the button so the page can be
                            // requested again.
                            DBManager.getInstance().addGoods(response.body().string());
                            runOnUiThread(() -> {
                                Toast.makeText(this, "Bazaga qo'shildi", Toast.LENGTH_SHORT).show();
                                // Disabling the count button here means no further page buttons
                                // can be added once any page is stored.
                                btnDataSynchronization.setEnabled(false);
                                btnDataSynchronization.setAlpha(0.5f);

                                ((ViewGroup) button.getParent()).removeView(button);
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(this, R.string.error_retrieving_data, Toast.LENGTH_SHORT).show());
                    } finally {
                        // Posted after the success or error task, so on success it runs on a
                        // button already removed from the container.
                        runOnUiThread(() -> button.setEnabled(true));
                    }
                }
        ).start();
    }

    /**
     * Parses an XML string into a DOM document after trimming surrounding whitespace. It returns
     * null on any parse or configuration failure, which servergoodscount treats as a count of 0.
     */
    public static  Document getDomElement(String xml) {
        DocumentBuilder docBuilder;
        Document doc = null;
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        // keep entities and DTDs in the server response from being resolved
        try {
            // Refuses any DOCTYPE in the input, so a response carrying one fails to parse and
            // yields null.
            docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // feature not supported by this parser
        }
        docBuilderFactory.setExpandEntityReferences(false);
        try {
            docBuilder = docBuilderFactory.newDocumentBuilder();
            InputSource is = new InputSource(new StringReader(xml.trim()));
            doc = docBuilder.parse(is);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return doc;
    }
}
