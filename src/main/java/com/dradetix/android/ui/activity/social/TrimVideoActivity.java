/*
 * Plays the video named by the "path" extra and lets a SeekBar choose where a fixed-length window
 * starts. The bar works in milliseconds and its progress is kept in startMs, which drives the
 * range label, seeking and the restart after playback completes. The title bar's right button runs
 * trim on an IO thread. trim copies the selected samples of the window into a new mp4 in the
 * cache, rebasing their times to zero. The resulting path is passed to VideoPreviewActivity and
 * this screen finishes.
 */
package com.dradetix.android.ui.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.tbzj.uping.ocean.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Cuts a video longer than the publish limit down to a 20 s window: the user picks where the window
 * starts, the clip is copied track by track (no re-encoding) and handed to VideoPreviewActivity, whose "next"
 * publishes it.
 */
public class TrimVideoActivity extends TitleBarActivity {
    /**
     * Window length in milliseconds; setRightClick multiplies it by 1000 to get microseconds for
     * trim.
     */
    private static final long MAX_DURATION_MS = 20 * 1000L;

    @BindView(R.id.videoView) VideoView mVideoView;
    @BindView(R.id.tv_range)  TextView  mTvRange;
    @BindView(R.id.seek_bar)  SeekBar   mSeekBar;
    /**
     * Stays 0 when readDuration cannot read the file.
     */
    private long durationMs;
    private long startMs;

    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, TrimVideoActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }

    private String getPath() {
        return getIntent().getStringExtra("path");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trim_video;
    }

    @Override
    protected void initView() {
        durationMs = readDuration(getPath());
        // The maximum is the duration minus the window, so the window can't start past the last 20
        // s: a 65,000 ms video gives 0..45,000. A clip shorter than 20 s gives 0, so the window
        // starts at the beginning.
        mSeekBar.setMax((int) Math.max(0, durationMs - MAX_DURATION_MS));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress is a start time in ms; changes made by code update the label but only
                // user drags seek the player.
                startMs = progress;
                showRange();
                if (fromUser) {
                    mVideoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Drags only seek, so playback resumes when the finger lifts.
                mVideoView.start();
            }
        });
        showRange();
    }

    @Override
    protected void initData() {
        mVideoView.setVideoPath(getPath());
        // Playback loops inside the chosen window.
        mVideoView.setOnPreparedListener(mp -> mVideoView.start());
        mVideoView.setOnCompletionListener(mp -> {
            // On completion playback jumps back to startMs.
            mVideoView.seekTo((int) startMs);
            mVideoView.start();
        });
    }

    private void showRange() {
        // The end is clamped to the duration: duration 15,000 and start 0 show "00:00 - 00:15".
        long end = Math.min(durationMs, startMs + MAX_DURATION_MS);
        mTvRange.setText(formatTime(startMs) + " - " + formatTime(end));
    }

    private static String formatTime(long ms) {
        // Integer division drops the milliseconds, and minutes don't wrap at 60, so 75 minutes
        // shows "75:00".
        long seconds = ms / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Returns 0 on any failure or missing duration; release runs in finally and its own exception
     * is ignored.
     */
    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public String setCenterTitle() {
        return "剪辑视频";
    }

    @Override
    public String setRightText() {
        return "完成";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        mVideoView.pause();
        showProgressBar();
        // Copies the start into a local so the background job uses the value at the time of the
        // tap.
        long from = startMs;
        // Falls back to the internal cache when external storage is unavailable; the timestamp
        // gives each trim its own file in the directories AppCache clears.
        File out = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "trim_" + System.currentTimeMillis() + ".mp4");
        // Converts ms to µs; an end past the duration just stops at the last sample.
        Observable.fromCallable(() -> trim(getPath(), out.getAbsolutePath(), from * 1000, (from + MAX_DURATION_MS) * 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<String>(this) {
                    @Override
                    protected void onSuccess(String path) {
                        hideProgressBar();
                        VideoPreviewActivity.start(TrimVideoActivity.this, path);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgressBar();
                    }
                });
    }

    /** Copies the samples between the two times (microseconds) of every audio/video track into a new mp4. */
    private static String trim(String src, String dst, long startUs, long endUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            Map<Integer, Integer> trackMap = new HashMap<>();
            // Starts with a 1 MiB buffer, raised to the largest KEY_MAX_INPUT_SIZE any selected
            // track reports, so one sample fits.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Tracks other than audio or video stay unselected, so the extractor never returns
                // their samples.
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    // Maps the extractor's track index to the muxer's; addTrack has to happen
                    // before muxer.start.
                    trackMap.put(i, muxer.addTrack(format));
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(src);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    // The rotation hint must be set before start, so the output keeps the source's
                    // orientation.
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
            } finally {
                retriever.release();
            }
            // Seeks to the previous sync sample so the copy starts on a key frame, which can be
            // slightly before startUs.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                // A negative size means the end of the stream; otherwise the loop stops at the
                // first sample, from any track, later than endUs.
                if (info.size < 0 || extractor.getSampleTime() > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    // The first copied sample becomes time zero: with firstUs 30,000,000, a sample
                    // at 30,040,000 is written at 40,000.
                    firstUs = extractor.getSampleTime();
                }
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime() - firstUs;
                // Carries the extractor's sync flag over as the muxer's key-frame flag.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                Integer track = trackMap.get(extractor.getSampleTrackIndex());
                if (track != null) {
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            return dst;
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the screen is not in front.
        mVideoView.pause();
    }
}
