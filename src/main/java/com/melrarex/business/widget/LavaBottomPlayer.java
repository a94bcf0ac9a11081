/*
 * Builds two overlapping panels in code inside a padded frame: the player tab and the interrupt
 * panel. showInterruptUI and showPlayerTabUI switch between them, so one is visible at a time.
 * Content arrives in two ways: callers pass a MediaControllerCompat or interrupt extras, and a
 * sticky PlayEventStateMsg comes from EventBus. The strip is subscribed to EventBus only between
 * attaching to and detaching from a window. That handler finds the hosting Activity, gets its
 * controller, refreshes the name and cover, and starts or pauses the cover rotation, which is
 * driven by a single lazily created ObjectAnimator.
 */
package com.melrarex.business.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.message.PlayEventStateMsg;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.JsonUtil;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The player strip at the bottom of MainActivity. It shows either the player tab (round program
 * cover, turning while playing, and the song name) or the interrupt UI (interrupt name, song name,
 * elapsed and total time, progress). A tap anywhere goes to the listener.
 */
public class LavaBottomPlayer extends FrameLayout {
    private final LinearLayout mPlayerTab;
    private final ImageView mCover;
    private final TextView mMusicName;
    private final LinearLayout mInterrupt;
    private final TextView mInterruptTitle;
    private final TextView mInterruptSubtitle;
    private final TextView mInterruptPosition;
    private final TextView mInterruptMaxPosition;
    private final ProgressBar mInterruptProgress;
    /**
     * Null until the first startPlayingAnimation call and again after endPlayingAnimation; the
     * start, pause and end methods branch on this state.
     */
    private ObjectAnimator mCoverAnimator;
    private OnLavaBottomPlayerListener mListener;
    /**
     * The last total time written to the label, in milliseconds. -1 means none has been written
     * yet, so the next update always fills the label.
     */
    private int mMaxPosition = -1;

    public LavaBottomPlayer(Context context) {
        this(context, null);
    }

    public LavaBottomPlayer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LavaBottomPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps a background set in the layout; white is applied only when none is set.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        // Padding is set in dp; at density 2.0, dp(12) gives 24 px.
        setPadding(dp(12), dp(8), dp(12), dp(8));

        mPlayerTab = new LinearLayout(context);
        mPlayerTab.setOrientation(LinearLayout.HORIZONTAL);
        mPlayerTab.setGravity(Gravity.CENTER_VERTICAL);
        // A RoundImageView clips its whole drawing to a circle, so the grey background placeholder
        // is round too.
        mCover = new RoundImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mCover.setBackgroundColor(0xFFEEEEEE);
        mPlayerTab.addView(mCover, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mMusicName = text(context, 14, 0xFF333333);
        // Weight 1 gives the name the width left after the cover, and text() ellipsizes it at the
        // end.
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        nameParams.leftMargin = dp(12);
        mPlayerTab.addView(mMusicName, nameParams);
        // Both panels fill the width and are centred vertically in the same frame; visibility
        // decides which one is seen.
        addView(mPlayerTab, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        mInterrupt = new LinearLayout(context);
        mInterrupt.setOrientation(LinearLayout.VERTICAL);
        // Hidden at first, so the player tab shows until showInterruptUI is called.
        mInterrupt.setVisibility(GONE);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        mInterruptTitle = text(context, 14, 0xFF333333);
        mInterruptTitle.getPaint().setFakeBoldText(true);
        titleRow.addView(mInterruptTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mInterruptSubtitle = text(context, 12, 0xFF8D8D8D);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        subtitleParams.leftMargin = dp(8);
        titleRow.addView(mInterruptSubtitle, subtitleParams);
        mInterrupt.addView(titleRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout timeRow = new LinearLayout(context);
        timeRow.setOrientation(LinearLayout.HORIZONTAL);
        timeRow.setGravity(Gravity.CENTER_VERTICAL);
        mInterruptPosition = text(context, 10, 0xFF8D8D8D);
        timeRow.addView(mInterruptPosition, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Horizontal style with a maximum of 100, so updateInterruptTime sets the progress as a
        // percentage.
        mInterruptProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mInterruptProgress.setMax(100);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(0, dp(4), 1f);
        progressParams.leftMargin = dp(8);
        progressParams.rightMargin = dp(8);
        timeRow.addView(mInterruptProgress, progressParams);
        mInterruptMaxPosition = text(context, 10, 0xFF8D8D8D);
        timeRow.addView(mInterruptMaxPosition, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        timeParams.topMargin = dp(6);
        mInterrupt.addView(timeRow, timeParams);
        addView(mInterrupt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // The click listener is on the strip itself. No child sets its own listener, so a tap
        // anywhere reaches this handler.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLavaBottomPlayerClick();
                }
            }
        });
    }

    public void setOnLavaBottomPlayerListener(OnLavaBottomPlayerListener listener) {
        mListener = listener;
    }

    /**
     * Shows "title-artist" (or the title alone) of the queue item the session is on; blank when
     * there is none.
     */
    public void setMusicName(MediaControllerCompat controller) {
        // currentMusic gives null for a null controller or an unusable queue, which blanks the
        // name.
        Music music = currentMusic(controller);
        if (music == null) {
            mMusicName.setText("");
        } else if (TextUtils.isEmpty(music.getArtistName())) {
            mMusicName.setText(music.getTitle());
        } else {
            // A title of "Rain" by the artist "Band" displays as "Rain-Band".
            mMusicName.setText(music.getTitle() + "-" + music.getArtistName());
        }
    }

    /**
     * Loads the cover of the program in the session extras (an empty cover when there is none).
     */
    public void onChangedProgram(MediaControllerCompat controller) {
        // Stays empty when there is no controller, no extras or no program. Even then it is passed
        // to ImageLoader.
        String picsrc = "";
        Bundle extras = controller == null ? null : controller.getExtras();
        if (extras != null) {
            // The program detail is stored as JSON text in the session extras under
            // ARGS_PROGRAM_DETAIL.
            ProgramDetailBean program = JsonUtil.fromJson(extras.getString(MusicPlayerLibConstant.ARGS_PROGRAM_DETAIL), ProgramDetailBean.class);
            if (program != null) {
                picsrc = program.getPicsrc();
            }
        }
        ImageLoader.loadImageWithView(getContext(), picsrc, mCover);
    }

    /**
     * Turns the cover, resuming a paused turn where it stopped.
     */
    public void startPlayingAnimation() {
        // The first call builds the animator: a linear turn from 0° to 360° every 10 seconds,
        // repeating forever.
        if (mCoverAnimator == null) {
            mCoverAnimator = ObjectAnimator.ofFloat(mCover, "rotation", 0f, 360f);
            mCoverAnimator.setDuration(10000);
            mCoverAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mCoverAnimator.setInterpolator(new LinearInterpolator());
            mCoverAnimator.start();
        } else if (mCoverAnimator.isPaused()) {
            mCoverAnimator.resume();
        } else if (!mCoverAnimator.isStarted()) {
            mCoverAnimator.start();
        }
    }

    public void pausePlayingAnimation() {
        // Pauses only an animator that is running; otherwise the call does nothing.
        if (mCoverAnimator != null && mCoverAnimator.isRunning()) {
            mCoverAnimator.pause();
        }
    }

    /**
     * Stops the turn and puts the cover upright again.
     */
    public void endPlayingAnimation() {
        if (mCoverAnimator != null) {
            // Cancelling and then dropping the animator makes the next start build a fresh one
            // from 0°.
            mCoverAnimator.cancel();
            mCoverAnimator = null;
        }
        // cancel leaves the cover at its last angle, so the rotation is reset here by hand.
        mCover.setRotation(0f);
    }

    public void showInterruptUI() {
        mPlayerTab.setVisibility(GONE);
        mInterrupt.setVisibility(VISIBLE);
    }

    public void showPlayerTabUI() {
        mInterrupt.setVisibility(GONE);
        mPlayerTab.setVisibility(VISIBLE);
    }

    public boolean isInterruptViewVisible() {
        return mInterrupt.getVisibility() == VISIBLE;
    }

    /**
     * Fills the interrupt UI from the "event_interrupt_play" extras: interrupt name and song name.
     */
    public void updateInterruptContent(Bundle extras) {
        // extras must not be null. A missing key gives null, which leaves that label empty.
        mInterruptTitle.setText(extras.getString(MusicPlayerLibConstant.ARGS_INTERRUPT_NAME));
        mInterruptSubtitle.setText(extras.getString(MusicPlayerLibConstant.ARGS_MUSIC_NAME));
        // Resets the bar and sets mMaxPosition back to -1, forcing the next time update to rewrite
        // the total label.
        mInterruptProgress.setProgress(0);
        mMaxPosition = -1;
    }

    /**
     * Both times are in milliseconds.
     */
    public void updateInterruptTime(int position, int maxPosition) {
        // Rounds milliseconds to the nearest second: 61499 ms gives 61 s and 61500 ms gives 62 s.
        mInterruptPosition.setText(makeShortTimeString(Math.round(position / 1000f)));
        // The total label is reformatted only when the total time changes.
        if (maxPosition != mMaxPosition) {
            mInterruptMaxPosition.setText(makeShortTimeString(Math.round(maxPosition / 1000f)));
            mMaxPosition = maxPosition;
        }
        // For example, 45000 ms of 180000 ms gives 25. A total of zero or less sets 0 instead of
        // dividing by it.
        mInterruptProgress.setProgress(maxPosition > 0 ? Math.round(position * 100f / maxPosition) : 0);
    }

    /**
     * Sticky: on registering the player reads the session again (name, cover, turning or not).
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPlayEventStateMsg(PlayEventStateMsg msg) {
        // The media controller belongs to an Activity, so the strip's context is unwrapped until
        // an Activity is found.
        Activity activity = activity();
        MediaControllerCompat controller = activity == null ? null : MediaControllerCompat.getMediaController(activity);
        // With no Activity or no controller, the strip is left as it is.
        if (controller == null) {
            return;
        }
        setMusicName(controller);
        onChangedProgram(controller);
        PlaybackStateCompat state = controller.getPlaybackState();
        // Any state other than playing, including a null state, pauses the rotation rather than
        // ending it, so the cover keeps its angle.
        if (state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            startPlayingAnimation();
        } else {
            pausePlayingAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws on a second registration of the same subscriber, hence the check.
        // Because the subscription is sticky, registering delivers the last posted
        // PlayEventStateMsg straight away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before detaching, so no message reaches a strip that is off the window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * The song of the current queue item: the queue title holds its index, its extras the song
     * JSON (as PlayingUtil.getCurrentMusic reads it).
     */
    private static Music currentMusic(MediaControllerCompat controller) {
        // Each of these missing parts leads to null instead of an exception further down.
        if (controller == null || controller.getQueue() == null || controller.getQueueTitle() == null) {
            return null;
        }
        List<MediaSessionCompat.QueueItem> queue = controller.getQueue();
        int index;
        try {
            // The queue title holds the current index as text; text that is not a number yields
            // null.
            index = Integer.parseInt(controller.getQueueTitle().toString());
        } catch (NumberFormatException e) {
            return null;
        }
        // An index outside the queue also yields null.
        if (index < 0 || index >= queue.size()) {
            return null;
        }
        Bundle extras = queue.get(index).getDescription().getExtras();
        // The song is stored as JSON under ARGS_SONG_BEAN in the item's description extras.
        return extras == null ? null : JsonUtil.fromJson(extras.getString(MusicPlayerLibConstant.ARGS_SONG_BEAN), Music.class);
    }

    /**
     * Splits a count of seconds into parts, for example 3725 s gives 1 h, 2 min and 5 s, which are
     * passed to the durationformatshort string.
     */
    private String makeShortTimeString(long durationInSeconds) {
        long hours = durationInSeconds / 3600;
        long minutes = durationInSeconds % 3600 / 60;
        long seconds = durationInSeconds % 60;
        return getResources().getString(R.string.durationformatshort, hours, minutes, seconds);
    }

    private Activity activity() {
        Context context = getContext();
        // Walks down the base contexts and stops at the first Activity. It returns null once a
        // context is not a ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Every label is single-line and ellipsized at the end, so long names never wrap the strip.
     */
    private TextView text(Context context, int sp, int color) {
        TextView view = new AppCompatTextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    /**
     * Converts dp to pixels and rounds; 40 dp at density 2.75 gives 110 px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    public interface OnLavaBottomPlayerListener {
        void onLavaBottomPlayerClick();
    }

    /**
     * The cover, clipped to a circle so that it can turn.
     */
    private static class RoundImageView extends AppCompatImageView {
        /**
         * The circle used for clipping, rebuilt whenever the view's size changes.
         */
        private final Path mClip = new Path();

        RoundImageView(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            mClip.reset();
            // The circle is centred, with a radius of half the shorter side; a 110 × 110 view gets
            // radius 55 at (55, 55).
            mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        }

        @Override
        public void draw(Canvas canvas) {
            int save = canvas.save();
            // The clip is applied in draw rather than onDraw, so the background is clipped along
            // with the image.
            canvas.clipPath(mClip);
            super.draw(canvas);
            // Restores the canvas, so the clip does not carry over to anything drawn after this
            // view.
            canvas.restoreToCount(save);
        }
    }
}
