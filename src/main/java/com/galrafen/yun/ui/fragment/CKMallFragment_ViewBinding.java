/*
 * Butter Knife view binding for CKMallFragment: the constructor looks up each view by id inside
 * source and assigns it to the matching fragment field, and unbind sets those same fields back to
 * null. A binding is meant to be unbound once; a second unbind call throws.
 */
package com.galrafen.yun.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrafen.yun.R;

public class CKMallFragment_ViewBinding implements Unbinder {
  private CKMallFragment target;

  @UiThread
  public CKMallFragment_ViewBinding(CKMallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.positionLayoutRoot = Utils.findRequiredViewAsType(source, R.id.position_layout_root, "field 'positionLayoutRoot'", ConstraintLayout.class);
    target.showWebLayoutWeb = Utils.findRequiredViewAsType(source, R.id.position_layout_webView, "field 'showWebLayoutWeb'", WebView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.title_left_im, "field 'left'", ImageView.class);
    target.left2 = Utils.findRequiredViewAsType(source, R.id.title_left_im2, "field 'left2'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'right'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CKMallFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.progress = null;
    target.positionLayoutRoot = null;
    target.showWebLayoutWeb = null;
    target.left = null;
    target.left2 = null;
    target.right = null;
    target.tv = null;
  }
}
