/*
 * Named base with a shared data map; subclasses supply the engine.
 */
package pipeline;

import java.util.HashMap;

import engine.PipelineEngine;

public abstract class Pipeline {
    public String name;
    public HashMap data = new HashMap();

    public abstract PipelineEngine getEngine();

    public Pipeline(String name) {
        this.name = name;
    }
}
