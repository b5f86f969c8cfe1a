/*
 * Screen that lists received push messages. onCreate inflates the layout, finds the views and
 * attaches a PushListAdapter with a click handler. It then requests the message list from
 * FingerPushManager. The adapter field and TAG are package-visible because the response listener
 * fills the adapter and the list listeners log under this tag.
 */
package com.dranenix.dreamapp_android.golfyahaecom.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fingerpush.android.FingerPushManager;
import com.dranenix.dreamapp_android.push.R;

public class PushListActivity extends AppCompatActivity implements View.OnClickListener {
    static final String TAG = PushListActivity.class.getSimpleName();
    PushListAdapter adapter;
    private RecyclerView recyclerView;
    private ImageView backButton;

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_list);
        backButton.setOnClickListener(this);
    }

    private void setupList() {
        adapter = new PushListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false); // disable scroll nesting.

        // set item click listener
        adapter.setItemClickListener(new PushItemClickHandler(this));
    }

    private void loadPushList() {
        FingerPushManager fpushManager = FingerPushManager.getInstance(this);
        fpushManager.getPushList(new LoadPushListListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // initViews must follow setContentView, since findViewById searches the inflated layout,
        // and must precede setupList, which uses recyclerView.
        initViews();
        setupList();
        // Runs last because the response handler adds rows to adapter, which setupList creates and
        // so must exist first.
        loadPushList();
    }
}
