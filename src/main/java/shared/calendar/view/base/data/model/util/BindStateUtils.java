package shared.calendar.view.base.data.model.util;

import data.store.AppSettings;

/**
 * The test screen's bind state: the stored binding state, 1 when a band is bound, else 0.
 */
public class BindStateUtils {

    public static int getBindState() {
        return AppSettings.getInstance().deviceBound ? 1 : 0;
    }
}
