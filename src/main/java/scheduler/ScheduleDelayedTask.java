/*
 * Task run through TaskRunner that stores, for one EventRecord, a next call time equal to the
 * scheduler clock's current time plus delayMs, and returns null.
 */
package scheduler;

import events.EventRecord;

import tasks.TaskRunner;

public final class ScheduleDelayedTask implements TaskRunner.Task2 {

    public final Scheduler scheduling;
  public final EventRecord request;
  public final long delayMs;

  public ScheduleDelayedTask(
      Scheduler scheduling,
      EventRecord request,
      long delayMs) {
    this.scheduling = scheduling;
    this.request = request;
    this.delayMs = delayMs;
  }

  @Override
  public final Object execute() {
    Scheduler owner = scheduling;
    EventRecord pending = request;
    long delay = delayMs;
      // The time is read when the task executes, not when it is built: a clock at 10000 with a
      // 5000 delay stores 15000.
      owner.eventStore.setNextCallTime(pending, owner.clock.getTime()
          + delay);
    return null;
  }
}
