/*
 * A generic RecyclerView adapter base that holds a list of T and a listener of type V, with
 * subclasses supplying the row layout and the binding. onCreateViewHolder builds a
 * SmipleViewHolder from getLayoutId(viewType), and onBindViewHolder forwards straight to bindItem.
 */
package com.galrafen.yun.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.framework.AApplication;

import java.util.List;

public abstract class BaseAdapter<T,V> extends RecyclerView.Adapter<SmipleViewHolder> {

    public   List<T> list;
    public  V listener;
    /**
     * Keeps the caller's list reference, so later edits to that list show on screen only after
     * another notify call.
     */
    public  void setData( List<T> list){
        this.list=list;
        this.notifyDataSetChanged();
    }

    public  void setListener(V clickListener ){
        this.listener=clickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull SmipleViewHolder holder, int position) {
        bindItem(holder,position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return  list==null?0:list.size();
    }

    public abstract void bindItem(SmipleViewHolder smipleViewHolder,int position);
    public abstract int getLayoutId(int type);

    @NonNull
    @Override
    public SmipleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return SmipleViewHolder.getHolder(AApplication.getInstance(),parent,getLayoutId(viewType),viewType);
    }

    public List<T> getList(){
        return  list;
    }

}
