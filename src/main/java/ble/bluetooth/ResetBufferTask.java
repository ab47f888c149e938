/*
 * Runnable that returns a PacketReceiver to waiting for a header, discarding any partial frame;
 * scheduled one second after each header or fragment.
 */
package ble.bluetooth;

public class ResetBufferTask implements Runnable {
    public final PacketReceiver receiver;

    public ResetBufferTask(PacketReceiver packetReceiver) {
        this.receiver = packetReceiver;
    }

    @Override
    public void run() {
        this.receiver.awaitingHeader = true;
        this.receiver.expectedLength = 0;
        this.receiver.checksum = 0;
        this.receiver.pendingPacket = null;
    }
}
