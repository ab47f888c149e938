/*
 * Handles one packet received from the device on an executor thread, in two independent passes.
 * First the bytes go to a ReceiveParser kept on SendCommandManager, unless a firmware update is
 * flagged or the context, data or ProtocolHandler is missing. Then, while OtaManager is running,
 * the same bytes are read as an OTA frame. Byte 3 selects the command and the bytes from 6 on form
 * the payload, which drives chunk sending, progress and the UpdateCallback outcome.
 */
package app.device.bind;

import android.content.Context;
import android.util.Log;

import app.bluetooth.manager.OtaManager;
import app.bluetooth.manager.SendCommandManager;
import app.device.main.bind.ProtocolHandler;
import app.device.receive.ReceiveParser;
import app.update.UpdateCallback;
import app.update.UpdatePresenter;
import util.math.DecimalUtils;
import app.bluetooth.util.ByteUtils;

import com.fentevia.funkeep.service.MainService;

public class ResponseTask implements Runnable {
    // app/device/bind/MainServiceListener
    public final MainServiceListener listener;
    public final byte[] data;

    public ResponseTask(MainServiceListener listener, byte[] respData) {
        this.listener = listener;
        this.data = respData;
    }

    @Override
    public void run() {

        SendCommandManager sendCommandManager = MainService.getSendCommandManager(this.listener.service);
        Context context = MainService.getContext(this.listener.service);
        byte[] received = this.data;
        ProtocolHandler dataParser = MainService.getConnectionManager(this.listener.service);
        if (sendCommandManager.firmwareUpdating) {
            Log.d("[SendCommandManager]", "command_d2a_parse: Updating firmware.");
        } else if (context == null || received == null || dataParser == null) {
            // Do nothing if any required parameter is null
        } else {
            // The parser is created once and kept in pendingPacket, so any state it holds carries
            // across packets.
            if (sendCommandManager.pendingPacket == null) {
                sendCommandManager.pendingPacket = new ReceiveParser(context);
            }
            sendCommandManager.pendingPacket.parse(received, dataParser);
        }

        // The OTA pass runs whichever branch above was taken, including while firmwareUpdating is
        // set.
        byte[] response = data;
        OtaManager instance = OtaManager.getInstance();
        if (instance.running) {
            String tag = OtaManager.TAG;
            Log.d(tag, "responseDisposal: data = " + ByteUtils.bytesToHex(response));
            // Frames of 6 bytes or fewer carry no payload and are ignored; a 15-byte frame yields
            // a 9-byte payload.
            if (response.length > 6) {
                byte command = response[3];
                byte[] payload = new byte[(response.length - 6)];
                System.arraycopy(response, 6, payload, 0, payload.length);
                if (command == -63) { // 0xC1
                    // Update-request reply: an unsigned state byte, then a 4-byte block size and a
                    // 4-byte start offset, decoded by ByteUtils.bytesToInt.
                    if (payload.length == 9 && instance.callback != null) {
                        int state = payload[0] & 255;
                        int blockSize = ByteUtils.bytesToInt(new byte[]{payload[1], payload[2], payload[3], payload[4]});
                        int offset = ByteUtils.bytesToInt(new byte[]{payload[5], payload[6], payload[7], payload[8]});
                        instance.blockSize = blockSize;
                        instance.offset = offset;
                        UpdateCallback updateCallback = (UpdateCallback) instance.callback;
                        UpdatePresenter.cancelTimers(updateCallback.presenter);
                        // Response timers are cancelled and message 0x08 is posted before the
                        // state is acted on.
                        UpdatePresenter.getHandler(updateCallback.presenter).sendEmptyMessage(0x08);
                        if (state == 0) {
                            UpdatePresenter.setReady(updateCallback.presenter, false);
                        }
                        Log.d(UpdatePresenter.TAG, "onResponseUpdateRequest: state = " + state);
                        // Only state 1 starts sending from the reported offset; 0 and every other
                        // value fall through to abort.
                        if (state == 1) {
                            instance.sendChunk(instance.offset);
                            return;
                        }
                        instance.abort();
                    }
                } else if (command != -61) {
                    if (command == -59) { // 0xC5
                        if (payload.length == 1 && instance.callback != null) {
                            int status = payload[0] & 255;
                            // Status 0 reports 100 % and then success; any nonzero status reports
                            // failure.
                            if (status != 0) {
                                ((UpdateCallback) instance.callback).onUpgradeFailed();
                            } else {
                                ((UpdateCallback) instance.callback).onProgress(100.0f);
                                ((UpdateCallback) instance.callback).onUpgradeSuccess();
                            }
                        }
                    }
                } else if (payload.length == 5 && instance.callback != null) { // 0xC3
                    // Chunk acknowledgement: a status byte, then the 4-byte offset to send from
                    // next.
                    int status = payload[0] & 255;
                    int offset = ByteUtils.bytesToInt(new byte[]{payload[1], payload[2], payload[3], payload[4]});
                    instance.offset = offset;
                    try {
                        // A short pause before the next chunk; an interrupt is only printed, and
                        // sending continues.
                        Thread.sleep(5L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A nonzero status aborts before reporting failure, and the return skips the
                    // progress update.
                    if (status != 0) {
                        instance.abort();
                        ((UpdateCallback) instance.callback).onUpgradeFailed();
                        return;
                    }
                    // Progress is DecimalUtils.divide of offset by totalSize, with 3 as its last
                    // argument, times 100; offset 2048 of 8192 gives 0.25, so 25.0.
                    float progress = (float) (DecimalUtils.divide((double) instance.offset, (double) instance.totalSize, 3) * 100.0d);
                    ((UpdateCallback) instance.callback).onProgress(progress);
                    instance.sendChunk(instance.offset);
                }
            }
        }
    }
}
