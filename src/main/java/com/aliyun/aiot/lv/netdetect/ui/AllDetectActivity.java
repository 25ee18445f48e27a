/*
 * Drives a network diagnosis screen that switches among idle, running and error panels, fills a
 * list of result rows from view-model data and can export the results as one image. Startup
 * requests phone-state and fine-location permissions, checks that location services are on, then
 * asks the view model for network info. Starting a run restarts a simulated progress ticker and
 * clears the rows before querying network and task info. Results arrive through two LiveData
 * observers that look rows up by their localized titles, so the itemTitles array must be built
 * before any row is created or searched. A connectivity receiver registered in onCreate and
 * removed in onDestroy can cancel a running task and return the page to idle, and public static
 * forward methods give other code access to the private handlers.
 */
package com.aliyun.aiot.lv.netdetect.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.aiot.lv.netdetect.R;
import com.aliyun.aiot.lv.netdetect.beans.omp.NetInfo;
import com.aliyun.aiot.lv.netdetect.ui.qrcode.QrCodeUtils;
import com.aliyun.aiot.lv.netdetect.ui.qrcode.TaskButtonUtils;
import com.aliyun.aiot.lv.netdetect.ui.qrcode.ViewCaptureUtils;
import com.aliyun.aiot.lv.netdetect.ui.view.DetectView;
import com.aliyun.aiot.lv.netdetect.ui.view.ItemView;
import com.aliyun.aiot.lv.netdetect.ui.view.RunStateView;
import com.aliyun.aiot.lv.netdetect.utils.ImageSaveUtils;
import com.aliyun.aiot.lv.netdetect.utils.LocationUtils;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.netdetect.utils.network.NetType;
import com.aliyun.aiot.lv.netdetect.utils.net.listener.NetWorkStateReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 诊断页面
 */
public class AllDetectActivity extends AppCompatActivity {
    private final String TAG = "AllDetectActivity";

    /**
     * Localized row titles, rebuilt by initStringInfo on every onCreate; being static, the array
     * is shared by all instances and read through getItemTitles. Positions 6 and 7 hold the same
     * string, one used for a section heading and one for a row.
     */
    private static String[] itemTitles;
    /**
     * Positions in itemTitles that become section heading TextViews instead of rows; with 11
     * titles, positions 2, 6 and 8 are used and position 11 is never reached.
     */
    private static final Integer[] detectIndexes = {2, 6, 8, 11};
    /**
     * Requested together under request code 11 at startup and after returning from settings;
     * shouldShowAllRationale also reads this field.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private ViewGroup idleLayout;
    private ViewGroup runLayout;
    private ViewGroup errorLayout;
    private AllDetectViewModel viewModel;
    private boolean isRtl;
    private RunStateView progressView;
    private TextView subTitleText;
    private TextView netTypeText;
    private NetWorkStateReceiver netReceiver;
    /**
     * Milliseconds between simulated progress ticks in progressRunnable.
     */
    private long progressDelay = 500;
    private Button retryButton, saveButton, taskButton, errorRetryButton;
    private ImageView backImage;
    /**
     * Simulated progress percentage; static, so it is shared across instances and outlives a
     * recreated activity until resetProgress sets it back to zero.
     */
    private static int mockProgress = 0;
    private SharedPreferences prefs;
    /**
     * Set when the app-settings page is opened, so that onRestart knows to re-request permissions
     * once on return.
     */
    private boolean returningFromSettings = false;
    /**
     * Last network-change dialog and, below, when it was shown; together they prevent stacking
     * dialogs and space them at least 51 seconds apart.
     */
    private AlertDialog dialog;
    private long dialogShownTime;
    /**
     * Holds one child per itemTitles entry, in order, either a heading TextView or an ItemView
     * row; child indexes equal title indexes, which resetItems and markRemainingFailed rely on.
     */
    private LinearLayout itemsContainer;

    /**
     * Returns the info text of the row whose title is title index 0 (the task id), or null when no
     * such row exists; saveResultImage uses it as QR content.
     */
    private String getTaskIdText() {
        ItemView item = findItemView(itemTitles[0]);
        if (item != null) {
            return item.getInfo();
        }
        return null;
    }

    private static int incrementProgress() {
        return ++mockProgress;
    }

    private static int getProgress() {
        return mockProgress;
    }

    /**
     * Uses the system display metrics rather than the activity's resources; e.g. at density 3.0,
     * 20 dp gives 60 px, and the int cast drops any fraction.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * 更新进度
     */
    private void updateProgress() {
        LogUtil.d(TAG, "updateProgress:" + mockProgress);
        // Called on each running update from the view model; jumps the simulated progress ahead by
        // 10 while it is below 96, e.g. 37 becomes 47 and the next tick shows 48. A jump to 96 or
        // more, such as 90 to 100, makes progressRunnable stop at its next run.
        int target = mockProgress + 10;
        if (mockProgress < 96 && mockProgress < target) {
            mockProgress = target;
        }
    }

    /**
     * 注册网络状态监听
     */
    private void registerNetReceiver() {
        // The receiver is created once and reused; its callback routes every connectivity
        // broadcast to onNetChange.
        if (netReceiver == null) {
            netReceiver = new NetWorkStateReceiver(this::onNetChange);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The matching unregister happens in onDestroy.
        registerReceiver(netReceiver, filter);
    }

    /**
     * 取消网络状态监听
     */
    private void unregisterNetReceiver() {
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
    }

    /**
     * 网络状态变化回调
     */
    private void onNetChange(NetType netType) {
        // Cancels the view-model task first, then shows a dialog whose confirm button returns to
        // idle and restarts the permission flow; with no task running or while the throttle
        // applies, the change is ignored.
        if (shouldShowCancelDialog()) {
            viewModel.cancelTask();
            showNetworkChangeDialog();
        }
    }

    /**
     * 判断任务是否执行
     * 如果progress 小于 100 ，是没执行完
     */
    private boolean isTaskRunning() {
        // Both the run-panel visibility and the progress check must hold; onBackPressed and
        // shouldShowCancelDialog depend on this result.
        return runLayout != null && progressView != null
                && runLayout.getVisibility() == View.VISIBLE
                && progressView.getProgress() < 100;
    }

    /**
     * 判断是否显示网络切换弹窗的情况：
     * 1. 当前没有弹窗显示。
     * 2. 当前时间距离上一次弹窗出现，至少间隔 51 秒。
     * 3. 进度小于 100 才会显示弹窗，表示任务在执行中。
     */
    private boolean shouldShowCancelDialog() {
        if (dialog != null && dialog.isShowing()) {
            return false;
        }
        // dialogShownTime starts at 0, so the first check always passes the time test; after a
        // dialog at t = 0 s, a change at t = 30 s is ignored, while one at t = 60 s may show a new
        // dialog.
        boolean result = System.currentTimeMillis() - dialogShownTime >= 51 * 1000;
        return result && isTaskRunning();
    }

    /**
     * 显示网络切换提示弹窗
     */
    private void showNetworkChangeDialog() {
        // The timestamp is taken before showing, so the 51-second window counts from this moment.
        dialogShownTime = System.currentTimeMillis();
        dialog = new DetectView.Builder(this)
                .setMessage(R.string.lv_task_network_change_msg)
                .setPositiveText(R.string.lv_task_dialog_exit_confirm)
                .setShowCheckBox(false)
                .setShowNegativeButton(false)
                .setPositiveListener(checked -> resetAfterNetworkChange(checked))
                .show();
    }

    /**
     * 网络切换弹窗确认后回到空闲页面并重新申请权限
     */
    private void resetAfterNetworkChange(boolean checked) {
        // Goes back to idle and then through the same permission, location-check and query
        // sequence as startup.
        showIdleView();
        requestLocationPermissions();
    }

    /**
     * 判断当前语言是否为从右到左布局
     */
    private void checkRtl() {
        Locale current = Locale.getDefault();
        isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(current)
                == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 保存诊断信息
     */
    private void saveResultImage() {
        // 1. 捕获 Header
        View headerView = findViewById(R.id.header_cl);
        // The header height is read before capture and later serves as the y offset for the QR
        // code and the list.
        int headerImageHeight = headerView.getHeight();
        // The back arrow is hidden only for the capture so it does not appear in the saved image,
        // and is restored right after.
        backImage.setVisibility(View.INVISIBLE);
        Bitmap headerBitmap = ViewCaptureUtils.captureView(headerView, Color.WHITE);
        backImage.setVisibility(View.VISIBLE);

        // 2. 捕获列表Item
        Bitmap listBitmap = ViewCaptureUtils.captureView(itemsContainer, Color.TRANSPARENT);
        // The output width follows the list container; the header bitmap is drawn at its own size
        // from the top-left corner.
        int bmpWidth = itemsContainer.getWidth();


        // 3. 生成二维码 (可选)
        Bitmap qrBitmap = null;
        int qrHeight = 0;
        int paddTop = dpToPx(20);
        String taskId = getTaskIdText();
        if (!TextUtils.isEmpty(taskId)) {
            // A QR code of the task id is added only when the id text is non-empty; encoding
            // requests a 320 by 320 bitmap.
            qrBitmap = QrCodeUtils.encodeQrCode(taskId, 320, 320);
            qrHeight = qrBitmap.getHeight();
        }

        // 4. 计算总高度 & 创建画布
        int totalHeight = headerImageHeight + listBitmap.getHeight();
        // Example: header 300 px, list 2000 px, QR 320 px and 20 dp padding at 60 px give 300 +
        // 2000 + 320 + 120 = 2740 px.
        if (qrBitmap != null) {
            // Header + 二维码 + 上下padding + 列表
            totalHeight += qrHeight + paddTop * 2;
        }
        Bitmap finalBitmap = Bitmap.createBitmap(bmpWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);

        // 设置背景色
        canvas.drawColor(Color.parseColor("#F0F2F7"));

        // A. 绘制 Header
        canvas.drawBitmap(headerBitmap, 0, 0, null);

        // B. 绘制二维码
        if (qrBitmap != null) {
            // The QR code is square, so its height also serves as its width; with a 1080 px wide
            // output, left = (1080 - 320) / 2 = 380.
            float left = (bmpWidth - qrHeight) / 2.0f;
            float top = headerImageHeight + paddTop;
            canvas.drawBitmap(qrBitmap, left, top, null);
        }

        // C. 绘制 List 列表
        float listTop = headerImageHeight;
        if (qrBitmap != null) {
            // Same offset as in the height calculation, so the list starts below the QR code and
            // its bottom padding.
            listTop += qrHeight + paddTop * 2;
        }
        canvas.drawBitmap(listBitmap, 0, listTop, null);

        // 5. 保存
        String fileName = "detect_result_"
                + new SimpleDateFormat("yyMMdd_HHmmss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis()))
                + ".jpg";
        // An empty or null returned path is treated as failure and selects the fail toast.
        String savedPath = ImageSaveUtils.saveBitmap(AllDetectActivity.this, finalBitmap, fileName);

        showToast(getString(TextUtils.isEmpty(savedPath) ?
                R.string.lv_dev_net_task_save_fail : R.string.lv_dev_net_task_save_success));
    }

    /**
     * 检测本地存储写入权限
     *
     * @return true，有权限，false，无权限
     */
    private boolean hasStoragePermission() {
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 申请存储读写权限
     */
    private void requestStoragePermission() {
        // Request code 18 is handled in onRequestPermissionsResult; when the permission is already
        // held nothing happens.
        if (!hasStoragePermission()) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 18);
        }
    }

    /**
     * 请求电话状态和定位权限
     */
    private void requestLocationPermissions() {
        // With every permission held, detection starts right away; otherwise the outcome returns
        // through onRequestPermissionsResult under code 11.
        if (!hasAllPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 11);
        } else {
            startDetect();
        }
    }

    /**
     * 检测是否具备所有需要的权限
     *
     * @return true，具备所需的所有权限，false反之
     */
    private boolean hasAllPermissions(String[] permissions) {
        // A null or empty list counts as fully granted.
        if (permissions == null || permissions.length == 0)
            return true;
        for (String per : permissions) {
            if (!hasPermission(per)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检测是否显示所有需要原因的权限
     *
     * @return true, 所有可以显示，false 反之
     */
    private boolean shouldShowAllRationale() {
        // Checks the field list, not a parameter, and returns false as soon as one permission
        // would not show a rationale; Android reports false for a denied permission it will no
        // longer prompt for, which the result handler answers with the settings dialog.
        for (String s : permissions) {
            if (!shouldShowRationale(s))
                return false;
        }
        return true;
    }

    /**
     * 检测是否显示某个权限原因
     *
     * @return true, 可以显示，false 反之
     */
    private boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                permission
        );
    }

    /**
     * 检测是否具备某个权限
     *
     * @return true，具备，false反之
     */
    private boolean hasPermission(String permission) {
        return ContextCompat
                .checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 启动探测
     */
    @SuppressLint("MissingPermission")
    private void startDetect() {
        // When location services are off, the dialog decides: cancel still queries network info,
        // while open sends the user to location settings under request code 65297, whose result
        // also triggers the query.
        if (!LocationUtils.isLocationEnabled(AllDetectActivity.this)) {
            showLocationDialog();
        } else {
            viewModel.startQueryNetInfo();
        }

    }

    /**
     * 开始全项检测
     */
    @SuppressLint("MissingPermission")
    private void startFullDetect() {
        // The ticker is restarted and rows are cleared before the query, so stale values are not
        // shown next to new ones.
        resetProgress();
        resetItems();
        viewModel.startQueryNetInfo();
        loadTaskInfo();
    }

    /**
     * 重置检测子项的状态与信息
     */
    private void resetItems() {
        int count = itemsContainer.getChildCount();
        // Starts at child 3, skipping the task-id row, the network-type row and the first heading,
        // so those keep their values between runs.
        for (int i = 3; i < count; i++) {
            View child = itemsContainer.getChildAt(i);
            if (child instanceof ItemView) {
                ItemView item = (ItemView) child;
                item.setType(0);
                item.setInfo("");
            }
        }
    }

    /**
     * 加载任务详情
     */
    private void loadTaskInfo() {
        viewModel.getTaskInfo();
    }

    /**
     * 是否被忽略弹窗提示
     *
     * @return true, 忽略，false，反之
     */
    private boolean shouldIgnoreTip() {
        // The key is written by saveIgnoreTip; it defaults to false, so the tip dialog shows until
        // the user opts out.
        return prefs.getBoolean("ignore_tip_before_run", false);
    }

    private void showTaskButtons() {
        // The save and retry buttons appear only when a finished run has at least one of its two
        // failure flags false.
        TaskButtonUtils.setButtonsVisible(true, retryButton, saveButton);
    }

    private void hideTaskButtons() {
        TaskButtonUtils.setButtonsVisible(false, retryButton, saveButton);
    }

    /**
     * 重置进度
     */
    private void resetProgress() {
        // Posts the first tick; each tick reposts itself, so this starts the chain that ends at 96
        // or when the observer removes the callback.
        mockProgress = 0;
        progressView.reset();
        progressView.post(progressRunnable);
    }

    /**
     * 模拟进度递增
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops silently once the activity is finishing or destroyed; onDestroy also removes
            // pending callbacks.
            if (!isDestroyed() && !isFinishing()) {
                // Advances by 1 every progressDelay ms and stops reposting at 96, leaving the rest
                // to the completion handler; from 0 this takes about 96 × 0.5 = 48 seconds without
                // view-model jumps.
                if (getProgress() < 96) {
                    incrementProgress();
                    LogUtil.d(TAG, "mockProgress:" + getProgress());
                    progressView.setProgress(getProgress());
                    progressView.postDelayed(this, progressDelay);
                }
            }
        }
    };

    /**
     * 创建子项标题
     */
    private View createTitleView(String title) {
        // Used for the positions listed in detectIndexes; being a plain TextView, findItemView
        // never matches it.
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextSize(12);
        textView.setPadding(dpToPx(16), dpToPx(15), dpToPx(16), dpToPx(8));
        textView.setGravity(Gravity.START);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        return textView;
    }

    /**
     * 创建子项视图
     *
     * @param title    文字标题
     * @param showLine 是否显示顶部横线
     * @return ItemView
     */
    private View createItemView(String title, boolean showLine) {
        // Rows start with type 0, the same type resetItems restores.
        ItemView item = new ItemView(this);
        item.setType(0);
        item.setTitle(title);
        item.setShowTopLine(showLine);
        item.setMinimumHeight(dpToPx(50));
        item.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        return item;
    }

    /**
     * 滚动至顶部
     */
    private void scrollToTop(View view) {
        // Walks up the parent chain until a ScrollView is found; reaching a parent that is not a
        // View ends the walk without scrolling.
        ViewParent parent = view.getParent();
        if (parent instanceof ScrollView) {
            ((ScrollView) parent).scrollTo(0, 0);
        } else if (parent instanceof View) {
            scrollToTop((View) parent);
        }
    }

    /**
     * 创建子项并添加入容器
     */
    private void initItems() {
        itemsContainer = findViewById(R.id.ll_items_container);
        // index counts the headings placed so far and so points at the next heading position in
        // detectIndexes.
        int index = 0;
        for (int i = 0; i < itemTitles.length; i++) {
            View childView;
            if (index < detectIndexes.length && detectIndexes[index] == i) {
                childView = createTitleView(itemTitles[i]);
                index++;
            } else {
                String itemTitle = itemTitles[i];
                // Trace of the rule: row 0 has no line; rows 1, 3, 4, 5 and 10 have one; rows 7
                // and 9, which directly follow headings 6 and 8, have none. Row 3, right after the
                // first heading, still gets a line because index > 1 fails while index is 1.
                boolean showLine = i != 0
                        && !(index - 1 < detectIndexes.length && index > 1
                        && detectIndexes[index - 1] == i - 1);
                ItemView item = (ItemView) createItemView(itemTitle, showLine);
                childView = item;
                if (i == 0) {
                    // Only the task-id row gets the copy action.
                    item.setBtnClickListener(v -> copyItemText(v));
                }
            }
            itemsContainer.addView(childView);
        }
    }

    /**
     * 将列表滚动至顶部
     */
    private void scrollItemsToTop() {
        scrollToTop(itemsContainer);
    }

    /**
     * 复制子项信息
     */
    private void copyItemText(View v) {
        // Copies only when the callback receives an ItemView; the clip label is null and the text
        // is that row's info.
        if (v instanceof ItemView) {
            ItemView tv = (ItemView) v;
            String content = tv.getInfo();
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(null, content);
            cm.setPrimaryClip(mClipData);
            showToast(getString(R.string.task_id_copy));
        }
    }

    /**
     * 显示子项信息
     */
    private void showNetInfo(NetInfo netInfo) {
        Thread.currentThread();
        Looper.getMainLooper().getThread();
        String netType;
        // Null network info shows "--"; a non-empty name is appended in full-width parentheses,
        // e.g. type "WIFI" and name "home" give "WIFI（home）".
        if (netInfo == null) {
            netType = "--";
        } else if (!TextUtils.isEmpty(netInfo.getName())) {
            netType = netInfo.getType() + "（" + netInfo.getName() + "）";
        } else {
            netType = netInfo.getType();
        }
        String[] titles = AllDetectActivity.getItemTitles();
        // The same text feeds both the header line, prefixed with the row title, and the
        // network-type row found by title index 1.
        netTypeText.setText(titles[1] + "：" + netType);
        ItemView item = findItemView(titles[1]);
        if (item != null) {
            item.setType(1);
            item.setInfo(netType);
        }
    }

    /**
     * 显示探测状态
     *
     * @param isTxOK      连接结果
     * @param isRxOK      端口结果
     * @param portKeyword 标题
     */
    private void showPortStatus(Boolean isTxOK, Boolean isRxOK, String portKeyword) {
        // Nothing changes while either result is still null, so partial updates leave the row as
        // it was.
        if (TextUtils.isEmpty(portKeyword) || isTxOK == null || isRxOK == null) return;
        ItemView keyItem = findItemView(portKeyword);
        if (keyItem == null) return;

        // Both failed gives type 3 with the connect-fail text; any success gives type 1 with a
        // styled two-part text.
        if (!isTxOK && !isRxOK) {
            // 两者都失败
            keyItem.setType(3);
            keyItem.setInfo(getString(R.string.lv_task_connect_fail));
        } else {
            // 至少一个成功
            keyItem.setType(1);

            String txText = getString(R.string.lv_task_connect_enable);
            String rxText = getString(R.string.lv_task_connect_disable);
            String udpText = getString(R.string.lv_task_port);

            SpannableStringBuilder builder = new SpannableStringBuilder();

            // Both succeeded: the enabled string appears on both sides of the port label, with no
            // red span.
            if (isTxOK && isRxOK) {
                // 两者都成功
                builder.append(txText)
                        .append(" ")
                        .append(udpText)
                        .append(txText);
            } else if (isTxOK) {
                // 只有第一项成功
                builder.append(txText)
                        .append(" ")
                        .append(udpText)
                        .append(rxText);

                // 第 4 个字符之后标红
                int redColor = ContextCompat.getColor(this,R.color.item_warm_red);
                // Red runs from character 4 to the end; the offset is a fixed count, not computed
                // from the lengths of the localized strings.
                int start = 4;
                int end = builder.length();
                builder.setSpan(new ForegroundColorSpan(redColor), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // 只有第二项成功
                builder.append(rxText)
                        .append(" ")
                        .append(udpText)
                        .append(txText);

                // 前 4 个字符标红
                int redColor = ContextCompat.getColor(this,R.color.item_warm_red);
                // Only the first four characters are red, again a fixed count.
                int start = 0;
                int end = 4;
                builder.setSpan(new ForegroundColorSpan(redColor), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            keyItem.setInfo(builder);
        }
    }

    /**
     * 显示提示
     */
    private void showToast(String msg) {
        Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取子项名称
     */
    public static String[] getItemTitles() {
        return itemTitles;
    }

    /**
     * 根据标题查找子项
     */
    private ItemView findItemView(String title) {
        // Linear scan returning the first ItemView whose title equals the argument; heading
        // TextViews are skipped, so title index 6 resolves to the MTU row at child 7, not to its
        // heading. A null or empty title returns null.
        if (TextUtils.isEmpty(title)) return null;

        int childCount = itemsContainer.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = itemsContainer.getChildAt(i);
            if (childView instanceof ItemView) {
                ItemView item = (ItemView) childView;
                if (title.equals(item.getTitle())) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * 初始化字符串信息
     */
    private void initStringInfo() {
        // Built in display order; positions must agree with detectIndexes and with the title
        // indexes the observer uses.
        itemTitles = new String[]{getString(R.string.lv_task_item_title_task_id),
                getString(R.string.lv_task_item_title_mobile_connection),
                getString(R.string.lv_task_item_title_api_usability),
                getString(R.string.lv_task_item_title_server_live),
                getString(R.string.lv_task_item_title_server_hls),
                getString(R.string.lv_task_item_title_server_vod),
                getString(R.string.lv_dev_net_task_item_mtu),
                getString(R.string.lv_dev_net_task_item_mtu),
                getString(R.string.lv_task_item_title_delay_net),
                getString(R.string.lv_task_item_title_delay_gateway),
                getString(R.string.lv_task_item_title_delay_things)
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lv_activity_detect);
        ViewModelProvider.AndroidViewModelFactory
                factory = ViewModelProvider
                .AndroidViewModelFactory.getInstance(getApplication());
        // The view model is obtained before initViews because initViews observes it and may call
        // startDetect at once.
        viewModel = new ViewModelProvider(this, factory).get(AllDetectViewModel.class);
        // Titles must exist before initViews builds the rows.
        initStringInfo();
        checkRtl();
        initViews();
        observeViewModel();
        // prefs is read only from click handlers, so assigning it after initViews is still in
        // time.
        prefs = getPreferences(Context.MODE_PRIVATE);
        registerNetReceiver();

    }


    /**
     * 订阅网络探测结果
     */
    private void observeViewModel() {
        // Each emission may carry partial results; fields still null are skipped, so rows fill in
        // as the run progresses.
        viewModel.getAllDetectInfoLiveData()
                .observe(AllDetectActivity.this, allRepairTaskInfo -> {
                    LogUtil.d(TAG, "onChanged:" + allRepairTaskInfo.toString());
                    // The task-id row is refreshed on every emission with type 2 and a copy
                    // button.
                    ItemView taskIdItem = findItemByTitle(this, AllDetectActivity.getItemTitles()[0]);
                    if (taskIdItem != null) {
                        taskIdItem.setType(2);
                        taskIdItem.setInfoAndBtnInfo(allRepairTaskInfo.getTaskId(),
                                getString(R.string.lv_dev_net_task_copy));
                    }
                    // When the task reports not running, ticking stops; the panels change only
                    // once both failure flags are known.
                    if (!allRepairTaskInfo.isRunning()) {
                        progressView.removeCallbacks(progressRunnable);
                        if (allRepairTaskInfo.getDelayFailed() != null
                                && allRepairTaskInfo.getApiFailed() != null) {
                            // Both the API and the delay checks failed: the error panel replaces
                            // the run panel and the subtitle is hidden.
                            if (allRepairTaskInfo.getDelayFailed()
                                    && allRepairTaskInfo.getApiFailed()) {
                                errorLayout.setVisibility(View.VISIBLE);
                                runLayout.setVisibility(View.GONE);
                                idleLayout.setVisibility(View.GONE);
                                subTitleText.setVisibility(View.GONE);
                            } else {
                                // Otherwise the bar is filled to its maximum and marked complete.
                                progressView.setProgress(progressView.getMax());
                                progressView.complete();
                                showTaskButtons();
                            }
                        }
                    } else {
                        // While running, each emission pushes the simulated progress ahead by 10.
                        updateProgress();
                    }
                    if (allRepairTaskInfo.getApiFailed() != null) {
                        if (allRepairTaskInfo.getApiFailed()) {
                            // An API failure marks the service rows and the MTU row failed; the
                            // delay rows are handled separately below.
                            markRemainingFailed();
                        } else {
                            showPortStatus(allRepairTaskInfo.getLiveConnectSuc(),
                                    allRepairTaskInfo.getLivePortSuc(),
                                    AllDetectActivity.getItemTitles()[3]);
                            showPortStatus(allRepairTaskInfo.getHlsConnectSuc(),
                                    allRepairTaskInfo.getHlsPortSuc(),
                                    AllDetectActivity.getItemTitles()[4]);
                            showPortStatus(allRepairTaskInfo.getVodConnectSuc(),
                                    allRepairTaskInfo.getVodPortSuc(),
                                    AllDetectActivity.getItemTitles()[5]);
                            // An MTU above 0 is shown as a number; 0 or a negative value shows the
                            // generic fail text.
                            if (allRepairTaskInfo.getMtu() != null) {
                                Long value = allRepairTaskInfo.getMtu();
                                ItemView item = findItemByTitle(this, AllDetectActivity.getItemTitles()[6]);
                                if (item != null) {
                                    if (value > 0) {
                                        item.setType(1);
                                        item.setInfo(String.valueOf(allRepairTaskInfo.getMtu()));
                                    } else {
                                        item.setType(3);
                                        item.setInfo(getString(R.string.lv_dev_net_task_fail));
                                    }
                                }
                            }
                        }
                    }
                    if (allRepairTaskInfo.getDelayFailed() != null) {
                        if (allRepairTaskInfo.getDelayFailed()) {
                            // On delay failure the gateway row gets the message exactly as given,
                            // while markItemFailed substitutes the fail string when the message is
                            // empty.
                            ItemView item = findItemByTitle(this, AllDetectActivity.getItemTitles()[9]);
                            String errorMsg = allRepairTaskInfo.getDelayFailMsg();
                            if (item != null) {
                                item.setType(3);
                                item.setInfo(errorMsg);
                            }

                            markItemFailed(AllDetectActivity.getItemTitles()[10], errorMsg);
                        } else {
                            if (allRepairTaskInfo.getOmpCostTime() != null) {
                                ItemView item = findItemByTitle(this, AllDetectActivity.getItemTitles()[9]);
                                if (item != null) {
                                    long cost = allRepairTaskInfo.getOmpCostTime();
                                    // Cost -1 is a failure shown with the net info text or the
                                    // fail string; 0 leaves the row untouched; any other value is
                                    // shown as the number.
                                    if (cost == -1) {
                                        item.setType(3);
                                        String error = allRepairTaskInfo.getNetInfo();
                                        if (TextUtils.isEmpty(error)) {
                                            error = getString(R.string.lv_dev_net_task_fail);
                                        }
                                        item.setInfo(error);
                                    } else if (cost != 0) {
                                        item.setType(1);
                                        String msg = String.valueOf(allRepairTaskInfo.getOmpCostTime());
                                        item.setInfo(msg);
                                    }
                                }
                            }
                            if (allRepairTaskInfo.getThingsCostTime() != null) {
                                ItemView item = findItemByTitle(this, AllDetectActivity.getItemTitles()[10]);
                                String msg;
                                long cost = allRepairTaskInfo.getThingsCostTime();
                                if (cost == -1) {
                                    item.setType(3);
                                    msg = allRepairTaskInfo.getThingsErrorMsg();
                                    if (TextUtils.isEmpty(msg)) {
                                        msg = getString(R.string.lv_dev_net_task_fail);
                                    }
                                } else if (cost == 0) {
                                    // return only leaves the observer lambda; this is its last
                                    // step, so nothing else is skipped.
                                    return;
                                } else {
                                    item.setType(1);
                                    msg = String.valueOf(allRepairTaskInfo.getThingsCostTime());
                                }
                                item.setInfo(msg);
                            }
                        }
                    }
                });
    }

    /**
     * Static wrapper so code holding an activity reference can look rows up by title.
     */
    public static ItemView findItemByTitle(AllDetectActivity activity, String title) {
        return activity.findItemView(title);
    }

    /**
     * Starts at child 2 and marks each row until the MTU row, then returns; with the current
     * order, rows 3, 4, 5 and the MTU row at child 7 are marked, while delay rows 9 and 10 stay
     * unchanged.
     */
    private void markRemainingFailed() {
        int count = itemsContainer.getChildCount();
        for (int i = 2; i < count; i++) {
            View child = itemsContainer.getChildAt(i);
            if (child instanceof ItemView) {
                ItemView item = (ItemView) child;
                boolean isIpItem = AllDetectActivity.getItemTitles()[6].equals(item.getTitle());
                item.setType(3);
                if (isIpItem) {
                    item.setInfo(getString(R.string.lv_dev_net_task_fail));
                    return;
                }

                item.setInfo(getString(R.string.lv_dev_net_task_fail));
            }
        }
    }

    /**
     * Marks the row with the given title and every row after it; with the last title, index 10,
     * only that row changes, and a title that is not found changes nothing.
     */
    private void markItemFailed(String title, String extra) {
        if (TextUtils.isEmpty(extra)) {
            extra = getString(R.string.lv_dev_net_task_fail);
        }
        int count = itemsContainer.getChildCount();
        boolean markAll = false;
        for (int i = 0; i < count; i++) {
            View child = itemsContainer.getChildAt(i);
            if (child instanceof ItemView) {
                ItemView item = (ItemView) child;
                if (markAll) {
                    item.setType(3);
                    item.setInfo(extra);
                } else if (title.equals(item.getTitle())) {
                    item.setType(3);
                    item.setInfo(extra);
                    markAll = true;
                }
            }
        }
    }

    /**
     * 控件初始化
     */
    private void initViews() {
        backImage = findViewById(R.id.header_back_iv);
        // The back arrow goes through onBackPressed, so a running task triggers the exit
        // confirmation.
        backImage.setOnClickListener(v -> onBackPressed());

        TextView title = findViewById(R.id.header_title_tv);
        title.setText(R.string.all_test_title);


        idleLayout = findViewById(R.id.idle_cl);
        errorLayout = findViewById(R.id.error_cl);
        errorRetryButton = findViewById(R.id.error_task_retry_btn);
        runLayout = findViewById(R.id.run_cl);
        progressView = findViewById(R.id.lv_detect_state);
        errorRetryButton.setOnClickListener(v -> onErrorRetryClick(v));


        taskButton = findViewById(R.id.task_btn);
        taskButton.setOnClickListener(v -> onStartClick(v));

        subTitleText = findViewById(R.id.header_sub_title_tv);
        netTypeText = findViewById(R.id.net_connect_type_tv);

        initItems();

        saveButton = findViewById(R.id.run_task_save_btn);
        retryButton = findViewById(R.id.run_task_retry_btn);

        saveButton.setOnClickListener(v -> onDetectTap(v));
        retryButton.setOnClickListener(v -> onRetryClick(v));

        // Network info arrives separately from task results and updates the header line and row 1.
        viewModel.getNetInfo().observe(AllDetectActivity.this,
                netInfo -> showNetInfo(netInfo));
        // The page opens idle while the permission flow starts detection, which queries network
        // info before the user presses start.
        showIdleView();
        requestLocationPermissions();
    }

    private void onStartClick(View v) {
        // Once the user has opted out of the tip, start goes straight to the run panel.
        if (shouldIgnoreTip()) {
            showRunView();
        } else {
            showPermissionRationale();
        }
    }

    /**
     * 保存页面设置
     */
    private void saveIgnoreTip(boolean value) {
        // apply writes asynchronously; the value is read back by shouldIgnoreTip on the next start
        // tap.
        prefs.edit().putBoolean("ignore_tip_before_run", value).apply();
    }

    @SuppressLint("MissingPermission")
    private void showLocationDialog() {
        new AlertDialog.Builder(AllDetectActivity.this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(R.string.lv_task_hint)
                .setMessage(R.string.lv_task_warm_location_permission_close)
                .setNegativeButton(R.string.lv_task_dialog_cancel, (dialog, which) -> {
                    // Declining still queries network info, without location services.
                    viewModel.startQueryNetInfo();
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.lv_task_dialog_open, (dialog, which) -> {
                    // Request code 65297 matches onActivityResult, which queries whatever the user
                    // chose there.
                    startActivityForResult(
                            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            65297
                    );
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * 显示开始检测前的提示弹窗。
     * 确认后保存“不再提示”选项并开始检测，取消时只保存该选项。
     */
    private void showPermissionRationale() {
        // Uses the builder's default texts; both buttons save the checkbox state, and only confirm
        // starts the run.
        new DetectView.Builder(this)
                .setNegativeListener(checked -> saveIgnoreTip(checked))
                .setPositiveListener(checked -> startAfterTip(checked))
                .show();
    }

    private void startAfterTip(boolean ignoreTip) {
        saveIgnoreTip(ignoreTip);
        showRunView();
    }

    private void showRunView() {
        // The run panel is shown and the buttons hidden before the reset, so the user sees a clean
        // run.
        idleLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        runLayout.setVisibility(View.VISIBLE);
        hideTaskButtons();
        startFullDetect();

    }

    private void showIdleView() {
        idleLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        runLayout.setVisibility(View.GONE);
    }

    /**
     * Same steps as showRunView except that the save and retry buttons are not hidden here.
     */
    private void onErrorRetryClick(View v) {
        idleLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        runLayout.setVisibility(View.VISIBLE);
        startFullDetect();
    }

    /**
     * Retry from a finished run keeps the run panel, scrolls back to the top and hides the buttons
     * until the next completion.
     */
    private void onRetryClick(View v) {
        scrollItemsToTop();
        hideTaskButtons();
        startFullDetect();
    }

    private void onDetectTap(View v) {
        // Without storage permission the tap only requests it; the user must tap again after
        // granting.
        if (hasStoragePermission()) {
            saveResultImage();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * Confirm cancels the task and returns to idle; the activity is not finished.
     */
    private void showExitDialog() {
        new DetectView.Builder(this)
                .setMessage(R.string.lv_task_intercept_msg_all_detect)
                .setNegativeText(R.string.lv_task_dialog_cancel)
                .setPositiveText(R.string.lv_task_dialog_exit)
                .setPositiveTextColor(R.color.item_warm_red)
                .setShowCheckBox(false)
                .setPositiveListener(checked -> cancelTaskAndShowIdle(checked))
                .show();
    }

    private void cancelTaskAndShowIdle(boolean cancel) {
        viewModel.cancelTask();
        showIdleView();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from location settings, including one with no change, triggers the query.
        if (requestCode == 65297) {
            viewModel.startQueryNetInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // A running task intercepts back with a confirmation dialog; otherwise the default
        // behavior closes the page.
        if (isTaskRunning()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks keeps progressRunnable from posting further after destruction.
        if (progressView != null) {
            progressView.removeCallbacks(progressRunnable);
        }
        unregisterNetReceiver();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean showGranted;
        int message;
        switch (requestCode) {
            case 18:
                // Code 18: granted, or denied but still askable, needs nothing; only a denial
                // Android will no longer prompt for leads to the settings dialog.
                if ((grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        || shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) return;
                message = R.string.lv_task_dialog_permission_warm;
                break;

            case 11:
                // Code 11: a denied permission while some permission cannot show a rationale opens
                // the settings dialog at once; denials that can still be asked just withhold
                // detection; only all granted starts it.
                if (permissions.length > 0) {
                    showGranted = true;
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            if (!shouldShowAllRationale()) {
                                showPermissionDialog(R.string.lv_task_dialog_permission_wifi_warm);
                                return;
                            }
                            showGranted = false;
                        }
                    }
                    if (showGranted) {
                        startDetect();
                    }
                    return;
                }
                // An empty permissions array, as with an interrupted request, shows the dialog
                // only when some permission can no longer show a rationale.
                if (shouldShowAllRationale()) return;
                message = R.string.lv_task_dialog_permission_wifi_warm;
                break;

            default:
                return;
        }
        showPermissionDialog(message);
    }

    /**
     * 显示权限提示弹窗
     *
     * @param message 提示信息
     */
    @SuppressLint("MissingPermission")
    private void showPermissionDialog(int message) {
        new DetectView.Builder(this)
                .setMessage(message)
                .setShowCheckBox(false)
                .setPositiveText(R.string.lv_task_dialog_setting)
                .setNegativeText(R.string.lv_task_dialog_cancel)
                .setPositiveListener(checked -> openAppSettings(checked))
                .setNegativeListener(checked -> onWifiWarnDismissed(message, checked))
                .show();
    }

    /**
     * 取消权限提示弹窗时，若为网络权限提示则继续查询网络信息
     */
    private void onWifiWarnDismissed(int message, boolean ignoreTip) {
        // Declining the location-permission warning still queries network info without it;
        // declining the storage warning does nothing.
        if (R.string.lv_task_dialog_permission_wifi_warm == message) {
            viewModel.startQueryNetInfo();
        }
    }

    /**
     * 打开应用系统设置
     */
    private void openAppSettings(boolean close) {
        // The flag makes onRestart re-run the permission request when the user comes back;
        // FLAG_ACTIVITY_NEW_TASK opens settings in its own task.
        returningFromSettings = true;
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        i.setData(uri);
        startActivity(i);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRestart() {
        super.onRestart();
        // Cleared before requesting, so later restarts do not repeat the request.
        if (returningFromSettings) {
            returningFromSettings = false;
            requestLocationPermissions();
        }
    }

    /**
     * Each static forward calls the matching private handler on the given activity.
     */
    public static void forwardCopyText(AllDetectActivity activity, View v) {
        activity.copyItemText(v);
    }

    public static void forwardShowRunning(AllDetectActivity activity, View v) {
        activity.onErrorRetryClick(v);
    }

    public static void forwardOnStartClick(AllDetectActivity activity, View v) {
        activity.onStartClick(v);
    }

    public static void forwardOnDetectTap(AllDetectActivity activity, View v) {
        activity.onDetectTap(v);
    }

    public static void forwardOnRetryClick(AllDetectActivity activity, View v) {
        activity.onRetryClick(v);
    }

    /**
     * Same steps as the location dialog's cancel button.
     */
    @SuppressLint("MissingPermission")
    public static void forwardRetryDialog(AllDetectActivity activity, DialogInterface dialog, int which) {
        activity.viewModel.startQueryNetInfo();
        dialog.dismiss();
    }

    /**
     * Same steps as the location dialog's open button, using request code 65297.
     */
    public static void forwardOnLocationDialog(AllDetectActivity activity, DialogInterface dialog, int which) {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 65297);
        dialog.dismiss();
    }

    public static void forwardNetInfo(AllDetectActivity activity, NetInfo netInfo) {
        activity.showNetInfo(netInfo);
    }

    /**
     * Passes a connectivity change to onNetChange.
     */
    public static void forwardOnDetectState(AllDetectActivity activity, NetType netType) {
        activity.onNetChange(netType);
    }

    public static void forwardOpenAppSettings(AllDetectActivity activity, boolean checked) {
        activity.openAppSettings(checked);
    }

    public static void forwardSaveIgnoreTip(AllDetectActivity activity, boolean checked) {
        activity.saveIgnoreTip(checked);
    }

    public static void forwardApplySetting(AllDetectActivity activity, boolean checked) {
        activity.startAfterTip(checked);
    }

    public static void forwardCancelTask(AllDetectActivity activity, boolean checked) {
        activity.cancelTaskAndShowIdle(checked);
    }

    public static void forwardOnPermissionChanged(AllDetectActivity activity, boolean checked) {
        activity.resetAfterNetworkChange(checked);
    }
}
