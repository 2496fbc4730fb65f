/*
 * Keeps one Pipeline per pipeline name in pipelines and, in the inherited itemsByName map, a list
 * of every PipelineItem created under that name. createPipeline makes the pipeline on its first
 * request and appends a new item on each call, so the same name asked for twice yields two items
 * sharing one pipeline. onUnregistered, the PipelineListener callback, only clears the item's
 * pipeline reference and leaves the item in its list.
 */
package service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import engine.PipelineEngine;
import pipeline.Pipeline;
import pipeline.PipelineItem;
import pipeline.PipelineListener;
import state.ServiceState;

/**
 * Keyboard state: named pipelines whose items share one data map; a module registers an item
 * under its own name and unregisters it when it goes.
 */
public final class StateService extends ServiceState implements PipelineListener {
    public final HashMap<String, Pipeline> pipelines = new HashMap<>();

    /**
     * Synchronized so that two callers asking for the same new pipeline name share one pipeline
     * and one item list rather than each putting its own into the maps.
     */
    public synchronized PipelineItem createPipeline(String name, String pipelineName) {
        Pipeline pipeline = pipelines.get(pipelineName);
        if (pipeline == null) {
            pipeline = new Pipeline(pipelineName) {
                @Override
                public PipelineEngine getEngine() {
                    return null;
                }
            };
            pipelines.put(pipelineName, pipeline);
        }
        PipelineItem item = new PipelineItem(name, pipeline, this);
        List list = itemsByName.get(pipelineName);
        if (list == null) {
            list = new ArrayList();
            itemsByName.put(pipelineName, list);
        }
        list.add(item);
        return item;
    }

    @Override
    public void onUnregistered(PipelineItem item) {
        item.pipeline = null;
    }
}
