package worker;

/** The scheduler's start, run on its own executor. */
public final class ScheduleTask implements Runnable {
    private final WorkScheduler scheduler;

    public ScheduleTask(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        // Runs on the executor thread; scheduled is volatile, so other threads see this write.
        scheduler.scheduled = true;
    }
}
