/*
 * Shows a list of MediaFile pictures as a grid of cells built in code, each an ImageView that
 * Glide fills from the file path, with a small badge in the top corner. A tap ticks or unticks the
 * picture's path in mSelectList. The badge shows the picture's 1-based place in that list, or
 * nothing. After each tap the whole grid is rebound so every badge is renumbered. Only then is the
 * listener called, first onMediaCheck and then onMediaClick, with the same position.
 */
package com.galrafen.yun.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galrafen.yun.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures to pick from: a tap on a picture ticks or unticks it (at most maxSelect stay ticked, the oldest
 * tick giving way) and is reported to the OnItemClickListener.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.Holder> {

    public interface OnItemClickListener {
        void onMediaClick(View view, int position);

        void onMediaCheck(View view, int position);
    }

    private final Context mContext;
    private List<MediaFile> mMediaFileList;
    private final int mMaxSelect;
    private final boolean mShowCamera;
    /**
     * Ticks are kept by path, not by position, so a path listed twice shows the same badge on both
     * cells, and ticks outlive a swap of the list.
     */
    private final List<String> mSelectList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * @param showCamera kept for the camera cell; the grid shows pictures only
     */
    public ImagePickerAdapter(Context context, List<MediaFile> mediaFileList, int maxSelect, boolean showCamera) {
        mContext = context;
        mMediaFileList = mediaFileList;
        // A maxSelect of 0 or below becomes 1, so a tap on an unticked picture then replaces the
        // single tick.
        mMaxSelect = Math.max(1, maxSelect);
        mShowCamera = showCamera;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only swaps the list and keeps the ticks; the grid shows the new list after the next notify
     * call.
     */
    public void setMediaFileList(List<MediaFile> mediaFileList) {
        mMediaFileList = mediaFileList;
    }

    /**
     * Paths of the ticked pictures in ticking order.
     */
    public List<String> getSelectList() {
        // Hands out the live list, not a copy, so changes made through it show at the next bind.
        return mSelectList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty grid.
        return mMediaFileList == null ? 0 : mMediaFileList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A cell is a third of the parent's measured width tall (for example 1080 px gives 360);
        // before the parent is measured, the cell falls back to MATCH_PARENT.
        int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / 3 : ViewGroup.LayoutParams.MATCH_PARENT;
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        // One dp in whole pixels (density 2.75 gives 2), reused to size the badge: 22 * 2 = 44 px
        // square.
        int padding = (int) (parent.getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView check = new TextView(parent.getContext());
        check.setGravity(Gravity.CENTER);
        check.setTextColor(Color.WHITE);
        int checkSize = 22 * padding;
        cell.addView(check, new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.END));
        return new Holder(cell, image, check);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final MediaFile mediaFile = mMediaFileList.get(position);
        Glide.with(mContext).load(mediaFile.getPath()).apply(new RequestOptions().centerCrop()).into(holder.image);
        // The badge number is the place in ticking order plus one, so the third path ticked shows
        // "3"; unticked cells get an empty text and the other background.
        int index = mSelectList.indexOf(mediaFile.getPath());
        holder.check.setText(index >= 0 ? String.valueOf(index + 1) : "");
        holder.check.setBackgroundColor(index >= 0 ? 0xFF2E7CF6 : 0x66000000);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A holder whose item is no longer in the adapter reports NO_POSITION; such taps
                // are dropped. The path comes from the MediaFile captured at bind time.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                String path = mediaFile.getPath();
                if (mSelectList.contains(path)) {
                    mSelectList.remove(path);
                } else {
                    // Full list: the oldest tick goes first. With max 3 and ticks A, B, C, tapping
                    // D leaves B, C, D, shown as 1, 2, 3.
                    if (mSelectList.size() >= mMaxSelect) {
                        mSelectList.remove(0);
                    }
                    mSelectList.add(path);
                }
                // Every item is rebound because removing one path shifts the numbers of all later
                // ticks.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    // Both calls come after the selection has changed, so a listener reading
                    // getSelectList sees the new state.
                    mOnItemClickListener.onMediaCheck(v, adapterPosition);
                    mOnItemClickListener.onMediaClick(v, adapterPosition);
                }
            }
        });
    }

    /**
     * Keeps the two child views made in onCreateViewHolder, so binding never searches the cell for
     * them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView check;

        Holder(@NonNull View itemView, ImageView image, TextView check) {
            super(itemView);
            this.image = image;
            this.check = check;
        }
    }
}
