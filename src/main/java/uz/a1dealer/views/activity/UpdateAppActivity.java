/*
 * Screen that downloads and installs an APK update. The button either launches the installer for a
 * file already downloaded, or starts an UpdateApplicationTask for EndPoints.UPDATES + "/app-" +
 * COMPANY_NAME + ".apk", saved as "A1Dealer.apk". The task reports through downloaded(), which
 * stores the outcome and immediately opens the installer on success. Because the outcome is kept
 * in fields, a later tap reinstalls without downloading again.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.IntentUtils;

import java.io.File;

import uz.a1dealer.R;
import uz.a1dealer.network.EndPoints;
import uz.a1dealer.network.UpdateApplicationTask;

public class UpdateAppActivity extends BaseActivity implements UpdateApplicationTask
        .UpdateApplicationCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvMain)
    TextView tvMain;

    /**
     * Set only by the download callback; together they decide whether a tap installs or downloads.
     */
    private File downloadedFile;
    private UpdateApplicationTask updateApplicationTask;
    private boolean downloaded;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UpdateAppActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.update_app_activity_title);
        initUI();
    }

    private void initUI() {
        String versionName =  getString(R.string.app_name) + " 2.0.2-dev-debug";
        tvMain.setText(versionName);
    }

    @OnClick(R.id.btnUpdateApp)
    void onClickUpdateApp() {
        if (downloaded && downloadedFile != null) {
            startActivity(IntentUtils.getInstallAppIntent(downloadedFile));
        }
        else {
            // A task still running makes the tap do nothing, so repeated taps never start parallel
            // downloads.
            if (updateApplicationTask != null && updateApplicationTask.getStatus() == AsyncTask
                    .Status.RUNNING) {
                return;
            }

            updateApplicationTask = new UpdateApplicationTask(this,
                    getSupportFragmentManager(),
                    "",
                    EndPoints.UPDATES + "/app-" +
                    EndPoints.COMPANY_NAME + ".apk",
                    "A1Dealer.apk", this);
            updateApplicationTask.execute();
        }
    }

    @Override
    public void downloaded(boolean downloaded, File downloadedFile) {
        this.downloaded = downloaded;
        this.downloadedFile = downloadedFile;

        if (downloaded && downloadedFile != null) {
            startActivity(IntentUtils.getInstallAppIntent(downloadedFile));
        } else {
            showToast(R.string.error_retrieving_data);
        }
    }
}
