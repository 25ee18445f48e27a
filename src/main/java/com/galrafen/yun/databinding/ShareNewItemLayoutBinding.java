/*
 * Holds typed references to the four ImageView fields of share_new_item_layout (delete, edit,
 * editNick and im) plus one bindable value, user, of type UserInfoBean. Instances come from bind
 * or inflate, which resolve the layout id through ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given. Callers hand the bean to
 * setUser and read it back with getUser.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;

/**
 * Abstract, so that the binding that fills the views also defines how setUser applies the bean.
 */
public abstract class ShareNewItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView editNick;

  @NonNull
  public final ImageView im;

  /**
   * Null until setUser is called.
   */
  @Nullable
  public UserInfoBean user;

  public ShareNewItemLayoutBinding(Object _bindingComponent, View _root,
      ImageView delete, ImageView edit, ImageView editNick, ImageView im) {
    // Zero observable slots, so the user value is held as a plain field, and no change listener is
    // registered on it here.
    super(_bindingComponent, _root, 0);
    this.delete = delete;
    this.edit = edit;
    this.editNick = editNick;
    this.im = im;
  }

  public static ShareNewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from the layout id, so the view must be the root of
    // share_new_item_layout.
    return (ShareNewItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_new_item_layout);
  }

  @NonNull
  public static ShareNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot follow LayoutInflater rules before delegating with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here.
    return (ShareNewItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_new_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add the returned root to a container.
    return (ShareNewItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_new_item_layout, null, false, component);
  }

  @Nullable
  public UserInfoBean getUser() {
    // Returns whatever the field holds, which is null until a user has been set.
    return this.user;
  }

  /**
   * The concrete binding decides how the bean is stored and when the views are refreshed.
   */
  public abstract void setUser(@Nullable UserInfoBean user);
}
