/*
 * Maps a Pressure onto ObjectBox's native put sequence in three calls, flagged 1, 0 and 2, which
 * open, fill and close one record. Strings that are null are sent with property id 0 so they are
 * skipped. The seven int fields and the upload flag need more number slots than one call offers,
 * so highValue moves to the final call.
 */
package com.fentevia.data.bean;

import app.data.entity.PressureInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for 'Pressure'.
 */
public final class PressureCursor extends Cursor<Pressure> {
    /**
     * Id accessor from PressureInfo, used by getId.
     */
    public static final PressureInfo.PressureIdGetter ID_GETTER = PressureInfo.ID_GETTER;



    public PressureCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PressureInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(Pressure entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity's ID.
     */
    @Override
    public final long put(Pressure entity) {
        // Each string slot id is set to 0 when its value is null.
        int __id1 = 0;
        int __id2 = 0;
        int __id3 = 0;
        int __id4 = 0;

        String mid = entity.getMid();
        __id1 = mid != null ? PressureInfo.MID.id : 0;
        String bleAddress = entity.getBleAddress();
        __id2 = bleAddress != null ? PressureInfo.BLE_ADDRESS.id : 0;
        String date = entity.getDate();
        __id3 = date != null ? PressureInfo.DATE.id : 0;
        String data = entity.getData();
        __id4 = data != null ? PressureInfo.DATA.id : 0;

        // Opening call with flag 1, carrying mid, bleAddress, date and data.
        final int __annotated_property = __id1;   collect400000(cursor, 0, 1, __annotated_property, mid, __id2, bleAddress, __id3, date, __id4, data);




        // __id1 and __id2 are free to reuse because the opening call has already consumed them.
        String reserve0 = entity.getReserve0();
        __id1 = reserve0 != null ? PressureInfo.RESERVE0.id : 0;
        String reserve1 = entity.getReserve1();
        __id2 = reserve1 != null ? PressureInfo.RESERVE1.id : 0;

        // Flag 0 call. The six number slots take dateYear, dateMonth, dateWeek, dateDay, timestamp
        // and lowValue, which leaves highValue for the next call. The third string, byte-array,
        // float and double slots are unused.
        final int __annotated_property2 = PressureInfo.DATE_YEAR.id;   collect313311(cursor, 0, 0, __id1, reserve0, __id2, reserve1, 0, null, 0, null, __annotated_property2, entity.getDateYear(), PressureInfo.DATE_MONTH.id, entity.getDateMonth(), PressureInfo.DATE_WEEK.id, entity.getDateWeek(), PressureInfo.DATE_DAY.id, entity.getDateDay(), PressureInfo.TIMESTAMP.id, entity.getTimestamp(), PressureInfo.LOW_VALUE.id, entity.getLowValue(), 0, 0.0F, 0, 0.0);




        // Final call with flag 2. It carries highValue and upload as 1 or 0, with two unused
        // slots, and returns the stored id. For a new object with id 0, the store picks the id.
        final long __id = collect004000(cursor, entity.getId(), 2, PressureInfo.HIGH_VALUE.id, entity.getHighValue(), PressureInfo.UPLOAD.id, entity.isUpload() ? 1 : 0, 0, 0, 0, 0);
        // Setting the id back means a repeated put updates this record rather than inserting
        // another.
        entity.setId(__id);

        return __id;
    }
    /**
     * ObjectBox calls this factory to get a PressureCursor bound to a transaction.
     */
    public static final class PressureCursorFactory implements CursorFactory<Pressure> {
        @Override
        public Cursor<Pressure> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PressureCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Property ids from PressureInfo, one for each stored field except id.
     */
    public static final int midPropertyId = PressureInfo.MID.id;
    public static final int uploadPropertyId = PressureInfo.UPLOAD.id;
    public static final int bleAddressPropertyId = PressureInfo.BLE_ADDRESS.id;
    public static final int datePropertyId = PressureInfo.DATE.id;
    public static final int dateYearPropertyId = PressureInfo.DATE_YEAR.id;
    public static final int dateMonthPropertyId = PressureInfo.DATE_MONTH.id;
    public static final int dateWeekPropertyId = PressureInfo.DATE_WEEK.id;
    public static final int dateDayPropertyId = PressureInfo.DATE_DAY.id;
    public static final int timestampPropertyId = PressureInfo.TIMESTAMP.id;
    public static final int lowValuePropertyId = PressureInfo.LOW_VALUE.id;
    public static final int highValuePropertyId = PressureInfo.HIGH_VALUE.id;
    public static final int dataPropertyId = PressureInfo.DATA.id;
    public static final int reserve0PropertyId = PressureInfo.RESERVE0.id;
    public static final int reserve1PropertyId = PressureInfo.RESERVE1.id;
}
