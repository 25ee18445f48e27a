/*
 * Shows the past network-detection tasks of one device, named by the "iotId" extra, as a list.
 * onCreate sets up the header, a RecyclerView with a HistoryAdapter and a DividerItemDecoration,
 * then gets the retained DevNetHistoryViewModel, observes its history LiveData and asks it to
 * load. Each list the view model emits goes to showHistory, which hands it to the adapter and
 * switches between the list and the empty message. Tapping a row opens DevNetDetectActivity for
 * that row's device and group task.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.aiot.lv.netdetect.R;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.DevNetDetectActivity;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetHistoryItem;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.listener.SafeClickListener;
import com.aliyun.alink.linksdk.tools.ALog;

import java.util.List;

public class DevNetHistoryActivity extends AppCompatActivity {

    private DevNetHistoryViewModel viewModel;
    private String iotId;

    private TextView emptyView;
    private RecyclerView recyclerView;
    private HistoryAdapter adapter;

    /**
     * Use this to launch the screen so the extra key matches the one read in onCreate; without the
     * extra, iotId is null and that null is passed to loadHistory.
     */
    public static void start(Context context, String iotId) {
        Intent intent = new Intent(context, DevNetHistoryActivity.class);
        intent.putExtra("iotId", iotId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lv_activity_dev_net_history);
        TextView titleTv = findViewById(R.id.header_title_tv);
        titleTv.setText(R.string.lv_dev_net_task_history_title);
        findViewById(R.id.header_back_iv).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                DevNetHistoryActivity.this.onBackPressed();
            }
        });

        // Replaces the listener set above
        findViewById(R.id.header_back_iv).setOnClickListener(this::goBack);

        iotId = getIntent().getStringExtra("iotId");
        emptyView = findViewById(R.id.empty_tv);
        recyclerView = findViewById(R.id.dev_net_history_rv);
        adapter = new HistoryAdapter(new HistoryAdapter.DiffCallback());
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Converts 10 dp to pixels with the system display metrics, e.g. 30 px at density 3.0; the
        // decoration uses it as the top gap of the first row instead of a divider.
        int firstItemOffset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, firstItemOffset);
        final Drawable divider = ContextCompat.getDrawable(this, R.drawable.lv_decoration_dev_net_history);
        // Replaces the theme listDivider drawable the decoration loaded itself; setDivider throws
        // IllegalArgumentException if getDrawable returned null.
        dividerItemDecoration.setDivider(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // 为item添加点击事件
        adapter.setClickListener(this::openDetail);

        // The factory is needed because the view model's constructor takes an Application; scoping
        // it to this activity keeps the same instance across configuration changes.
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
        ).get(DevNetHistoryViewModel.class);

        // Values reach showHistory only while this activity is at least started; since loadHistory
        // runs on every onCreate, a recreated activity starts another query on the retained view
        // model.
        viewModel.getHistory().observe(this, this::showHistory);
        viewModel.loadHistory(iotId);
    }

    private void goBack(View v) {
        this.onBackPressed();
    }

    /**
     * The position comes from the adapter, which drops clicks at NO_POSITION, so item is the row
     * that was tapped.
     */
    private void openDetail(DevNetHistoryItem item, int position) {
        ALog.w("DevNetHistoryActivity", "setOnItemClickListener position:" + position + "\titem:" + item);
        DevNetDetectActivity.start(
                DevNetHistoryActivity.this,
                item.getIotId(),
                item.getGroupTaskId()
        );
    }

    /**
     * The visibility choice reads data directly rather than the adapter, because submitList
     * applies its diff asynchronously; a null or empty list shows empty_tv and hides the
     * RecyclerView.
     */
    private void showHistory(List<DevNetHistoryItem> data) {
        if (adapter != null) {
            adapter.submitList(data);
            if (data == null || data.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static forwarders that let other code reach the private handlers with an explicit activity
     * instance.
     */
    public static void onBackClick(DevNetHistoryActivity activity, View v) {
        activity.goBack(v);
    }

    public static void onHistoryChanged(DevNetHistoryActivity activity, List<DevNetHistoryItem> data) {
        activity.showHistory(data);
    }
}
