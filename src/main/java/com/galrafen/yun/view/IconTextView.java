/*
 * Compound view that inflates an icon-and-text layout into itself and binds its ImageView and
 * TextView through ButterKnife. Every constructor runs init, so the views are bound before any
 * setter is called. The setters take resource ids and do nothing for id 0. The stored context
 * resolves the string and dimension resources.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrafen.yun.R;

public class IconTextView extends ConstraintLayout {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.text)
    TextView text;
    Context context;

    public IconTextView(Context context) {
        super(context);
        init(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this as the root attaches the layout's children to this view, so binding against
        // the returned view finds the icon and text ids.
        View view = LayoutInflater.from(context).inflate(R.layout.icon_text_layout, this);
        ButterKnife.bind(this, view);
    }

    public String getText() {
        return text.getText().toString();
    }

    public void setIcon(int icon) {
        // Guards against an id of 0 and against an unbound ImageView.
        if (icon != 0 && this.icon != null) {
            this.icon.setBackgroundResource(icon);
        }
    }

    public void setText(int stringId) {
        if (stringId != 0 && text != null) {
            // stringId must be a string resource id, resolved through the context saved in init.
            text.setText(context.getResources().getString(stringId));
        }
    }

    /**
     * Each half is skipped on its own when its id is 0, so either the icon or the text can be set
     * alone.
     */
    public void setIcon(int icon,int text){
        setIcon(icon);
        setText(text);
    }

    public void setTextSize(int size){
        if(text!=null){
            // size is a dimension resource id. Its pixel value is passed to setTextSize
            // with the pixel unit.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(size));
        }
    }

}
