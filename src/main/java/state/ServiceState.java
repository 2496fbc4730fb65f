package state;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The keyboard state service's registry: pipeline items by pipeline name.
 */
public class ServiceState {
    /**
     * Not synchronized here; StateService.createPipeline guards its additions.
     */
    public final Map<String, List> itemsByName = new HashMap<>();
}
