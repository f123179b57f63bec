/*
 * An in-process event bus keyed by arbitrary tags. Each observe call creates a new PublishSubject
 * and adds it to its tag's list; post pushes content to every subject under that tag, so
 * subscribers see only events posted after they subscribe. To drop an observer, pass the
 * Observable that observe returned to removeObserver; a tag's entry is removed once its list is
 * empty.
 */
package com.cylavio.zhss.util;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

public class RxBus {
    /**
     * Maps each tag to its subjects, with one subject per observe call.
     */
    private ConcurrentHashMap<Object, List<Subject>> observers = new ConcurrentHashMap<>();

    @NonNull
    public static RxBus getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the single instance exactly once.
     */
    private static class InstanceHolder {
        private static RxBus instance = new RxBus();
    }

    private RxBus() {
    }

    @NonNull
    public <T> Observable<T> observeClass(@NonNull Class<T> eventClass) {
        // Class events are keyed by the class's name string, so post must use eventClass.getName()
        // as the tag to reach these observers.
        return observe(eventClass.getName());
    }

    @NonNull
    public <T> Observable<T> observe(@NonNull Object tag) {
        List<Subject> subjects = observers.get(tag);
        if (subjects == null) {
            subjects = new ArrayList<>();
            observers.put(tag, subjects);
        }

        PublishSubject<T> subject = PublishSubject.create();
        subjects.add(subject);

        return subject;
    }

    public <T> void unobserveClass(@NonNull Class<T> eventClass, @NonNull Observable observable) {
        removeObserver(eventClass.getName(), observable);
    }

    public void removeObserver(@NonNull Object tag, @NonNull Observable observable) {
        List<Subject> subjects = observers.get(tag);
        if (subjects != null) {
            // Removal uses equality with the stored subject, so only the exact Observable returned
            // by observe is matched; one derived from it, for example through map, is not.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                observers.remove(tag);
            }
        }
    }

    public void removeAllObservers(@NonNull Object tag) {
        post(tag.getClass().getName(),tag);
    }


    public void post(@NonNull Object tag, @NonNull Object content) {
        List<Subject> subjects = observers.get(tag);

        if (subjects != null && !subjects.isEmpty()) {
            for (Subject subject : subjects) {
                // onNext runs synchronously on the posting thread, once for each subject in order.
                subject.onNext(content);
            }
        }
    }
}
