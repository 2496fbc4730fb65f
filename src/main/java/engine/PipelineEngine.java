package engine;

import pipeline.PipelineItem;

/**
 * Hooks around reads and writes of a pipeline's shared data.
 */
public interface PipelineEngine {
    /**
     * Reads and writes each get a before and an after hook, given the item.
     */
    void beforeRead(PipelineItem item);

    void afterRead(PipelineItem item);

    void beforeWrite(PipelineItem item);

    void afterWrite(PipelineItem item);
}
