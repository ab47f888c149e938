/*
 * Writes a Remind through ObjectBox's native put calls in two steps. The first call, with flag 1,
 * carries the six int fields, with every string and byte-array slot set to id 0. The second call,
 * with flag 2, carries repeat, interval and the enable flag and completes the record. Property ids
 * come from RemindInfo.
 */
package com.fentevia.data.bean;

import app.data.entity.RemindInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for 'Remind'.
 */
public final class RemindCursor extends Cursor<Remind> {
    /**
     * getId delegates to this id accessor from RemindInfo.
     */
    public static final RemindInfo.RemindIdGetter ID_GETTER = RemindInfo.ID_GETTER;



    public RemindCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RemindInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(Remind entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity's ID.
     */
    @Override
    public final long put(Remind entity) {
        // Remind has no string fields, so all string and byte-array slots are unused. The six
        // number slots hold the reminder type, the alarm type and the start and end times.
        collect313311(cursor, 0, 1, 0, null, 0, null, 0, null, 0, null, RemindInfo.REMIND_TYPE.id, entity.getRemindType(), RemindInfo.ALARM_TYPE.id, entity.getAlarmType(), RemindInfo.START_HOUR.id, entity.getStartHour(), RemindInfo.START_MINUTE.id, entity.getStartMinute(), RemindInfo.END_HOUR.id, entity.getEndHour(), RemindInfo.END_MINUTE.id, entity.getEndMinute(), 0, 0.0F, 0, 0.0);

        // The first call's number slots are full, so repeat, interval and enable go here, with
        // enable sent as 1 or 0 and the fourth slot unused. Flag 2 completes the record, and the
        // returned value is the id it was stored under.
        final int __annotated_property = RemindInfo.REPEAT.id;   final int __annotated_property2 = RemindInfo.INTERVAL.id;   final int __annotated_property3 = RemindInfo.ENABLE.id;   final long __id = collect004000(cursor, entity.getId(), 2, __annotated_property, entity.getRepeat(), __annotated_property2, entity.getInterval(), __annotated_property3, entity.isEnable() ? 1 : 0, 0, 0L);
        // Keeps the entity's id in step with the store, so a later put updates this record.
        entity.setId(__id);
        return __id;
    }
    /**
     * Lets ObjectBox create a RemindCursor for a given transaction.
     */
    public static final class RemindCursorFactory implements CursorFactory<Remind> {
        @Override
        public Cursor<Remind> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RemindCursor(tx, cursor, boxStore);
        }
    }

    public static final int remindTypePropertyId = RemindInfo.REMIND_TYPE.id;
    public static final int alarmTypePropertyId = RemindInfo.ALARM_TYPE.id;
    public static final int enablePropertyId = RemindInfo.ENABLE.id;
    public static final int startHourPropertyId = RemindInfo.START_HOUR.id;
    public static final int startMinutePropertyId = RemindInfo.START_MINUTE.id;
    public static final int endHourPropertyId = RemindInfo.END_HOUR.id;
    public static final int endMinutePropertyId = RemindInfo.END_MINUTE.id;
    public static final int repeatPropertyId = RemindInfo.REPEAT.id;
    public static final int intervalPropertyId = RemindInfo.INTERVAL.id;
}
