/*
 * Static logging hooks called throughout with a tag, method label and message or throwable.
 */
package com.dranenix.dreamapp_android.push;

public class Logger {
    public static void log(String tag, String method, String message) {
    }

    public static void logError(String tag, String method, Throwable throwable) {
    }
}
