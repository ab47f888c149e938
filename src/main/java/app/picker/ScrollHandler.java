/*
 * Runs the picker's scroll loop on the given looper and ends each scroll by snapping to the nearer
 * item and reporting the pick. Once the scroller stops, message 1 either starts a snap scroll or,
 * when the first-item offset is already zero, sets scroll state 0. The resulting message 2 goes to
 * the main or worker handler, as isRespondInMainThread selects.
 */
package app.picker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.control.NumberPickerView;

/**
 * Message 1 polls the scroller every 32 ms while getScroller(picker).isFinished() is false, then
 * snaps and schedules message 2 with the picked index.
 */
public class ScrollHandler extends Handler {
    public final NumberPickerView picker;

    public ScrollHandler(NumberPickerView picker, Looper looper) {
        super(looper);
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (!NumberPickerView.getScroller(picker).isFinished()) {
                    // still scrolling: keep refreshing
                    if (NumberPickerView.getScrollState(picker) == 0) {
                        NumberPickerView.onScrollStateChange(picker, 1);
                    }
                    // The re-posted message keeps msg.obj, so the same object reaches the final
                    // change message.
                    NumberPickerView.getWorkerHandler(picker).sendMessageDelayed(NumberPickerView.buildMessage(picker, 1, 0, 0, msg.obj), 32L);
                } else {
                    int duration = 0;
                    int willPickIndex;
                    if (NumberPickerView.getFirstItemOffset(picker) != 0) {
                        if (NumberPickerView.getScrollState(picker) == 0) {
                            NumberPickerView.onScrollStateChange(picker, 1);
                        }
                        // snap to the nearer item
                        if (NumberPickerView.getFirstItemOffset(picker) < -NumberPickerView.getItemHeight(picker) / 2) {
                            // Past half an item, the snap goes forward by itemHeight + offset:
                            // with height 100 and offset -70 that is 30 px, a duration of 30 * 300
                            // / 100 = 90, a 270 ms scroll and a change message after 180 ms.
                            duration = (int) ((NumberPickerView.getFirstItemOffset(picker) + NumberPickerView.getItemHeight(picker)) * 300.0F / (float) NumberPickerView.getItemHeight(picker));
                            NumberPickerView.getScroller(picker).startScroll(0, NumberPickerView.getGlobalY(picker), 0, NumberPickerView.getItemHeight(picker) + NumberPickerView.getFirstItemOffset(picker), (duration * 3));
                            willPickIndex = NumberPickerView.getPickIndexByGlobalY(picker, NumberPickerView.getGlobalY(picker) + NumberPickerView.getItemHeight(picker) + NumberPickerView.getFirstItemOffset(picker));
                        } else {
                            // Otherwise the snap goes back by the offset itself: offset -20 with
                            // height 100 gives duration 60, a 180 ms scroll of -20 px and a 120 ms
                            // delay.
                            duration = (int) (-NumberPickerView.getFirstItemOffset(picker) * 300.0F / (float) NumberPickerView.getItemHeight(picker));
                            NumberPickerView.getScroller(picker).startScroll(0, NumberPickerView.getGlobalY(picker), 0, NumberPickerView.getFirstItemOffset(picker), (duration * 3));
                            willPickIndex = NumberPickerView.getPickIndexByGlobalY(picker, NumberPickerView.getGlobalY(picker) + NumberPickerView.getFirstItemOffset(picker));
                        }
                        picker.postInvalidate();
                    } else {
                        // Already aligned: the state returns to 0 and the pick comes from the
                        // current position, and with duration 0 the change message is sent at
                        // once.
                        NumberPickerView.onScrollStateChange(picker, 0);
                        willPickIndex = NumberPickerView.getPickIndexByGlobalY(picker, NumberPickerView.getGlobalY(picker));
                    }
                    Message changeMsg = NumberPickerView.buildMessage(picker, 2, NumberPickerView.getPrevPickedIndex(picker), willPickIndex, msg.obj);
                    if (NumberPickerView.isRespondInMainThread(picker)) {
                        // The change message waits twice the base duration while the snap scroll
                        // lasts three times it, so listeners receive the new index before the snap
                        // ends.
                        NumberPickerView.getMainHandler(picker).sendMessageDelayed(changeMsg, (long) (duration * 2));
                    } else {
                        NumberPickerView.getWorkerHandler(picker).sendMessageDelayed(changeMsg, (long) (duration * 2));
                    }
                }
                break;
            case 2:
                NumberPickerView.notifyValueChanged(picker, msg.arg1, msg.arg2, msg.obj);
        }
    }
}
