package com.rich.oauth.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Keeps the SDK's error log in a file of the app's, once init has named it.
 */
public class LogToFile {
    public static File logFile;

    public static void init(Context context) {
        logFile = new File(context.getFilesDir(), "rich_oauth.log");
    }

    public static synchronized void write(String tag, String msg) {
        if (logFile == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(TimeUtil.getTime() + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
