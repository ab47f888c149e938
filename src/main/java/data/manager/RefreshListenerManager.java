/*
 * Collects DateListener objects in one shared list, and notifyRefresh calls onDateRefresh on each
 * in registration order. The instance is created once under a class lock with a volatile field,
 * and register ignores null and duplicates.
 */
package data.manager;

import app.base.DateListener;

import java.util.ArrayList;


public class RefreshListenerManager {

    public static volatile RefreshListenerManager instance = null;
    public ArrayList<DateListener> listeners = null;

    public RefreshListenerManager() {
        listeners = new ArrayList<>();
    }

    public static RefreshListenerManager getInstance() {
        if (instance == null) {
            synchronized (RefreshListenerManager.class) {
                if (instance == null) instance = new RefreshListenerManager();
            }
        }
        return instance;
    }

    public void register(DateListener listener) {
        if (listener == null) return;
        // contains uses equals, so a listener equal to one already in the list is treated as
        // registered.
        if (!listeners.contains(listener)) listeners.add(listener);
    }


    public void notifyRefresh() {
        if (listeners != null && !listeners.isEmpty()) {
            for (DateListener listener : listeners) {
                listener.onDateRefresh();
            }
        }
    }
}
