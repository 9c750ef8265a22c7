/*
 * Downloads an update package into an apk folder in the app cache while a cancellable progress
 * dialog is shown. onPreExecute opens the dialog and creates the folder. doInBackground streams
 * the response into the file and returns the expected length, or null on error or cancel.
 * onPostExecute closes the dialog and reports success only if the file's size matches that length;
 * otherwise it deletes the file.
 */
package uz.a1dealer.network;

import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import uz.a1dealer.views.dialogs.DownloadingDialog;
import uz.a1dealer.views.dialogs.DownloadingView;
import uz.a1tech.a1dealer.debug.R;

public class UpdateApplicationTask extends AsyncTask<Void, Integer, Integer> {
    private final FragmentManager fm;
    private final Context context;
    private final String downloadUrl;
    private final String filename;
    private final String path;
    private final UpdateApplicationCallback callback;
    private final String version;

    private DownloadingView downloadingView;

    public UpdateApplicationTask(Context context, FragmentManager fm, String version, String downloadUrl, String filename, UpdateApplicationCallback callback) {
        this.context = context;
        this.fm = fm;
        this.downloadUrl = downloadUrl;
        this.filename = filename;
        this.version = version;
        // Shared by the download, the size check and the delete. A later run with the same
        // filename overwrites the earlier file.
        this.path = context.getCacheDir().getPath() + File.separator + "apk";
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        downloadingView = DownloadingDialog.view(fm);
        // The dialog's listener calls cancel(true). The read loop then sees isCancelled, and
        // AsyncTask calls onCancelled instead of onPostExecute, which deletes the partial file.
        downloadingView.showDownloadingIndicator(String.format(context.getResources().getString(R.string.downloading), context.getResources().getString(R.string.app_name), version), (dialogInterface, i) -> cancel(true));
        FileUtils.createOrExistsDir(path);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        OutputStream output = null;
        InputStream input = null;
        HttpURLConnection connection = null;

        try {
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // This is -1 when the server sends no length.
            int lengthOfFile = connection.getContentLength();
            input = connection.getInputStream();
            output = new FileOutputStream(new File(path, filename));

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                if (isCancelled()) {
                    input.close();
                    return null;
                }
                total += count;
                // Progress is published only when the length is known; for example, 2048 of 8192
                // bytes gives 25.
                if (lengthOfFile > 0)
                    publishProgress((int) (total * 100 / lengthOfFile));

                output.write(data, 0, count);
            }

            // With no Content-Length (-1) the bytes read are the length to check.
            return lengthOfFile >= 0 ? lengthOfFile : (int) total;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        downloadingView.setProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(Integer fileLength) {
        downloadingView.hideDownloadingIndicator();
        File file = new File(path, filename);
        // Both null (error or cancel) and a size mismatch (truncated download) take the failure
        // path.
        if (fileLength != null && file.length() == fileLength) {
            callback.downloaded(true, file);
        } else {
            // Called directly here so the incomplete file is deleted before failure is reported.
            onCancelled();
            callback.downloaded(false, null);
        }
    }

    @Override
    protected void onCancelled() {
        FileUtils.delete(new File(path, filename));
    }

    public interface UpdateApplicationCallback {
        void downloaded(boolean success, File file);
    }
}
