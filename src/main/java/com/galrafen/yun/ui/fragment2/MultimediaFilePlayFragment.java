/*
 * Plays one media file from a path into a TextureView with MediaPlayer, with a play/pause toggle,
 * a seek bar, elapsed and total time labels, and controls that hide themselves. init binds the
 * observable fields and listeners. The player is built only once the texture surface is available.
 * onPrepared starts playback and starts a main-thread handler loop that refreshes the seek bar and
 * labels about once a second. nowPlayState, isPause, isPrepared and the seek-bar touch flag are
 * shared between taps, seeking, lifecycle pauses, errors and completion. The path is read only
 * when the surface appears, so setDataPath has to run before that.
 */
package com.galrafen.yun.ui.fragment2;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.MultimediaFilePlayLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;

import java.io.IOException;

public class MultimediaFilePlayFragment extends BaseFragment<MultimediaFilePlayLayoutBinding>
        implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener {

    public static final String TAG = "MultimediaFilePlayFragment";

    /**
     * Set by onSurfaceTextureAvailable and wrapped in a new Surface by initMediaPlayer.
     */
    private SurfaceTexture surfaceTexture;
    private String videoPath = "";

    /**************** MediaPlayer start *********************************/
    private MediaPlayer mediaPlayer;
    /**
     * Created in initMediaPlayer and released in onDestroyView.
     */
    private Surface surface;


    /**
     * Runs only from onSurfaceTextureAvailable, after surfaceTexture is set. Playback itself
     * starts in onPrepared, but the state is marked PLAYING right away. Taps on play are ignored
     * until preparation completes.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(videoPath);
            surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            // A true "record_play" preference makes the file loop, so onCompletion is not reached
            // while looping.
            if (startRecordPlay()) {
                mediaPlayer.setLooping(true);
            }
            nowPlayState = PlayState.PLAYING;
            setIsPlay(true);


        } catch (IOException e) {
            // An IOException from setDataSource skips the lines that mark the state PLAYING, so
            // nowPlayState stays NO_PLAY.
            e.printStackTrace();
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
        }

    }

    private boolean startRecordPlay() {
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play");
    }

    /**
     * Puts the fragment into the same stopped state as onCompletion and ends the refresh loop.
     * Returning false makes MediaPlayer also call onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        setIsPlay(false);
        isPauseByUser = true;
        handler.removeCallbacksAndMessages(null);
        isPause = true;
        nowPlayState = PlayState.NO_PLAY;
        return false;
    }


    /***************************** MediaPlayer end ***********************************/

    private ObservableField<Boolean> show;
    /**
     * Bound to the layout in init and written only through the setters below.
     */
    private ObservableField<Boolean> isPlay;
    private ObservableField<String> nowTime;
    private ObservableField<String> totalTime;

    /**
     * Each message calls updataSeekBar, which posts the next message, so one message keeps a
     * repeating loop going. removeCallbacksAndMessages(null) is how the loop is stopped.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updataSeekBar();
        }
    };
    /**
     * Holds only the delayed runnables that hide the controls after 5000 ms.
     */
    Handler handlerShow = new Handler(Looper.getMainLooper());
    /**
     * This is 0 while a finger is down on the seek bar and 1 otherwise. onProgressChanged seeks
     * only at 0, so setProgress calls from updataSeekBar never trigger a seek.
     */
    int mediaFileShowLayoutSeekbarMotionEvent = 1;

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_play_layout;
    }

    @Override
    public void init() {
        // The player is not created here. It waits for onSurfaceTextureAvailable.
        getViewDataBinding().textureview.setSurfaceTextureListener(this);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.black);
        show = new ObservableField<>(true);
        isPlay = new ObservableField<>(false);
        nowTime = new ObservableField<>("00:00");
        totalTime = new ObservableField<>("00:00");
        getViewDataBinding().setNowTime(nowTime);
        getViewDataBinding().setTotalTime(totalTime);
        getViewDataBinding().setShow(show);
        getViewDataBinding().setIsPlay(isPlay);
        getViewDataBinding().play.setOnClickListener(this);
        getViewDataBinding().bigPlay.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().back.setOnClickListener(this);
        // Returning false leaves the event to the SeekBar. Touching down cancels a pending hide,
        // and lifting reschedules the hide 5 seconds later.
        getViewDataBinding().seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        handlerShow.removeCallbacksAndMessages(null);
                        mediaFileShowLayoutSeekbarMotionEvent = 0;
                        break;
                    case MotionEvent.ACTION_UP:
                        mediaFileShowLayoutSeekbarMotionEvent = 1;
                        handlerShow.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setShow(false);
                            }
                        }, 5000);
                        break;
                }
                return false;
            }
        });
        getViewDataBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is treated as a percent of the duration. For example, a duration of
                // 200000 ms at progress 25 seeks to 50000 ms.
                if (nowPlayState == PlayState.PLAYING) {
                    if (mediaFileShowLayoutSeekbarMotionEvent != 0) {
                        return;
                    }
                    float duration = (float) mediaPlayer.getDuration();
                    float currentPosition = duration * (progress) / 100;
                    mediaPlayer.seekTo((int) currentPosition);
                } else {
                    if (mediaFileShowLayoutSeekbarMotionEvent != 0) {
                        return;
                    }
                    float duration = (float) mediaPlayer.getDuration();
                    float currentPosition = duration * (progress) / 100;
                    mediaPlayer.seekTo((int) currentPosition);
                    // The player is paused at this point by onStartTrackingTouch, but
                    // onStopTrackingTouch restarts it because isPause was set, so the state is
                    // marked PLAYING.
                    nowPlayState = PlayState.PLAYING;
                }
                // The label comes from the player's actual position after the seek, not from the
                // computed target.
                setNowTime(TimeZoneUtil.millisecondsToTime(mediaPlayer.getCurrentPosition()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 滑动时

                if (mediaPlayer != null) {
                    // The refresh loop is stopped so it cannot overwrite the progress while the
                    // user drags.
                    handler.removeCallbacksAndMessages(null);
                    isPause = true;
                    mediaPlayer.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 停止滑动时
                mediaFileShowLayoutSeekbarMotionEvent = 1;

                // isPause is set in onStartTrackingTouch whenever a player exists, so playback
                // resumes after a drag even if it had been paused before.
                if (isPause) {
                    setIsPlay(true);
                    mediaPlayer.start();
                    handler.sendEmptyMessageDelayed(0, 100);
                    isPause = false;
                }
            }
        });
        // The controls start out visible and hide after 5 seconds unless a tap or touch changes
        // that.
        handlerShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShow(false);
            }
        }, 5000);

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void setDataPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * PLAYING or NO_PLAY. This decides whether a play tap pauses or resumes.
     */
    private PlayState nowPlayState = PlayState.NO_PLAY;

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        initMediaPlayer();

    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            // Setting the field to null afterwards makes the other null checks skip the released
            // player.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Pending refresh and hide callbacks are cleared so none of them run against the destroyed
        // view.
        handler.removeCallbacksAndMessages(null);
        handlerShow.removeCallbacksAndMessages(null);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            isPrepared = true;
            nowPlayState = PlayState.PLAYING;
            // Clearing first before sending the single message keeps exactly one refresh loop
            // running.
            handler.removeCallbacksAndMessages(null);
            mp.start();
            handler.sendEmptyMessage(0);
            mp.start();
        }
    }

    private void updataSeekBar() {
        // delay until the next whole second of playback, or one second when there is no player
        int time = 1000;
        if (mediaPlayer != null) {
            int duration = mediaPlayer.getDuration();
            int currentPosition = mediaPlayer.getCurrentPosition();
            int lastTime = currentPosition + 1000;
            String currentTotalTime = TimeZoneUtil.millisecondsToTime2(duration);
            time = 1000 - currentPosition % 1000;
            String s = TimeZoneUtil.millisecondsToTime2(lastTime);
            if (lastTime > duration) {
                s = currentTotalTime;
            }
            setTotalTime(currentTotalTime);
            setNowTime(s);
            int percent;
            // Progress is also 100 when lastTime and the duration format to the same string, even
            // if lastTime is still below the duration.
            if (currentTotalTime.equals(s)) {
                percent = 100;
            } else {
                percent = (int) ((float) lastTime / duration * 100);
            }
            getViewDataBinding().seekbar.setProgress(percent);
        }
        handler.sendEmptyMessageDelayed(0, time);

    }

    /**
     * Set whenever the fragment pauses the player. onStopTrackingTouch uses it to decide whether
     * to restart.
     */
    private boolean isPause = false;
    private boolean isPauseByUser = false;
    /**
     * Becomes true only in onPrepared. Until then, play taps do nothing.
     */
    private boolean isPrepared = false;


    /**
     * ObservableField.set notifies only when the value changes, so notifyChange forces bound views
     * to refresh even for an equal value. The same applies to the setters below.
     */
    public void setIsPlay(Boolean isPlay) {
        this.isPlay.set(isPlay);
        this.isPlay.notifyChange();
    }

    public void setShow(Boolean show) {
        this.show.set(show);
        this.show.notifyChange();
    }

    public void setNowTime(String nowTime) {
        this.nowTime.set(nowTime);
        this.nowTime.notifyChange();
    }

    public void setTotalTime(String totalTime) {
        this.totalTime.set(totalTime);
        this.totalTime.notifyChange();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.play:
            case R.id.big_play:
                // Taps before preparation are ignored, since the player cannot start yet.
                if (!isPrepared) {
                    break;
                }
                if (nowPlayState == PlayState.PLAYING) {
                    setIsPlay(false);
                    isPause = true;
                    isPauseByUser = true;
                    mediaPlayer.pause();
                    handler.removeCallbacksAndMessages(null);
                    // NO_PLAY here means paused, and the next tap takes the resume branch.
                    nowPlayState = PlayState.NO_PLAY;
                } else {
                    setIsPlay(true);
                    isPause = false;
                    isPauseByUser = false;
                    mediaPlayer.start();
                    // The refresh loop restarts after 100 ms, once playback has resumed.
                    handler.sendEmptyMessageDelayed(0, 100);
                    nowPlayState = PlayState.PLAYING;
                }
                break;
            case R.id.root:
                // Hiding cancels the pending timer. Showing schedules a hide after 5 seconds.
                if (show.get()) {
                    handlerShow.removeCallbacksAndMessages(null);
                    setShow(false);
                } else {
                    setShow(true);
                    handlerShow.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setShow(false);
                        }
                    }, 5000);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen pauses playback and marks NO_PLAY, so playback stays paused until the
        // user taps play.
        if (mediaPlayer != null) {
            handler.removeCallbacksAndMessages(null);
            isPause = true;
            mediaPlayer.pause();
            setIsPlay(false);
            nowPlayState = PlayState.NO_PLAY;
        }
        super.onPause();

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int videoWidth, int videoHeight) {
        if (getViewDataBinding().textureview != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().textureview.getLayoutParams();
            // Height divided by width gives a width-to-height ratio. For example, 1920x1080 yields
            // "1:0.5625".
            layoutParams.dimensionRatio = "1:" + (float) videoHeight / videoWidth;
            getViewDataBinding().textureview.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Once playback completes, a later play tap calls start(), which MediaPlayer replays from
        // the beginning.
        setIsPlay(false);
        isPauseByUser = true;
        handler.removeCallbacksAndMessages(null);
        isPause = true;
        nowPlayState = PlayState.NO_PLAY;
    }

    /**
     * Only two states are tracked. Paused, stopped, completed and failed all map to NO_PLAY.
     */
    public enum PlayState {
        NO_PLAY,
        PLAYING
    }
}
