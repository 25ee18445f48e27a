/*
 * Shows firmware upgrade progress as a percentage and a status text with animated trailing dots.
 * Two main-looper handlers each re-post themselves every second. progressHandler adds one percent
 * up to a cap of 99 until a caller supplies real progress, and handler cycles zero to three dots
 * after statusRe. The setTitleProgress overloads cancel these loops and set values directly, and
 * onDestroyView removes any pending ticks.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.UpdateFirmwareProgerssLayoutBinding;

public class UpdateFirmwareProgerssFragment extends BaseFragment<UpdateFirmwareProgerssLayoutBinding> {
    public static final String TAG = "UpdateFirmwareProgerssFragment";
    private ObservableField<String> progress;
    private ObservableField<String> status;

    /**
     * Dot-animation tick counter; only count % 4 is used.
     */
    int count = 0;
    /**
     * Base status text to which addProint appends the dots.
     */
    private String statusRe;

    @Override
    public int getLayoutId() {
        return R.layout.update_firmware_progerss_layout;
    }

    /**
     * Starts both loops. addProint("") shows no text but still schedules the first dot tick.
     */
    @Override
    public void init() {
        count = 0;
        progress = new ObservableField<>("0%");
        status = new ObservableField<>("");
        getViewDataBinding().setProgress(progress);
        getViewDataBinding().setStatus(status);
        statusRe = "";
        addProint("");
        updataProgress();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public void onFastClick(View view) {

    }

    public void setProgress(String p) {
        progress.set(p);
        progress.notifyChange();
    }

    public void setStatus(String s) {
        status.set(s);
        status.notifyChange();
    }

    /**
     * A value of s >= 0 is real progress: both loops stop, the status is redrawn, and only the dot
     * loop restarts through addProint. For a negative s, the dots restart from none; -1 shows 0%
     * and any other negative value shows 100%, so s = -2 gives "100%".
     */
    public void setTitleProgress(String p, int s) {
        statusRe = p;
        if (s >= 0) {
            progressHandler.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
            addProint(statusRe);
            setProgress(s + "%");
            // The text field is already updated, so only the circle is skipped when the view is
            // gone.
            if (getViewDataBinding() == null) {
                return;
            }
            getViewDataBinding().circle.setProgress(s, false);
        } else {
            count = 0;
            addProint(p);
            progressHandler.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
            setProgress((s == -1 ? "0" : "100") + "%");
            if (getViewDataBinding() == null) {
                return;
            }
            getViewDataBinding().circle.setProgress(s == -1 ? 0 : 100, false);
        }
    }

    /**
     * Stops both loops and sets the percentage. The dots also stop, because nothing re-posts the
     * dot handler.
     */
    public void setTitleProgress(int p) {
        progressHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        setProgress(p + "%");
        if (getViewDataBinding() == null) {
            return;
        }
        getViewDataBinding().circle.setProgress(p, false);
    }


    /**
     * Changes only the status text and restarts the dot loop; the percentage loop is left as it
     * is.
     */
    public void setTitleProgress(String p) {
        statusRe = p;
        handler.removeCallbacksAndMessages(null);
        addProint(statusRe);
    }

    /**
     * With count = 6, 6 % 4 = 2, so the text gets two dots. Removing the pending tick before
     * posting keeps at most one tick queued.
     */
    private void addProint(String pointStatus) {
        if (!TextUtils.isEmpty(pointStatus)) {
            int i = count % 4;
            switch (i) {
                case 0:
                    setStatus(pointStatus);
                    break;
                case 1:
                    setStatus(pointStatus + ".");
                    break;
                case 2:
                    setStatus(pointStatus + "..");
                    break;
                case 3:
                    setStatus(pointStatus + "...");
                    break;
            }
        }
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 1000);
    }


    public void updataProgress() {
        progressHandler.sendEmptyMessageDelayed(0, 1000);
    }


    /**
     * Parses the displayed text after removing "%", so that text must stay numeric. For example,
     * "98%" becomes 99, and "99%" gives 100, which is clamped back to 99. The handler re-posts
     * itself until its callbacks are removed.
     */
    Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            int i = Integer.parseInt(progress.get().replace("%", "")) + 1;
            if (i >= 100) {// 一直到99
                i = 99;
            }
            setProgress((i) + "%");
            if (getViewDataBinding() != null) {
                getViewDataBinding().circle.setProgress(i, false);
            }
            updataProgress();
        }
    };

    /**
     * Each tick advances the dot count and redraws statusRe, and addProint posts the next tick.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            count++;
            addProint(statusRe);
        }
    };

    /**
     * Clears both queues so the self-posting loops stop once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progressHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
    }
}
