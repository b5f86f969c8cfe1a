/*
 * Callback for a tapped push message, given its link, tag, mode and label code.
 */
package com.dranenix.dreamapp_android.golfyahaecom.list;

public interface PushItemClickListener {
    void onPushItemClick(String link, String msgTag, String mode, String labelCode);
}
