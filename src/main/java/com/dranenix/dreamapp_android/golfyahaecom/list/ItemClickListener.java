/*
 * Click listener made for one bound PushItem; on click it hands that item's link, tag, mode and
 * label code to the adapter's itemClickListener, which must already be set.
 */
package com.dranenix.dreamapp_android.golfyahaecom.list;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final PushListAdapter adapter;
    final PushItem item;

    ItemClickListener(PushListAdapter adapter, PushItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onPushItemClick(item.link, item.msgTag, item.mode, item.labelCode);
    }
}
