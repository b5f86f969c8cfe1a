/*
 * Immutable holder for one push message row: every field is a string set once by the constructor
 * with no checks, so null or empty values pass through unchanged to whoever reads them.
 */
package com.dranenix.dreamapp_android.golfyahaecom.list;

/**
 * 푸시 메시지 아이템
 */
class PushItem {
    final String date;
    final String imageUrl;
    final String title;
    final String content;
    final String link;
    final String msgTag;
    final String labelCode;
    final String mode;
    final String opened;

    PushItem(String date, String imageUrl, String title, String content, String link,
             String msgTag, String labelCode, String mode, String opened) {
        this.date = date;
        this.imageUrl = imageUrl;
        this.title = title;
        this.content = content;
        this.link = link;
        this.msgTag = msgTag;
        this.labelCode = labelCode;
        this.mode = mode;
        this.opened = opened;
    }
}
