/*
 * Turns a HeartRate into ObjectBox's native put calls. The factory builds one cursor per
 * transaction and native cursor handle. put pushes the entity's fields in three collect calls,
 * whose flags open, continue and complete one record. Property ids come from HeartRateInfo, and a
 * null string is sent with id 0 so its slot is skipped. The id the store returns is written back
 * into the entity.
 */
package com.fentevia.data.bean;

import app.data.entity.HeartRateInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for 'HeartRate'.
 */
public final class HeartRateCursor extends Cursor<HeartRate> {
    /**
     * Id accessor shared from HeartRateInfo; getId delegates to it.
     */
    public static final HeartRateInfo.HeartRateIdGetter ID_GETTER = HeartRateInfo.ID_GETTER;



    public HeartRateCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HeartRateInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(HeartRate entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity's ID.
     */
    @Override
    public final long put(HeartRate entity) {
        // Property ids for the string slots; each is set to 0 when its value is null.
        int __id1 = 0;
        int __id2 = 0;
        int __id3 = 0;
        int __id4 = 0;

        String mid = entity.getMid();
        // For example, with mid null and bleAddress "A1", __id1 is 0 and __id2 is BLE_ADDRESS.id,
        // so only the address is written in the next call.
        __id1 = mid != null ? HeartRateInfo.MID.id : 0;
        String bleAddress = entity.getBleAddress();
        __id2 = bleAddress != null ? HeartRateInfo.BLE_ADDRESS.id : 0;
        String date = entity.getDate();
        __id3 = date != null ? HeartRateInfo.DATE.id : 0;
        String data = entity.getData();
        __id4 = data != null ? HeartRateInfo.DATA.id : 0;

        // Flag 1 opens the record. This call carries the four string pairs and no entity id yet.
        final int __annotated_property = __id1;   collect400000(cursor, 0, 1, __annotated_property, mid, __id2, bleAddress, __id3, date, __id4, data);




        // __id1 and __id2 are reused for the reserve strings. That is only correct because the
        // call above has already consumed their earlier values.
        String reserve0 = entity.getReserve0();
        __id1 = reserve0 != null ? HeartRateInfo.RESERVE0.id : 0;
        String reserve1 = entity.getReserve1();
        __id2 = reserve1 != null ? HeartRateInfo.RESERVE1.id : 0;

        // Middle call with flag 0. reserve0 and reserve1 fill two string slots, and the third
        // string slot and the byte-array slot are unused with id 0. The six int fields fill the
        // number slots, and the float and double slots are unused.
        Cursor.collect313311(cursor, 0, 0, __id1, reserve0, __id2, reserve1, 0, null, 0, null, HeartRateInfo.DATE_YEAR.id, entity.getDateYear(), HeartRateInfo.DATE_MONTH.id, entity.getDateMonth(), HeartRateInfo.DATE_WEEK.id, entity.getDateWeek(), HeartRateInfo.DATE_DAY.id, entity.getDateDay(), HeartRateInfo.TIMESTAMP.id, entity.getTimestamp(), HeartRateInfo.VALUE.id, entity.getValue(), 0, 0.0F, 0, 0.0);

        // Flag 2 completes the record, so this call must come last. It carries the current id and
        // upload as 1 or 0, and returns the id the record was stored under.
        final long __id = Cursor.collect004000(cursor, entity.getId(), 2, HeartRateInfo.UPLOAD.id, entity.isUpload() ? 1 : 0, 0, 0, 0, 0, 0, 0L);
        // Writing the id back makes a later put of the same object update this record instead of
        // adding a new one.
        entity.setId(__id);
        return __id;
    }
    /**
     * Lets ObjectBox create a HeartRateCursor for a transaction and a native cursor handle.
     */
    public static final class HeartRateCursorFactory implements CursorFactory<HeartRate> {
        @Override
        public Cursor<HeartRate> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HeartRateCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Property ids copied from HeartRateInfo, one for each stored field except id.
     */
    public static final int midPropertyId = HeartRateInfo.MID.id;
    public static final int uploadPropertyId = HeartRateInfo.UPLOAD.id;
    public static final int bleAddressPropertyId = HeartRateInfo.BLE_ADDRESS.id;
    public static final int datePropertyId = HeartRateInfo.DATE.id;
    public static final int dateYearPropertyId = HeartRateInfo.DATE_YEAR.id;
    public static final int dateMonthPropertyId = HeartRateInfo.DATE_MONTH.id;
    public static final int dateWeekPropertyId = HeartRateInfo.DATE_WEEK.id;
    public static final int dateDayPropertyId = HeartRateInfo.DATE_DAY.id;
    public static final int timestampPropertyId = HeartRateInfo.TIMESTAMP.id;
    public static final int valuePropertyId = HeartRateInfo.VALUE.id;
    public static final int dataPropertyId = HeartRateInfo.DATA.id;
    public static final int reserve0PropertyId = HeartRateInfo.RESERVE0.id;
    public static final int reserve1PropertyId = HeartRateInfo.RESERVE1.id;
}
