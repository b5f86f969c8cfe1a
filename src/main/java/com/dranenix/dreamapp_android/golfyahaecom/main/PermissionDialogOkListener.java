/*
 * OK button of the first-install permission dialog shown from onActivityResult. It records that
 * the intro notice was seen, then either requests the missing storage permissions with code 1000
 * or calls setDevice directly.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

class PermissionDialogOkListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    PermissionDialogOkListener(MainActivity a, AlertDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the prompt is not left behind while the system permission dialog
        // shows.
        dialog.dismiss();
        // Stops the first-install dialog from appearing on later intro results; onActivityResult
        // then takes its else branch.
        activity.permissionHelper.setNotFirstInstall();
        //권한 체크
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Same check as in onActivityResult. For example, with both permissions missing, both
            // are requested in one call, and onRequestPermissionsResult later calls setDevice
            // whatever the answer.
            ArrayList<String> requestPermission = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED){
                requestPermission.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED){
                requestPermission.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (!requestPermission.isEmpty()){
                activity.requestPermissions(requestPermission.toArray(new String[0]) , 1000);
            }else {
                // Nothing missing, or below Marshmallow where install-time grants apply, so device
                // setup runs immediately.
                activity.pushManager.setDevice();
            }
        }else{
            activity.pushManager.setDevice();
        }
    }
}
