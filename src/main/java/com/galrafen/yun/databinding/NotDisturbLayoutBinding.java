/*
 * Holds the views of the not_disturb_layout layout and declares its six variables: one
 * NotDisturbBean, four Boolean observable fields and one Integer observable field. The views
 * repeat in blocks: four allowInterruption containers, four numbered client images plus
 * clientEidt, and eight time rows of five views each. The setters are abstract for a subclass to
 * implement, and the getters only return the public fields, which this class never assigns.
 * Instances come from the static inflate and bind methods, which inflate the layout or wrap a view
 * already inflated from it and cast the result to this abstract type.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.NotDisturbBean;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class NotDisturbLayoutBinding extends ViewDataBinding {
  /**
   * The only text view among the allowInterruption fields; the numbered ones that follow are
   * ConstraintLayout containers.
   */
  @NonNull
 public final AppCompatTextView allowInterruption;

  @NonNull
 public final ConstraintLayout allowInterruption1;

  @NonNull
 public final ConstraintLayout allowInterruption2;

  @NonNull
 public final ConstraintLayout allowInterruption3;

  @NonNull
 public final ConstraintLayout allowInterruption4;

  /**
   * Four images numbered like the Boolean fields client1Field to client4Field; clientEidt is a
   * fifth image with no variable of its own.
   */
  @NonNull
 public final AppCompatImageView client1;

  @NonNull
 public final AppCompatImageView client2;

  @NonNull
 public final AppCompatImageView client3;

  @NonNull
 public final AppCompatImageView client4;

  @NonNull
 public final AppCompatImageView clientEidt;

  @NonNull
 public final FrameLayout fl;

  /**
   * Typed only as View, so only the base View API is available here without a cast.
   */
  @NonNull
 public final View line;

  @NonNull
 public final View line1;

  /**
   * First of eight time rows. Each row N has a ConstraintLayout timeN, text views timeNStart,
   * timeNEnd and timeNTv, and a plain View timeNTv1, and the pattern repeats through time8.
   */
  @NonNull
 public final ConstraintLayout time1;

  @NonNull
 public final AppCompatTextView time1End;

  @NonNull
 public final AppCompatTextView time1Start;

  @NonNull
 public final AppCompatTextView time1Tv;

  @NonNull
 public final View time1Tv1;

  @NonNull
 public final ConstraintLayout time2;

  @NonNull
 public final AppCompatTextView time2End;

  @NonNull
 public final AppCompatTextView time2Start;

  @NonNull
 public final AppCompatTextView time2Tv;

  @NonNull
 public final View time2Tv1;

  @NonNull
 public final ConstraintLayout time3;

  @NonNull
 public final AppCompatTextView time3End;

  @NonNull
 public final AppCompatTextView time3Start;

  @NonNull
 public final AppCompatTextView time3Tv;

  @NonNull
 public final View time3Tv1;

  /**
   * Rows are separate fields, not an array, so code that treats all eight alike must name each
   * row.
   */
  @NonNull
 public final ConstraintLayout time4;

  @NonNull
 public final AppCompatTextView time4End;

  @NonNull
 public final AppCompatTextView time4Start;

  @NonNull
 public final AppCompatTextView time4Tv;

  @NonNull
 public final View time4Tv1;

  @NonNull
 public final ConstraintLayout time5;

  @NonNull
 public final AppCompatTextView time5End;

  @NonNull
 public final AppCompatTextView time5Start;

  @NonNull
 public final AppCompatTextView time5Tv;

  @NonNull
 public final View time5Tv1;

  @NonNull
 public final ConstraintLayout time6;

  @NonNull
 public final AppCompatTextView time6End;

  @NonNull
 public final AppCompatTextView time6Start;

  @NonNull
 public final AppCompatTextView time6Tv;

  @NonNull
 public final View time6Tv1;

  @NonNull
 public final ConstraintLayout time7;

  @NonNull
 public final AppCompatTextView time7End;

  @NonNull
 public final AppCompatTextView time7Start;

  @NonNull
 public final AppCompatTextView time7Tv;

  @NonNull
 public final View time7Tv1;

  @NonNull
 public final ConstraintLayout time8;

  @NonNull
 public final AppCompatTextView time8End;

  @NonNull
 public final AppCompatTextView time8Start;

  @NonNull
 public final AppCompatTextView time8Tv;

  @NonNull
 public final View time8Tv1;

  /**
   * The only view of an app-defined type rather than a platform or AndroidX widget.
   */
  @NonNull
 public final TitleViewForStandard title;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one change
   * here shows or hides them together.
   */
  @NonNull
 public final Group weekGp;

  @NonNull
 public final ConstraintLayout weekLy;
 /**
  * Starts null, and the getter returns null until something assigns the field.
  */
 public NotDisturbBean notDistur;
 /**
  * Raw types: getClient1 to getClient4 return them as ObservableField of Boolean, and getNumber
  * returns numberField as ObservableField of Integer, without checking what they hold.
  */
 public ObservableField client1Field;
 public ObservableField client2Field;
 public ObservableField client3Field;
 public ObservableField client4Field;
 public ObservableField numberField;
  public NotDisturbLayoutBinding(Object _bindingComponent, View _root, AppCompatTextView allowInterruption,
      ConstraintLayout allowInterruption1, ConstraintLayout allowInterruption2,
      ConstraintLayout allowInterruption3, ConstraintLayout allowInterruption4,
      AppCompatImageView client1, AppCompatImageView client2, AppCompatImageView client3,
      AppCompatImageView client4, AppCompatImageView clientEidt, FrameLayout fl, View line,
      View line1, ConstraintLayout time1, AppCompatTextView time1End,
      AppCompatTextView time1Start, AppCompatTextView time1Tv, View time1Tv1,
      ConstraintLayout time2, AppCompatTextView time2End, AppCompatTextView time2Start,
      AppCompatTextView time2Tv, View time2Tv1, ConstraintLayout time3,
      AppCompatTextView time3End, AppCompatTextView time3Start, AppCompatTextView time3Tv,
      View time3Tv1, ConstraintLayout time4, AppCompatTextView time4End,
      AppCompatTextView time4Start, AppCompatTextView time4Tv, View time4Tv1,
      ConstraintLayout time5, AppCompatTextView time5End, AppCompatTextView time5Start,
      AppCompatTextView time5Tv, View time5Tv1, ConstraintLayout time6,
      AppCompatTextView time6End, AppCompatTextView time6Start, AppCompatTextView time6Tv,
      View time6Tv1, ConstraintLayout time7, AppCompatTextView time7End,
      AppCompatTextView time7Start, AppCompatTextView time7Tv, View time7Tv1,
      ConstraintLayout time8, AppCompatTextView time8End, AppCompatTextView time8Start,
      AppCompatTextView time8Tv, View time8Tv1, TitleViewForStandard title, Group weekGp,
      ConstraintLayout weekLy) {
    // Six observable slots for the base class, the same count as the variables declared below.
    super( _bindingComponent, _root, 6);
    // Fields take the views in parameter order, so callers must pass them in exactly that order;
    // many parameters share a type, and a swap would compile yet bind the wrong view.
    this.allowInterruption = allowInterruption;
    this.allowInterruption1 = allowInterruption1;
    this.allowInterruption2 = allowInterruption2;
    this.allowInterruption3 = allowInterruption3;
    this.allowInterruption4 = allowInterruption4;
    this.client1 = client1;
    this.client2 = client2;
    this.client3 = client3;
    this.client4 = client4;
    this.clientEidt = clientEidt;
    this.fl = fl;
    this.line = line;
    this.line1 = line1;
    this.time1 = time1;
    this.time1End = time1End;
    this.time1Start = time1Start;
    this.time1Tv = time1Tv;
    this.time1Tv1 = time1Tv1;
    this.time2 = time2;
    this.time2End = time2End;
    this.time2Start = time2Start;
    this.time2Tv = time2Tv;
    this.time2Tv1 = time2Tv1;
    this.time3 = time3;
    this.time3End = time3End;
    this.time3Start = time3Start;
    this.time3Tv = time3Tv;
    this.time3Tv1 = time3Tv1;
    this.time4 = time4;
    this.time4End = time4End;
    this.time4Start = time4Start;
    this.time4Tv = time4Tv;
    this.time4Tv1 = time4Tv1;
    this.time5 = time5;
    this.time5End = time5End;
    this.time5Start = time5Start;
    this.time5Tv = time5Tv;
    this.time5Tv1 = time5Tv1;
    this.time6 = time6;
    this.time6End = time6End;
    this.time6Start = time6Start;
    this.time6Tv = time6Tv;
    this.time6Tv1 = time6Tv1;
    this.time7 = time7;
    this.time7End = time7End;
    this.time7Start = time7Start;
    this.time7Tv = time7Tv;
    this.time7Tv1 = time7Tv1;
    this.time8 = time8;
    this.time8End = time8End;
    this.time8Start = time8Start;
    this.time8Tv = time8Tv;
    this.time8Tv1 = time8Tv1;
    this.title = title;
    this.weekGp = weekGp;
    this.weekLy = weekLy;
  }
  /**
   * Abstract; the getter returns client1Field as it stands, whatever a subclass does with the
   * argument.
   */
  public abstract void setClient1( @Nullable ObservableField<Boolean> client1);
  @Nullable
  public ObservableField<Boolean> getClient1() {
    return client1Field;
  }
  public abstract void setClient2( @Nullable ObservableField<Boolean> client2);
  @Nullable
  public ObservableField<Boolean> getClient2() {
    return client2Field;
  }
  public abstract void setClient3( @Nullable ObservableField<Boolean> client3);
  @Nullable
  public ObservableField<Boolean> getClient3() {
    return client3Field;
  }
  public abstract void setClient4( @Nullable ObservableField<Boolean> client4);
  @Nullable
  public ObservableField<Boolean> getClient4() {
    return client4Field;
  }
  /**
   * Takes a plain NotDisturbBean, not an ObservableField like the other five variables.
   */
  public abstract void setNotDistur( @Nullable NotDisturbBean notDistur);
  @Nullable
  public NotDisturbBean getNotDistur() {
    return notDistur;
  }
  /**
   * The only Integer variable; client1 to client4 hold Boolean.
   */
  public abstract void setNumber( @Nullable ObservableField<Integer> number);
  @Nullable
  public ObservableField<Integer> getNumber() {
    return numberField;
  }
  /**
   * Default component and no parent: the root is inflated unattached, and the caller adds it to a
   * container.
   */
  @NonNull
  public static NotDisturbLayoutBinding inflate( @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters for the inflated root.
   */
  @NonNull
  public static NotDisturbLayoutBinding inflate( @NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotDisturbLayoutBinding inflate( @NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot,  @Nullable Object component) {
    return (NotDisturbLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.not_disturb_layout, root, attachToRoot, component);
  }

  /**
   * Passes null and false, the same as the three-argument form with no parent.
   */
  @NonNull
  @Deprecated
  public static NotDisturbLayoutBinding inflate( @NonNull LayoutInflater inflater,
       @Nullable Object component) {
    return (NotDisturbLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.not_disturb_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from not_disturb_layout instead of inflating a new one.
   */
  public static NotDisturbLayoutBinding bind( @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotDisturbLayoutBinding bind( @NonNull View view,
       @Nullable Object component) {
    return (NotDisturbLayoutBinding)ViewDataBinding.bind(component, view, R.layout.not_disturb_layout);
  }
}
