/*
 * Builds the on-device ObjectBox store for nine health record types and supplies small static
 * helpers for dates, unit conversion, language codes, zero padding, media and contact lookups,
 * emptiness checks and pace intervals. createDeviceDataSet first describes every entity and
 * property to a ModelBuilder using fixed numbers and longs. It then turns that model into bytes,
 * and only after that creates a BoxStoreBuilder from the bytes and registers one Info object per
 * entity. Each entity block must be closed before build is called. The other methods share no
 * state: each one reads its arguments, the Bluetooth manager singleton, the app resources or an
 * Android content provider, and returns a value.
 */
package app.data.entity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import app.util.ResUtils;
import ble.bluetooth.BLEBluetooth;
import app.bluetooth.manager.BTBluetoothManager;
import app.location.DateUtils;
import util.math.DecimalUtils;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds only static methods and declares no fields, so every method is called on the class without
 * an instance.
 */
public class HealthDataUtil {
    /**
     * Returns the BoxStoreBuilder without building it, so opening the store is left to the caller.
     * Each call creates a new ModelBuilder and new model bytes; nothing is cached between calls.
     */
    public static BoxStoreBuilder createDeviceDataSet() {
        // All schema numbers live in this one builder, so a number added to any block below must
        // be checked against every block here, not just its own.
        ModelBuilder schemaBuilder = new ModelBuilder();
        // As written, lastEntityId repeats the pair given to SportSpeed below: 10 and its long. 10
        // is the highest first argument passed to entity.id among the nine entities, so a new
        // entity numbered above it is not reflected here unless these two values change with it.
        schemaBuilder.lastEntityId(10, 484181102740286951L);
        // lastIndexId repeats the pair passed to property.indexId for SportSpeed.startTimestamp: 63 and its
        // long. 63 is the highest first argument given to property.indexId anywhere in this method, so
        // they also need changing if a higher one is added.
        schemaBuilder.lastIndexId(63, 3035932114156432697L);
        // No entity block in this method declares a relation, so both values of the relation
        // counter are left at zero. The brace at the end of this line opens the HeartRate block.
        schemaBuilder.lastRelationId(0, 0);{
            // Every entity block has the same shape: entity.id with the entity number and a long,
            // then entity.lastPropertyId, then entity.flags(1), then the properties, and finally entity.entityDone() to
            // close it. The pair given to entity.lastPropertyId always equals the pair of the property with the
            // highest first argument in that block. Here that is reserve1, with 14.
            ModelBuilder.EntityBuilder entity = schemaBuilder.entity("HeartRate");
            // HeartRate is entity 3. The entity numbers used in this method are 2 to 10, each used
            // once, and 1 is not used. The blocks are not written in numeric order: Steps, which
            // is entity 2, comes last.
            entity.id(3, 3008797173839287813L); 
            entity.lastPropertyId(/*id*/14, 1305927507198418411L);
            entity.flags(1); 
            {
                // In every entity block the first property is "id", with number 1, second argument
                // 6 and flags 5. The second argument to entity.property is the same small code for
                // fields of the same kind: 9 on mid, bleAddress, date, dateStr, data and most
                // reserve fields; 1 on upload, enable and dayData.
                ModelBuilder.PropertyBuilder property = entity.property("id", 6);
                property.id(1, 1982120784842404768L);
                property.flags(5);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("mid", 9);
                property.id(2, 3597612641863065789L);
                // Across this method, flags 2048 appears only on properties declared with 9, and
                // always together with an indexId. Flags 12 also always comes with an indexId.
                // Properties with flags 4 never get one.
                property.flags(2048);
                // The first arguments passed to property.indexId, here 40, are distinct across every
                // entity in this method. A new one should stay distinct; the highest in use is 63,
                // which is also recorded in lastIndexId at the top.
                property.indexId(/*id*/40, 5852923318943571147L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("upload", 1);
                property.id(3, 9156708144393893228L);
                // upload is the only property here declared with 1, and like the five date parts
                // below it takes flags 12 with an index.
                property.flags(12);
                property.indexId(/*id*/41, 1516820214416556971L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("bleAddress", 9);
                property.id(4, 1403464285486223924L);
                property.flags(2048);
                // Index numbers do not follow property order: bleAddress and the four date parts
                // take 15 to 20, while mid and upload, written above them, take 40 and 41.
                property.indexId(/*id*/15, 8135808829777530427L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("date", 9);
                property.id(5, 1838070364186489718L);
                property.flags(2048);
                property.indexId(/*id*/16, 6767250110058688867L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateYear", 5);
                property.id(6, 8793870516228824769L);
                property.flags(12);
                property.indexId(/*id*/17, 6030689873040231481L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateMonth", 5);
                property.id(7, 4596086706116162444L);
                property.flags(12);
                property.indexId(/*id*/18, 7433337010592514920L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateWeek", 5);
                property.id(8, 6379988688706021157L);
                property.flags(12);
                property.indexId(/*id*/19, 6883520377969731814L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateDay", 5);
                property.id(9, 4473669349140755404L);
                property.flags(12);
                property.indexId(/*id*/20, 7604761198542037651L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("timestamp", 5);
                property.id(10, 4798459953923485033L);
                // timestamp and value take flags 4 and no indexId, so they are the only HeartRate
                // properties with flags that are not indexed.
                property.flags(4);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("value", 5);
                property.id(11, 6880263179131104231L);
                property.flags(4);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("data", 9);
                // data, reserve0 and reserve1 get no flags call and no indexId. They are the only
                // HeartRate properties left without either.
                property.id(12, 8286624972528639087L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("reserve0", 9);
                property.id(13, 8782779597279305221L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("reserve1", 9);
                property.id(14, 1305927507198418411L);
            }
            entity.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entity = schemaBuilder.entity("Oxygen");
            // Oxygen has the same fourteen property names, numbers, codes and flags as HeartRate.
            // Only the longs and the index numbers differ: 42 and 43 for mid and upload, and 21 to
            // 26 for bleAddress and the date fields.
            entity.id(4, 4301223709388091912L); 
            entity.lastPropertyId(/*id*/14, 2520194524475994306L);
            entity.flags(1); 
            {
                ModelBuilder.PropertyBuilder property = entity.property("id", 6);
                property.id(1, 1409138599363163463L);
                property.flags(5);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("mid", 9);
                property.id(2, 1804142345509358188L);
                property.flags(2048);
                // Oxygen's index numbers continue where HeartRate's stopped in each of the two
                // ranges, 21 after 20 and 42 after 41.
                property.indexId(/*id*/42, 5874076337216997752L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("upload", 1);
                property.id(3, 54927175938146481L);
                property.flags(12);
                property.indexId(/*id*/43, 2609881797009502046L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("bleAddress", 9);
                property.id(4, 4405700290133858429L);
                property.flags(2048);
                property.indexId(/*id*/21, 7082719897289436339L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("date", 9);
                property.id(5, 727948677581092997L);
                property.flags(2048);
                property.indexId(/*id*/22, 2649091631814793684L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateYear", 5);
                property.id(6, 497304753185574900L);
                property.flags(12);
                property.indexId(/*id*/23, 1838606028119499008L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateMonth", 5);
                property.id(7, 4671011112432437772L);
                property.flags(12);
                property.indexId(/*id*/24, 8087536457879418315L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateWeek", 5);
                property.id(8, 8003200793801716053L);
                property.flags(12);
                property.indexId(/*id*/25, 1362234475303172280L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateDay", 5);
                property.id(9, 6659799916247557018L);
                property.flags(12);
                property.indexId(/*id*/26, 7603271680877550103L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("timestamp", 5);
                property.id(10, 825678120869638493L);
                property.flags(4);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("value", 5);
                property.id(11, 1476972935111162571L);
                property.flags(4);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("data", 9);
                property.id(12, 435920270437027794L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("reserve0", 9);
                property.id(13, 1137101639674427735L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("reserve1", 9);
                property.id(14, 2520194524475994306L);
            }
            entity.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entity = schemaBuilder.entity("Pressure");
            // Pressure follows the Oxygen layout, but in place of value it has lowValue and
            // highValue. This shifts data, reserve0 and reserve1 to 13, 14 and 15, which is why
            // lastPropertyId here is 15 rather than 14.
            entity.id(5, 1210512949228023403L); 
            entity.lastPropertyId(/*id*/15, 3496293896072823407L);
            entity.flags(1); 
            {
                ModelBuilder.PropertyBuilder property = entity.property("id", 6);
                property.id(1, 7993040940315135382L);
                property.flags(5);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("mid", 9);
                property.id(2, 6068178201053392937L);
                property.flags(2048);
                // Pressure's index numbers are 44 and 45 for mid and upload, and 27 to 32 for
                // bleAddress and the date fields.
                property.indexId(/*id*/44, 4624131780870292666L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("upload", 1);
                property.id(3, 1964399234782608127L);
                property.flags(12);
                property.indexId(/*id*/45, 4389484607524637759L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("bleAddress", 9);
                property.id(4, 8154887209273236049L);
                property.flags(2048);
                property.indexId(/*id*/27, 8285177741113157932L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("date", 9);
                property.id(5, 7938407763242647697L);
                property.flags(2048);
                property.indexId(/*id*/28, 3870397892086667504L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateYear", 5);
                property.id(6, 1344572028888174906L);
                property.flags(12);
                property.indexId(/*id*/29, 6531691906002429908L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateMonth", 5);
                property.id(7, 6621277432759363796L);
                property.flags(12);
                property.indexId(/*id*/30, 1370954352505595488L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateWeek", 5);
                property.id(8, 2959021030152284917L);
                property.flags(12);
                property.indexId(/*id*/31, 2598152723797778687L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateDay", 5);
                property.id(9, 254544247033100008L);
                property.flags(12);
                property.indexId(/*id*/32, 1179312789585889451L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("timestamp", 5);
                property.id(10, 4179164975441841267L);
                property.flags(4);
            }
            {
                // lowValue and highValue take numbers 11 and 12 and flags 4 with no index, the
                // same treatment value gets in HeartRate and Oxygen.
                ModelBuilder.PropertyBuilder property = entity.property("lowValue", 5);
                property.id(11, 3824520770088742211L);
                property.flags(4);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("highValue", 5);
                property.id(12, 5425418397916735721L);
                property.flags(4);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("data", 9);
                property.id(13, 5706488555641585439L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("reserve0", 9);
                property.id(14, 6932501138720340930L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("reserve1", 9);
                property.id(15, 3496293896072823407L);
            }
            entity.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entity = schemaBuilder.entity("Remind");
            // Remind is entity 7 but is declared before Sleep, which is entity 6. It has no mid,
            // upload, bleAddress, date or data fields. Only remindType and alarmType carry an
            // index, with numbers 51 and 52.
            entity.id(7, 864159506071436348L); 
            entity.lastPropertyId(/*id*/10, 7647306488373339232L);
            entity.flags(1); 
            {
                ModelBuilder.PropertyBuilder property = entity.property("id", 6);
                property.id(1, 6516999735179489116L);
                property.flags(5);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("remindType", 5);
                property.id(2, 5329438326305032545L);
                property.flags(12);
                property.indexId(/*id*/51, 8265441927126448659L);
            }
            {
                // alarmType carries number 10 although it is listed second, so its pair is the one
                // repeated by entity.lastPropertyId above, not the pair of the last property. Remind's property
                // numbers run 1 to 10 with no gap.
                ModelBuilder.PropertyBuilder property = entity.property("alarmType", 5);
                property.id(10, 7647306488373339232L);
                property.flags(12);
                property.indexId(/*id*/52, 3756013754794954861L);
            }
            {
                // enable is declared with 1, like upload elsewhere, but takes flags 4 and no
                // index.
                ModelBuilder.PropertyBuilder property = entity.property("enable", 1);
                property.id(3, 1923898418602021998L);
                property.flags(4);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("startHour", 5);
                property.id(4, 4149347378126940034L);
                property.flags(4);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("startMinute", 5);
                property.id(5, 5973879516187905737L);
                property.flags(4);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("endHour", 5);
                property.id(6, 8883895564254659522L);
                property.flags(4);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("endMinute", 5);
                property.id(7, 4473896165735054755L);
                property.flags(4);
            }
            {
                // repeat and interval are plain values with flags 4, like the hour and minute
                // fields above them, and none of them is indexed.
                ModelBuilder.PropertyBuilder property = entity.property("repeat", 5);
                property.id(8, 2242793622626575330L);
                property.flags(4);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("interval", 5);
                property.id(9, 6371832683083770133L);
                property.flags(4);
            }
            entity.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entity = schemaBuilder.entity("Sleep");
            // Sleep matches the HeartRate layout, except that property 11 is mode instead of
            // value. Its index numbers are 46 and 47 for mid and upload, and 33 to 38 for
            // bleAddress and the date fields.
            entity.id(6, 5793597332947662787L); 
            entity.lastPropertyId(/*id*/14, 7853397454503417014L);
            entity.flags(1); 
            {
                ModelBuilder.PropertyBuilder property = entity.property("id", 6);
                property.id(1, 1611415248670906842L);
                property.flags(5);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("mid", 9);
                property.id(2, 4110230071335499544L);
                property.flags(2048);
                property.indexId(/*id*/46, 6408849887282872807L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("upload", 1);
                property.id(3, 2125113028689387644L);
                property.flags(12);
                property.indexId(/*id*/47, 9218176976512888344L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("bleAddress", 9);
                property.id(4, 6056033908226448490L);
                property.flags(2048);
                property.indexId(/*id*/33, 4659145835546394180L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("date", 9);
                property.id(5, 1264835572694488900L);
                property.flags(2048);
                property.indexId(/*id*/34, 8302485117445702247L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateYear", 5);
                property.id(6, 679682129389313664L);
                property.flags(12);
                property.indexId(/*id*/35, 7595487304937892807L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateMonth", 5);
                property.id(7, 183585534322407142L);
                property.flags(12);
                property.indexId(/*id*/36, 1991163541184893769L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateWeek", 5);
                property.id(8, 5965842283019588471L);
                property.flags(12);
                property.indexId(/*id*/37, 6052266363973750470L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateDay", 5);
                property.id(9, 8835163209642756824L);
                property.flags(12);
                property.indexId(/*id*/38, 1529899403226057757L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("timestamp", 5);
                property.id(10, 3018005091380794829L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("mode", 5);
                property.id(11, 4767766793783843656L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("data", 9);
                property.id(12, 774830607979067376L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("reserve0", 9);
                property.id(13, 4670756664203480105L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("reserve1", 9);
                property.id(14, 7853397454503417014L);
            }
            entity.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entity = schemaBuilder.entity("Sport");
            // Sport is entity 8 with 21 property entries and no data property. Its fields after
            // bleAddress describe one session, for example duration, step, distance and heart-rate
            // averages, and all of them take flags 4 unless they are indexed.
            entity.id(8, 7997491145397393122L); 
            entity.lastPropertyId(/*id*/22, 5483305476624129313L);
            entity.flags(1); 
            {
                ModelBuilder.PropertyBuilder property = entity.property("id", 6);
                property.id(1, 2726671201118141269L);
                property.flags(5); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("mid", 9);
                property.id(2, 8517136350509113138L);
                property.flags(2048); 
                // Sport's index numbers are 53, 54, 55, 57, 58 and 59. No property in this method
                // passes 56 to indexId.
                property.indexId(/*id*/53, 4421026617289368329L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("upload", 1);
                property.id(3, 3866018341853340535L);
                property.flags(12); 
                property.indexId(/*id*/54, 8807807600010829454L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("bleAddress", 9);
                property.id(4, 1266766784138891898L);
                property.flags(2048); 
                property.indexId(/*id*/55, 9126570855086505298L);
            }
            {
                // dateStr takes 21 and reserve1 takes 22, and 5 is not used in Sport. entity.lastPropertyId
                // above repeats the reserve1 pair because 22 is the highest.
                ModelBuilder.PropertyBuilder property = entity.property("dateStr", 9);
                property.id(21, 2667990477637141585L);
                property.flags(2048); 
                property.indexId(/*id*/59, 6148080117680498975L);
            }
            {
                // startTimestamp and endTimestamp are declared with 6, the same code as id, while
                // timestamp in the other entities uses 5. Only startTimestamp is indexed.
                ModelBuilder.PropertyBuilder property = entity.property("startTimestamp", 6);
                property.id(6, 7169926179636658347L);
                property.flags(12); 
                property.indexId(/*id*/57, 7910681006452545966L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("endTimestamp", 6);
                property.id(7, 6003423055635270424L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("mode", 5);
                property.id(8, 4753697240192581474L);
                property.flags(12); 
                // mode is indexed in Sport but not in Sleep or Steps, where mode takes flags 4
                // with no index.
                property.indexId(/*id*/58, 144168688169030029L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("duration", 5);
                property.id(9, 3214674697649471976L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("step", 5);
                property.id(10, 380501218945623418L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("distance", 5);
                property.id(11, 8855558316754588170L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("calories", 5);
                property.id(12, 9118879230035571672L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("time", 5);
                property.id(13, 1262165578067919506L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("averageSpeed", 5);
                property.id(14, 2727559667307613695L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("averageEveryKMTime", 5);
                property.id(15, 6446719772759977909L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("averagePace", 5);
                property.id(16, 6186081928859400509L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("averageStride", 5);
                property.id(17, 7303344706347395980L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("averageHeartRate", 5);
                property.id(18, 954131692169036302L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("maximumHeartRate", 5);
                property.id(19, 2584850134383416567L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("reserve0", 9);
                // reserve0 keeps 9 with no flags call, as in the other entities that have it.
                property.id(20, 8736542280811762221L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("reserve1", 5);
                // This reserve1 is declared with 5 and flags 4. The reserve1 of HeartRate, Oxygen,
                // Pressure, Sleep and Steps uses 9 with no flags call.
                property.id(22, 5483305476624129313L);
                property.flags(4); 
            }
            entity.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entity = schemaBuilder.entity("SportHeartRate");
            // SportHeartRate and SportSpeed each have five properties and no mid, bleAddress or
            // date. Upload is number 2 here rather than 3. Their indexed fields are upload and
            // startTimestamp, with index numbers 60 and 61 here and 62 and 63 in SportSpeed.
            entity.id(9, 4966889096604180778L); 
            // Property 5, value, is the highest here, so its pair is repeated as lastPropertyId.
            entity.lastPropertyId(/*id*/5, 7187414641520535692L);
            entity.flags(1); 
            {
                ModelBuilder.PropertyBuilder property = entity.property("id", 6);
                property.id(1, 2867598879570820696L);
                property.flags(5); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("upload", 1);
                property.id(2, 6162189793214180177L);
                property.flags(12); 
                property.indexId(/*id*/60, 2677260462840497869L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("startTimestamp", 6);
                property.id(3, 851262137807696838L);
                property.flags(12); 
                property.indexId(/*id*/61, 8509831760284249677L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("timestamp", 5);
                property.id(4, 4213754247314226946L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("value", 5);
                property.id(5, 7187414641520535692L);
                property.flags(4); 
            }
            entity.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entity = schemaBuilder.entity("SportSpeed");
            // This number 10 and its long are the same pair stored in lastEntityId at the top.
            entity.id(10, 484181102740286951L); 
            // As in SportHeartRate, value is property 5 and its pair is repeated here.
            entity.lastPropertyId(/*id*/5, 8815090613771288242L);
            entity.flags(1); 
            {
                ModelBuilder.PropertyBuilder property = entity.property("id", 6);
                property.id(1, 3909182890092537378L);
                property.flags(5); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("upload", 1);
                property.id(2, 8770552803824782382L);
                property.flags(12); 
                property.indexId(/*id*/62, 5968023729435757708L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("startTimestamp", 6);
                property.id(3, 4514024304175834047L);
                property.flags(12); 
                // Number 63 and its long are the same pair stored in lastIndexId at the top.
                property.indexId(/*id*/63, 3035932114156432697L);
            }
            {
                // type takes the place that timestamp has in SportHeartRate: number 4, flags 4, no
                // index.
                ModelBuilder.PropertyBuilder property = entity.property("type", 5);
                property.id(4, 7500660227373849907L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("value", 5);
                property.id(5, 8815090613771288242L);
                property.flags(4); 
            }
            entity.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entity = schemaBuilder.entity("Steps");
            // Steps is entity 2, the lowest entity number, yet it is declared last. Its property
            // numbers do not follow the written order: steps, distance, calorie, data and the two
            // reserves take 11 to 16, while timestamp, mode and time take 17 to 19.
            entity.id(2, 3559830724254533309L); 
            entity.lastPropertyId(/*id*/21, 5464880109392890855L);
            entity.flags(1); 
            {
                ModelBuilder.PropertyBuilder property = entity.property("id", 6);
                property.id(1, 3504185689659370718L);
                property.flags(5); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("mid", 9);
                property.id(2, 7099484916472933844L);
                property.flags(2048); 
                property.indexId(/*id*/48, 2826004717849508612L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("upload", 1);
                property.id(3, 5610154831014239261L);
                property.flags(12); 
                property.indexId(/*id*/49, 2678723227868354662L);
            }
            {
                // dayData takes 21 and date takes 20, so Steps' property numbers run 1 to 4 and 6
                // to 21, with 5 unused. entity.lastPropertyId above repeats the dayData pair because 21 is the
                // highest.
                ModelBuilder.PropertyBuilder property = entity.property("dayData", 1);
                property.id(21, 5464880109392890855L);
                property.flags(12); 
                property.indexId(/*id*/50, 6827205056488867687L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("bleAddress", 9);
                property.id(4, 1455876655951380385L);
                property.flags(2048); 
                // Steps holds the lowest index numbers in this method, 8 and 10 to 14. No property
                // here uses 1 to 7 or 9.
                property.indexId(/*id*/8, 6913283752451906338L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("date", 9);
                property.id(20, 6323748346096046762L);
                property.flags(2048); 
                // date is property 20 with index 39, so it sits outside the 10 to 14 run that the
                // other Steps date fields use.
                property.indexId(/*id*/39, 687357539680900362L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateYear", 5);
                property.id(6, 5829240943718925930L);
                property.flags(12); 
                property.indexId(/*id*/10, 5810341946009711675L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateMonth", 5);
                property.id(7, 7993134409397453893L);
                property.flags(12); 
                property.indexId(/*id*/11, 9009595652104459367L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateWeek", 5);
                property.id(8, 2586571436910615049L);
                property.flags(12); 
                property.indexId(/*id*/12, 480345258922414384L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("dateDay", 5);
                property.id(9, 6099268375590908982L);
                property.flags(12); 
                property.indexId(/*id*/13, 1794858685067043748L);
            }
            {
                // dateHour, number 10, is declared only in Steps; the other entities stop at
                // dateDay.
                ModelBuilder.PropertyBuilder property = entity.property("dateHour", 5);
                property.id(10, 632454107730132934L);
                property.flags(12); 
                property.indexId(/*id*/14, 6991552828662266800L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("timestamp", 5);
                property.id(17, 7646339565816711586L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("mode", 5);
                property.id(18, 5106162848701777589L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("time", 5);
                property.id(19, 4071540738379408355L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("steps", 5);
                property.id(11, 2951496808087480735L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("distance", 5);
                property.id(12, 2641621478624161303L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("calorie", 5);
                property.id(13, 4407081904965628532L);
                property.flags(4); 
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("data", 9);
                property.id(14, 364427811056786737L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("reserve0", 9);
                property.id(15, 182840514723270529L);
            }
            {
                ModelBuilder.PropertyBuilder property = entity.property("reserve1", 9);
                property.id(16, 8114181069659183140L);
            }
            entity.entityDone();
        }
        // The builder's bytes are taken after the last entity.entityDone(), so every entity declared above
        // is included in them.
        byte[] build = schemaBuilder.build();
        // The model bytes become the store's model. The Info objects registered next are added in
        // the same order as the entity blocks above, HeartRate first and Steps last.
        BoxStoreBuilder deviceDataSet = new BoxStoreBuilder(build);
        deviceDataSet.entity(HeartRateInfo.INSTANCE);
        deviceDataSet.entity(OxygenInfo.INSTANCE);
        deviceDataSet.entity(PressureInfo.INSTANCE);
        deviceDataSet.entity(RemindInfo.INSTANCE);
        // The first four Info classes expose INSTANCE and the last five expose instance. Both are
        // read as static fields through the class name.
        deviceDataSet.entity(SleepInfo.instance);
        deviceDataSet.entity(SportInfo.instance);
        deviceDataSet.entity(SportHeartRateInfo.instance);
        deviceDataSet.entity(SportSpeedInfo.instance);
        deviceDataSet.entity(StepsInfo.instance);
        // The builder is returned with all nine entities registered and nothing else configured.
        return deviceDataSet;
    }

    /**
     * Parses dayCurrentStr and passes its year, month and day to DateUtils.previousDate, then
     * reformats that result as yyyy-MM-dd. The input must be a string DateUtils.parseDate accepts.
     */
    public static String previousDay(String dayCurrentStr) {
        Date day = DateUtils.parseDate(dayCurrentStr);
        // The Date is split into year, month and day of month because previousDate takes those
        // three numbers and returns a String, not a Date.
        String dayEndStr = DateUtils.previousDate(DateUtils.getYear(day), DateUtils.getMonth(day), DateUtils.getDayOfMonth(day));
        // The String from previousDate is parsed back into a Date, so the formatter below, not
        // DateUtils, decides how the returned text looks.
        Date dayEnd = DateUtils.parseDate(dayEndStr);
        // A new SimpleDateFormat is made on each call, so no instance of this mutable class is
        // shared between callers. The default locale means digit formatting follows the device
        // locale, unlike formatTwoDigits, which fixes its locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(dayEnd);
    }

    /**
     * Returns true only when the manager holds a BLE object and that object's mConnectionState is
     * exactly 2. Any other state value, or a missing object, gives false.
     */
    public static boolean isDeviceConnected() {
        // The manager singleton may not hold a BLE object yet, so the field is read once and
        // checked before it is used.
        BLEBluetooth bleBluetooth = BTBluetoothManager.getInstance().bleBluetooth;
        int state = bleBluetooth == null ? 0 : bleBluetooth.mConnectionState;
        // 2 = connected
        return state == 2;
    }

    /**
     * Passes the factor 0.62137 miles per kilometre and 0 to DecimalUtils.convertAndRound, then
     * the cast to int drops any fraction toward zero. For example, 10 km has an exact product of
     * 6.2137.
     */
    public static int kmToMiles(int km) {
        return (int) DecimalUtils.convertAndRound(km, 0.62137, 0);
    }

    /**
     * meters is widened to double before the multiply, so large inputs cannot overflow int.
     * 0.00062137 is the per-kilometre factor divided by 1000. For 5000 m the product is 3.10685,
     * which is then passed to DecimalUtils.round with 2.
     */
    public static double metersToMiles(int meters) {
        return DecimalUtils.round(meters * 0.00062137D, 2);
    }

    /**
     * For 70 kg the product is 154.323582, which is then passed to DecimalUtils.round with 2.
     */
    public static double kgToPounds(int kg) {
        return DecimalUtils.round(kg * 2.2046226, 2);
    }

    /**
     * Maps the app's current resource locale to a fixed integer code by language, and for Chinese
     * also by country. The codes run from 0 to 18, with no branch producing 16.
     */
    public static int getLanguageCode() {
        // 0 is returned both for zh with country CN and for every language not matched below, so a
        // caller cannot tell those two cases apart.
        int showLangCode = 0;
        Locale locale;
        // On API 24 and above the first entry of the configuration's locale list is used; older
        // versions read the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = ResUtils.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = ResUtils.getResources().getConfiguration().locale;
        }
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        // Country is checked only for zh: zh_CN gives 0, and zh with any other country code, or an
        // empty one, gives 2.
        if (lang.equals("zh")) {
            if (country.equals("CN")) {
                showLangCode = 0;
            } else {
                showLangCode = 2;
            }
        } else if (lang.equals("en")) {
            showLangCode = 1;
        } else if (lang.equals("ja")) {
            showLangCode = 3;
        } else if (lang.equals("ko")) {
            showLangCode = 4;
        } else if (lang.equals("th")) {
            showLangCode = 5;
        } else if (lang.equals("fr")) {
            showLangCode = 6;
        } else if (lang.equals("de")) {
            showLangCode = 7;
        } else if (lang.equals("ru")) {
            showLangCode = 8;
        } else if (lang.equals("ar")) {
            showLangCode = 9;
        } else if (lang.equals("it")) {
            showLangCode = 10;
        } else if (lang.equals("az")) {
            showLangCode = 11;
        } else if (lang.equals("el")) {
            showLangCode = 12;
        } else if (lang.equals("pt")) {
            showLangCode = 13;
        } else if (lang.equals("tr")) {
            showLangCode = 14;
        } else if(lang.equals("nl")) {   // Dutch = code 15
            showLangCode = 15;
        } else if(lang.equals("iw")) {   // Hebrew = code 17
            showLangCode = 17;
        } else if(lang.equals("es")) {   // Spanish = code 18
            showLangCode = 18;
        }
        return showLangCode;
    }

    /**
     * For 170 cm the product is 66.929136, which is then passed to DecimalUtils.round with 1.
     */
    public static double cmToInches(int cm) {
        return DecimalUtils.round(cm * 0.3937008, 1);
    }

    /**
     * %02d pads with leading zeros to at least two characters: 5 gives 05, 12 stays 12, 123 stays
     * 123, and -5 gives -5 because the sign counts toward the width. Locale.CHINESE fixes the
     * locale, so the output does not follow the device's default.
     */
    public static String formatTwoDigits(int value) {
        return String.format(Locale.CHINESE, "%02d", value);
    }

    /** formatTwoDigits under the names the do-not-disturb and alsarex screens use. */
    public static String formatTimeUnit(int value) {
        return formatTwoDigits(value);
    }

    /**
     * A third name for formatTwoDigits; for any value it returns exactly the same string.
     */
    public static String padZero(int value) {
        return formatTwoDigits(value);
    }

    /**
     * Same steps as previousDay, but through DateUtils.nextDate, so the day returned is the one
     * nextDate yields.
     */
    public static String toDayStart(String dayCurrentStr) {
        Date day = DateUtils.parseDate(dayCurrentStr);
        // This is the same split into year, month and day as in previousDay; only the DateUtils
        // call differs.
        String dayEndStr = DateUtils.nextDate(DateUtils.getYear(day), DateUtils.getMonth(day), DateUtils.getDayOfMonth(day));
        Date dayEnd = DateUtils.parseDate(dayEndStr);
        // As in previousDay, a fresh formatter with the default locale produces the returned text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(dayEnd);
    }

    /** toDayStart under the name the detail screens use. */
    public static String nextDay(String dayCurrentStr) {
        return toDayStart(dayCurrentStr);
    }

    /**
     * Returns the content URI of the MediaStore image row whose data column equals the file's
     * absolute path. When no row matches, it inserts a row for the file if the file exists, and
     * returns null if it does not.
     */
    public static Uri findOrInsertImageUri(Context context, File file){
        String filePath = file.getAbsolutePath();
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String projection[]={MediaStore.Audio.Media._ID};
        String selection = MediaStore.Audio.Media.DATA+"=? ";
        // The path is bound to the ? placeholder as a selection argument, not joined into the
        // selection string, so characters such as quotes in the path do not change the query.
        String args[]={filePath};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(baseUri,projection,selection,args,null);
        // Only the first matching row is used when several rows share the same path; a null cursor
        // is handled as no match.
        if (cursor!=null&&cursor.moveToFirst()){
            int columnIndex = cursor.getColumnIndex(projection[0]);
            int id = cursor.getInt(columnIndex);
            Uri uri=Uri.withAppendedPath(Uri.parse("content://media/external/images/media"),id+"");
            cursor.close();
            return uri;
        }else{
            // The cursor is closed on this path too before any return, so neither branch leaves it
            // open.
            if (cursor != null) {
                cursor.close();
            }
            if(file.exists()){
                ContentValues values=new ContentValues();
                values.put(MediaStore.Audio.Media.DATA,filePath);
                // The inserted row carries only the path. The result is whatever
                // ContentResolver.insert returns, which can be null.
                return contentResolver.insert(baseUri,values);
            }else{
                return null;
            }
        }
    }

    /**
     * Returns the display name of the first contact whose number matches, the number itself when
     * no contact matches, and null for a null or empty input. When the lookup throws, it returns
     * the current value of phoneNumber.
     */
    public static String getContactName2(Context context, String inPhoneNumber) {
        String phoneNumber = inPhoneNumber;
        String contactName = "";
        if (phoneNumber == null) {
            return null;
        } else if (phoneNumber.equals("")) {
            return null;
        }
        try {
            // Uri.encode escapes the number, so characters like + or spaces stay inside one path
            // segment of the PhoneLookup filter URI.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber));
            // querying contact data store
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(uri, new String[]{
                    ContactsContract.PhoneLookup.DISPLAY_NAME
            }, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                contactName = cursor.getString(0); // 0 is the index of display_name
                // The name overwrites the number in the same variable, so the single return below
                // gives the name when one is found and the input otherwise.
                phoneNumber = contactName; // use name instead if exists
            }
            cursor.close();
            Log.i("tool/UtilTools", "getContactName(), contactName=" + phoneNumber);
            return phoneNumber;
        } catch (Exception ex) {
            Log.i("tool/UtilTools", "getContactName Exception");
            // The value returned here is whatever phoneNumber held when the exception was thrown:
            // the input, unless a contact name had already been read into it.
            return phoneNumber;
        }
    }

    /**
     * Looks for this package's listener component in the secure setting that records enabled
     * notification listeners. A missing setting reads as null and gives false.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String packageName = context.getPackageName();
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // contains is a substring test on the whole setting string, with the package name joined
        // to a fixed receiver class by a slash.
        return flat != null && flat.contains(packageName + "/com.fentevia.notification.NotificationReceiver18");
    }

    /**
     * Treats null and certain empty values as empty: a recycled Bitmap, a zero-length String and a
     * Collection of size 0 give true. Any other non-null object gives false, so an empty array or
     * an empty Map counts as not empty.
     */
    public static <T> boolean isEmpty(T obj) {
        // result starts as true so that a null obj, which matches no instanceof test, returns
        // true.
        boolean result = true;
        if (obj instanceof Bitmap) {
            result = ((Bitmap) obj) == null || ((Bitmap) obj).isRecycled();
        } else if (obj instanceof String) {
            result = ((String) obj) == null || ((String) obj).length() == 0;
        } else if (obj instanceof Collection) {
            result = ((Collection) obj) == null || ((Collection) obj).size() == 0;
        } else if (obj != null) {
            result = false;
        }
        return result;
    }

    /**
     * Picks an interval by the first threshold the speed falls below: below 0.2 gives 260, below 1
     * gives 200, below 2 gives 120, below 5 gives 100, below 10 gives 50, and 10 or more gives 30.
     * For example, 3.5 fails the first three tests and gives 100.
     */
    public static int getPaceInterval(double speedKm) {
        // 30 is the fallback for speeds of 10 and above, and also for NaN, because every
        // comparison with NaN is false. A negative speed falls into the first branch and gives
        // 260.
        int interval = 30;
        if (speedKm < 0.2) {
            interval = 260;
        } else if (speedKm < 1) {
            interval = 200;
        } else if (speedKm < 2) {
            interval = 120;
        } else if (speedKm < 5) {
            interval = 100;
        } else if (speedKm < 10) {
            interval = 50;
        }
        return interval;
    }
}
