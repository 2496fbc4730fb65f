/*
 * A handle on a Pipeline that reads and writes the pipeline's shared data map, wrapping each
 * access in the engine's before and after hooks when getEngine returns non-null. unregister
 * removes the handle from the ServiceState list kept for the pipeline's name and then tells the
 * listener.
 */
package pipeline;

import java.util.List;
import java.util.Objects;

import state.ServiceState;

import locator.ServiceLocator;
import locator.ServiceType;

public final class PipelineItem {
    public Pipeline pipeline;
    public String key;
    public PipelineListener listener;

    public PipelineItem(String key, Pipeline pipeline, PipelineListener listener) {
        this.key = key;
        this.pipeline = pipeline;
        this.listener = listener;
    }

    /**
     * Reads the fixed key "reset_size_pipeline", not this item's key; with no pipeline it returns
     * null.
     */
    public final Object getResetSize() {
        Pipeline pipeline = this.pipeline;
        if (pipeline == null) {
            return null;
        }
        if (pipeline.getEngine() != null) {
            this.pipeline.getEngine().beforeRead(this);
            Object obj = this.pipeline.data.get("reset_size_pipeline");
            this.pipeline.getEngine().afterRead(this);
            return obj;
        }
        return this.pipeline.data.get("reset_size_pipeline");
    }

    /**
     * Returns this even when pipeline is null and nothing is stored, so calls can be chained.
     */
    public final PipelineItem putValue(String key, Object value) {
        Pipeline pipeline = this.pipeline;
        if (pipeline == null) {
            return this;
        }
        if (pipeline.getEngine() != null) {
            this.pipeline.getEngine().beforeWrite(this);
            this.pipeline.data.put(key, value);
            this.pipeline.getEngine().afterWrite(this);
        } else {
            this.pipeline.data.put(key, value);
        }
        return this;
    }

    public final void unregister() {
        ServiceState serviceState = (ServiceState) ServiceLocator.getService(ServiceType.SERVICE_STATE);
        Objects.requireNonNull(serviceState);
        String name = this.pipeline.name;
        List list = (List) serviceState.itemsByName.get(name);
        // A missing or empty list skips removal, but the listener is still told.
        if (list != null && list.size() != 0) {
            list.remove(this);
        }
        this.listener.onUnregistered(this);
    }
}
