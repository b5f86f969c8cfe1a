// Stand-in for the FingerPush SDK (served by no package registry): the field names of a getPushList()
// answer.
package com.fingerpush.android.dataset;

public class PushList {
    public static final String PUSHLIST = "pushList";
    public static final String DATE = "date";
    public static final String IMGURL = "imgUrl";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String LINK = "link";
    public static final String MSGTAG = "msgTag";
    public static final String LABELCODE = "labelCode";
    public static final String MODE = "mode";
    public static final String OPENED = "opened";
}
