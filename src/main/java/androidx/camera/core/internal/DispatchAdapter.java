/*
 * Implements several unrelated callback interfaces in one stateless class whose only field is a
 * mode fixed at construction, with twelve shared instances for common modes. apply, fromBundle and
 * createInterceptors branch on mode, and createExtractors always delegates to createInterceptors.
 * fromBundle decodes one of four media types from a Bundle: MediaMetadata, an ad group, a track
 * selection override or track selection parameters. The remaining methods ignore mode and either
 * forward the argument, return a completed Task or only check and cast their argument.
 */
package androidx.camera.core.internal;

import adplayback.AdPlaybackState;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import app.error.ErrorMonitor;
import app.error.MultiBundleHandler;

import basic.BasicExtractor;

import callbacks.Consumer;

import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import completion.CompletionState;

import encoding.Encoding;

import errorhandling.ErrorPlugins;

import eventstore.SQLiteEventStore;

import extractor.Extractor;
import extractor.ExtractorDefaults;
import extractor.ExtractorsFactory;

import fetch.FetchResult;

import flagged.FlaggedExtractor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mediautil.Assertions;

import player.Bundleable;
import player.MediaMetadata;
import player.Rating;

import runtime.Intrinsics;

import trackselection.DefaultTrackSelector;
import trackselection.TrackSelectionParameters;

/**
 * Shared implementation of several callback interfaces; {@link #mode} selects the behaviour.
 */
public final class DispatchAdapter implements Preview.SurfaceProvider, FeatureManager.Callback, SQLiteEventStore.Function,
        Bundleable.Creator, ExtractorsFactory, SuccessContinuation, OnCompleteListener, Consumer {
    /**
     * Shared instances for modes 0 to 8 and 10 to 12; there is no instance for 9, but the public
     * constructor accepts any int.
     */
    public static final DispatchAdapter MODE_ZERO = new DispatchAdapter(0);
    public static final DispatchAdapter MODE_ONE = new DispatchAdapter(1);
    public static final DispatchAdapter MODE_TWO = new DispatchAdapter(2);
    public static final DispatchAdapter MODE_THREE = new DispatchAdapter(3);
    public static final DispatchAdapter MODE_FOUR = new DispatchAdapter(4);
    public static final DispatchAdapter MODE_FIVE = new DispatchAdapter(5);
    public static final DispatchAdapter MODE_SIX = new DispatchAdapter(6);
    public static final DispatchAdapter MODE_SEVEN = new DispatchAdapter(7);
    public static final DispatchAdapter MODE_EIGHT = new DispatchAdapter(8);
    public static final DispatchAdapter MODE_TEN = new DispatchAdapter(10);
    public static final DispatchAdapter MODE_ELEVEN = new DispatchAdapter(11);
    public static final DispatchAdapter MODE_TWELVE = new DispatchAdapter(12);
    public final int mode;

    /**
     * Mode 5 gives one FlaggedExtractor built with 0, and any other mode gives one BasicExtractor.
     * Each call builds a new array and a new extractor, so callers never share extractor state.
     */
    public final Extractor[] createInterceptors() {
        switch (mode) {
            case 5:
                return new Extractor[]{new FlaggedExtractor(0)};
            default:
                return new Extractor[]{new BasicExtractor()};
        }
    }

    @Override
    public final Object apply(Object o1) {
        // Mode 2 treats o1 as a SQLiteDatabase and every other mode treats it as a Cursor, so a
        // mismatched argument throws ClassCastException.
        switch (mode) {
            case 2:
                {
                    SQLiteDatabase database = (SQLiteDatabase) o1;
                    Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    // The join yields one row per event, and distinct collapses them. For example,
                    // a context with three events returns one row, and contexts with no events are
                    // left out.
                    return (List) SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]), MultiBundleHandler.CURSOR_MAPPER);
                }
            default:
                // Advances the cursor and returns the boxed result, which is false once it has
                // moved past the last row.
                return ((Cursor) o1).moveToNext();
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        int currentMode = mode;
        boolean valid = true;
        // Mode 4 builds MediaMetadata, 7 an ad group, 8 a selection override, and any other mode
        // TrackSelectionParameters.
        switch (currentMode) {
            case 4:
                {
                    MediaMetadata.Builder builder = new MediaMetadata.Builder();
                    // A missing text key leaves the field null, because getCharSequence returns
                    // null for absent keys.
                    builder.title = bundle.getCharSequence(MediaMetadata.keyForField(0));
                    builder.artist = bundle.getCharSequence(MediaMetadata.keyForField(1));
                    builder.albumTitle = bundle.getCharSequence(MediaMetadata.keyForField(2));
                    builder.albumArtist = bundle.getCharSequence(MediaMetadata.keyForField(3));
                    builder.displayTitle = bundle.getCharSequence(MediaMetadata.keyForField(4));
                    builder.subtitle = bundle.getCharSequence(MediaMetadata.keyForField(5));
                    builder.description = bundle.getCharSequence(MediaMetadata.keyForField(6));
                    builder.mediaUri = (Uri) bundle.getParcelable(MediaMetadata.keyForField(7));
                    byte[] artworkData = bundle.getByteArray(MediaMetadata.keyForField(10));
                    // The type is null unless its key is present, so an absent key stays distinct
                    // from a stored 0.
                    Integer artworkDataType = bundle.containsKey(MediaMetadata.keyForField(29)) ? Integer.valueOf(bundle.getInt(MediaMetadata.keyForField(29))) : null;
                    // The artwork bytes are cloned, so later changes to the bundle's array do not
                    // reach the builder.
                    builder.artworkData = artworkData != null ? (byte[]) artworkData.clone() : null;
                    builder.artworkDataType = artworkDataType;
                    builder.artworkUri = (Uri) bundle.getParcelable(MediaMetadata.keyForField(11));
                    builder.writer = bundle.getCharSequence(MediaMetadata.keyForField(22));
                    builder.composer = bundle.getCharSequence(MediaMetadata.keyForField(23));
                    builder.conductor = bundle.getCharSequence(MediaMetadata.keyForField(24));
                    builder.genre = bundle.getCharSequence(MediaMetadata.keyForField(27));
                    builder.compilation = bundle.getCharSequence(MediaMetadata.keyForField(28));
                    builder.station = bundle.getCharSequence(MediaMetadata.keyForField(30));
                    builder.extras = bundle.getBundle(MediaMetadata.keyForField(1000));
                    // Ratings are stored as nested bundles; a present key that maps to null leaves
                    // the rating unset.
                    if (bundle.containsKey(MediaMetadata.keyForField(8))) {
                        Bundle ratingBundle = bundle.getBundle(MediaMetadata.keyForField(8));
                        if (ratingBundle != null) {
                            builder.userRating = (Rating) Rating.CREATOR.fromBundle(ratingBundle);
                        }
                    }
                    if (bundle.containsKey(MediaMetadata.keyForField(9))) {
                        Bundle ratingBundle = bundle.getBundle(MediaMetadata.keyForField(9));
                        if (ratingBundle != null) {
                            builder.overallRating = (Rating) Rating.CREATOR.fromBundle(ratingBundle);
                        }
                    }
                    // Each int or boolean field is set only when its key is present, so absent
                    // fields keep the builder's value instead of getInt's default 0.
                    if (bundle.containsKey(MediaMetadata.keyForField(12))) {
                        builder.trackNumber = bundle.getInt(MediaMetadata.keyForField(12));
                    }
                    if (bundle.containsKey(MediaMetadata.keyForField(13))) {
                        builder.totalTrackCount = bundle.getInt(MediaMetadata.keyForField(13));
                    }
                    if (bundle.containsKey(MediaMetadata.keyForField(14))) {
                        builder.folderType = bundle.getInt(MediaMetadata.keyForField(14));
                    }
                    if (bundle.containsKey(MediaMetadata.keyForField(15))) {
                        builder.isPlayable = bundle.getBoolean(MediaMetadata.keyForField(15));
                    }
                    if (bundle.containsKey(MediaMetadata.keyForField(16))) {
                        builder.recordingYear = bundle.getInt(MediaMetadata.keyForField(16));
                    }
                    if (bundle.containsKey(MediaMetadata.keyForField(17))) {
                        builder.recordingMonth = bundle.getInt(MediaMetadata.keyForField(17));
                    }
                    if (bundle.containsKey(MediaMetadata.keyForField(18))) {
                        builder.recordingDay = bundle.getInt(MediaMetadata.keyForField(18));
                    }
                    if (bundle.containsKey(MediaMetadata.keyForField(19))) {
                        builder.releaseYear = bundle.getInt(MediaMetadata.keyForField(19));
                    }
                    if (bundle.containsKey(MediaMetadata.keyForField(20))) {
                        builder.releaseMonth = bundle.getInt(MediaMetadata.keyForField(20));
                    }
                    if (bundle.containsKey(MediaMetadata.keyForField(21))) {
                        builder.releaseDay = bundle.getInt(MediaMetadata.keyForField(21));
                    }
                    if (bundle.containsKey(MediaMetadata.keyForField(25))) {
                        builder.discNumber = bundle.getInt(MediaMetadata.keyForField(25));
                    }
                    if (bundle.containsKey(MediaMetadata.keyForField(26))) {
                        builder.totalDiscCount = bundle.getInt(MediaMetadata.keyForField(26));
                    }
                    return new MediaMetadata(builder);
                }
            case 7:
                {
                    long timeUs = bundle.getLong(AdPlaybackState.AdGroup.keyForField(0));
                    // A missing count reads as -1, while a missing time or resume offset reads as
                    // 0 and a missing server-side flag as false.
                    int count = bundle.getInt(AdPlaybackState.AdGroup.keyForField(1), -1);
                    ArrayList uris = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.keyForField(2));
                    int[] states = bundle.getIntArray(AdPlaybackState.AdGroup.keyForField(3));
                    long[] durationsUs = bundle.getLongArray(AdPlaybackState.AdGroup.keyForField(4));
                    long contentResumeOffsetUs = bundle.getLong(AdPlaybackState.AdGroup.keyForField(5));
                    boolean isServerSideInserted = bundle.getBoolean(AdPlaybackState.AdGroup.keyForField(6));
                    AdPlaybackState.AdGroup adGroup;
                    // Missing arrays become empty ones, so the ad group never receives null. For
                    // example, a bundle holding only the time key yields count -1 and empty state,
                    // URI and duration arrays.
                    adGroup = new AdPlaybackState.AdGroup(timeUs, count, states == null ? new int[0] : states,
                            uris == null ? new Uri[0] : (Uri[]) uris.toArray(new Uri[0]),
                            durationsUs == null ? new long[0] : durationsUs, contentResumeOffsetUs, isServerSideInserted);
                    return adGroup;
                }
            case 8:
                {
                    // groupIndex and type default to -1, so a missing key fails the check below.
                    int groupIndex = bundle.getInt(DefaultTrackSelector.SelectionOverride.keyForField(0), -1);
                    int[] tracks = bundle.getIntArray(DefaultTrackSelector.SelectionOverride.keyForField(1));
                    int type = bundle.getInt(DefaultTrackSelector.SelectionOverride.keyForField(2), -1);
                    // valid is true at this point, so the argument is groupIndex >= 0 && type >=
                    // 0. For example, groupIndex 2 with type -1 is rejected.
                    Assertions.checkArgument(groupIndex < 0 || type < 0 ? false : valid);
                    // The track array is required; a bundle without it throws here.
                    Objects.requireNonNull(tracks);
                    return new DefaultTrackSelector.SelectionOverride(groupIndex, tracks, type);
                }
            default:
                {
                    TrackSelectionParameters defaults = TrackSelectionParameters.DEFAULT;
                    // The builder reads its fields from the bundle; the DEFAULT value read above
                    // is not passed in.
                    TrackSelectionParameters.Builder builder = new TrackSelectionParameters.Builder(bundle);
                    return new TrackSelectionParameters(builder);
                }
        }
    }

    public DispatchAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object o1) {
        // Any argument that is not a Throwable throws ClassCastException here.
        Throwable error = (Throwable) o1;
        int pluginMode = ErrorPlugins.mode;
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (mode) {
            default:
                {
                    int flags = ExtractorDefaults.DEFAULT_FLAGS;
                    return createInterceptors();
                }
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        ErrorMonitor monitor = ErrorMonitor.INSTANCE;
    }

    @Override
    public final void onComplete(Task task) {
        CompletionState state = CompletionState.INSTANCE;
        // A null task throws here; a non-null task is not read.
        Intrinsics.checkNotNullParameter(task, "it");
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest request) {
        // Forwards every surface request unchanged.
        CameraUseCaseAdapter.provideSurface(request);
    }

    @Override
    public final Task then(Object o1) {
        FetchResult result = (FetchResult) o1;
        // The FetchResult cast must succeed; the returned Task is already complete with a null
        // result, so a chained continuation can run without waiting.
        return Tasks.forResult(null);
    }
}
