/*
 * Writes SportSpeed objects into an ObjectBox store. All four values go in one collect call that
 * opens and completes the put, and the returned id is written back onto the entity. The nested
 * factory creates the cursor per transaction.
 */
package com.fentevia.data.bean;

import app.data.entity.SportSpeedInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SportSpeedCursor extends Cursor<SportSpeed> {
    public final static SportSpeedInfo.SportSpeedKeyGetter idGetter = SportSpeedInfo.keyGetter;
    public final static int uploadId = SportSpeedInfo.upload.id;
    public final static int startTimestampId = SportSpeedInfo.startTimestamp.id;
    public final static int typeId = SportSpeedInfo.type.id;
    public final static int valueId = SportSpeedInfo.value.id;

    public SportSpeedCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SportSpeedInfo.instance, boxStore);
    }

    @Override
    public final long getId(SportSpeed entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(SportSpeed entity) {
        // Flags 3 is 1 (open) plus 2 (complete). type and value are ints carried in long slots,
        // and upload is stored as 1 or 0. An id of 0 gets a new id from the store.
        long idhandle = Cursor.collect004000(cursor, entity.getId(), 3, startTimestampId, entity.getStartTimestamp(),typeId, entity.getType(), valueId, entity.getValue(),uploadId,entity.isUpload()?1:0);
        // Storing the id on the object turns its next put into an update of this row.
        entity.setId(idhandle);
        return idhandle;
    }

    /**
     * Lets the store build a SportSpeedCursor for a transaction and native cursor handle.
     */
    public final static class SportSpeedCursorFactory implements CursorFactory<SportSpeed> {
        @Override
        public Cursor<SportSpeed> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new SportSpeedCursor(transaction, cursor, boxStore);
        }
    }
}
