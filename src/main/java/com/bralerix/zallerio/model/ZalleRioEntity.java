package com.bralerix.zallerio.model;

import java.util.List;

/**
 * The server's cool-font list.
 */
public class ZalleRioEntity {
    /**
     * Gson leaves this null when the response has no list.
     */
    public List<ZalleRioResouce> list;
}
