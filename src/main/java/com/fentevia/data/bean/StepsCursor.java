/*
 * Writes Steps objects into an ObjectBox store. put spreads the nineteen properties over four
 * collect calls that form one row. The first call opens the put with the four main strings, the
 * next two add the reserve strings and the numbers, and the last closes it and returns the row id,
 * which is then written back onto the entity. The nested factory builds a cursor for each
 * transaction and native handle.
 */
package com.fentevia.data.bean;

import app.data.entity.StepsInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class StepsCursor extends Cursor<Steps> {
    public final static StepsInfo.StepsKeyGetter idGetter = StepsInfo.keyGetter;
    public final static int midId = StepsInfo.mid.id;
    public final static int uploadId = StepsInfo.upload.id;
    public final static int dayDataId = StepsInfo.dayData.id;
    public final static int bleAddressId = StepsInfo.bleAddress.id;
    public final static int dateId = StepsInfo.date.id;
    public final static int dateYearId = StepsInfo.dateYear.id;
    public final static int dateMonthId = StepsInfo.dateMonth.id;
    public final static int dateWeekId = StepsInfo.dateWeek.id;
    public final static int dateDayId = StepsInfo.dateDay.id;
    public final static int dateHourId = StepsInfo.dateHour.id;
    public final static int timestampId = StepsInfo.timestamp.id;
    public final static int modeId = StepsInfo.mode.id;
    public final static int timeId = StepsInfo.time.id;
    public final static int stepsId = StepsInfo.steps.id;
    public final static int distanceId = StepsInfo.distance.id;
    public final static int calorieId = StepsInfo.calorie.id;
    public final static int dataId = StepsInfo.data.id;
    public final static int reserve0Id = StepsInfo.reserve0.id;
    public final static int reserve1Id = StepsInfo.reserve1.id;

    public StepsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StepsInfo.instance, boxStore);
    }

    @Override
    public final long getId(Steps entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(Steps entity) {

        String mid = entity.getMid();
        // A property id of 0 makes the native side skip the slot, so null strings are left out of
        // the row.
        int __id1 = mid != null ? midId : 0;
        String bleAddress = entity.getBleAddress();
        int __id2 = bleAddress != null ? bleAddressId : 0;
        String dateStr = entity.getDate();
        int __id3 = dateStr != null ? dateId : 0;
        String data = entity.getData();
        int __id4 = data != null ? dataId : 0;
        // Flag 1 opens the put.
        Cursor.collect400000(cursor,
                0, 1,
                __id1, mid, __id2, bleAddress, __id3, dateStr,__id4,data);
        String reserve0 = entity.getReserve0();
        int __id5 = reserve0 != null ? reserve0Id : 0;
        String reserve1 = entity.getReserve1();
        int __id6 = reserve1 != null ? reserve1Id : 0;
        // Flag 0 continues the put. The reserve strings take two free string slots. dateYear,
        // dateMonth and dateWeek use the long slots, and dateDay, dateHour and timestamp use the
        // int slots.
        Cursor.collect313311(cursor, 0, 0,__id5, reserve0, __id6, reserve1, 0, null,0, null,
                dateYearId, entity.getDateYear(),dateMonthId, entity.getDateMonth(), dateWeekId, entity.getDateWeek(),
                dateDayId, entity.getDateDay(), dateHourId, entity.getDateHour()
        , timestampId, entity.getTimestamp(), 0, 0.0F, 0, 0.0);
        // Adds four more ints in long slots, still inside the open put.
        Cursor.collect004000(cursor, 0, 0, modeId, entity.getMode(), timeId, entity.getTime(),
                stepsId, entity.getSteps(), distanceId, entity.getDistance()
        );
        // Flag 2 closes the put with the entity's id, and an id of 0 gets a new one. calorie,
        // upload and dayData fill three slots, with the booleans as 1 or 0, and the fourth slot is
        // padded with id 0.
        long idlong = Cursor.collect004000(cursor, entity.getId(), 2,
                calorieId, entity.getCalorie(),uploadId,entity.isUpload()?1:0,dayDataId,entity.isDayData()?1:0,0,0
        );
        // Keeping the returned id makes a later put of this object update the same row.
        entity.setId(idlong);
        return idlong;
    }

    /**
     * Lets the store create a StepsCursor for a given transaction and native cursor handle.
     */
    public final static class StepsCursorFactory implements CursorFactory<Steps> {
        @Override
        public Cursor<Steps> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StepsCursor(tx, cursor, boxStore);
        }
    }
}
