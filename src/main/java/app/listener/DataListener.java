package app.listener;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;

/**
 * Told of today's newest record of each kind as the band's records are stored.
 */
public interface DataListener {
    void onDataChanged(Steps steps);

    void onDataChanged(Sleep sleep);

    void onDataChanged(HeartRate heartRate);

    void onDataChanged(Pressure pressure);

    void onDataChanged(Oxygen oxygen);

    void onDataChanged(Sport sport);
}
