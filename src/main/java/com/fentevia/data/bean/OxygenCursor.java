/*
 * Stores an Oxygen through ObjectBox's native collect calls. The first call opens the record with
 * the four nullable strings, the second adds the reserve strings and six int fields, and the last
 * adds the upload flag and completes the record. A null string is passed with property id 0 so the
 * store skips that slot. The resulting id is set back on the entity.
 */
package com.fentevia.data.bean;

import app.data.entity.OxygenInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for 'Oxygen'.
 */
public final class OxygenCursor extends Cursor<Oxygen> {
    /**
     * getId delegates to this accessor taken from OxygenInfo.
     */
    public static final OxygenInfo.OxygenIdGetter ID_GETTER = OxygenInfo.ID_GETTER;



    public OxygenCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OxygenInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(Oxygen entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity's ID.
     */
    @Override
    public final long put(Oxygen entity) {
        // Slot ids for the string values; each stays 0 when its string is null, so that value is
        // not written.
        int __id1 = 0;
        int __id2 = 0;
        int __id3 = 0;
        int __id4 = 0;

        String mid = entity.getMid();
        __id1 = mid != null ? OxygenInfo.MID.id : 0;
        String bleAddress = entity.getBleAddress();
        __id2 = bleAddress != null ? OxygenInfo.BLE_ADDRESS.id : 0;
        String date = entity.getDate();
        __id3 = date != null ? OxygenInfo.DATE.id : 0;
        String data = entity.getData();
        __id4 = data != null ? OxygenInfo.DATA.id : 0;

        // First call, flag 1. For example, if date is null, __id3 is 0 and the date slot is
        // ignored while mid, bleAddress and data are stored.
        final int __annotated_property = __id1;   collect400000(cursor, 0, 1, __annotated_property, mid, __id2, bleAddress, __id3, date, __id4, data);




        // Reusing __id1 and __id2 here relies on the call above having already read them.
        String reserve0 = entity.getReserve0();
        __id1 = reserve0 != null ? OxygenInfo.RESERVE0.id : 0;
        String reserve1 = entity.getReserve1();
        __id2 = reserve1 != null ? OxygenInfo.RESERVE1.id : 0;

        // Flag 0 continues the same record. Two string slots hold the reserves, and the remaining
        // string and byte-array slots are unused. The six number slots take dateYear through
        // value, and the float and double slots are unused.
        Cursor.collect313311(cursor, 0, 0, __id1, reserve0, __id2, reserve1, 0, null, 0, null, OxygenInfo.DATE_YEAR.id, entity.getDateYear(), OxygenInfo.DATE_MONTH.id, entity.getDateMonth(), OxygenInfo.DATE_WEEK.id, entity.getDateWeek(), OxygenInfo.DATE_DAY.id, entity.getDateDay(), OxygenInfo.TIMESTAMP.id, entity.getTimestamp(), OxygenInfo.VALUE.id, entity.getValue(), 0, 0.0F, 0, 0.0);

        // Flag 2 closes the record and must be the final call. upload is sent as 1 or 0, and the
        // three other number slots are unused.
        final long __id = Cursor.collect004000(cursor, entity.getId(), 2, OxygenInfo.UPLOAD.id, entity.isUpload() ? 1 : 0, 0, 0, 0, 0, 0, 0L);
        // Keeping the returned id on the object makes the next put of it an update.
        entity.setId(__id);
        return __id;
    }
    /**
     * Factory ObjectBox uses to build an OxygenCursor for each transaction.
     */
    public static final class OxygenCursorFactory implements CursorFactory<Oxygen> {
        @Override
        public Cursor<Oxygen> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OxygenCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Property ids mirrored from OxygenInfo, one for each stored field except id.
     */
    public static final int midPropertyId = OxygenInfo.MID.id;
    public static final int uploadPropertyId = OxygenInfo.UPLOAD.id;
    public static final int bleAddressPropertyId = OxygenInfo.BLE_ADDRESS.id;
    public static final int datePropertyId = OxygenInfo.DATE.id;
    public static final int dateYearPropertyId = OxygenInfo.DATE_YEAR.id;
    public static final int dateMonthPropertyId = OxygenInfo.DATE_MONTH.id;
    public static final int dateWeekPropertyId = OxygenInfo.DATE_WEEK.id;
    public static final int dateDayPropertyId = OxygenInfo.DATE_DAY.id;
    public static final int timestampPropertyId = OxygenInfo.TIMESTAMP.id;
    public static final int valuePropertyId = OxygenInfo.VALUE.id;
    public static final int dataPropertyId = OxygenInfo.DATA.id;
    public static final int reserve0PropertyId = OxygenInfo.RESERVE0.id;
    public static final int reserve1PropertyId = OxygenInfo.RESERVE1.id;
}
