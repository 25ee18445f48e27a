/*
 * Keeps a context and one bandwidth result, and on click builds a vertical layout of two
 * LineCharts inside an AlertDialog whose only button just closes it. toValues turns the string
 * samples into numbers for the charts, and the detection screen also uses it to average them.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.detail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.aliyun.aiot.lv.netdetect.R;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBandWidthTaskResult;
import com.aliyun.aiot.lv.netdetect.ui.view.LineChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the speed samples of a bandwidth result as two charts, upload above download.
 */
public class DevNetDetailClickHandler {
    private final Context context;
    private final DevNetBandWidthTaskResult result;

    public DevNetDetailClickHandler(Context context, DevNetBandWidthTaskResult result) {
        this.context = context;
        this.result = result;
    }

    /**
     * The clicked view is not used; every click opens a new dialog for the same result.
     */
    public static void handleClick(DevNetDetailClickHandler handler, View view) {
        handler.showDetail();
    }

    private void showDetail() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(createChart(result.getUploadSpeed()));
        content.addView(createChart(result.getDownloadSpeed()));
        new AlertDialog.Builder(context)
                .setTitle(R.string.lv_dev_net_task_item_bandwidth)
                .setView(content)
                .setPositiveButton(R.string.lv_task_dialog_exit_confirm, null)
                .show();
    }

    private View createChart(List<String> speeds) {
        LineChart chart = new LineChart(context);
        // 160 dp converted to pixels, for example 440 at density 2.75; the cast drops any
        // fraction.
        int height = (int) (160 * context.getResources().getDisplayMetrics().density);
        chart.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        chart.setData(toValues(speeds));
        return chart;
    }

    /**
     * A null list gives an empty list, and ["1.5", "n/a", "3"] gives [1.5, 3.0] with the order
     * kept.
     */
    public static List<Double> toValues(List<String> speeds) {
        List<Double> values = new ArrayList<>();
        if (speeds != null) {
            for (String speed : speeds) {
                try {
                    values.add(Double.parseDouble(speed));
                } catch (NumberFormatException e) {
                    // a sample that is no number is left out
                }
            }
        }
        return values;
    }
}
