package pipeline;

/**
 * Told when a pipeline item is unregistered.
 */
public interface PipelineListener {
    /**
     * Called with the item that was unregistered from the pipeline.
     */
    void onUnregistered(PipelineItem item);
}
