/*
 * Collects a store name, director name, phone and address, checks that none is empty, and sends a
 * GET request asking the server to add the shop. Pressing the add button and the IME send action
 * on the address field both lead to addStore. addStore checks connectivity and the fields, then
 * posts requestAddStore to Utilities.stageQueue. A 200 status parsed from the XML reply clears the
 * form on the UI thread and shows a success toast. Any other status, or a network failure, shows
 * the store-not-added toast.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import uz.a1dealer.managers.parser.ParseHelper;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.network.EndPoints;

/**
 * Activity to make request on add shop
 */
public class AddStoreActivity extends BaseActivity {

  /**
   * Every field except the four entered in the form is fixed here. requestAddStore appends those
   * four as "&name=value" pairs after this prefix.
   */
  private static final String URL =
      EndPoints.SERVER + "/a1magazin/main.do?"+
              "mode=rekvizit_add_new" +
              "&bankId=1" +
              "&telefon_main=1" +
              "&telefon_home=1" +
              "&inn=1" +
              "&klient_and_postavchik_id=2" +
              "&okonh=1" +
              "&hr=1" +
              "&isGazna=0" +
              "&mob=1";

  private static final Log log = LogFactory.getLog(AddStoreActivity.class);


  @BindView(R.id.etStoreName) EditText etStoreName;
  @BindView(R.id.etDirectorName) EditText etDirectorName;
  @BindView(R.id.etPhoneNumber) EditText etPhoneNumber;
  @BindView(R.id.etAddress) EditText etAddress;
  @BindView(R.id.toolbar) Toolbar toolbar;

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, AddStoreActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_store);
    ButterKnife.bind(this);

    setupToolbar(toolbar, R.string.add_store_activity_title, true);
  }

  private void clearTextView() {
    etStoreName.setText("");
    etDirectorName.setText("");
    etAddress.setText("");
    etPhoneNumber.setText("");
    etStoreName.requestFocus();
  }

  /**
   * Returning true consumes the send action. Any other action returns false so the default IME
   * handling still runs.
   */
  @OnEditorAction(R.id.etAddress)
  boolean etAddressEditorAction(int actionId) {
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      addStore();
      return true;
    }
    return false;
  }

  @OnClick(R.id.btnAddStore)
  void addStore() {
    if (isNetworkConnected()) {
      final String storeName = etStoreName.getText().toString();
      final String directorName = etDirectorName.getText().toString();
      final String phoneNumber = etPhoneNumber.getText().toString();
      final String address = etAddress.getText().toString();

      final boolean isStoreNameEmpty = TextUtils.isEmpty(storeName);
      final boolean isDirectorNameEmpty = TextUtils.isEmpty(directorName);
      final boolean isPhoneNumberEmpty = TextUtils.isEmpty(phoneNumber);
      final boolean isAddressEmpty = TextUtils.isEmpty(address);

      // One empty field is enough to block the request: an empty address alone shows the toast.
      // Text that is only spaces is not empty and passes the check.
      if ((isStoreNameEmpty || isDirectorNameEmpty || isPhoneNumberEmpty || isAddressEmpty)) {
        showToast(R.string.fill_in_all_fields);
      } else {
        Utilities.stageQueue.postRunnable(
            () -> requestAddStore(storeName, directorName, phoneNumber, address));
      }
    } else {
      showToast(R.string.no_internet_connection);
    }
  }

  private void requestAddStore(final String storeName,
      final String directorName,
      final String phoneNumber,
      final String address
  ) {
    showLoadingIndicator();

    // user input is encoded so it cannot add or change query parameters
    final Request request = new Request.Builder()
        .url(URL + "&org_name=" + Uri.encode(storeName) + "&direktor=" + Uri.encode(directorName)
                + "&telefon_mob=" + Uri.encode(phoneNumber) + "&address=" + Uri.encode(address))
        .build();

    android.util.Log.e("responseurl rekvizid", request.toString());
    getOkHttpClient()
        .newCall(request)
        .enqueue(new Callback() {
          @Override public void onFailure(Call call, IOException e) {
            hideLoadingIndicator();
            call.cancel();
            showToast(R.string.store_not_added);
          }

          @Override public void onResponse(Call call, Response response) throws IOException {
            // The indicator is hidden before the body is read, whatever the status turns out to
            // be.
            hideLoadingIndicator();

            final String myResponse = response.body().string();
            final int status = ParseHelper.getStatusFromXml(myResponse);

            // Only a parsed status of exactly 200 counts as success. Every other value falls
            // through to the failure toast.
            switch (status) {
              case 200:
                // clearTextView changes views, so it is posted to the UI thread. After clearing,
                // it moves focus back to the store name field for the next entry.
                runOnUiThread(() -> clearTextView());
                showToast(R.string.store_added);
                break;

              default:
                showToast(R.string.store_not_added);
            }
          }
        });
  }


  @Override public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    super.overridePendingTransitionLeft();
  }
}
