/*
 * Writes SportHeartRate objects into an ObjectBox store. Its four values fit in one collect call,
 * so put stores the whole row at once and returns the row id. The nested factory builds the cursor
 * for each transaction and native handle.
 */
package com.fentevia.data.bean;

import app.data.entity.SportHeartRateInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SportHeartRateCursor extends Cursor<SportHeartRate> {
    public final static SportHeartRateInfo.SportHeartRateKeyGetter idGetter = SportHeartRateInfo.keyGetter;
    public final static int uploadId = SportHeartRateInfo.upload.id;
    public final static int startTimestampId = SportHeartRateInfo.startTimestamp.id;
    public final static int timestampId = SportHeartRateInfo.timestamp.id;
    public final static int valueId = SportHeartRateInfo.value.id;

    public SportHeartRateCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SportHeartRateInfo.instance, boxStore);
    }

    @Override
    public final long getId(SportHeartRate entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(SportHeartRate entity) {
        // Flags 3 is 1 (open) plus 2 (complete), so this single call both starts and finishes the
        // put. The int timestamp and value go in long slots, and upload becomes 1 or 0. An entity
        // id of 0 makes the store assign a new id.
        long idhandle = Cursor.collect004000(cursor, entity.getId(), 3, startTimestampId, entity.getStartTimestamp(),timestampId, entity.getTimestamp(), valueId, entity.getValue(),uploadId,entity.isUpload()?1:0);
        // Keeping the returned id on the object makes its next put update this row.
        entity.setId(idhandle);
        return idhandle;
    }

    /**
     * Lets the store build a SportHeartRateCursor for a transaction and native cursor handle.
     */
    public final static class SportHeartRateCursorFactory implements CursorFactory<SportHeartRate> {
        @Override
        public Cursor<SportHeartRate> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new SportHeartRateCursor(transaction, cursor, boxStore);
        }
    }
}
