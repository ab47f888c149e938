/*
 * Writes Sport objects into an ObjectBox store through the store's native cursor. The static ints
 * copy each property's id from SportInfo once. put passes the entity's twenty values to the native
 * side in four collect calls that together make one row: the first opens the put, the middle two
 * add numbers, and the last finishes it and returns the row id. The nested factory builds one
 * cursor for each transaction and native handle.
 */
package com.fentevia.data.bean;

import app.data.entity.SportInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SportCursor extends Cursor<Sport> {
    /**
     * The base Cursor asks for an entity's id through getId, which delegates to this getter.
     */
    public final static SportInfo.SportKeyGetter idGetter = SportInfo.keyGetter;
    public final static int midId = SportInfo.mid.id;
    public final static int uploadId = SportInfo.upload.id;
    public final static int bleAddressId = SportInfo.bleAddress.id;
    public final static int dateStrId = SportInfo.dateStr.id;
    public final static int startTimestampId = SportInfo.startTimestamp.id;
    public final static int endTimestampId = SportInfo.endTimestamp.id;
    public final static int modeId = SportInfo.mode.id;
    public final static int durationId = SportInfo.duration.id;
    public final static int stepId = SportInfo.step.id;
    public final static int distanceId = SportInfo.distance.id;
    public final static int caloriesId = SportInfo.calories.id;
    public final static int timeId = SportInfo.time.id;
    public final static int averageSpeedId = SportInfo.averageSpeed.id;
    public final static int averageEveryKMTimeId = SportInfo.averageEveryKMTime.id;
    public final static int averagePaceId = SportInfo.averagePace.id;
    public final static int averageStrideId = SportInfo.averageStride.id;
    public final static int averageHeartRateId = SportInfo.averageHeartRate.id;
    public final static int maximumHeartRateId = SportInfo.maximumHeartRate.id;
    public final static int reserve0Id = SportInfo.reserve0.id;
    public final static int reserve1Id = SportInfo.reserve1.id;

    public SportCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, SportInfo.instance, boxStore);
    }

    @Override
    public final long getId(Sport entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(Sport entity) {
        String mid = entity.getMid();
        // A property id of 0 tells the native side to skip that slot, so a null string is left out
        // of the row instead of being written.
        int __id1 = mid != null ? midId : 0;
        String bleAddress = entity.getBleAddress();
        int __id2 = bleAddress != null ? bleAddressId : 0;
        String dateStr = entity.getDateStr();
        int __id3 = dateStr != null ? dateStrId : 0;
        String reserve0 = entity.getReserve0();
        int __id4 = reserve0 != null ? reserve0Id : 0;

        // Flag 1 opens the put. All four string properties go in this one call.
        Cursor.collect400000(cursor,
            0, 1,
            __id1, mid, __id2, bleAddress, __id3, dateStr,__id4,reserve0);
        // Flag 0 continues the open put. The numbers fill three long slots and then three int
        // slots, and mode sits in a long slot, widened from int. The string, byte-array, float and
        // double slots are padded with id 0 so the native side ignores them.
        Cursor.collect313311(cursor, 0, 0,
            0, null, 0, null,0, null, 0, null,
            startTimestampId, entity.getStartTimestamp(), endTimestampId, entity.getEndTimestamp(), modeId, entity.getMode(),
            durationId, entity.getDuration(), stepId, entity.getStep(), distanceId, entity.getDistance(),
            0, 0.0F, 0, 0.0);
        Cursor.collect313311(cursor, 0, 0,
            0, null, 0, null,0, null, 0, null,
            caloriesId, entity.getCalories(), timeId, entity.getTime(), averageSpeedId, entity.getAverageSpeed(),
            averageEveryKMTimeId, entity.getAverageEveryKMTime(), averagePaceId, entity.getAveragePace(), averageStrideId, entity.getAverageStride(),
            0, 0.0F, 0, 0.0);

        // Flag 2 completes the put. An entity id of 0 makes the store assign a new id; otherwise
        // the row with that id is replaced. The three ints ride in long slots, and upload becomes
        // 1 or 0.
        long idlong = Cursor.collect004000(cursor, entity.getId(), 2,
                averageHeartRateId, entity.getAverageHeartRate(), maximumHeartRateId, entity.getMaximumHeartRate(),
                reserve1Id, entity.getReserve1(),uploadId,entity.isUpload()?1:0
                );

        // Writing the id back makes a later put of the same object update this row.
        entity.setId(idlong);

        return idlong;
    }

    /**
     * Lets the store create a SportCursor for a given transaction and native cursor handle.
     */
    public final static class SportCursorFactory implements CursorFactory<Sport> {
        @Override
        public Cursor<Sport> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new SportCursor(transaction, cursor, boxStore);
        }
    }
}
