/*
 * Holds one app-wide list of DataListener2 objects and passes each sender and body given to
 * dispatchData to every registered listener's onSmsReceived, in registration order. Only the first
 * creation of the instance is synchronized; adding, removing and dispatching use a plain
 * ArrayList.
 */
package data.manager;

import app.listener.DataListener2;

import java.util.ArrayList;


public class DataListenerManager {
    public static volatile DataListenerManager instance = null;
    public ArrayList<DataListener2> listeners = null;

    public DataListenerManager() {
        listeners = new ArrayList<>();
    }

    public static DataListenerManager getInstance() {
        if (instance == null) {
            synchronized (DataListenerManager.class) {
                if (instance == null) instance = new DataListenerManager();
            }
        }
        return instance;
    }

    public void removeListener(DataListener2 dataListener) {
        if (listeners != null)
            listeners.remove(dataListener);
    }


    public void addListener(DataListener2 listener) {
        if (listener == null) return;
        // contains compares with equals, so registering the same listener twice still gives one
        // callback per dispatch.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void dispatchData(String from, String body) {
        if (listeners != null && !listeners.isEmpty()) {
            for (DataListener2 listener : listeners) {
                listener.onSmsReceived(from, body);
            }
        }
    }
}
