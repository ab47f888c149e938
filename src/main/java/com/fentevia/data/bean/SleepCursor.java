/*
 * Stores a Sleep with three ObjectBox collect calls flagged 1, 0 and 2, which open, fill and
 * complete one record. Property ids come from SleepInfo through lower-case names. A null string is
 * paired with id 0 so the store ignores that slot. The id returned by the closing call is set on
 * the entity.
 */
package com.fentevia.data.bean;

import app.data.entity.SleepInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for 'Sleep'.
 */
public final class SleepCursor extends Cursor<Sleep> {
    /**
     * Accessor that getId delegates to, taken from SleepInfo.keyGetter.
     */
    public static final SleepInfo.SleepKeyGetter KEY_GETTER = SleepInfo.keyGetter;



    public SleepCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SleepInfo.instance, boxStore);
    }

    @Override
    public final long getId(Sleep entity) {
        return KEY_GETTER.getId(entity);
    }

    /**
     * @return The entity's ID.
     */
    @Override
    public final long put(Sleep entity) {
        // String slot ids, each set to 0 when its value is null.
        int __id1 = 0;
        int __id2 = 0;
        int __id3 = 0;
        int __id4 = 0;

        String mid = entity.getMid();
        __id1 = mid != null ? SleepInfo.mid.id : 0;
        String bleAddress = entity.getBleAddress();
        __id2 = bleAddress != null ? SleepInfo.bleAddress.id : 0;
        String date = entity.getDate();
        __id3 = date != null ? SleepInfo.date.id : 0;
        String data = entity.getData();
        __id4 = data != null ? SleepInfo.data.id : 0;

        // Opening call, flag 1. For example, with data null, __id4 is 0 and only mid, bleAddress
        // and date are written.
        final int __annotated_property = __id1;   collect400000(cursor, 0, 1, __annotated_property, mid, __id2, bleAddress, __id3, date, __id4, data);




        // __id1 and __id2 are overwritten only after the opening call has read them.
        String reserve0 = entity.getReserve0();
        __id1 = reserve0 != null ? SleepInfo.reserve0.id : 0;
        String reserve1 = entity.getReserve1();
        __id2 = reserve1 != null ? SleepInfo.reserve1.id : 0;

        // Flag 0 call. The reserves fill two string slots, the third string and byte-array slots
        // are unused, and the six number slots take the date parts, timestamp and mode.
        final int __annotated_property2 = SleepInfo.dateYear.id;   collect313311(cursor, 0, 0, __id1, reserve0, __id2, reserve1, 0, null, 0, null, __annotated_property2, entity.getDateYear(), SleepInfo.dateMonth.id, entity.getDateMonth(), SleepInfo.dateWeek.id, entity.getDateWeek(), SleepInfo.dateDay.id, entity.getDateDay(), SleepInfo.timestamp.id, entity.getTimestamp(), SleepInfo.mode.id, entity.getMode(), 0, 0.0F, 0, 0.0);




        // Closing call with flag 2, so it must run last. It sends upload as 1 or 0, with the int 0
        // in the final slot widened to a long, and returns the stored id.
        final long __id = collect004000(cursor, entity.getId(), 2, SleepInfo.upload.id, entity.isUpload() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        // With the id set, a later put of this object updates the stored record.
        entity.setId(__id);

        return __id;
    }
    /**
     * Factory through which ObjectBox obtains a SleepCursor for each transaction.
     */
    public static final class SleepCursorFactory implements CursorFactory<Sleep> {
        @Override
        public Cursor<Sleep> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SleepCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Property ids from SleepInfo, one for each stored field except id.
     */
    public static final int midPropertyId = SleepInfo.mid.id;
    public static final int uploadPropertyId = SleepInfo.upload.id;
    public static final int bleAddressPropertyId = SleepInfo.bleAddress.id;
    public static final int datePropertyId = SleepInfo.date.id;
    public static final int dateYearPropertyId = SleepInfo.dateYear.id;
    public static final int dateMonthPropertyId = SleepInfo.dateMonth.id;
    public static final int dateWeekPropertyId = SleepInfo.dateWeek.id;
    public static final int dateDayPropertyId = SleepInfo.dateDay.id;
    public static final int timestampPropertyId = SleepInfo.timestamp.id;
    public static final int modePropertyId = SleepInfo.mode.id;
    public static final int dataPropertyId = SleepInfo.data.id;
    public static final int reserve0PropertyId = SleepInfo.reserve0.id;
    public static final int reserve1PropertyId = SleepInfo.reserve1.id;
}
