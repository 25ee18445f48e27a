/*
 * Holds typed, final references to each id-bearing view of the video settings layout, so that the
 * screen works on those views through fields. A subclass fills the fields once, through the
 * constructor, from the slots it has mapped. The base constructor is told there are no observable
 * fields, so nothing here binds data or reacts to changes. The references last as long as the
 * binding object does.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.i8h_video_set_layout: the views I8HVideoSetFragment.java reads.
 */
public abstract class I8hVideoSetLayoutBinding extends ViewDataBinding {

  /**
   * Typed as plain View, so only View methods such as clicks, visibility and enabled state can be
   * used without a cast; the subclass passes in whatever view sits in slot 1 under this id.
   */
  @NonNull
  public final View channelVideoSetLayoutAddTimeQuantum;
  /**
   * Typed as ConstraintLayout, so its children and constraint layout params can be reached without
   * a cast; the prerecord, video delay, video model and week entries each pair a container like
   * this one with a TvRight TextView of the same prefix.
   */
  @NonNull
  public final ConstraintLayout channelVideoSetLayoutPrerecordTimeCl;
  /**
   * Typed as TextView, so text can be set or read directly; like every field here it is final and
   * cannot be pointed at another view after construction.
   */
  @NonNull
  public final TextView channelVideoSetLayoutPrerecordTimeTvRight;
  /**
   * Plain View, like the add entry, so anything beyond View behaviour needs a cast that must match
   * the view the layout actually uses.
   */
  @NonNull
  public final View channelVideoSetLayoutRemoveTimeQuantum;
  /**
   * Also plain View; the subclass gets it from slot 5, and it stays fixed once the constructor has
   * run.
   */
  @NonNull
  public final View channelVideoSetLayoutSelect;
  /**
   * The eight Cl fields share a numbering with the ClStart and ClEnd fields. The digit 1 to 8 is
   * the only link between them, since there is no array or list, so code that walks all eight has
   * to name each field.
   */
  @NonNull
  public final ConstraintLayout channelVideoSetLayoutTimeQuantumCl1;
  @NonNull
  public final ConstraintLayout channelVideoSetLayoutTimeQuantumCl2;
  @NonNull
  public final ConstraintLayout channelVideoSetLayoutTimeQuantumCl3;
  @NonNull
  public final ConstraintLayout channelVideoSetLayoutTimeQuantumCl4;
  @NonNull
  public final ConstraintLayout channelVideoSetLayoutTimeQuantumCl5;
  @NonNull
  public final ConstraintLayout channelVideoSetLayoutTimeQuantumCl6;
  @NonNull
  public final ConstraintLayout channelVideoSetLayoutTimeQuantumCl7;
  @NonNull
  public final ConstraintLayout channelVideoSetLayoutTimeQuantumCl8;
  /**
   * Each numbered start or end entry is a plain View followed by a TvRight TextView; the two are
   * separate fields, so each has to be addressed on its own.
   */
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClEnd1;
  /**
   * TextView, so the text shown for end entry 1 can be set directly; ends 2 to 8 repeat the same
   * pattern.
   */
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClEnd1TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClEnd2;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClEnd2TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClEnd3;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClEnd3TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClEnd4;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClEnd4TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClEnd5;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClEnd5TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClEnd6;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClEnd6TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClEnd7;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClEnd7TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClEnd8;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClEnd8TvRight;
  /**
   * Start entries mirror the end entries: a plain View plus a TvRight TextView for each of the
   * digits 1 to 8.
   */
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClStart1;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClStart1TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClStart2;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClStart2TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClStart3;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClStart3TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClStart4;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClStart4TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClStart5;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClStart5TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClStart6;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClStart6TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClStart7;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClStart7TvRight;
  @NonNull
  public final View channelVideoSetLayoutTimeQuantumClStart8;
  @NonNull
  public final TextView channelVideoSetLayoutTimeQuantumClStart8TvRight;
  /**
   * The view carrying this id must be a TitleViewForStandard or a subclass of it, because the
   * subclass casts slot 46 to this type; any other view makes construction fail with
   * ClassCastException. The same holds for every field and its declared type.
   */
  @NonNull
  public final TitleViewForStandard channelVideoSetLayoutTitle;
  /**
   * The only TvRight field without a container field of the same prefix; it is a TextView like the
   * others.
   */
  @NonNull
  public final TextView channelVideoSetLayoutTvRight;
  /**
   * Container and text view for the video delay entry, handed in from slots 48 and 49.
   */
  @NonNull
  public final ConstraintLayout channelVideoSetLayoutVideoDelayCl;
  @NonNull
  public final TextView channelVideoSetLayoutVideoDelayTvRight;
  /**
   * Container and text view for the video model entry, handed in from slots 50 and 51.
   */
  @NonNull
  public final ConstraintLayout channelVideoSetLayoutVideoModelCl;
  @NonNull
  public final TextView channelVideoSetLayoutVideoModelTvRight;
  /**
   * Container and text view for the week entry, handed in from slots 52 and 53.
   */
  @NonNull
  public final ConstraintLayout channelVideoSetLayoutWeekCl;
  @NonNull
  public final TextView channelVideoSetLayoutWeekTvRight;

  /**
   * Parameters come in the same order as the fields. The subclass casts array slots 1 to 53 in
   * exactly this order, so adding or moving a view means changing the parameter list, the casts
   * and the id map together.
   */
  public I8hVideoSetLayoutBinding(Object bindingComponent, View root,
      View channelVideoSetLayoutAddTimeQuantum,
      ConstraintLayout channelVideoSetLayoutPrerecordTimeCl,
      TextView channelVideoSetLayoutPrerecordTimeTvRight,
      View channelVideoSetLayoutRemoveTimeQuantum,
      View channelVideoSetLayoutSelect,
      ConstraintLayout channelVideoSetLayoutTimeQuantumCl1,
      ConstraintLayout channelVideoSetLayoutTimeQuantumCl2,
      ConstraintLayout channelVideoSetLayoutTimeQuantumCl3,
      ConstraintLayout channelVideoSetLayoutTimeQuantumCl4,
      ConstraintLayout channelVideoSetLayoutTimeQuantumCl5,
      ConstraintLayout channelVideoSetLayoutTimeQuantumCl6,
      ConstraintLayout channelVideoSetLayoutTimeQuantumCl7,
      ConstraintLayout channelVideoSetLayoutTimeQuantumCl8,
      View channelVideoSetLayoutTimeQuantumClEnd1,
      TextView channelVideoSetLayoutTimeQuantumClEnd1TvRight,
      View channelVideoSetLayoutTimeQuantumClEnd2,
      TextView channelVideoSetLayoutTimeQuantumClEnd2TvRight,
      View channelVideoSetLayoutTimeQuantumClEnd3,
      TextView channelVideoSetLayoutTimeQuantumClEnd3TvRight,
      View channelVideoSetLayoutTimeQuantumClEnd4,
      TextView channelVideoSetLayoutTimeQuantumClEnd4TvRight,
      View channelVideoSetLayoutTimeQuantumClEnd5,
      TextView channelVideoSetLayoutTimeQuantumClEnd5TvRight,
      View channelVideoSetLayoutTimeQuantumClEnd6,
      TextView channelVideoSetLayoutTimeQuantumClEnd6TvRight,
      View channelVideoSetLayoutTimeQuantumClEnd7,
      TextView channelVideoSetLayoutTimeQuantumClEnd7TvRight,
      View channelVideoSetLayoutTimeQuantumClEnd8,
      TextView channelVideoSetLayoutTimeQuantumClEnd8TvRight,
      View channelVideoSetLayoutTimeQuantumClStart1,
      TextView channelVideoSetLayoutTimeQuantumClStart1TvRight,
      View channelVideoSetLayoutTimeQuantumClStart2,
      TextView channelVideoSetLayoutTimeQuantumClStart2TvRight,
      View channelVideoSetLayoutTimeQuantumClStart3,
      TextView channelVideoSetLayoutTimeQuantumClStart3TvRight,
      View channelVideoSetLayoutTimeQuantumClStart4,
      TextView channelVideoSetLayoutTimeQuantumClStart4TvRight,
      View channelVideoSetLayoutTimeQuantumClStart5,
      TextView channelVideoSetLayoutTimeQuantumClStart5TvRight,
      View channelVideoSetLayoutTimeQuantumClStart6,
      TextView channelVideoSetLayoutTimeQuantumClStart6TvRight,
      View channelVideoSetLayoutTimeQuantumClStart7,
      TextView channelVideoSetLayoutTimeQuantumClStart7TvRight,
      View channelVideoSetLayoutTimeQuantumClStart8,
      TextView channelVideoSetLayoutTimeQuantumClStart8TvRight,
      TitleViewForStandard channelVideoSetLayoutTitle,
      TextView channelVideoSetLayoutTvRight,
      ConstraintLayout channelVideoSetLayoutVideoDelayCl,
      TextView channelVideoSetLayoutVideoDelayTvRight,
      ConstraintLayout channelVideoSetLayoutVideoModelCl,
      TextView channelVideoSetLayoutVideoModelTvRight,
      ConstraintLayout channelVideoSetLayoutWeekCl,
      TextView channelVideoSetLayoutWeekTvRight) {
    // 0 observable fields, so no observable is registered for this binding and the subclass's
    // onFieldChange has no field to handle.
    super(bindingComponent, root, 0);
    // Each field is assigned once here; being final, it keeps the same view for the life of the
    // binding.
    this.channelVideoSetLayoutAddTimeQuantum = channelVideoSetLayoutAddTimeQuantum;
    this.channelVideoSetLayoutPrerecordTimeCl = channelVideoSetLayoutPrerecordTimeCl;
    this.channelVideoSetLayoutPrerecordTimeTvRight = channelVideoSetLayoutPrerecordTimeTvRight;
    this.channelVideoSetLayoutRemoveTimeQuantum = channelVideoSetLayoutRemoveTimeQuantum;
    this.channelVideoSetLayoutSelect = channelVideoSetLayoutSelect;
    this.channelVideoSetLayoutTimeQuantumCl1 = channelVideoSetLayoutTimeQuantumCl1;
    this.channelVideoSetLayoutTimeQuantumCl2 = channelVideoSetLayoutTimeQuantumCl2;
    this.channelVideoSetLayoutTimeQuantumCl3 = channelVideoSetLayoutTimeQuantumCl3;
    this.channelVideoSetLayoutTimeQuantumCl4 = channelVideoSetLayoutTimeQuantumCl4;
    this.channelVideoSetLayoutTimeQuantumCl5 = channelVideoSetLayoutTimeQuantumCl5;
    this.channelVideoSetLayoutTimeQuantumCl6 = channelVideoSetLayoutTimeQuantumCl6;
    this.channelVideoSetLayoutTimeQuantumCl7 = channelVideoSetLayoutTimeQuantumCl7;
    this.channelVideoSetLayoutTimeQuantumCl8 = channelVideoSetLayoutTimeQuantumCl8;
    this.channelVideoSetLayoutTimeQuantumClEnd1 = channelVideoSetLayoutTimeQuantumClEnd1;
    this.channelVideoSetLayoutTimeQuantumClEnd1TvRight = channelVideoSetLayoutTimeQuantumClEnd1TvRight;
    this.channelVideoSetLayoutTimeQuantumClEnd2 = channelVideoSetLayoutTimeQuantumClEnd2;
    this.channelVideoSetLayoutTimeQuantumClEnd2TvRight = channelVideoSetLayoutTimeQuantumClEnd2TvRight;
    this.channelVideoSetLayoutTimeQuantumClEnd3 = channelVideoSetLayoutTimeQuantumClEnd3;
    this.channelVideoSetLayoutTimeQuantumClEnd3TvRight = channelVideoSetLayoutTimeQuantumClEnd3TvRight;
    this.channelVideoSetLayoutTimeQuantumClEnd4 = channelVideoSetLayoutTimeQuantumClEnd4;
    this.channelVideoSetLayoutTimeQuantumClEnd4TvRight = channelVideoSetLayoutTimeQuantumClEnd4TvRight;
    this.channelVideoSetLayoutTimeQuantumClEnd5 = channelVideoSetLayoutTimeQuantumClEnd5;
    this.channelVideoSetLayoutTimeQuantumClEnd5TvRight = channelVideoSetLayoutTimeQuantumClEnd5TvRight;
    this.channelVideoSetLayoutTimeQuantumClEnd6 = channelVideoSetLayoutTimeQuantumClEnd6;
    this.channelVideoSetLayoutTimeQuantumClEnd6TvRight = channelVideoSetLayoutTimeQuantumClEnd6TvRight;
    this.channelVideoSetLayoutTimeQuantumClEnd7 = channelVideoSetLayoutTimeQuantumClEnd7;
    this.channelVideoSetLayoutTimeQuantumClEnd7TvRight = channelVideoSetLayoutTimeQuantumClEnd7TvRight;
    this.channelVideoSetLayoutTimeQuantumClEnd8 = channelVideoSetLayoutTimeQuantumClEnd8;
    this.channelVideoSetLayoutTimeQuantumClEnd8TvRight = channelVideoSetLayoutTimeQuantumClEnd8TvRight;
    this.channelVideoSetLayoutTimeQuantumClStart1 = channelVideoSetLayoutTimeQuantumClStart1;
    this.channelVideoSetLayoutTimeQuantumClStart1TvRight = channelVideoSetLayoutTimeQuantumClStart1TvRight;
    this.channelVideoSetLayoutTimeQuantumClStart2 = channelVideoSetLayoutTimeQuantumClStart2;
    this.channelVideoSetLayoutTimeQuantumClStart2TvRight = channelVideoSetLayoutTimeQuantumClStart2TvRight;
    this.channelVideoSetLayoutTimeQuantumClStart3 = channelVideoSetLayoutTimeQuantumClStart3;
    this.channelVideoSetLayoutTimeQuantumClStart3TvRight = channelVideoSetLayoutTimeQuantumClStart3TvRight;
    this.channelVideoSetLayoutTimeQuantumClStart4 = channelVideoSetLayoutTimeQuantumClStart4;
    this.channelVideoSetLayoutTimeQuantumClStart4TvRight = channelVideoSetLayoutTimeQuantumClStart4TvRight;
    this.channelVideoSetLayoutTimeQuantumClStart5 = channelVideoSetLayoutTimeQuantumClStart5;
    this.channelVideoSetLayoutTimeQuantumClStart5TvRight = channelVideoSetLayoutTimeQuantumClStart5TvRight;
    this.channelVideoSetLayoutTimeQuantumClStart6 = channelVideoSetLayoutTimeQuantumClStart6;
    this.channelVideoSetLayoutTimeQuantumClStart6TvRight = channelVideoSetLayoutTimeQuantumClStart6TvRight;
    this.channelVideoSetLayoutTimeQuantumClStart7 = channelVideoSetLayoutTimeQuantumClStart7;
    this.channelVideoSetLayoutTimeQuantumClStart7TvRight = channelVideoSetLayoutTimeQuantumClStart7TvRight;
    this.channelVideoSetLayoutTimeQuantumClStart8 = channelVideoSetLayoutTimeQuantumClStart8;
    this.channelVideoSetLayoutTimeQuantumClStart8TvRight = channelVideoSetLayoutTimeQuantumClStart8TvRight;
    this.channelVideoSetLayoutTitle = channelVideoSetLayoutTitle;
    this.channelVideoSetLayoutTvRight = channelVideoSetLayoutTvRight;
    this.channelVideoSetLayoutVideoDelayCl = channelVideoSetLayoutVideoDelayCl;
    this.channelVideoSetLayoutVideoDelayTvRight = channelVideoSetLayoutVideoDelayTvRight;
    this.channelVideoSetLayoutVideoModelCl = channelVideoSetLayoutVideoModelCl;
    this.channelVideoSetLayoutVideoModelTvRight = channelVideoSetLayoutVideoModelTvRight;
    this.channelVideoSetLayoutWeekCl = channelVideoSetLayoutWeekCl;
    this.channelVideoSetLayoutWeekTvRight = channelVideoSetLayoutWeekTvRight;
  }
}
