package app.data.entity;

import util.math.CalendarUtils;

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
import app.bluetooth.ble.BLEBluetooth;
import app.bluetooth.manager.BTBluetoothManager;
import app.location.DateUtils;
import d.b.b_2;
import d.b.d_2;

/**
 * Stateless static helpers for the device data schema, day shifting, unit conversion,
 * locale-to-code mapping and content provider lookups.
 */
public class HealthDataUtil {
    /**
     * Builds the schema for nine entity types and returns it together with their Info instances. A
     * new builder and a new result are made on every call.
     */
    public static b_2 createDeviceDataSet() {
        d_2 schemaBuilder = new d_2();
        // As written, c_4 and d_4 repeat the pair given to SportSpeed below: 10 and its long. 10
        // is the highest first argument passed to entity.a among the nine entities, so a new
        // entity numbered above it is not reflected here unless these two values change with it.
        schemaBuilder.c_4 = 10;
        schemaBuilder.d_4 = 484181102740286951L;
        // e and f repeat the pair passed to property.b for SportSpeed.startTimestamp: 63 and its
        // long. 63 is the highest first argument given to property.b anywhere in this method, so
        // they also need changing if a higher one is added.
        schemaBuilder.e = 63;
        schemaBuilder.f = 3035932114156432697L;
        schemaBuilder.g = 0;
        schemaBuilder.h = 0;{
            // Every entity block has the same shape: entity.a with the entity number and a long,
            // then entity.b, then entity.a(1), then the properties, and finally entity.c() to
            // close it. The pair given to entity.b always equals the pair of the property with the
            // highest first argument in that block. Here that is reserve1, with 14.
            d_2.a_2 entity = schemaBuilder.new a_2("HeartRate");
            entity.a(3, 3008797173839287813L); 
            entity.b(/*id*/14, 1305927507198418411L);
            entity.a(1); 
            {
                d_2.b_2 property = entity.a("id", 6);
                property.a(1, 1982120784842404768L);
                property.a();
                property.g = 5;
            }
            {
                d_2.b_2 property = entity.a("mid", 9);
                property.a(2, 3597612641863065789L);
                property.a();
                property.g = 2048; 
                // The first arguments passed to property.b, here 40, are distinct across every
                // entity in this method. A new one should stay distinct; the highest in use is 63,
                // which is also recorded in e at the top.
                property.b(/*id*/40, 5852923318943571147L);
            }
            {
                d_2.b_2 property = entity.a("upload", 1);
                property.a(3, 9156708144393893228L);
                property.a();
                property.g = 12; 
                property.b(/*id*/41, 1516820214416556971L);
            }
            {
                d_2.b_2 property = entity.a("bleAddress", 9);
                property.a(4, 1403464285486223924L);
                property.a();
                property.g = 2048; 
                property.b(/*id*/15, 8135808829777530427L);
            }
            {
                d_2.b_2 property = entity.a("date", 9);
                property.a(5, 1838070364186489718L);
                property.a();
                property.g = 2048; 
                property.b(/*id*/16, 6767250110058688867L);
            }
            {
                d_2.b_2 property = entity.a("dateYear", 5);
                property.a(6, 8793870516228824769L);
                property.a();
                property.g = 12; 
                property.b(/*id*/17, 6030689873040231481L);
            }
            {
                d_2.b_2 property = entity.a("dateMonth", 5);
                property.a(7, 4596086706116162444L);
                property.a();
                property.g = 12; 
                property.b(/*id*/18, 7433337010592514920L);
            }
            {
                d_2.b_2 property = entity.a("dateWeek", 5);
                property.a(8, 6379988688706021157L);
                property.a();
                property.g = 12; 
                property.b(/*id*/19, 6883520377969731814L);
            }
            {
                d_2.b_2 property = entity.a("dateDay", 5);
                property.a(9, 4473669349140755404L);
                property.a();
                property.g = 12; 
                property.b(/*id*/20, 7604761198542037651L);
            }
            {
                d_2.b_2 property = entity.a("timestamp", 5);
                property.a(10, 4798459953923485033L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("value", 5);
                property.a(11, 6880263179131104231L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("data", 9);
                property.a(12, 8286624972528639087L);
            }
            {
                d_2.b_2 property = entity.a("reserve0", 9);
                property.a(13, 8782779597279305221L);
            }
            {
                d_2.b_2 property = entity.a("reserve1", 9);
                property.a(14, 1305927507198418411L);
            }
            entity.c();
        }
        {
            d_2.a_2 entity = schemaBuilder.new a_2("Oxygen");
            entity.a(4, 4301223709388091912L); 
            entity.b(/*id*/14, 2520194524475994306L);
            entity.a(1); 
            {
                d_2.b_2 property = entity.a("id", 6);
                property.a(1, 1409138599363163463L);
                property.a();
                property.g = 5;
            }
            {
                d_2.b_2 property = entity.a("mid", 9);
                property.a(2, 1804142345509358188L);
                property.a();
                property.g = 2048; 
                property.b(/*id*/42, 5874076337216997752L);
            }
            {
                d_2.b_2 property = entity.a("upload", 1);
                property.a(3, 54927175938146481L);
                property.a();
                property.g = 12; 
                property.b(/*id*/43, 2609881797009502046L);
            }
            {
                d_2.b_2 property = entity.a("bleAddress", 9);
                property.a(4, 4405700290133858429L);
                property.a();
                property.g = 2048; 
                property.b(/*id*/21, 7082719897289436339L);
            }
            {
                d_2.b_2 property = entity.a("date", 9);
                property.a(5, 727948677581092997L);
                property.a();
                property.g = 2048; 
                property.b(/*id*/22, 2649091631814793684L);
            }
            {
                d_2.b_2 property = entity.a("dateYear", 5);
                property.a(6, 497304753185574900L);
                property.a();
                property.g = 12; 
                property.b(/*id*/23, 1838606028119499008L);
            }
            {
                d_2.b_2 property = entity.a("dateMonth", 5);
                property.a(7, 4671011112432437772L);
                property.a();
                property.g = 12; 
                property.b(/*id*/24, 8087536457879418315L);
            }
            {
                d_2.b_2 property = entity.a("dateWeek", 5);
                property.a(8, 8003200793801716053L);
                property.a();
                property.g = 12; 
                property.b(/*id*/25, 1362234475303172280L);
            }
            {
                d_2.b_2 property = entity.a("dateDay", 5);
                property.a(9, 6659799916247557018L);
                property.a();
                property.g = 12; 
                property.b(/*id*/26, 7603271680877550103L);
            }
            {
                d_2.b_2 property = entity.a("timestamp", 5);
                property.a(10, 825678120869638493L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("value", 5);
                property.a(11, 1476972935111162571L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("data", 9);
                property.a(12, 435920270437027794L);
            }
            {
                d_2.b_2 property = entity.a("reserve0", 9);
                property.a(13, 1137101639674427735L);
            }
            {
                d_2.b_2 property = entity.a("reserve1", 9);
                property.a(14, 2520194524475994306L);
            }
            entity.c();
        }
        {
            d_2.a_2 entity = schemaBuilder.new a_2("Pressure");
            entity.a(5, 1210512949228023403L); 
            entity.b(/*id*/15, 3496293896072823407L);
            entity.a(1); 
            {
                d_2.b_2 property = entity.a("id", 6);
                property.a(1, 7993040940315135382L);
                property.a();
                property.g = 5;
            }
            {
                d_2.b_2 property = entity.a("mid", 9);
                property.a(2, 6068178201053392937L);
                property.a();
                property.g = 2048; 
                property.b(/*id*/44, 4624131780870292666L);
            }
            {
                d_2.b_2 property = entity.a("upload", 1);
                property.a(3, 1964399234782608127L);
                property.a();
                property.g = 12; 
                property.b(/*id*/45, 4389484607524637759L);
            }
            {
                d_2.b_2 property = entity.a("bleAddress", 9);
                property.a(4, 8154887209273236049L);
                property.a();
                property.g = 2048; 
                property.b(/*id*/27, 8285177741113157932L);
            }
            {
                d_2.b_2 property = entity.a("date", 9);
                property.a(5, 7938407763242647697L);
                property.a();
                property.g = 2048; 
                property.b(/*id*/28, 3870397892086667504L);
            }
            {
                d_2.b_2 property = entity.a("dateYear", 5);
                property.a(6, 1344572028888174906L);
                property.a();
                property.g = 12; 
                property.b(/*id*/29, 6531691906002429908L);
            }
            {
                d_2.b_2 property = entity.a("dateMonth", 5);
                property.a(7, 6621277432759363796L);
                property.a();
                property.g = 12; 
                property.b(/*id*/30, 1370954352505595488L);
            }
            {
                d_2.b_2 property = entity.a("dateWeek", 5);
                property.a(8, 2959021030152284917L);
                property.a();
                property.g = 12; 
                property.b(/*id*/31, 2598152723797778687L);
            }
            {
                d_2.b_2 property = entity.a("dateDay", 5);
                property.a(9, 254544247033100008L);
                property.a();
                property.g = 12; 
                property.b(/*id*/32, 1179312789585889451L);
            }
            {
                d_2.b_2 property = entity.a("timestamp", 5);
                property.a(10, 4179164975441841267L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("lowValue", 5);
                property.a(11, 3824520770088742211L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("highValue", 5);
                property.a(12, 5425418397916735721L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("data", 9);
                property.a(13, 5706488555641585439L);
            }
            {
                d_2.b_2 property = entity.a("reserve0", 9);
                property.a(14, 6932501138720340930L);
            }
            {
                d_2.b_2 property = entity.a("reserve1", 9);
                property.a(15, 3496293896072823407L);
            }
            entity.c();
        }
        {
            d_2.a_2 entity = schemaBuilder.new a_2("Remind");
            entity.a(7, 864159506071436348L); 
            entity.b(/*id*/10, 7647306488373339232L);
            entity.a(1); 
            {
                d_2.b_2 property = entity.a("id", 6);
                property.a(1, 6516999735179489116L);
                property.a();
                property.g = 5;
            }
            {
                d_2.b_2 property = entity.a("remindType", 5);
                property.a(2, 5329438326305032545L);
                property.a();
                property.g = 12; 
                property.b(/*id*/51, 8265441927126448659L);
            }
            {
                // alarmType carries number 10 although it is listed second, so its pair is the one
                // repeated by entity.b above, not the pair of the last property. Remind's property
                // numbers run 1 to 10 with no gap.
                d_2.b_2 property = entity.a("alarmType", 5);
                property.a(10, 7647306488373339232L);
                property.a();
                property.g = 12; 
                property.b(/*id*/52, 3756013754794954861L);
            }
            {
                d_2.b_2 property = entity.a("enable", 1);
                property.a(3, 1923898418602021998L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("startHour", 5);
                property.a(4, 4149347378126940034L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("startMinute", 5);
                property.a(5, 5973879516187905737L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("endHour", 5);
                property.a(6, 8883895564254659522L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("endMinute", 5);
                property.a(7, 4473896165735054755L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("repeat", 5);
                property.a(8, 2242793622626575330L);
                property.a();
                property.g = 4; 
            }
            {
                d_2.b_2 property = entity.a("interval", 5);
                property.a(9, 6371832683083770133L);
                property.a();
                property.g = 4; 
            }
            entity.c();
        }
        {
            d_2.a_2 entity = schemaBuilder.new a_2("Sleep");
            entity.a(6, 5793597332947662787L); 
            entity.b(/*id*/14, 7853397454503417014L);
            entity.a(1); 
            {
                d_2.b_2 property = entity.a("id", 6);
                property.a(1, 1611415248670906842L);
                property.a();
                property.g = 5;
            }
            {
                d_2.b_2 property = entity.a("mid", 9);
                property.a(2, 4110230071335499544L);
                property.a();
                property.g = 2048; 
                property.b(/*id*/46, 6408849887282872807L);
            }
            {
                d_2.b_2 property = entity.a("upload", 1);
                property.a(3, 2125113028689387644L);
                property.a();
                property.g = 12; 
                property.b(/*id*/47, 9218176976512888344L);
            }
            {
                d_2.b_2 property = entity.a("bleAddress", 9);
                property.a(4, 6056033908226448490L);
                property.a();
                property.g = 2048; 
                property.b(/*id*/33, 4659145835546394180L);
            }
            {
                d_2.b_2 property = entity.a("date", 9);
                property.a(5, 1264835572694488900L);
                property.a();
                property.g = 2048; 
                property.b(/*id*/34, 8302485117445702247L);
            }
            {
                d_2.b_2 property = entity.a("dateYear", 5);
                property.a(6, 679682129389313664L);
                property.a();
                property.g = 12; 
                property.b(/*id*/35, 7595487304937892807L);
            }
            {
                d_2.b_2 property = entity.a("dateMonth", 5);
                property.a(7, 183585534322407142L);
                property.a();
                property.g = 12; 
                property.b(/*id*/36, 1991163541184893769L);
            }
            {
                d_2.b_2 property = entity.a("dateWeek", 5);
                property.a(8, 5965842283019588471L);
                property.a();
                property.g = 12; 
                property.b(/*id*/37, 6052266363973750470L);
            }
            {
                d_2.b_2 property = entity.a("dateDay", 5);
                property.a(9, 8835163209642756824L);
                property.a();
                property.g = 12; 
                property.b(/*id*/38, 1529899403226057757L);
            }
            {
                d_2.b_2 property = entity.a("timestamp", 5);
                property.a(10, 3018005091380794829L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("mode", 5);
                property.a(11, 4767766793783843656L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("data", 9);
                property.a(12, 774830607979067376L);
            }
            {
                d_2.b_2 property = entity.a("reserve0", 9);
                property.a(13, 4670756664203480105L);
            }
            {
                d_2.b_2 property = entity.a("reserve1", 9);
                property.a(14, 7853397454503417014L);
            }
            entity.c();
        }
        {
            d_2.a_2 entity = schemaBuilder.a("Sport");
            entity.a(8, 7997491145397393122L); 
            entity.b(/*id*/22, 5483305476624129313L);
            entity.a(1); 
            {
                d_2.b_2 property = entity.a("id", 6);
                property.a(1, 2726671201118141269L);
                property.a(5); 
            }
            {
                d_2.b_2 property = entity.a("mid", 9);
                property.a(2, 8517136350509113138L);
                property.a(2048); 
                property.b(/*id*/53, 4421026617289368329L);
            }
            {
                d_2.b_2 property = entity.a("upload", 1);
                property.a(3, 3866018341853340535L);
                property.a(12); 
                property.b(/*id*/54, 8807807600010829454L);
            }
            {
                d_2.b_2 property = entity.a("bleAddress", 9);
                property.a(4, 1266766784138891898L);
                property.a(2048); 
                property.b(/*id*/55, 9126570855086505298L);
            }
            {
                // dateStr takes 21 and reserve1 takes 22, and 5 is not used in Sport. entity.b
                // above repeats the reserve1 pair because 22 is the highest.
                d_2.b_2 property = entity.a("dateStr", 9);
                property.a(21, 2667990477637141585L);
                property.a(2048); 
                property.b(/*id*/59, 6148080117680498975L);
            }
            {
                d_2.b_2 property = entity.a("startTimestamp", 6);
                property.a(6, 7169926179636658347L);
                property.a(12); 
                property.b(/*id*/57, 7910681006452545966L);
            }
            {
                d_2.b_2 property = entity.a("endTimestamp", 6);
                property.a(7, 6003423055635270424L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("mode", 5);
                property.a(8, 4753697240192581474L);
                property.a(12); 
                property.b(/*id*/58, 144168688169030029L);
            }
            {
                d_2.b_2 property = entity.a("duration", 5);
                property.a(9, 3214674697649471976L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("step", 5);
                property.a(10, 380501218945623418L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("distance", 5);
                property.a(11, 8855558316754588170L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("calories", 5);
                property.a(12, 9118879230035571672L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("time", 5);
                property.a(13, 1262165578067919506L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("averageSpeed", 5);
                property.a(14, 2727559667307613695L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("averageEveryKMTime", 5);
                property.a(15, 6446719772759977909L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("averagePace", 5);
                property.a(16, 6186081928859400509L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("averageStride", 5);
                property.a(17, 7303344706347395980L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("averageHeartRate", 5);
                property.a(18, 954131692169036302L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("maximumHeartRate", 5);
                property.a(19, 2584850134383416567L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("reserve0", 9);
                property.a(20, 8736542280811762221L);
            }
            {
                d_2.b_2 property = entity.a("reserve1", 5);
                property.a(22, 5483305476624129313L);
                property.a(4); 
            }
            entity.c();
        }
        {
            d_2.a_2 entity = schemaBuilder.a("SportHeartRate");
            entity.a(9, 4966889096604180778L); 
            entity.b(/*id*/5, 7187414641520535692L);
            entity.a(1); 
            {
                d_2.b_2 property = entity.a("id", 6);
                property.a(1, 2867598879570820696L);
                property.a(5); 
            }
            {
                d_2.b_2 property = entity.a("upload", 1);
                property.a(2, 6162189793214180177L);
                property.a(12); 
                property.b(/*id*/60, 2677260462840497869L);
            }
            {
                d_2.b_2 property = entity.a("startTimestamp", 6);
                property.a(3, 851262137807696838L);
                property.a(12); 
                property.b(/*id*/61, 8509831760284249677L);
            }
            {
                d_2.b_2 property = entity.a("timestamp", 5);
                property.a(4, 4213754247314226946L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("value", 5);
                property.a(5, 7187414641520535692L);
                property.a(4); 
            }
            entity.c();
        }
        {
            d_2.a_2 entity = schemaBuilder.a("SportSpeed");
            // This number 10 and its long are the same pair stored in c_4 and d_4 at the top.
            entity.a(10, 484181102740286951L); 
            entity.b(/*id*/5, 8815090613771288242L);
            entity.a(1); 
            {
                d_2.b_2 property = entity.a("id", 6);
                property.a(1, 3909182890092537378L);
                property.a(5); 
            }
            {
                d_2.b_2 property = entity.a("upload", 1);
                property.a(2, 8770552803824782382L);
                property.a(12); 
                property.b(/*id*/62, 5968023729435757708L);
            }
            {
                d_2.b_2 property = entity.a("startTimestamp", 6);
                property.a(3, 4514024304175834047L);
                property.a(12); 
                // Number 63 and its long are the same pair stored in e and f at the top.
                property.b(/*id*/63, 3035932114156432697L);
            }
            {
                d_2.b_2 property = entity.a("type", 5);
                property.a(4, 7500660227373849907L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("value", 5);
                property.a(5, 8815090613771288242L);
                property.a(4); 
            }
            entity.c();
        }
        {
            d_2.a_2 entity = schemaBuilder.a("Steps");
            entity.a(2, 3559830724254533309L); 
            entity.b(/*id*/21, 5464880109392890855L);
            entity.a(1); 
            {
                d_2.b_2 property = entity.a("id", 6);
                property.a(1, 3504185689659370718L);
                property.a(5); 
            }
            {
                d_2.b_2 property = entity.a("mid", 9);
                property.a(2, 7099484916472933844L);
                property.a(2048); 
                property.b(/*id*/48, 2826004717849508612L);
            }
            {
                d_2.b_2 property = entity.a("upload", 1);
                property.a(3, 5610154831014239261L);
                property.a(12); 
                property.b(/*id*/49, 2678723227868354662L);
            }
            {
                // dayData takes 21 and date takes 20, so Steps' property numbers run 1 to 4 and 6
                // to 21, with 5 unused. entity.b above repeats the dayData pair because 21 is the
                // highest.
                d_2.b_2 property = entity.a("dayData", 1);
                property.a(21, 5464880109392890855L);
                property.a(12); 
                property.b(/*id*/50, 6827205056488867687L);
            }
            {
                d_2.b_2 property = entity.a("bleAddress", 9);
                property.a(4, 1455876655951380385L);
                property.a(2048); 
                property.b(/*id*/8, 6913283752451906338L);
            }
            {
                d_2.b_2 property = entity.a("date", 9);
                property.a(20, 6323748346096046762L);
                property.a(2048); 
                property.b(/*id*/39, 687357539680900362L);
            }
            {
                d_2.b_2 property = entity.a("dateYear", 5);
                property.a(6, 5829240943718925930L);
                property.a(12); 
                property.b(/*id*/10, 5810341946009711675L);
            }
            {
                d_2.b_2 property = entity.a("dateMonth", 5);
                property.a(7, 7993134409397453893L);
                property.a(12); 
                property.b(/*id*/11, 9009595652104459367L);
            }
            {
                d_2.b_2 property = entity.a("dateWeek", 5);
                property.a(8, 2586571436910615049L);
                property.a(12); 
                property.b(/*id*/12, 480345258922414384L);
            }
            {
                d_2.b_2 property = entity.a("dateDay", 5);
                property.a(9, 6099268375590908982L);
                property.a(12); 
                property.b(/*id*/13, 1794858685067043748L);
            }
            {
                d_2.b_2 property = entity.a("dateHour", 5);
                property.a(10, 632454107730132934L);
                property.a(12); 
                property.b(/*id*/14, 6991552828662266800L);
            }
            {
                d_2.b_2 property = entity.a("timestamp", 5);
                property.a(17, 7646339565816711586L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("mode", 5);
                property.a(18, 5106162848701777589L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("time", 5);
                property.a(19, 4071540738379408355L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("steps", 5);
                property.a(11, 2951496808087480735L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("distance", 5);
                property.a(12, 2641621478624161303L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("calorie", 5);
                property.a(13, 4407081904965628532L);
                property.a(4); 
            }
            {
                d_2.b_2 property = entity.a("data", 9);
                property.a(14, 364427811056786737L);
            }
            {
                d_2.b_2 property = entity.a("reserve0", 9);
                property.a(15, 182840514723270529L);
            }
            {
                d_2.b_2 property = entity.a("reserve1", 9);
                property.a(16, 8114181069659183140L);
            }
            entity.c();
        }
        // The builder's bytes are taken after the last entity.c(), so every entity declared above
        // is included in them.
        byte[] build = schemaBuilder.a();
        b_2 deviceDataSet = new b_2(build);
        // One Info instance is added for each of the nine entities declared above, in name order.
        // When adding or removing an entity, keep both lists matching.
        deviceDataSet.m.add(HeartRateInfo.INSTANCE);
        deviceDataSet.m.add(OxygenInfo.INSTANCE);
        deviceDataSet.m.add(PressureInfo.INSTANCE);
        deviceDataSet.m.add(RemindInfo.INSTANCE);
        deviceDataSet.m.add(SleepInfo.INSTANCE);
        deviceDataSet.m.add(SportInfo.INSTANCE);
        deviceDataSet.m.add(SportHeartRateInfo.INSTANCE);
        deviceDataSet.m.add(SportSpeedInfo.INSTANCE);
        deviceDataSet.m.add(StepsInfo.INSTANCE);
        return deviceDataSet;
    }

    /**
     * Parses dayCurrentStr and passes its year, month and day to DateUtils.previousDate, then
     * reformats that result as yyyy-MM-dd. Whatever the method name suggests, the day returned is
     * the one previousDate yields. The input must be a string DateUtils.parseDate accepts.
     */
    public static String toDayEnd(String dayCurrentStr) {
        Date day = DateUtils.parseDate(dayCurrentStr);
        String dayEndStr = DateUtils.previousDate(DateUtils.getYear(day), DateUtils.getMonth(day), DateUtils.getDayOfMonth(day));
        Date dayEnd = DateUtils.parseDate(dayEndStr);
        // SimpleDateFormat is not thread-safe, so a new instance is made per call instead of being
        // shared.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(dayEnd);
    }

    public static boolean isDeviceConnected() {
        BLEBluetooth bleBluetooth = BTBluetoothManager.getInstance().bleBluetooth;
        // A missing BLE instance counts as state 0, so the method returns false rather than
        // failing.
        int state = bleBluetooth == null ? 0 : bleBluetooth.connectionState;
        // 2 = connected
        return state == 2;
    }

    /**
     * Uses 0.62137 miles per kilometre with 0 passed as the places argument, then casts the result
     * to int. For example, 10 km is 6.2137 before rounding.
     */
    public static int kmToMiles(int km) {
        return (int) CalendarUtils.convertAndRound(km, 0.62137, 0);
    }

    /**
     * The int is promoted to double by the multiplication, so large meter counts do not overflow.
     * Rounds to 2 places; 5000 m is 3.10685 before rounding.
     */
    public static double metersToMiles(int meters) {
        return CalendarUtils.round(meters * 0.00062137D, 2);
    }

    /**
     * Uses 2.2046226 pounds per kilogram, rounded to 2 places. For example, 70 kg is 154.323582
     * before rounding.
     */
    public static double kgToPounds(int kg) {
        return CalendarUtils.round(kg * 2.2046226, 2);
    }

    /**
     * Maps the current UI locale to a numeric language code. zh-CN and any language not listed
     * both give 0, so 0 serves as Simplified Chinese and as the fallback. Other zh regions,
     * including zh with no country, give 2. The value 16 is never returned.
     */
    public static int getLanguageCode() {
        int showLangCode = 0;
        Locale locale;
        // From API 24 the configuration holds a locale list, whose first entry is the preferred
        // locale. Older versions only expose the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = ResUtils.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = ResUtils.getResources().getConfiguration().locale;
        }
        String lang = locale.getLanguage();
        String country = locale.getCountry();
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
     * Uses 0.3937008 inches per centimetre, rounded to 1 place. For example, 170 cm is 66.929136
     * before rounding.
     */
    public static double cmToInches(int cm) {
        return CalendarUtils.round(cm * 0.3937008, 1);
    }

    /**
     * Fixing the locale keeps the digits ASCII 0 to 9 whatever the default locale is. For example,
     * 7 gives "07", 12 gives "12", 123 stays "123" and -5 gives "-5".
     */
    public static String formatTwoDigits(int value) {
        return String.format(Locale.CHINESE, "%02d", value);
    }

    /**
     * Same steps as toDayEnd, but through DateUtils.nextDate, so the day returned is the one
     * nextDate yields.
     */
    public static String toDayStart(String dayCurrentStr) {
        Date day = DateUtils.parseDate(dayCurrentStr);
        String dayEndStr = DateUtils.nextDate(DateUtils.getYear(day), DateUtils.getMonth(day), DateUtils.getDayOfMonth(day));
        Date dayEnd = DateUtils.parseDate(dayEndStr);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(dayEnd);
    }

    /**
     * Returns the images content URI for file. That is the existing MediaStore row whose data
     * column equals the absolute path; failing that, a newly inserted row if the file exists;
     * otherwise null. The insert itself may also return null.
     */
    public static Uri findOrInsertImageUri(Context context, File file){
        String filePath = file.getAbsolutePath();
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The Audio.Media _ID and DATA constants are the shared MediaColumns names, so they
        // address the same columns in the images table queried here.
        String projection[]={MediaStore.Audio.Media._ID};
        String selection = MediaStore.Audio.Media.DATA+"=? ";
        String args[]={filePath};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(baseUri,projection,selection,args,null);
        if (cursor!=null&&cursor.moveToFirst()){
            int columnIndex = cursor.getColumnIndex(projection[0]);
            int id = cursor.getInt(columnIndex);
            // The URI is rebuilt from the row id on the external images path, which is the same
            // table as baseUri.
            Uri uri=Uri.withAppendedPath(Uri.parse("content://media/external/images/media"),id+"");
            return uri;
        }else{
            // Only a file that exists gets a new row, and that row holds just the path. A missing
            // file returns null.
            if(file.exists()){
                ContentValues values=new ContentValues();
                values.put(MediaStore.Audio.Media.DATA,filePath);
                return contentResolver.insert(baseUri,values);
            }else{
                return null;
            }
        }
    }

    /**
     * Returns the contact's display name for the number, or the number itself when no contact
     * matches or the lookup throws. Null or empty input returns null without querying.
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
            // The number is URI-encoded so that characters such as # or spaces stay inside the
            // single path segment PhoneLookup filters on.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber));
            // querying contact data store
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(uri, new String[]{
                    ContactsContract.PhoneLookup.DISPLAY_NAME
            }, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                contactName = cursor.getString(0); // 0 is the index of display_name
                phoneNumber = contactName; // use name instead if exists
            }
            cursor.close();
            Log.i("tool/UtilTools", "getContactName(), contactName=" + phoneNumber);
            return phoneNumber;
        } catch (Exception ex) {
            Log.i("tool/UtilTools", "getContactName Exception");
            return phoneNumber;
        }
    }

    /**
     * The secure setting lists the enabled listeners as flattened package/class component names
     * joined by colons, so a substring match on this package's receiver is enough. When the
     * setting is null, the method gives false.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String packageName = context.getPackageName();
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(packageName + "/com.fentevia.notification.NotificationReceiver18");
    }

    /**
     * A null argument gives true, because no branch matches and result keeps its initial value. A
     * recycled Bitmap, an empty String and an empty Collection also count as empty. A String of
     * spaces does not count as empty. Any other non-null object gives false, including an empty
     * array or an empty Map, since Map is not a Collection.
     */
    public static <T> boolean isEmpty(T obj) {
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
     * Picks an interval from speed bands whose upper bounds are exclusive: below 0.2 gives 260,
     * below 1 gives 200, below 2 gives 120, below 5 gives 100, below 10 gives 50, and 10 or more
     * gives 30. Exactly 0.2 falls in the 200 band. Negative speeds give 260, and NaN fails every
     * comparison, so it gives 30.
     */
    public static int getPaceInterval(double speedKm) {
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
