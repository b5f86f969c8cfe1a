/*
 * Shows the settings screen with the app version and a push switch. onCreate binds the views and
 * attaches their listeners, then creates PushHelper, writes the version and requests device info,
 * whose reply sets the switch through SettingInfoListener; bindViews must run first because
 * initHelpers writes to versionText.
 */
package com.dranenix.dreamapp_android.golfyahaecom.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranenix.dreamapp_android.push.PushHelper;
import com.dranenix.dreamapp_android.push.R;

import java.util.Locale;

public class SettingActivity extends AppCompatActivity {

    /**
     * Package-private so PushSwitchListener can call setPushAlive on it.
     */
    PushHelper pushHelper;
    private ImageView backButton;
    private TextView versionText;
    /**
     * Package-private so SettingInfoListener can set it from the device-info reply.
     */
    Switch pushSwitch;

    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        versionText = findViewById(R.id.tv_version_content);
        pushSwitch = findViewById(R.id.switch_push_status);
        backButton.setOnClickListener(new BackClickListener(this));
        pushSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));
    }

    private void initHelpers() {
        pushHelper = new PushHelper(this);
        versionText.setText(String.format(Locale.getDefault(), getString(R.string.format_version), "2.4.9"));
        pushHelper.getDeviceInfo(new SettingInfoListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        bindViews();
        initHelpers();
    }
}
