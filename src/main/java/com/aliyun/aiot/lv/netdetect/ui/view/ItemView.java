/*
 * Reusable list row that combines a title, an info text, a button, a progress bar and an optional
 * top divider, inflated from lv_item_view into this FrameLayout. Each constructor reads the XML
 * attributes first and then inflates and applies them, because applying needs both the stored
 * values and the found child views. The type value picks which children show: 0 shows the spinner
 * only, 1 gray info text, 2 gray info text with the button, and 3 red info text. Button taps reach
 * the listener given to setBtnClickListener, with this ItemView as the clicked view.
 */
package com.aliyun.aiot.lv.netdetect.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.aliyun.aiot.lv.netdetect.R;

/**
 * 自定义组合控件
 * 1、title，内容，（btn）,所有元素可以为空
 */
public class ItemView extends FrameLayout {
    private boolean showTopLine = false;//是否显示顶部横线
    private int topLineMarginLeft = 0;
    private String title;//条目的标题
    private String btnInfo;//按钮的文字
    private int type = 0;

    private TextView titleTv;//标题
    private TextView infoTv;//内容
    private Button infoBt;//按钮
    private ProgressBar infoPb;
    private View topLineView;


    //btn是点击的对象，每个条目的内容和具体处理是不一样的
    private View.OnClickListener btnClickListener;

    public ItemView(@NonNull Context context) {
        this(context, null);

    }

    public ItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs must run before initView, because setViewsPublicUse inside initView applies the
     * showTopLine, title and type values read there.
     */
    public ItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        //读取自定义属性
        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemView, defStyleAttr, 0);
        showTopLine = typedArray.getBoolean(R.styleable.ItemView_item_show_top_line, false);//都有默认值
        topLineMarginLeft = (int) typedArray.getDimension(R.styleable.ItemView_item_top_line_margin_left, 0);
        title = typedArray.getString(R.styleable.ItemView_item_title);
        btnInfo = typedArray.getString(R.styleable.ItemView_item_btn_info);
        type = typedArray.getInt(R.styleable.ItemView_item_type, 0);
        // The TypedArray is handed back for reuse here, so every read has to come before this
        // call.
        typedArray.recycle();
    }


    private void initView(Context context) {
        //以挂载的方式将内容加入到这个里面来
        LayoutInflater.from(context).inflate(R.layout.lv_item_view, this);
        topLineView = findViewById(R.id.line_top_v);
        titleTv = findViewById(R.id.title_tv);
        infoTv = findViewById(R.id.info_tv);
        infoBt = findViewById(R.id.info_bt);
        infoPb = findViewById(R.id.info_pb);
        // The inner Button is passed in, but performBtnClick ignores it and reports this ItemView
        // instead.
        infoBt.setOnClickListener(v -> performBtnClick(v));
        setViewsPublicUse();

    }

    /**
     * btnInfo is not applied here directly; setType applies it only for type 2.
     */
    private void setViewsPublicUse() {
        setShowTopLine(showTopLine);
        setTitle(title);
        setType(type);
    }

    private void performBtnClick(View v) {
        if (null != this.btnClickListener) {
            this.btnClickListener.onClick(this);
        }
    }

    //显示Loading的这个操作
    public void showLoading() {
        // Gives the same view state as type 0, but the type field keeps its old value.
        setViewsVisible(true, infoPb);
        setViewsVisible(false, infoTv, infoBt);

    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setTitle(int titleResId) {
        titleTv.setText(getContext().getText(titleResId));
    }

    public void setInfo(CharSequence info) {
        infoTv.setText(info);
    }

    public void setInfoAndBtnInfo(String info, String btnString) {
        infoTv.setText(info);
        infoBt.setText(btnString);
    }

    /**
     * Hides with GONE, so hidden children take no space. Null entries are skipped, and an empty
     * call does nothing.
     */
    private void setViewsVisible(boolean visible, View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (null == view) {
                    continue;
                }

                int goalVisible = visible ? View.VISIBLE : View.GONE;
                if (view.getVisibility() != goalVisible) {//避免影响性能
                    view.setVisibility(goalVisible);
                }
            }
        }
    }

    public String getInfo() {
        return infoTv != null ? infoTv.getText().toString() : null;
    }

    public String getTitle() {
        return titleTv != null ? titleTv.getText().toString() : null;
    }

    public void setBtnClickListener(View.OnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public void setBtnInfo(String text) {
        if (infoBt != null) {
            infoBt.setText(text);
        }
    }

    /**
     * Expects a color resource id, resolved through ContextCompat, not an ARGB value; a raw color
     * int would be looked up as a resource id.
     */
    public void setInfoTvColor(@ColorRes int color) {
        if (infoTv != null) {
            infoTv.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    public void setShowTopLine(boolean showTopLine) {//控制顶部横线的显示
        this.showTopLine = showTopLine;
        // A margin of 0 leaves the margins from the layout file untouched. A nonzero value
        // replaces all four margins and keeps only the left one.
        if (topLineMarginLeft != 0) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) topLineView.getLayoutParams();
            lp.setMargins(topLineMarginLeft, 0, 0, 0);
        }
        setViewsVisible(showTopLine, topLineView);
    }

    /**
     * Values other than 0 to 3 are stored but change no visibility or color.
     */
    public void setType(int type) {
        this.type = type;
        if (0 == this.type) {
            showLoading();
        } else if (1 == this.type) {
            setViewsVisible(true, infoTv);
            setViewsVisible(false, infoPb, infoBt);
            setInfoTvColor(R.color.gray);
        } else if (2 == this.type) {
            setViewsVisible(true, infoTv, infoBt);
            setViewsVisible(false, infoPb);
            setInfoTvColor(R.color.gray);
            // The button text is replaced only when item_btn_info was set in XML; otherwise it
            // keeps what the layout or setBtnInfo gave it.
            if (!TextUtils.isEmpty(btnInfo)) {
                setBtnInfo(btnInfo);
            }

        } else if (3 == this.type) {
            setViewsVisible(true, infoTv);
            setViewsVisible(false, infoPb, infoBt);
            setInfoTvColor(R.color.item_warm_red);
        }
    }

    /**
     * Static entry that runs the same path as a tap on the button; v is passed along but not used.
     */
    public static void dispatchBtnClick(ItemView itemView, View v) {
        itemView.performBtnClick(v);
    }
}
