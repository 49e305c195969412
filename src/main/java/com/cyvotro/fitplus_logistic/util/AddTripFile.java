/*
 * Writes text to one file under the app's external "trip" files directory and keeps that file in
 * the static myExternalFile. The file name is built once from TIME_STAMP2 with an "_addtrip.txt"
 * suffix. Once a file exists, each addTripFile call deletes it and then writes the new data, so
 * the file holds only the latest text. If external storage is not mounted writable, no file is set
 * and writes are silently dropped.
 */
package com.cyvotro.fitplus_logistic.util;

import android.os.Environment;

import com.cyvotro.fitplus_logistic.base.App;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddTripFile {
    /**
     * Shared by all callers and stays null until createFile finds writable external storage.
     */
    public static File myExternalFile;

    public static long getFileSizeBytes(File file) {
        return file.length();
    }

    public static void addTripFile(String data) {
        // Deleting before the append means the file ends up holding just this call's data; the
        // field keeps the same path, so the name does not change.
        if (myExternalFile != null) {
            checkAndDeleteLoggerFile();
        }

        if (myExternalFile == null) {
            // Still null here only on the first call or when storage was unavailable earlier, so
            // createFile retries each time.
            createFile();
        }

        if (data != null) {
            FileOutputStream fileOutputStream = null;
            DataOutputStream myOutWriter = null;

            try {
                // With append true the file is created if missing; a null file throws inside the
                // try and the exception is swallowed, so the data is lost.
                fileOutputStream = new FileOutputStream(myExternalFile, true);
                myOutWriter = new DataOutputStream(fileOutputStream);
                myOutWriter.write(data.getBytes(StandardCharsets.UTF_8));
                fileOutputStream.close();
            } catch (Exception ignored) {
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }

                if (myOutWriter != null) {
                    try {
                        myOutWriter.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }
    }




    public static void createFile(){
        // TIME_STAMP2 gives month abbreviation, day, hour, minute and second joined by
        // underscores, with no year, in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(AppConstant.TIME_STAMP2);
        String currentDateandTime = sdf.format(new Date(Calendar.getInstance().getTimeInMillis()));
        String fileName = currentDateandTime + "_addtrip.txt";

        // Both checks read the same storage state, so in practice this requires MEDIA_MOUNTED.
        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            myExternalFile = new File(App.getInstance().getExternalFilesDir("trip"), fileName);
        }
    }

    private static boolean isExternalStorageReadOnly() {
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState()))
            return true;
        else
            return false;
    }

    private static boolean isExternalStorageAvailable() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            return true;
        else
            return false;
    }

    /**
     * Removes the file from disk but leaves myExternalFile set, and any delete failure is ignored.
     */
    public static void checkAndDeleteLoggerFile() {
        try {
            if (myExternalFile != null) {
                myExternalFile.delete();
            }
        } catch (Exception ignored) {
        }
    }
}
