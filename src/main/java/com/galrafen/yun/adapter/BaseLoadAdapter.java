/*
 * A base for lists that can show a load-more footer after their items. loadState decides whether
 * that extra row exists: in LOADING or LOADING_END the item count is the list size plus one, and
 * getItemViewType marks that last position as TYPE_FOOTER. Subclasses bind items in bindItem and
 * call showLoadState for footer holders. getLayoutId gives the footer layout for TYPE_FOOTER and 0
 * otherwise, which subclasses replace with their row layout.
 */
package com.galrafen.yun.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.databinding.FootViewLayoutBinding;

import java.util.List;

public abstract class BaseLoadAdapter<T, V> extends RecyclerView.Adapter<SmipleLoadViewHolder> {

    /**
     * These are compared with the view type returned by getItemViewType and passed to getLayoutId.
     */
    public final int TYPE_ITEM = 1;
    public final int TYPE_FOOTER = 2;

    public List<T> list;
    public V listener;
    private int loadState;
    public static final int LOADING = 1;// 正在加载
    public static final int LOADING_COMPLETE = 2;// 加载完成
    public static final int LOADING_END = 3;// 加载到底

    /**
     * Starts with no footer row.
     */
    public BaseLoadAdapter() {
        loadState = LOADING_COMPLETE;
    }
    public void setData(List<T> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void setListener(V clickListener) {
        this.listener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SmipleLoadViewHolder holder, int position) {
        bindItem(holder, position);
    }


    public abstract void bindItem(SmipleLoadViewHolder smipleViewHolder, int position);

    public int getLayoutId(int type) {
        if (type==TYPE_FOOTER){
            return R.layout.foot_view_layout;
        }
        return 0;
    }

    @NonNull
    @Override
    public SmipleLoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SmipleLoadViewHolder.getHolder(AApplication.getInstance(), parent, getLayoutId(viewType), viewType);
    }

    public List<T> getList() {
        return list;
    }

    public int getLoadState() {
        return loadState;
    }


    /**
     * Redraws the whole list, because a change of state can add or remove the footer row.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Example: with 5 items, LOADING_COMPLETE gives 5 rows, while LOADING or LOADING_END gives
        // 6; a null list gives 0 in every state.
        if (loadState == LOADING_COMPLETE) {
            return list!=null?list.size():0;
        } else {
            return list!=null?list.size() + 1:0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (list!=null){
            // The position equal to the list size is the footer; with 5 items, position 5 is
            // TYPE_FOOTER.
            if (position + 1 > list.size()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }
        return TYPE_ITEM;
    }

    /**
     * Only footer holders are changed. LOADING shows the spinner, LOADING_END shows the end text,
     * and LOADING_COMPLETE leaves both views as they were.
     */
    public void showLoadState(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType() == TYPE_FOOTER) {
            switch (loadState) {
                case LOADING: //正在加载
                    ((FootViewLayoutBinding) holder.getViewDataBingding()).loadingMore.setVisibility(View.VISIBLE);
                    ((FootViewLayoutBinding) holder.getViewDataBingding()).loadingEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END: //加载到底
                    ((FootViewLayoutBinding) holder.getViewDataBingding()).loadingMore.setVisibility(View.GONE);
                    ((FootViewLayoutBinding) holder.getViewDataBingding()).loadingEnd.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

}
