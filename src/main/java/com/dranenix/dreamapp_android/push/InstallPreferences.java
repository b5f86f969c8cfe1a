package com.dranenix.dreamapp_android.push;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 최초 설치 여부 관리를 위한 Preferences wrapper.
 */
public class InstallPreferences {

    private SharedPreferences prefs;

    public InstallPreferences(Context context) {
        prefs = context.getSharedPreferences("preference_key", Context.MODE_PRIVATE);
    }

    /**
     * 최초 설치 여부 조회
     * @return 처음 설치 -> true, 그 외 -> false
     */
    public boolean isFirstInstall() {
        // The default is true, so a fresh install or cleared app data reads as first install until
        // setNotFirstInstall() runs.
        return prefs.getBoolean("is_first_install", true);
    }

    /**
     * 최초 설치가 아님을 저장
     */
    public void setNotFirstInstall() {
        // apply() writes to disk asynchronously, but later reads see the new value at once.
        prefs.edit().putBoolean("is_first_install", false).apply();
    }
}
