/*
 * A single final class serves as many single-method callbacks, and a preset instance is handed to
 * whichever interface needs one. Only fromBundle reads the kind field; it picks which object type
 * a Bundle is decoded into. Every other method acts the same for all kinds: onComplete stores a
 * push token, getScore ranks codecs, createExtractors returns one FormatExtractor, the
 * one-argument invoke reports a first rendered frame, and then returns 403. The remaining
 * callbacks do nothing. The only state is the immutable kind.
 */
package app.error;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import ads.AdPlaybackState;

import checks.NullChecks;

import collect.IntArrays;

import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import failure.FailureHandler;

import formats.FormatExtractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import mediacodec.CodecInfo;
import mediacodec.CodecLookup;

import messaging.MessageBuilders;
import messaging.TokenEvent;

import player.BundleRecord;
import player.Bundleable;
import player.HeartRating;
import player.MediaItem;
import player.PercentageRating;
import player.Player;
import player.Rating;
import player.StarRating;
import player.ThumbRating;
import player.Tracks;

import push.PushClient;

import pushcore.PushSession;
import pushcore.PushStore;

import source.TrackGroup;

import trackselection.TrackSelectionOverrides;
import trackselection.TrackSelector;

import util.BundleUtil;
import util.FlagSet;
import util.ListenerSet;

/**
 * Shared implementation of several callbacks; {@code kind} selects the behaviour.
 */
public final class BundleDecoder implements FeatureManager.Callback, FailureHandler, Bundleable.Creator,
        ListenerSet.Event, ListenerSet.IterationFinishedEvent, ExtractorsFactory, CodecLookup.ScoreProvider,
        Continuation, OnCompleteListener {
    /**
     * Preset instances, one per kind number; for example, KIND_2 decodes a BundleRecord, and
     * KIND_0 falls through to the track-override branch.
     */
    public static final BundleDecoder KIND_0 = new BundleDecoder(0);

    public static final BundleDecoder KIND_1 = new BundleDecoder(1);

    public static final BundleDecoder KIND_2 = new BundleDecoder(2);

    public static final BundleDecoder KIND_3 = new BundleDecoder(3);

    public static final BundleDecoder KIND_4 = new BundleDecoder(4);

    public static final BundleDecoder KIND_5 = new BundleDecoder(5);

    public static final BundleDecoder KIND_6 = new BundleDecoder(6);

    public static final BundleDecoder KIND_7 = new BundleDecoder(7);

    public static final BundleDecoder KIND_8 = new BundleDecoder(8);

    public static final BundleDecoder KIND_9 = new BundleDecoder(9);

    public static final BundleDecoder KIND_10 = new BundleDecoder(10);

    public static final BundleDecoder KIND_12 = new BundleDecoder(12);

    public static final BundleDecoder KIND_13 = new BundleDecoder(13);

    public static final BundleDecoder KIND_14 = new BundleDecoder(14);

    /**
     * Fixed at construction and read only by fromBundle's switch; kinds without their own case use
     * the default branch.
     */
    public final int kind;

    public BundleDecoder(int i10) {
        this.kind = i10;
    }

    /**
     * Where a key is absent, the bundle getters fall back to defaults. An absent required track
     * group throws instead.
     */
    @Override // player.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        try {
            switch (kind) {
                case 2:
                    return new BundleRecord(bundle);
                case 4:
                    // Three longs and two floats are read under field keys 0 to 4, and each uses
                    // its own default when the key is missing.
                    return new MediaItem.LiveConfiguration(
                            bundle.getLong(MediaItem.LiveConfiguration.keyForField(0), -9223372036854775807L),
                            bundle.getLong(MediaItem.LiveConfiguration.keyForField(1), -9223372036854775807L),
                            bundle.getLong(MediaItem.LiveConfiguration.keyForField(2), -9223372036854775807L),
                            bundle.getFloat(MediaItem.LiveConfiguration.keyForField(3), -3.4028235E38F),
                            bundle.getFloat(MediaItem.LiveConfiguration.keyForField(4), -3.4028235E38F));
                case 5: {
                    // A missing type key gives -1. That value, like any value outside 0 to 3,
                    // reaches the IllegalArgumentException.
                    int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                    Bundleable rating;
                    if (ratingType == 0) {
                        rating = HeartRating.CREATOR.fromBundle(bundle);
                    } else if (ratingType == 1) {
                        rating = PercentageRating.CREATOR.fromBundle(bundle);
                    } else if (ratingType == 2) {
                        rating = StarRating.CREATOR.fromBundle(bundle);
                    } else if (ratingType == 3) {
                        rating = ThumbRating.CREATOR.fromBundle(bundle);
                    } else {
                        throw new IllegalArgumentException(android.support.v4.media.a_2.c(31,
                                "Unknown RatingType: ", ratingType));
                    }
                    return (Rating) rating;
                }
                case 6: {
                    TrackGroup group = (TrackGroup) BundleUtil.fromNullableBundle(TrackGroup.CREATOR,
                            bundle.getBundle(Tracks.Group.keyForField(0)));
                    // The group is required, so a bundle without one fails here with a
                    // NullPointerException.
                    Objects.requireNonNull(group);
                    int[] intArray = bundle.getIntArray(Tracks.Group.keyForField(1));
                    // A missing support array becomes a zero-filled array sized to the group. For
                    // example, a group of length 3 gives {0, 0, 0}. The selection flags below
                    // default to all false in the same way.
                    int[] trackSupport = intArray == null ? new int[group.length] : intArray;
                    int adaptiveSupport = bundle.getInt(Tracks.Group.keyForField(2), -1);
                    boolean[] booleanArray = bundle.getBooleanArray(Tracks.Group.keyForField(3));
                    boolean[] trackSelected = booleanArray == null ? new boolean[group.length] : booleanArray;
                    return new Tracks.Group(group, trackSupport, adaptiveSupport, trackSelected);
                }
                case 10: {
                    ArrayList groupBundles = bundle.getParcelableArrayList(AdPlaybackState.keyForField(1));
                    AdPlaybackState.AdGroup[] adGroups;
                    // With no group list, the state has zero ad groups. Otherwise each entry is
                    // decoded in order through AdGroup.CREATOR.
                    if (groupBundles == null) {
                        adGroups = new AdPlaybackState.AdGroup[0];
                    } else {
                        adGroups = new AdPlaybackState.AdGroup[groupBundles.size()];
                        for (int index = 0; index < groupBundles.size(); index++) {
                            adGroups[index] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.CREATOR
                                    .fromBundle((Bundle) groupBundles.get(index));
                        }
                    }
                    long resumePositionUs = bundle.getLong(AdPlaybackState.keyForField(2), 0L);
                    long durationUs = bundle.getLong(AdPlaybackState.keyForField(3), -9223372036854775807L);
                    // Bundle.getInt returns 0 when the key is absent, so no groups count as
                    // removed.
                    int removedGroupCount = bundle.getInt(AdPlaybackState.keyForField(4));
                    return new AdPlaybackState(adGroups, resumePositionUs, durationUs, removedGroupCount);
                }
                case 11:
                    return new TrackSelector.Parameters(new TrackSelector.ParametersBuilder(bundle));
                default: {
                    Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                    // Kinds 0, 1, 3, 7, 8, 9, 12, 13 and 14 land here, and this branch also
                    // requires the group bundle.
                    Objects.requireNonNull(groupBundle);
                    TrackGroup group = (TrackGroup) TrackGroup.CREATOR.fromBundle(groupBundle);
                    int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                    // Three cases arise. A missing index array gives an override of the group
                    // alone, an empty array gives an empty list, and otherwise the array is
                    // wrapped as a list.
                    return intArray == null ? new TrackSelectionOverrides.TrackOverride(group)
                            : new TrackSelectionOverrides.TrackOverride(group,
                            intArray.length == 0 ? Collections.emptyList() : new IntArrays.IntArrayList(intArray));
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked ones and the NullPointerExceptions above, reaches
            // the caller unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Fails on a null task before anything else runs.
        NullChecks.checkNotNull(task, "task");
        try {
            if (task.isSuccessful()) {
                // The task result is taken as the token string. Failed tasks skip all of the
                // storing.
                String result = (String) task.getResult();
                try {
                    if (PushClient.isReady()) {
                        PushStore store = PushClient.store;
                        SharedPreferences.Editor editor = store.preferences().edit();
                        // The token is saved under a fixed preference key. commit writes
                        // synchronously before the session copy is updated.
                        editor.putString("fcm_device_token_key", result);
                        editor.commit();
                        PushSession session = store.session;
                        // The in-memory session exists only sometimes, and when it is absent only
                        // the preference holds the token.
                        if (session != null) {
                            session.deviceToken = result;
                        }
                    }
                } catch (RuntimeException e) {
                    // Storage errors are reported and logged but not rethrown, so the TokenEvent
                    // below is still created.
                    PushClient.reportError(e);
                    PushClient.logger.log("Exception", e);
                }
                new TokenEvent(result);
            }
        } catch (Exception e) {
            // Any other exception, such as a non-String result failing the cast, ends here, and
            // only a null check runs.
            NullChecks.checkNotNull(MessageBuilders.DEFAULT, "buildMessage");
        }
    }

    @Override // mediacodec.CodecLookup.ScoreProvider
    public final int getScore(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        // A name such as "OMX.google.x" scores 1, and any other name scores 0.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override // util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
    }

    @Override // failure.FailureHandler
    public final void onFailure(Exception e) {
    }

    @Override // extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are ignored, so the result matches the no-argument overload.
        return createExtractors();
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean z10) {
    }

    public final Extractor[] createExtractors() {
        return new Extractor[]{new FormatExtractor()};
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Returns 403 whatever the task's outcome, without reading it.
        return 403;
    }

    // Throws any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure removes the cast, so checked throwables pass through undeclared. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
