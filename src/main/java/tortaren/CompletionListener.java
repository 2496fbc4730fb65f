/*
 * Single callback signalling that some piece of work has finished.
 */
package tortaren;

public interface CompletionListener {
    public abstract void onDone();
}
