/*
 * Connects each view field of ChannelHumanSetFragment to its view in an inflated layout, and later
 * disconnects them. The constructor looks up every id under the given source view and assigns the
 * result straight onto the fragment's fields. The fragment can use those fields only after the
 * constructor returns. unbind may be called once afterwards: it drops the stored fragment
 * reference, then sets each of the same fields back to null.
 */
package com.galrafen.yun.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrafen.yun.R;
import com.galrafen.yun.view.GridView4NoScroll;

public class ChannelHumanSetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it and unbind clears it; unbind
   * treats null here as a sign of a second call.
   */
  private ChannelHumanSetFragment target;

  /**
   * Runs on the UI thread because it touches views. If an id is absent under source, or its view
   * has another class, Butterknife throws IllegalStateException naming the quoted field. The
   * layout must therefore contain every listed id. Lookups run in order, so a failure leaves the
   * earlier fields assigned and the later ones untouched.
   */
  @UiThread
  public ChannelHumanSetFragment_ViewBinding(ChannelHumanSetFragment target, View source) {
    this.target = target;

    target.mBackView = Utils.findRequiredViewAsType(source, R.id.person_back, "field 'mBackView'", ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.person_save, "field 'mSaveTextView'", TextView.class);
    target.mIsenableTextView = Utils.findRequiredViewAsType(source, R.id.person_enabletv, "field 'mIsenableTextView'", TextView.class);
    target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.person_sw, "field 'mEnableSwitch'", Switch.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.person_time, "field 'mTimeLayout'", LinearLayout.class);
    target.mZoneLayout = Utils.findRequiredViewAsType(source, R.id.person_zone, "field 'mZoneLayout'", LinearLayout.class);
    target.mLinkLayout = Utils.findRequiredViewAsType(source, R.id.person_link, "field 'mLinkLayout'", LinearLayout.class);
    target.mMinSizeEditText = Utils.findRequiredViewAsType(source, R.id.person_et, "field 'mMinSizeEditText'", EditText.class);
    // The only lookup without a class check. The field receives whatever View is found under
    // person_cover, so any view type satisfies it.
    target.mCover1Layout = Utils.findRequiredView(source, R.id.person_cover, "field 'mCover1Layout'");
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.person_sb, "field 'mSeekBar'", SeekBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.person_progress, "field 'mProgressText'", TextView.class);
    target.mSwTracking = Utils.findRequiredViewAsType(source, R.id.sw_tracking, "field 'mSwTracking'", Switch.class);
    target.mSwVideoStream = Utils.findRequiredViewAsType(source, R.id.sw_videoStream, "field 'mSwVideoStream'", Switch.class);
    target.mAlarmLayout = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly, "field 'mAlarmLayout'", LinearLayout.class);
    target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.person_alarm_iv, "field 'mAlarmImageView'", ImageView.class);
    target.mAlarmAllLayout = Utils.findRequiredViewAsType(source, R.id.person_alarm_all_ly, "field 'mAlarmAllLayout'", LinearLayout.class);
    target.mAlarmLayout1 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly1, "field 'mAlarmLayout1'", LinearLayout.class);
    target.mAlarmSwitch1 = Utils.findRequiredViewAsType(source, R.id.person_alarm_sw1, "field 'mAlarmSwitch1'", Switch.class);
    target.mAlarmLayout2 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly2, "field 'mAlarmLayout2'", LinearLayout.class);
    target.mAlarmTextView = Utils.findRequiredViewAsType(source, R.id.person_alarm_tv, "field 'mAlarmTextView'", TextView.class);
    target.mAlarmSeekBar = Utils.findRequiredViewAsType(source, R.id.person_alarm_sb, "field 'mAlarmSeekBar'", SeekBar.class);
    target.mAlarmLayout3 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly3, "field 'mAlarmLayout3'", LinearLayout.class);
    target.mAlarmSwitch2 = Utils.findRequiredViewAsType(source, R.id.person_alarm_sw2, "field 'mAlarmSwitch2'", Switch.class);
    target.mAlarmLayout4 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly4, "field 'mAlarmLayout4'", LinearLayout.class);
    // The view at person_alarm_gv must be a GridView4NoScroll or a subclass for the cast to
    // succeed.
    target.mAlarmGridView = Utils.findRequiredViewAsType(source, R.id.person_alarm_gv, "field 'mAlarmGridView'", GridView4NoScroll.class);
    target.mAlarmLayout5 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly5, "field 'mAlarmLayout5'", LinearLayout.class);
    target.mAlarmSoundLayout = Utils.findRequiredViewAsType(source, R.id.person_alarm_sound_ly, "field 'mAlarmSoundLayout'", LinearLayout.class);
    target.mAlarmSoundTextView = Utils.findRequiredViewAsType(source, R.id.person_alarm_sound_tv, "field 'mAlarmSoundTextView'", TextView.class);
    target.mAlarmSwitch3 = Utils.findRequiredViewAsType(source, R.id.person_alarm_sw3, "field 'mAlarmSwitch3'", Switch.class);
    target.mAlarmLayout6 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly6, "field 'mAlarmLayout6'", LinearLayout.class);
    target.mAlarmSwitchLight4 = Utils.findRequiredViewAsType(source, R.id.person_alarm_sw4, "field 'mAlarmSwitchLight4'", Switch.class);
    target.mSimiLayout = Utils.findRequiredViewAsType(source, R.id.person_simi_ly, "field 'mSimiLayout'", LinearLayout.class);
    target.mSimiImageView = Utils.findRequiredViewAsType(source, R.id.person_simi_iv, "field 'mSimiImageView'", ImageView.class);
    target.mSimiLayout1 = Utils.findRequiredViewAsType(source, R.id.person_simi_bar_ly, "field 'mSimiLayout1'", LinearLayout.class);
  }

  /**
   * Overrides must call super, as marked. A second call throws IllegalStateException, because the
   * first call clears the reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChannelHumanSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call fails the check above.
    this.target = null;

    // Nulling every field stops the fragment from holding the old view hierarchy. This list
    // mirrors the constructor's assignments one for one, so a field added there needs a matching
    // line here.
    target.mBackView = null;
    target.mSaveTextView = null;
    target.mIsenableTextView = null;
    target.mEnableSwitch = null;
    target.mTimeLayout = null;
    target.mZoneLayout = null;
    target.mLinkLayout = null;
    target.mMinSizeEditText = null;
    target.mCover1Layout = null;
    target.mSeekBar = null;
    target.mProgressText = null;
    target.mSwTracking = null;
    target.mSwVideoStream = null;
    target.mAlarmLayout = null;
    target.mAlarmImageView = null;
    target.mAlarmAllLayout = null;
    target.mAlarmLayout1 = null;
    target.mAlarmSwitch1 = null;
    target.mAlarmLayout2 = null;
    target.mAlarmTextView = null;
    target.mAlarmSeekBar = null;
    target.mAlarmLayout3 = null;
    target.mAlarmSwitch2 = null;
    target.mAlarmLayout4 = null;
    target.mAlarmGridView = null;
    target.mAlarmLayout5 = null;
    target.mAlarmSoundLayout = null;
    target.mAlarmSoundTextView = null;
    target.mAlarmSwitch3 = null;
    target.mAlarmLayout6 = null;
    target.mAlarmSwitchLight4 = null;
    target.mSimiLayout = null;
    target.mSimiImageView = null;
    target.mSimiLayout1 = null;
  }
}
