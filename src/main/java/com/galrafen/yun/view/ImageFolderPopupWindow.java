/*
 * A popup whose only content is a white RecyclerView listing the given albums through an
 * ImageFoldersAdapter; callers use getAdapter to listen for a choice.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.adapter.ImageFoldersAdapter;
import com.galrafen.yun.bean.MediaFolder;

import java.util.List;

/**
 * Pop-up list of the albums at the bottom of the picture picker; its adapter reports the album chosen.
 */
public class ImageFolderPopupWindow extends PopupWindow {

    private final ImageFoldersAdapter mImageFoldersAdapter;

    public ImageFolderPopupWindow(Context context, List<MediaFolder> mediaFolderList) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mImageFoldersAdapter = new ImageFoldersAdapter(context, mediaFolderList, 0);
        recyclerView.setAdapter(mImageFoldersAdapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is full width and 60 percent of the screen height, so a 2000 px tall display
        // gives 1200 px.
        setHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f));
        // A background drawable, even a transparent one, together with outside-touchable and
        // focusable lets a touch outside the popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public ImageFoldersAdapter getAdapter() {
        return mImageFoldersAdapter;
    }
}
