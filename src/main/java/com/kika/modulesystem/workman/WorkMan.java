package com.kika.modulesystem.workman;

/**
 * The module system's work runner: callbacks handed the result of submitted work.
 */
public final class WorkMan {
    public interface WorkSubmitCallback {
        void done(Object value);
    }
}
