/*
 * Payment-dialog button handler that only shows a short cancellation toast on the dialog's
 * activity and loads nothing.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dranenix.dreamapp_android.push.R;

class PaymentCancelListener implements DialogInterface.OnClickListener {
    final MobilePayDialog payment;

    PaymentCancelListener(MobilePayDialog p) {
        payment = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses the activity held by the MobilePayDialog as the toast's context.
        Toast.makeText(payment.activity, R.string.toast_payment_cancel, Toast.LENGTH_SHORT).show();
    }
}
