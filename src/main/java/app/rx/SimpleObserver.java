package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava observer whose callbacks do nothing unless a subclass overrides them.
 */
public abstract class SimpleObserver implements Observer<Object> {
    /**
     * Subclasses override only the callbacks they need; any callback left alone, errors included,
     * is ignored.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onComplete() {
    }
}
