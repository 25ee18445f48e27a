/*
 * The screen switches between idle, running and error layouts. A run goes from the start button to
 * an online check, then a support check, then startDetectTask. The ViewModel reports back through
 * seven LiveData streams, and the static handlers apply each report to the views. The running
 * flag, set by showRunning and cleared on finish, error, offline or unsupported, decides whether
 * back asks for confirmation. groupTaskId names the group that a cancel acts on.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.aiot.lv.netdetect.R;
import com.aliyun.aiot.lv.netdetect.api.ClientManager;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetDetectResultInfo;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetTaskState;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBandWidthTaskResult;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBaseResult;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetMtuTaskResult;
import com.aliyun.aiot.lv.netdetect.beans.omp.LvError;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.detail.DevNetDetailClickHandler;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history.DevNetHistoryActivity;
import com.aliyun.aiot.lv.netdetect.ui.view.DetectView;
import com.aliyun.aiot.lv.netdetect.ui.view.ItemView;
import com.aliyun.aiot.lv.netdetect.ui.view.RunStateView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Device network detection: the camera measures its MTU (type 2) and bandwidth (type 4), and the
 * results are kept as a group in the local database. Started with a device's iotId; with a
 * groupTaskId too, it shows that stored group and resumes its unfinished sub-tasks.
 */
public class DevNetDetectActivity extends AppCompatActivity {
    /**
     * Passed unchanged to startDetectTask once the device reports support, so each new group asks
     * for both detections.
     */
    private static final List<Integer> DETECT_TYPES = Arrays.asList(2, 4);
    private String iotId;
    /**
     * Comes from the intent and is null or empty for a new run. onSupportChanged replaces it with
     * the id of the group just started, and onFirstSwitchChanged cancels whatever it holds at that
     * moment.
     */
    private String groupTaskId;
    private DevNetDetectViewModel viewModel;
    private View idleLayout;
    private View runLayout;
    private View errorLayout;
    private TextView subTitleText;
    private RunStateView progressView;
    private LinearLayout itemsContainer;
    private Button retryButton;
    private Button historyButton;
    /**
     * True from showRunning until the run finishes, fails, or the device proves offline or
     * unsupported; while it is true, back shows a confirm dialog instead of leaving.
     */
    private boolean running;

    /**
     * groupTaskId may be null to start fresh; onCreate then shows the idle layout instead of
     * loading a stored group.
     */
    public static void start(Context context, String iotId, String groupTaskId) {
        Intent intent = new Intent(context, DevNetDetectActivity.class);
        intent.putExtra("iotId", iotId);
        intent.putExtra("groupTaskId", groupTaskId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lv_activity_detect);
        iotId = getIntent().getStringExtra("iotId");
        groupTaskId = getIntent().getStringExtra("groupTaskId");
        // The client manager is initialised on every creation, before the ViewModel is obtained
        // and before any detection is requested.
        ClientManager.getInstance().init(this);

        TextView title = findViewById(R.id.header_title_tv);
        title.setText(R.string.lv_dev_net_task_title);
        subTitleText = findViewById(R.id.header_sub_title_tv);
        subTitleText.setText(iotId);
        idleLayout = findViewById(R.id.idle_cl);
        runLayout = findViewById(R.id.run_cl);
        errorLayout = findViewById(R.id.error_cl);
        progressView = findViewById(R.id.lv_detect_state);
        itemsContainer = findViewById(R.id.ll_items_container);
        retryButton = findViewById(R.id.run_task_retry_btn);
        historyButton = findViewById(R.id.run_task_save_btn);
        historyButton.setText(R.string.lv_dev_net_task_history_title);
        // One listener object serves all five clickable views below, so clicks are told apart by
        // view id, as onViewClick does.
        View.OnClickListener clickListener = new DevNetDetectClickListener(this, 0);
        findViewById(R.id.header_back_iv).setOnClickListener(clickListener);
        findViewById(R.id.task_btn).setOnClickListener(clickListener);
        findViewById(R.id.error_task_retry_btn).setOnClickListener(clickListener);
        retryButton.setOnClickListener(clickListener);
        historyButton.setOnClickListener(clickListener);

        // With the application factory the ViewModel outlives a configuration change, so a
        // recreated screen observes the same LiveData and receives their latest values again.
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(DevNetDetectViewModel.class);
        viewModel.deviceOnline.observe(this, new DevNetDetectObserver(this, 0));
        viewModel.supportLiveData.observe(this, new DevNetDetectObserver(this, 1));
        viewModel.resultLiveData.observe(this, new DevNetDetectObserver(this, 2));
        viewModel.historyLiveData.observe(this, new DevNetDetectObserver(this, 3));
        viewModel.progressLiveData.observe(this, new DevNetDetectObserver(this, 4));
        viewModel.finishedLiveData.observe(this, new DevNetDetectObserver(this, 5));
        viewModel.errorLiveData.observe(this, new DevNetDetectObserver(this, 6));

        // TextUtils.isEmpty treats null and "" alike, so either means a new run. Otherwise the
        // running layout is shown before loadHistory, so the stored group's results fill it.
        if (TextUtils.isEmpty(groupTaskId)) {
            showLayout(idleLayout);
        } else {
            showRunning();
            viewModel.loadHistory(iotId, groupTaskId);
        }
    }

    /**
     * Given one of the three layouts, shows that one and hides the other two; any other view hides
     * all three.
     */
    private void showLayout(View layout) {
        idleLayout.setVisibility(layout == idleLayout ? View.VISIBLE : View.GONE);
        runLayout.setVisibility(layout == runLayout ? View.VISIBLE : View.GONE);
        errorLayout.setVisibility(layout == errorLayout ? View.VISIBLE : View.GONE);
    }

    /**
     * Prepares a clean run: progress goes back to its start, the retry and history buttons stay
     * hidden until showFinished, and items from an earlier run are removed.
     */
    private void showRunning() {
        running = true;
        showLayout(runLayout);
        progressView.reset();
        retryButton.setVisibility(View.GONE);
        historyButton.setVisibility(View.GONE);
        itemsContainer.removeAllViews();
    }

    /**
     * A new detection first checks that the device is online and supports it.
     */
    private void startDetect() {
        showRunning();
        // onDeviceOnlineChanged only reacts to offline; the task itself starts in onSupportChanged
        // once supportLiveData reports true.
        viewModel.checkDeviceOnline(iotId);
    }

    /**
     * Rebuilds the item list from scratch on each call, one ItemView per result in getResults
     * order, and any result that is not a bandwidth result gets the MTU title. A running result
     * shows type 0 and a success shows type 1 with its values. Every other state shows type 3 with
     * the fail text, plus the error message in parentheses when there is one, for example the fail
     * text followed by "(timeout)".
     */
    private void showResult(DevNetDetectResultInfo resultInfo) {
        itemsContainer.removeAllViews();
        for (DevNetBaseResult result : resultInfo.getResults()) {
            ItemView item = new ItemView(this);
            item.setTitle(result instanceof DevNetBandWidthTaskResult
                    ? R.string.lv_dev_net_task_item_bandwidth : R.string.lv_dev_net_task_item_mtu);
            item.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            int state = result.getState();
            if (state == DevNetTaskState.STATE_RUNNING) {
                item.setType(0);
            } else if (state == DevNetTaskState.STATE_SUCCESS) {
                item.setType(1);
                item.setInfo(resultText(result));
                // Only successful bandwidth results open the chart detail; MTU items stay
                // unclickable.
                if (result instanceof DevNetBandWidthTaskResult) {
                    item.setOnClickListener(new DevNetDetectClickListener(
                            new DevNetDetailClickHandler(this, (DevNetBandWidthTaskResult) result), 2));
                }
            } else {
                item.setType(3);
                String message = TextUtils.isEmpty(result.getErrorMsg()) ? "" : "(" + result.getErrorMsg() + ")";
                item.setInfo(getString(R.string.lv_dev_net_task_fail) + message);
            }
            itemsContainer.addView(item);
        }
    }

    /**
     * An MTU result becomes one "ip: mtu" line per entry, joined by newlines, and an empty string
     * for a null list. Every other result is read as bandwidth: upload samples "10","12" and
     * download "5" give "↑ 11.00  ↓ 5.00".
     */
    private String resultText(DevNetBaseResult result) {
        StringBuilder text = new StringBuilder();
        if (result instanceof DevNetMtuTaskResult) {
            List<DevNetMtuTaskResult.MtuBean> mtuList = ((DevNetMtuTaskResult) result).getMtuList();
            for (int i = 0; mtuList != null && i < mtuList.size(); i++) {
                if (i > 0) {
                    text.append('\n');
                }
                text.append(mtuList.get(i).getIp()).append(": ").append(mtuList.get(i).getMtu());
            }
        } else {
            DevNetBandWidthTaskResult bandwidth = (DevNetBandWidthTaskResult) result;
            text.append("↑ ").append(average(bandwidth.getUploadSpeed()))
                    .append("  ↓ ").append(average(bandwidth.getDownloadSpeed()));
        }
        return text.toString();
    }

    /**
     * Averages only the samples that parse as numbers; no usable sample gives 0. The default
     * locale formats the result with two decimals, so "11.00" may read "11,00" on some devices.
     */
    private String average(List<String> speeds) {
        List<Double> values = DevNetDetailClickHandler.toValues(speeds);
        double sum = 0;
        for (Double value : values) {
            sum += value;
        }
        return String.format(Locale.getDefault(), "%.2f", values.isEmpty() ? 0 : sum / values.size());
    }

    /**
     * Leaves the running layout and its items in place, marks the progress complete and shows the
     * retry and history buttons.
     */
    private void showFinished() {
        running = false;
        progressView.complete();
        retryButton.setVisibility(View.VISIBLE);
        historyButton.setVisibility(View.VISIBLE);
    }

    /**
     * The subtitle that showed iotId now carries the error code and message, and it keeps them
     * when the run is retried from the error layout.
     */
    private void showError(LvError error) {
        running = false;
        showLayout(errorLayout);
        subTitleText.setText(getString(R.string.lv_task_reg_error, error.getErrorCode(), error.getMsg()));
    }

    /**
     * Single-button notice with no check box or cancel; listenerId goes to
     * DevNetDetectSwitchCallback with this activity, and this screen passes 1 for offline and 2
     * for unsupported.
     */
    private void showMessage(int message, int listenerId) {
        new DetectView.Builder(this)
                .setMessage(message)
                .setShowCheckBox(false)
                .setShowNegativeButton(false)
                .setPositiveText(R.string.lv_task_dialog_exit_confirm)
                .setPositiveListener(new DevNetDetectSwitchCallback(this, listenerId))
                .show();
    }

    @Override
    public void onBackPressed() {
        // During a run, leaving needs confirmation. The positive button goes to the callback with
        // id 0, and the cancel button has no listener, so it only closes the dialog.
        if (running) {
            new DetectView.Builder(this)
                    .setMessage(R.string.lv_task_intercept_msg_all_detect)
                    .setNegativeText(R.string.lv_task_dialog_cancel)
                    .setPositiveText(R.string.lv_task_dialog_exit)
                    .setPositiveTextColor(R.color.item_warm_red)
                    .setShowCheckBox(false)
                    .setPositiveListener(new DevNetDetectSwitchCallback(this, 0))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    public static void onViewClick(DevNetDetectActivity activity, View view) {
        int id = view.getId();
        // Back goes through onBackPressed, so a running detection still asks first.
        if (id == R.id.header_back_iv) {
            activity.onBackPressed();
        } else if (id == R.id.run_task_save_btn) {
            DevNetHistoryActivity.start(activity, activity.iotId);
        } else {
            activity.startDetect();
        }
    }

    public static void onDeviceOnlineChanged(DevNetDetectActivity activity, Boolean online) {
        // Null counts as offline too. Clearing running lets back leave without the confirm dialog,
        // while the running layout stays until the notice is confirmed.
        if (!Boolean.TRUE.equals(online)) {
            activity.running = false;
            activity.showMessage(R.string.lv_dev_net_task_device_offline, 1);
        }
    }

    public static void onSupportChanged(DevNetDetectActivity activity, Boolean support) {
        // Null counts as unsupported. On support, the returned id replaces groupTaskId, so a later
        // cancel targets this new group.
        if (Boolean.TRUE.equals(support)) {
            activity.groupTaskId = activity.viewModel.startDetectTask(activity.iotId, DETECT_TYPES);
        } else {
            activity.running = false;
            activity.showMessage(R.string.lv_dev_net_task_not_support, 2);
        }
    }

    public static void onResultChanged(DevNetDetectActivity activity, DevNetDetectResultInfo resultInfo) {
        activity.showResult(resultInfo);
    }

    /**
     * A stored group is drawn exactly like live results.
     */
    public static void onHistoryChanged(DevNetDetectActivity activity, DevNetDetectResultInfo resultInfo) {
        activity.showResult(resultInfo);
    }

    public static void onProgressChanged(DevNetDetectActivity activity, Integer progress) {
        activity.progressView.setProgress(progress);
    }

    public static void onFinishedChanged(DevNetDetectActivity activity, Boolean finished) {
        // Only true ends the run on screen; false and null are ignored.
        if (Boolean.TRUE.equals(finished)) {
            activity.showFinished();
        }
    }

    public static void onError(DevNetDetectActivity activity, LvError error) {
        activity.showError(error);
    }

    /**
     * Leaving during a run cancels the run.
     */
    public static void onFirstSwitchChanged(DevNetDetectActivity activity, boolean checked) {
        // checked is ignored because these dialogs show no check box. groupTaskId is the intent's
        // id or the one from startDetectTask, and it is null if the run was left before support
        // was confirmed.
        activity.viewModel.cancelDetectTask(activity.groupTaskId);
        activity.running = false;
        activity.finish();
    }

    /**
     * The device is offline: the screen closes.
     */
    public static void onSecondSwitchChanged(DevNetDetectActivity activity, boolean checked) {
        activity.finish();
    }

    /**
     * The device cannot run the detection: the screen closes.
     */
    public static void onThirdSwitchChanged(DevNetDetectActivity activity, boolean checked) {
        activity.finish();
    }

    public static void onFourthSwitchChanged(DevNetDetectActivity activity, boolean checked) {
        // Starts a fresh detection with the same online and support checks as the start button.
        activity.startDetect();
    }

    public static void onSixthSwitchChanged(DevNetDetectActivity activity, boolean checked) {
        // Closes the screen; the checked flag is not used.
        activity.finish();
    }
}
