/*
 * Notes whether the last scroll step moved the content up (dy > 0). When scrolling stops, it calls
 * onLoadMore if the last item is fully visible. It acts only with a LinearLayoutManager.
 */
package com.galrafen.yun.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a list scrolled upward (finger moving up) comes to rest with its last item in view.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean isSlidingUpward;

    public abstract void onLoadMore();

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
            int itemCount = manager.getItemCount();
            // For an empty list both sides would be -1 (no position), so itemCount > 0 is what
            // keeps onLoadMore from being called there.
            if (isSlidingUpward && itemCount > 0 && lastItemPosition == itemCount - 1) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest onScrolled step counts, so the direction at rest is that of the last
        // movement.
        isSlidingUpward = dy > 0;
    }
}
