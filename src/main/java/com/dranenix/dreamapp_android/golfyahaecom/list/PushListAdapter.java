/*
 * RecyclerView adapter over an in-memory list of PushItems that LoadPushListListener appends to.
 * Each bind fills a row's date, title and content, and shows or hides the image. It also sets bold
 * text for unopened messages and attaches a per-item click listener that forwards to
 * itemClickListener. Because rows are recycled, every visual property is set in both branches on
 * each bind.
 */
package com.dranenix.dreamapp_android.golfyahaecom.list;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranenix.dreamapp_android.push.R;

import java.util.ArrayList;

/**
 * 푸시 메시지 아이템 목록 Adapter
 */
public class PushListAdapter extends RecyclerView.Adapter<PushListAdapter.PushItemViewHolder> {
    /**
     * Set by PushListActivity through setItemClickListener; ItemClickListener dereferences it on
     * each click, so it must be set before rows can be tapped.
     */
    PushItemClickListener itemClickListener;
    private Context context;
    private ArrayList<PushItem> items;

    PushListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setItemClickListener(PushItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(PushItemViewHolder holder, int position) {
        PushItem pushItem = items.get(position);
        // A new listener per bind keeps the click tied to the item now shown, since a recycled
        // holder may have displayed another message before.
        holder.itemLayout.setOnClickListener(new ItemClickListener(this, pushItem));

        holder.dateView.setText(pushItem.date);
        // 이미지가 없다면 숨김처리
        if (!TextUtils.isEmpty(pushItem.imageUrl)) {
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(pushItem.imageUrl)
                    .into(holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        // 미확인 메세지 강조 처리
        if (pushItem.opened.equals("Y")) {
            holder.titleView.setTypeface(Typeface.DEFAULT);
            holder.contentView.setTypeface(Typeface.DEFAULT);
            holder.dateView.setTypeface(Typeface.DEFAULT);
        } else {
            holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.contentView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.dateView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        holder.titleView.setText(pushItem.title);
        holder.contentView.setText(pushItem.content);
    }

    /**
     * Push 아이템 끝에 추가하기
     */
    void addItem(PushItem item) {
        // Appends without notifying; the caller must call notifyDataSetChanged afterwards, as the
        // list listener does after its loop.
        items.add(item);
    }

    @Override
    public PushItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        return new PushItemViewHolder(itemView);
    }

    /**
     * Push 아이템을 보여주기 위한 View holder
     */
    class PushItemViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemLayout;
        TextView dateView;
        TextView titleView;
        TextView contentView;
        ImageView imageView;

        PushItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cl_item);
            dateView = itemView.findViewById(R.id.tv_date);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            imageView = itemView.findViewById(R.id.iv_image);
        }
    }
}
