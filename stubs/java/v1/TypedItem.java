package v1;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served by Maven Central): an
 * adapter item that names its view type.
 */
public interface TypedItem {
    int getItemType();
}
