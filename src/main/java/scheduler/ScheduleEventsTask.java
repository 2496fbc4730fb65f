/*
 * Task that first marks the given events as sent, then stores the record's next call time as the
 * scheduler clock's current time plus delayMs, returning null.
 */
package scheduler;

import events.EventRecord;

import tasks.TaskRunner;

public final class ScheduleEventsTask implements TaskRunner.Task2 {

    public final Scheduler scheduling;
    public final Iterable events;
    public final EventRecord request;

    public final long delayMs;

    public ScheduleEventsTask(Scheduler scheduling, Iterable events, EventRecord request, long delayMs) {
        this.scheduling = scheduling;
        this.events = events;
        this.request = request;
        this.delayMs = delayMs;
    }

    @Override
    public final Object execute() {
        Scheduler owner = scheduling;
        Iterable iter = events;
        EventRecord pending = request;
        long delay = delayMs;
          // Both store calls run inside this one execute, with the sent marking first and the
          // clock read afterwards.
          owner.eventStore.markSent(iter);
          owner.eventStore.setNextCallTime(pending, owner.clock.getTime() + delay);
        return null;
    }
}
