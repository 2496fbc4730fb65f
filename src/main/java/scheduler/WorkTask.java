/*
 * Acts as several callbacks at once, with target, arg and kind cast to each interface method's
 * types. execute records one INVALID_PAYLOD drop metric per map entry on the scheduler. invoke
 * fires a player or analytics listener callback chosen by kind, and onIterationDone checks that
 * every set flag has event info before calling onEvents. create builds an immutable list with one
 * TextTrackInfo per track in a group, and onComplete hands the stored intent back to the
 * EnhancedIntentService.
 */
package scheduler;

import android.content.Intent;
import android.util.SparseArray;

import checks.CollectionChecks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.b0_2;
import com.google.firebase.messaging.EnhancedIntentService;

import health.DropInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import listeners.EventFlags;
import listeners.ListenerGroup;

import player.PlaybackState;
import player.PlayerApi;
import player.PlayerImpl;

import playeranalytics.EventCollector;
import playeranalytics.PlayerEventsListener;

import source.TrackSet;

import tasks.TaskRunner;

import tracks.TrackChooser;
import tracks.TrackSelections;

public final class WorkTask implements TaskRunner.Task2, ListenerGroup.Event, ListenerGroup.IterationDone, TrackChooser.TrackInfo.Factory, OnCompleteListener {
    public final Object target;
    public final Object arg;
    public final int kind;

    public WorkTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object execute() {
        Scheduler owner = (Scheduler) target;
        Map<String, Integer> map = (Map<String, Integer>) arg;
        // Each entry's value is passed first and its key last, so {"x": 3} leads to record(3,
        // INVALID_PAYLOD, "x").
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            owner.metrics.record(entry.getValue(), DropInfo.Reason.INVALID_PAYLOD, entry.getKey());
        }
        return null;
    }

    @Override
    public void invoke(Object obj) {
        // Kind 1 sends the PlaybackState's track groups with the selections from arg, kind 2
        // reports player release, and kind 4 fires onLoadingChanged then onIsLoadingChanged. Any
        // other value, including 3, reports DRM keys loaded.
        switch (kind) {
            case 1:
                PlaybackState playbackState = (PlaybackState) target;
                TrackSelections selections = (TrackSelections) arg;
                PlayerApi.Listener playerListener = (PlayerApi.Listener) obj;

                int i = PlayerImpl.idCounter;

                playerListener.onTracksChanged(playbackState.trackGroups, selections);
                break;

            case 2:
                ((PlayerEventsListener)obj).onPlayerReleased();
                break;

            case 4:
                PlayerEventsListener eventsListener = (PlayerEventsListener) obj;
                eventsListener.onLoadingChanged();
                eventsListener.onIsLoadingChanged();
                break;

            default:
                ((PlayerEventsListener)obj).onDrmKeysLoaded();
                break;
        }
    }

    @Override
    public void onIterationDone(Object obj, EventFlags flags) {
        EventCollector collector = (EventCollector) target;
        PlayerEventsListener eventsListener = (PlayerEventsListener) obj;
        SparseArray sparseArray = new SparseArray(flags.size());
        // Every flag must have an entry in collector.eventInfos; a missing one throws
        // NullPointerException before onEvents is called.
        for (int i = 0; i < flags.size(); i++) {
            PlayerEventsListener.EventInfo eventInfo = (PlayerEventsListener.EventInfo) collector.eventInfos.get(flags.get(i));
            Objects.requireNonNull(eventInfo);
            sparseArray.append(flags.get(i), eventInfo);
        }
        eventsListener.onEvents();
    }

    @Override
    public List create(int i, TrackSet trackGroup, int[] supports) {
        TrackChooser.Settings settings = (TrackChooser.Settings) target;
        String str = (String) arg;
        b0_2<Integer> formatOrder = TrackChooser.formatOrder;
        com.google.common.collect.o_2.b builder = com.google.common.collect.o_2.b;
        // The list starts with room for 4 items and grows only when a track would not fit.
        CollectionChecks.checkNonNegative(4, "initialCapacity");
        int trackIndex = 0;
        Object[] items = new Object[4];
        int count = 0;
        while (trackIndex < trackGroup.length) {
            TrackChooser.TextTrackInfo trackInfo = new TrackChooser.TextTrackInfo(i, trackGroup, trackIndex, settings, supports[trackIndex], str);
            int newCount = count + 1;
            // Grows when the next count exceeds the array: the fifth track gives newCount 5
            // against length 4, so the items are copied into a larger array sized from the current
            // length and the needed count.
            if (items.length < newCount) {
                items = Arrays.copyOf(items, com.google.common.collect.m_2.b.b(items.length, newCount));
            }
            items[count] = trackInfo;
            trackIndex++;
            count = newCount;
        }
        // Only the first count slots become the list, so a group with no tracks yields an empty
        // list.
        return com.google.common.collect.o_2.i(items, count);
    }

    @Override
    public void onComplete(Task task) {
        EnhancedIntentService service = (EnhancedIntentService) target;
        Intent intent = (Intent) arg;
        int i = EnhancedIntentService.f_3;
        service.a(intent);
    }
}
