/*
 * Shows an about screen with the app name and build version, and turns taps on the website, email,
 * phone and address rows into intents handled by other apps. Each row has two ids, a container and
 * its text, bound to the same handler. Back and toolbar-up both leave through onBackPressed.
 */
package uz.a1dealer.views.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AboutAppActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvVersionName)
    TextView tvVersionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // setupToolbar comes after bind so the toolbar field is no longer null.
        setContentView(R.layout.activity_about_app);
        ButterKnife.bind(this);

        setupToolbar(toolbar, R.string.m_about, true);

        initUI();
    }

    private void initUI() {
        // The version text is the build's version name appended to the app name.
        String versionName = getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME;
        tvVersionName.setText(versionName);
    }

    @OnClick({R.id.webSite, R.id.tvWebSite})
    void onClickWebSite() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example"));
        startActivity(intent);
    }

    @OnClick({R.id.email, R.id.tvEmail})
    void onClickEmail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@vendor.example"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tel, R.id.tvTel})
    void onClickTel() {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+000000000000"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.address, R.id.tvAddress})
    void onClickAddress() {
        Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/place/Example+Office/@0.0,0.0,20z");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        startActivity(mapIntent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar arrow through onBackPressed so it gets the same exit transition as
        // the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionLeft();
    }
}
