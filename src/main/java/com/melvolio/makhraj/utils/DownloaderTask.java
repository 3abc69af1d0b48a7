/*
 * Downloads a zip into the Makhraj storage directory on a background thread and can show a
 * horizontal progress dialog while it runs. On success it hands the file to ExtractTask and sends
 * empty message 0 to the caller's Handler. Callers pass two strings, the file name first and the
 * base URL second, and the fetched URL is their concatenation. On failure it shows an error
 * (foreground only) and deletes whatever was written. If the task is cancelled before the byte
 * counts match, it schedules a fresh task five minutes later.
 */
package com.melvolio.makhraj.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.melvolio.makhraj.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloaderTask extends AsyncTask<String, String, String> {

    /**
     * Decides whether mProDialog is created at all. Every later dialog call is guarded by this
     * flag because the dialog stays null otherwise.
     */
    private boolean foregroundDownload = false;
    private String zipFileName;
    private Context mContext;
    private ProgressDialog mProDialog;
    /**
     * Set only inside downloadFile. onPostExecute reads it to choose between extracting and
     * cleaning up.
     */
    private boolean isDownloadSucceeded = false;

    /**
     * Holds the server's Content-Length, which is -1 when the server sends none. onCancelled
     * compares it with completed.
     */
    private long lengthOfFile;
    private long completed;
    private Handler handler;
    private int val = 0;
    private int currentLevel;
    private String message;

    /**
     * message becomes the dialog body. handler receives message 0 once a download succeeds.
     */
    DownloaderTask(Context context, boolean isForeground, String message,
                   Handler handler) {
        this.mContext = context;
        this.handler =handler;
        this.message = message;
        this.foregroundDownload = isForeground;
    }


    @Override
    protected void onPreExecute() {
        if (foregroundDownload) {
            mProDialog = Utils.getProgressDialogBar(mContext);
            mProDialog.setTitle(mContext.getString(R.string.downloading_));
            mProDialog.setMessage(message);
            mProDialog.setIndeterminate(false);
            mProDialog.setCancelable(false);
            // A maximum of 100 matches the whole-number percentages that downloadFile publishes.
            mProDialog.setMax(100);
            mProDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProDialog.show();
        }
    }

    @Override
    protected String doInBackground(String... f_url) {
        try {

            // For example, a file name "a.zip" and a base URL ending in "makhraj/" fetch
            // "…makhraj/a.zip". Exceptions are swallowed here, so the result is always null and
            // the outcome travels through isDownloadSucceeded instead.
            zipFileName = f_url[0];
            Log.e("DownloadDebug",zipFileName + f_url[1] + f_url[0]);
            downloadFile(zipFileName, f_url[1] + f_url[0], mContext);
            Log.e("DownloadDebug",zipFileName + f_url[1] + f_url[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        if (foregroundDownload) {
            mProDialog.setProgress(Integer.parseInt(progress[0]));
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (foregroundDownload) {
            mProDialog.dismiss();
        }
        // execute only starts the extraction asynchronously, so the handler message goes out
        // before unzipping finishes.
        if (isDownloadSucceeded) {
            new ExtractTask(mContext).execute(Constants.EXTERNAL_STORAGE_DIRECTORY_MAKHRAJ + zipFileName,
                    Constants.EXTERNAL_STORAGE_DIRECTORY_MAKHRAJ);
            handler.sendEmptyMessage(0);
        } else {
            Log.i("TEST", "Download Failed");
            if (foregroundDownload) {
                // In the foreground case the context must be an Activity, because the fragment
                // manager is reached through it.
                Activity ac = (Activity) mContext;
                if (Constants.IS_GREATER_THAN_HONEYCOMB)
                     new WarningDialogFragment(mContext.getResources().getString(R.string.error),
                            mContext.getResources().getString(R.string.please_try_again_in_awhile_or_check_your_network_connection), false)
                    .show(ac.getFragmentManager(), Constants.TAG_ERROR_DOWNLOAD);
                else
                    Utils.showAlert(mContext, mContext.getResources().getString(R.string.error),
                            mContext.getResources().getString(R.string.please_try_again_in_awhile_or_check_your_network_connection));

            }
            // downloadFile skips the network whenever the file already exists. Deleting the
            // leftover here keeps a partial file from blocking the next attempt.
            Utils.deleteFile(Constants.EXTERNAL_STORAGE_DIRECTORY_MAKHRAJ + zipFileName);
        }
    }

    @Override
    protected void onCancelled(String s) {
        // The retry runs only when lengthOfFile differs from completed. The delay is 1000*60*5 =
        // 300000 ms, or five minutes. The new task always uses Constants.MAKHRAJ_IMAGE_FILE_URL as
        // its base, whatever base the cancelled task had.
        if (lengthOfFile!=completed) {
            Log.i("TEST", "Task Cancelled, thus Failed");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("TEST", "Start Downloading Again");
                    if (foregroundDownload) {
                        mProDialog.dismiss();
                    }
                    new DownloaderTask(mContext, foregroundDownload, message, handler).execute(zipFileName, Constants.MAKHRAJ_IMAGE_FILE_URL);
                }
            }, 1000*60*5);
        }
        super.onCancelled(s);
    }

    private void downloadFile(String fileName, String fileUrl, Context context)
            throws Exception {

            File file = getFile(fileName, context);
            Log.e("TEST", "DownloaderTask - FilePath: " + file.getAbsolutePath());

            // If the file already exists, nothing is fetched and isDownloadSucceeded stays false,
            // so onPostExecute takes the failure path and deletes that file.
            if (!file.exists()) {
                try {
                    URL url = new URL(fileUrl);
                    Log.d("DREG_KAIDAH", "fileURL: " + fileUrl);
                    Log.d("DREG_KAIDAH", "url: " + url);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    con.setConnectTimeout(5000);
                    con.setRequestMethod("GET");
                    con.connect();
                    lengthOfFile = con.getContentLength();
                    Log.i("DREG", "File length: " + lengthOfFile);

                    /*Download the ZIP file from the server*/
                    if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // The body is read through url.openStream(), which opens a second request.
                        // The first connection only supplies the length and the status code.
                        InputStream is = new BufferedInputStream(url.openStream(), 10240);

                        OutputStream os = new FileOutputStream(file);
                        byte buff[] = new byte[1024];
                        long downloadedBytes = 0;
                        int byteRead;
                        while ((byteRead = is.read(buff)) != -1) {
                            downloadedBytes += byteRead;

                            // The percentage is computed in long before the cast. For example,
                            // 5120 of 20480 bytes gives 25.
                            publishProgress("" + (int) ((downloadedBytes * 100) /
                                    lengthOfFile));
                            os.write(buff, 0, byteRead);
                        }
                        Log.i("TEST", "Length Of File: " + lengthOfFile + "\n" +
                                "Total Downloaded: " + downloadedBytes);
                        // -1: the server sent no length (chunked), and the stream ended cleanly.
                        if (lengthOfFile == downloadedBytes || lengthOfFile == -1) {
                            isDownloadSucceeded = true;
                            Log.i("TEST", "Download Succeeded.");
                        }

                        os.flush();
                        os.close();
                        is.close();
                    } else {
                        Log.i("TEST", "Response error.");
                    }
                    con.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

    }

    /**
     * The directory sits under Utils.getRoot(). An empty .nomedia file is created only when the
     * directory is first made, following Android's convention for keeping media scanners out. The
     * method returns null if an exception occurs before the File is built.
     */
    public final File getFile(String filename, Context context) {
        File file = null;
        try {
            File direct = new File(Utils.getRoot(), Constants.DIRECTORY_MAKHRAJ);
            if (!direct.exists()) {
                direct.mkdirs();
                File noMedia = new File(direct + "/.nomedia");
                noMedia.createNewFile();
            }
            file = new File(direct, filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Both length getters convert bytes to KB by integer division. For example, 10240 bytes gives
     * 10 and 1023 bytes gives 0.
     */
    public long getTotalLength() {
        return lengthOfFile / 1024;
    }

    public long getCompletedLength() {
        return completed / 1024;
    }

    public long getCompletedPercentage() {
        long percent = 0;
        // The guard covers both 0 and the -1 unknown length, and the method returns 0 in those
        // cases.
        if (lengthOfFile > 0)
            percent = (completed * 100) / lengthOfFile;
        else
            Log.i("DREG", "Total is Zero");
        return percent;
    }

}
