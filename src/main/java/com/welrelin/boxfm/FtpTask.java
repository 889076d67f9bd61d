/*
 * Opens the local file before connecting, so a missing or unreadable file fails without any
 * network traffic. The stream is closed only after the connection has been dropped.
 */
package com.welrelin.boxfm;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.commons.net.ftp.FTPClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads a recorded voice feedback file to the station's FTP server, into its Feedback folder,
 * then tells MainActivity: completeUpload(1) on success, completeUpload(2) on failure.
 */
public class FtpTask extends AsyncTask<String, Void, Boolean> {

    static final String FOLDER = "Feedback";

    @Override
    protected Boolean doInBackground(String... path) {
        File file = new File(path[0]);
        try (InputStream in = new FileInputStream(file)) {
            FTPClient ftp = Ftp.connect();
            try {
                // The remote name is the file's own name without its local directory. A refusal by
                // the server returns false without throwing, and it is reported as failure just
                // like an IOException.
                boolean stored = ftp.storeFile(FOLDER + "/" + file.getName(), in);
                ftp.logout();
                return stored;
            } finally {
                ftp.disconnect();
            }
        } catch (IOException e) {
            Log.d("FtpTask", "upload of " + file + " failed: " + e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean stored) {
        MainActivity.completeUpload(stored ? 1 : 2);
    }
}
