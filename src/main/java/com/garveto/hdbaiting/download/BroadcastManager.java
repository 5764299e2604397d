package com.garveto.hdbaiting.download;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps observers in registration order without duplicates.
 */
class BroadcastManager {
    List<Receiver> observers = new ArrayList();

    public BroadcastManager() {
    }

    /**
     * Adds the specified observer to the list of observers. If it is already
     * registered, it is not added a second time.
     *
     * @param observer
     *            the Observer to add.
     */
    public void addObserver(Receiver observer) {
        if (observer == null) {
            throw new NullPointerException();
        }
        synchronized (this) {
            if (!observers.contains(observer))
                observers.add(observer);
        }
    }

    /**
     * Returns the number of registered observers.
     *
     * @return the number of observers.
     */
    public int countObservers() {
        // Reads the size without the lock, so it may be stale while another thread is registering.
        return observers.size();
    }

    /**
     * Removes the specified observer from the list of observers. Passing null
     * won't do anything.
     *
     * @param observer
     *            the observer to remove.
     */
    public synchronized void deleteObserver(Receiver observer) {
        observers.remove(observer);
    }

    /**
     * Removes all observers from the list of observers.
     */
    public synchronized void deleteObservers() {
        observers.clear();
    }

    /**
     * Calls {@code onReceiver()} on every registered observer with the given
     * argument.
     */
    public void notifyObservers(Object arg) {
        // Snapshots under the lock and notifies outside it. Receivers may add or remove observers
        // during a round without affecting it. Each receiver runs on the caller's thread.
        Receiver[] arrays;
        synchronized (this) {
            int size = observers.size();
            arrays = new Receiver[size];
            observers.toArray(arrays);
        }
        for (Receiver u : arrays) {
            u.onReceiver(arg);
        }
    }
}
