/*
 * Restores the shared static CvpPlayer.captionSetting on its own thread. A fresh Settings is
 * stored first, so those defaults remain whenever storage is not mounted, the file is missing or
 * reading fails. Otherwise the whole file is read into one string, and the field is replaced by
 * what Settings.deserialze builds from it. Any exception during reading or parsing deletes the
 * file, and the reader is closed in finally.
 */
package com.valdano.android.player;

import android.os.Environment;
import android.util.Log;

import com.valdano.android.player.closedCaption.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * an inner class for loading the user's captioning setting
 *
 */
final class CvpPlayer$1 extends Thread {
    public final void run() {
        CvpPlayer.captionSetting = new Settings();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File captionFileName = new File(Environment.getExternalStorageDirectory(), "");
            Log.d("", "captionFileName="+captionFileName.getAbsolutePath());
            if (captionFileName.exists()) {
                BufferedReader fileReader = null;
                try {
                    fileReader = new BufferedReader(new InputStreamReader(new FileInputStream(captionFileName)));
                    StringBuffer sb = new StringBuffer();
                    String line = "";
                    // readLine strips line terminators, so each line gets "\n" back and the
                    // deserializer sees the file's line structure.
                    while ((line = fileReader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    // now sb contains all palette settings string
                    CvpPlayer.captionSetting = Settings.deserialze(sb.toString());
                    fileReader.close();

                } 
                catch (Exception e) {
                    // Deleting the file here means the next restore starts from defaults instead
                    // of failing on the same content again.
                    Log.d("","restoreCaptionSetting failed", e);
                    // delete the option file.
                    captionFileName.delete();
                }
                finally {
                    if (fileReader != null) {
                        try {
                            fileReader.close();
                        } catch (IOException ioException) {
                            Log.d("","Problem occured. Cannot close reader : " + ioException.getMessage());
                        }
                    }
                }
            }
        }
        else {
            Log.d("","restoreCaptionSetting failed - not Environment.MEDIA_MOUNTED");
        }
	}
}
