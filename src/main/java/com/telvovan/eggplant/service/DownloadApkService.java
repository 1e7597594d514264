/*
 * IntentService that downloads an APK from the URL in the "apk_download_url" extra, shows the
 * percentage in a notification, and then opens the system installer on the saved file. Download,
 * progress and install run one after another on the service's worker thread, handling one intent
 * at a time. The notification builder and manager are fields so that showDownloadProgress can
 * reuse them, and id 0 is shared by the progress updates and the cancel calls. Any exception stops
 * the work and removes the notification, and no install happens.
 */
package com.telvovan.eggplant.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.telvovan.commonlib.util.FileUtils;
import com.telvovan.commonlib.util.Logger;
import com.telvovan.eggplant.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadApkService extends IntentService {

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    public DownloadApkService() {
        super("DownloadApkService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Rebuilt for every intent, with the app's label as the title and the launcher icon.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        String appName = getString(getApplicationInfo().labelRes);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setContentTitle(appName);
        HttpURLConnection httpConnection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        String apkUrl = intent.getStringExtra("apk_download_url");
        try {
            URL url = new URL(apkUrl);
            httpConnection = (HttpURLConnection) url.openConnection();
            httpConnection.setRequestMethod("GET");
            httpConnection.setDoOutput(false);
            httpConnection.setConnectTimeout(10 * 1000);
            httpConnection.setReadTimeout(10 * 1000);
            httpConnection.setRequestProperty("Connection", "Keep-Alive");
            httpConnection.setRequestProperty("Charset", "UTF-8");
            // the APK comes as it is: the stream is the file and the length its size
            httpConnection.setRequestProperty("Accept-Encoding", "identity");
            httpConnection.connect();
            // getContentLength gives -1 when the server sends no length, and the progress step
            // below treats that as unknown.
            long fileLength = httpConnection.getContentLength();
            is = httpConnection.getInputStream();
            File file = FileUtils.getDownloadDir(this);
            // The file takes the URL's last path segment as its name, so a URL ending in
            // "/files/app.apk" saves as app.apk; an existing file with that name is overwritten.
            String filename = apkUrl.substring(apkUrl.lastIndexOf("/") + 1, apkUrl.length());
            File apkFile = new File(file, filename);
            fos = new FileOutputStream(apkFile);
            byte[] buffer = new byte[10240];
            long totalLength = 0;
            int readLength = 0;
            int progress = 0;
            int lastProgress = 0;
            while ((readLength = is.read(buffer)) != -1) {
                totalLength += readLength;
                fos.write(buffer, 0, readLength);
                // no progress when the server sends no length
                progress = fileLength > 0 ? (int) (totalLength * 100 / fileLength) : 0;
                // A notification is posted only when the whole percent changes, so a large file
                // gives about a hundred updates instead of one per 10 KB read.
                if (progress != lastProgress) {
                    showDownloadProgress(progress);
                }
                lastProgress = progress;
            }
            notificationBuilder.setContentText(getString(R.string.download_success)).setProgress(0, 0, false);
            // change file mode to global readable
            String[] command = {"chmod", "644", apkFile.toString()};
            Process chmod = new ProcessBuilder(command).start();
            // Waits for chmod to finish so that the installer sees the new mode.
            chmod.waitFor();
            chmod.destroy();
            notificationManager.cancel(0);
            installApk(apkFile);
        } catch (Exception e) {
            Logger.e(e);
            notificationManager.cancel(0);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
    }

    private void showDownloadProgress(int progress) {
        notificationBuilder.setContentText(getString(R.string.download_progress, progress)).setProgress(100, progress, false);
        Intent notificationIntent = new Intent();
        // FLAG_CANCEL_CURRENT replaces the previous pending intent on each update; it wraps an
        // empty intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(DownloadApkService.this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent();
        // NEW_TASK is required because the installer is started from a service context rather than
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
