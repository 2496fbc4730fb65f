package service;

/** Listener that the app registers on the ServiceManager. */
public interface ServiceListener {
}
