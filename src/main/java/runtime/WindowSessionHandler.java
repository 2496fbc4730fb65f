package runtime;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Passes every window-session call on to the real session, unwrapping the exception it throws. */
public final class WindowSessionHandler implements InvocationHandler {
    private final Object session;

    public WindowSessionHandler(Object session) {
        this.session = session;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            // Every method, Object's included, goes to the session.
            return method.invoke(session, args);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause gives callers the session's own exception instead of the
            // reflection wrapper.
            throw e.getCause();
        }
    }
}
