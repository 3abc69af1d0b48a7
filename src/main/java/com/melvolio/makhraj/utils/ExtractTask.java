/*
 * Unpacks a zip into a destination directory on a background thread. Afterwards it deletes the
 * archive and, on success, advances the "level_to_download" preference and asks the hosting
 * DownloadCallback for the next level. Callers pass the archive path first and the destination
 * second. Each entry name is resolved against the destination and is rejected if it lands outside
 * it, which fails the whole extraction.
 */
package com.melvolio.makhraj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ExtractTask extends AsyncTask<String, Integer, Boolean> {

    /**
     * Static, so every instance shares it, and each constructor reassigns it.
     */
    public static SharedPreferences sharedPreferences ;
    private String zipFileLocation;
    private int compressedSize = 0;
    private int currentEntry = 0;
    private Context mContext;
    private DownloadCallback caller;

    public ExtractTask(Context context){
        mContext = context;
        sharedPreferences = mContext.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        // When this flag is on, the context must implement DownloadCallback, or the cast throws
        // ClassCastException.
        if(sharedPreferences.getBoolean("is_background_download_on", false))
            caller = (DownloadCallback)mContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... param) {
        String zipFileLocation = param[0];
        String destFileLocation = param[1];
        this.zipFileLocation = param[0];
        File archive = new File(zipFileLocation);
        Log.i("DREG", "Unzipping  - archive: " + archive.getAbsolutePath());
        try {
            ZipFile zipfile = new ZipFile(archive);

            int unCompressedSize = 0;
            // Entries are processed in archive order. An IOException from resolveEntry, or a
            // RuntimeException from createDir, lands in the catch block and makes the result
            // false.
            for (Enumeration<? extends ZipEntry> e = zipfile.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                unzipEntry(zipfile, entry, destFileLocation);
                compressedSize += entry.getCompressedSize();
                unCompressedSize += entry.getSize();
            }
            // UnzipUtil then processes the same archive and destination. Its unzip() runs while
            // the log message is being built, and its return value is used only in that log line.
            UnzipUtil unzipUtil = new UnzipUtil(zipFileLocation, destFileLocation);
            Log.i("TEST", "Total Size: " + unCompressedSize + "\n" +
                    " Uncompressed Size: " + unzipUtil.unzip() + "\n" +
                    "Compressed Size: " + compressedSize);
        } catch (Exception e) {
            Log.i("DREG", "Unzipping Failed");
            e.printStackTrace();
            return false;
        }
        return true;
    }


    @Override
    protected void onPostExecute(Boolean isSuccess) {
        // The archive is deleted either way (a download never reuses a zip it finds); the level
        // advances, and the next download is asked for, only when the extraction succeeded.
        if(Utils.deleteFile(zipFileLocation) && isSuccess) {
            // The key defaults to 2 when absent, so the first success stores 3 and passes 3 to
            // nextDownload.
            int level = sharedPreferences.getInt("level_to_download", 2);
            sharedPreferences
                    .edit()
                    .putInt("level_to_download", ++level)
                    .apply();
            if (caller != null)
                caller.nextDownload(level);
        }

        super.onPostExecute(isSuccess);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    private void unzipEntry(ZipFile zipfile, ZipEntry entry, String destFileLocation)
            throws IOException {

        // A directory entry only creates its directory and writes no file.
        if (entry.isDirectory()) {
            createDir(resolveEntry(destFileLocation, entry.getName()));
            return;
        }

        File outputFile = resolveEntry(destFileLocation, entry.getName());
        // Parents are created here because an archive may list a file before its directory entry,
        // or omit that entry altogether.
        if (!outputFile.getParentFile().exists()) {
            createDir(outputFile.getParentFile());
        }

        BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
        BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));

        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the check. For example, destination
     * "/s/M" with entry "../x" resolves to "/s/x", which lacks the prefix "/s/M/" and throws.
     * Adding the separator stops a sibling like "/s/Mx" from passing. A path equal to the
     * destination itself is allowed.
     */
    static File resolveEntry(String destFileLocation, String entryName) throws IOException {
        File destDir = new File(destFileLocation);
        File file = new File(destDir, entryName);
        String destPath = destDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = destPath.endsWith(File.separator) ? destPath : destPath + File.separator;
        if (!filePath.equals(destPath) && !filePath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return file;
    }

    private void createDir(File dir) {
        if (dir.exists()) {
            return;
        }
        // This exception is not an IOException, but doInBackground catches Exception, so it still
        // yields false.
        if (!dir.mkdirs()) {
            throw new RuntimeException("Can not create dir " + dir);
        }
    }

    /**
     * level is the value just stored in preferences.
     */
    public interface DownloadCallback{
        void nextDownload(int level);
    }
}
