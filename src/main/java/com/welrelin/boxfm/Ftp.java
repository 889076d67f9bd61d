/*
 * Connects to the station's FTP server and lists one remote folder off the main thread, then
 * passes the entry names back on the main thread through onPostExecute. FtpTask also uses connect.
 * connect returns a client that is logged in, in passive mode and set to binary, and the caller
 * owns it and must log out and disconnect it. An IOException while connecting or listing gives an
 * empty list, never a partial one.
 */
package com.welrelin.boxfm;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists one folder of the podcast archive ("Video", "Audio/News", ...) on the station's FTP server
 * and hands the names to MainActivity.completeUpload, which sorts them and frees the pollers. A
 * failed listing hands an empty list.
 */
public class Ftp extends AsyncTask<String, Void, ArrayList<String>> {

    // The station's FTP server and its account; FtpTask uploads with the same settings.
    static final String HOST = "ftp.radio-portal.example";
    static final int PORT = 21;
    static final String USER = "boxfm";
    static final String PASSWORD = "boxfm";

    /**
     * Never returns a half-open client. A refused login disconnects first and then throws, with
     * the server's reply text in the exception.
     */
    static FTPClient connect() throws IOException {
        FTPClient ftp = new FTPClient();
        ftp.setConnectTimeout(10000);
        ftp.connect(HOST, PORT);
        if (!ftp.login(USER, PASSWORD)) {
            ftp.disconnect();
            throw new IOException("FTP login refused: " + ftp.getReplyString());
        }
        ftp.enterLocalPassiveMode();
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        return ftp;
    }

    @Override
    protected ArrayList<String> doInBackground(String... folder) {
        ArrayList<String> names = new ArrayList<>();
        try {
            FTPClient ftp = connect();
            try {
                // Only folder[0] is read, so the task must be executed with at least one folder
                // path.
                for (FTPFile file : ftp.listFiles(folder[0])) {
                    names.add(file.getName());
                }
                ftp.logout();
            } finally {
                ftp.disconnect();
            }
        } catch (IOException e) {
            Log.d("Ftp", "listing " + folder[0] + " failed: " + e);
            // Drops any names gathered before a failure partway through, so the caller gets either
            // the full listing or nothing.
            names.clear();
        }
        return names;
    }

    @Override
    protected void onPostExecute(ArrayList<String> names) {
        MainActivity.completeUpload(names);
    }
}
