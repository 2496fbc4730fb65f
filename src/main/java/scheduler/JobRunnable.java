/*
 * Runs one scheduling attempt for an EventRecord. It first submits a task built from the event
 * store to the task runner, then checks connectivity: offline hands the record to a
 * RescheduleTask, online dispatches it at once. A TaskException sends the record back through the
 * scheduler's logger with the next attempt number, and onSchedulingFinished runs in every case.
 */
package scheduler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

import events.EventRecord;

import store.EventStore;

import tasks.TaskException;

public final class JobRunnable implements Runnable {
  @Override
  public void run() {
      try {
          final EventStore store = scheduling.eventStore;
          Objects.requireNonNull(store);
          scheduling.taskRunner.run(new androidx.camera.core.impl.m_2(
              store,
              3
          ));

          NetworkInfo activeNetworkInfo = ((ConnectivityManager) scheduling.context
              .getSystemService(Context.CONNECTIVITY_SERVICE))
              .getActiveNetworkInfo();
          // A null NetworkInfo means there is no active network, so it counts as offline just like
          // an unconnected one.
          boolean networkAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();
          if (!networkAvailable) {
              // Without a connection the record is handed to a task instead of being sent now.
              scheduling.taskRunner.run(new RescheduleTask(scheduling, record, attempt));
          } else {
              scheduling.dispatch(record, attempt);
          }
      } catch (TaskException e) {
          // Failing during attempt 2, for example, schedules the same record as attempt 3.
          scheduling.logger.schedule(record, attempt + 1);
      } finally {
          // In finally so the completion callback runs after success, a TaskException or any other
          // throw.
          onSchedulingFinished.run();
      }
  }

    public final Scheduler scheduling;
    public final int attempt;
    public final EventRecord record;
  public final Runnable onSchedulingFinished;

  public JobRunnable(
      Scheduler scheduling,
      EventRecord intent,
      int attemptNumber,
      Runnable onJobFinished) {
    this.scheduling = scheduling;
    this.record = intent;
    this.attempt = attemptNumber;
    this.onSchedulingFinished = onJobFinished;
  }
}
