package app.device.receive;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.device.data.AlarmClockReturn;
import app.device.data.BatteryReturn;
import app.device.data.BindResponse;
import app.device.data.CustomTheme;
import app.device.data.DisturbReturn;
import app.device.data.FunctionReturn;
import app.device.data.HRDetectReturn;
import app.device.data.HeartRatesReturn;
import app.device.data.OxygensReturn;
import app.device.data.PressuresReturn;
import app.device.data.ResponseState;
import app.device.data.SedentaryReturn;
import app.device.data.SleepsReturn;
import app.device.data.SportHeartRateReturn;
import app.device.data.SportReturn;
import app.device.data.SportSpeedReturn;
import app.device.data.StepsReturn;
import app.device.data.TempsReturn;
import app.device.data.Theme;
import app.device.data.UserReturn;
import app.device.data.VersionReturn;
import app.bluetooth.manager.BluetoothCallback;
import app.bluetooth.manager.SendCommandManager;
import app.bluetooth.util.ByteUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Parses command packets received from the device.
 */
public class ReceiveParser {
    private static final String TAG = "[ReceiveParse]";
    /**
     * This value is used until a bind response (97) of at least 23 payload bytes replaces it. It
     * is read when function-support packets (12) are parsed.
     */
    public String protocolVersion = "2.4";

    public ReceiveParser(Context context) {}

    /**
     * Command Parsing
     *
     * @param data                 Received packet
     * @param mDeviceDataCallback  Receives the parsed result
     */
    public void parse(byte[] data, BluetoothCallback mDeviceDataCallback) {
        Log.d(TAG, "commandParse: data = " + ByteUtils.bytesToHex(data));
        Object object = null;
        // Bytes 0–5 are the header, with flags in byte 2 and the command ID in byte 3; the payload
        // starts at byte 6. A packet of 6 bytes or fewer is logged and dropped, and no callback
        // runs.
        if (data.length > 6) {
            //获取命令字
            byte commandID = data[3];
            byte[] dataContent = new byte[data.length - 6];
            System.arraycopy(data, 6, dataContent, 0, dataContent.length);
            // commandID is a signed byte, so -127, -125 and -1 match the wire values 0x81, 0x83
            // and 0xFF.
            switch (commandID) {
                case -127:
                case -125:
                    // A single byte is read unsigned, 0–255. Any other length gives -1, which no
                    // real value can equal.
                    object = dataContent.length == 1 ? dataContent[0] & 0xff : -1;
                    break;
                case 8:
                    // True only for exactly one non-zero byte; an empty or longer payload reads as
                    // false.
                    object = dataContent.length == 1 && dataContent[0] != 0x00;
                    break;
                case 23:
                    // Only the second byte is kept, and the cast keeps its sign, so bytes from
                    // 0x80 up come out negative.
                    object = dataContent.length == 2 ? (int) dataContent[1] : -1;
                    break;
                case 64:
                    if (dataContent.length == 2) {
                        // Little-endian 16-bit: bytes 0x34, 0x12 give 0x1234 = 4660. Shift binds
                        // tighter than &, and & tighter than |, so no extra parentheses are
                        // needed.
                        object = dataContent[0] & 0xff | (dataContent[1] & 0xff) << 8;
                    } else {
                        // Any length other than 2 or 4 yields 0.
                        object = dataContent.length == 4 ? ByteUtils.bytesToInt(dataContent) : 0;
                    }
                    break;
                //Bind response with version information
                case 97: {
                    BindResponse bindResponse=new BindResponse();
                    // The payload has at least one byte here because parse only proceeds when the
                    // packet exceeds 6 bytes.
                    bindResponse.state = dataContent[0];
                    // Bind layout: result at 0, protocol text at 1–3, firmware text at 4–13,
                    // device at 14, screen at 15, the function field from 16 (2 or 4 bytes), then
                    // 5 bytes of font text. 23 is the shortest case, 16 + 2 + 5.
                    if(dataContent.length>=23){
                        byte[] protocolByte=new byte[3];
                        byte[] firmwareByte=new byte[10];
                        byte[] fontByte=new byte[5];
                        System.arraycopy(dataContent,1,protocolByte,0,protocolByte.length);
                        String protocol=decodeText(protocolByte);
                        System.arraycopy(dataContent,4,firmwareByte,0,firmwareByte.length);
                        int device=dataContent[14]&0xff;
                        int screen=dataContent[15]&0xff;
                        // The parser keeps this value and reads it when later function-support
                        // packets (12) arrive. It is stored before the function-field length
                        // check, so it changes even when the rest of the bind payload is rejected.
                        protocolVersion=protocol;
                        //Protocol 2.4 and later sends a 4-byte function field
                        int length=2;
                        // parseVersion turns "2.4" into 24, so 2.4 and later read a 4-byte
                        // function field and need at least 25 payload bytes. "2.3" gives 23, a
                        // 2-byte field and at least 23 bytes.
                        if(parseVersion(protocol)>=24){
                            length=4;
                        }
                        if(dataContent.length>=16+length+fontByte.length){
                            byte[] functionByte=new byte[length];
                            System.arraycopy(dataContent,16,functionByte,0,functionByte.length);
                            System.arraycopy(dataContent,16+length,fontByte,0,fontByte.length);
                            String firmware=decodeText(firmwareByte);
                            String font=decodeText(fontByte);
                            int function;
                            if(length==2){
                                function=(functionByte[0] & 0xff) | ((functionByte[1] & 0xff) << 8);
                            }else{
                                function=ByteUtils.bytesToInt(functionByte);
                            }

                            bindResponse.pactVersion = protocol;
                            bindResponse.firmwareVersion = firmware;
                            bindResponse.platform = screen;
                            bindResponse.serialNumber = device;
                            bindResponse.functionConfig = function;
                            bindResponse.uiVersion = font;
                        }else{
                            Log.e(TAG, "Abnormal data length");
                        }
                    }
                    // A short payload still yields a BindResponse, with only the result byte
                    // filled in.
                    object=bindResponse;
                    break;
                }
                //Response Report
                case -1:
                    if (dataContent.length == 2) {
                        // The second argument is true when the status byte is 0. Any other length
                        // passes the raw payload on as a byte[], so listeners must accept that
                        // type too.
                        object = new ResponseState(dataContent[0], dataContent[1] == 0x00);
                    } else {
                        Log.e(TAG, "Abnormal data length");
                        object = dataContent;
                    }
                    break;
                //User information
                case 0:
                    // Any other length leaves the object null.
                    if(dataContent.length==6) {
                        UserReturn userReturn=new UserReturn();
                        int sex=dataContent[0]&0xff;
                        int age=dataContent[1]&0xff;
                        int step=dataContent[2]&0xff;
                        int height=dataContent[3]&0xff;
                        // Weight is 16-bit little-endian: 0xE8, 0x03 gives 1000.
                        int weight=dataContent[4]&0xff|(dataContent[5]&0xff)<<8;
                        userReturn.setSex(sex);
                        userReturn.setAge(age);
                        userReturn.setStepSize(step);
                        userReturn.setHeight(height);
                        userReturn.setWeight(weight);
                        object=userReturn;
                    }
                    break;
                case 1:
                    object = dataContent.length == 4 ? ByteUtils.bytesToInt(dataContent) : 0;
                    break;
                //Alarm clocks
                case 3:
                    if(dataContent.length>=1) {
                        int count = dataContent[0] & 0xff;
                        int index,type,t;
                        boolean enable;
                        int hour,minute,repeat;
                        // Each alarm takes 5 bytes: type, enable, hour, minute, repeat. Two alarms
                        // need 1 + 2 × 5 = 11 bytes. A count of 0 with a 1-byte payload gives an
                        // empty list.
                        if (dataContent.length == count*5+1) {
                            ArrayList<AlarmClockReturn> list=new ArrayList<>();
                            index=1;
                            for(t=1;t<=count;t++){
                                type=dataContent[index]&0xff;
                                index+=1;
                                // Only the value 1 counts as enabled.
                                enable=dataContent[index]==1;
                                index+=1;
                                hour=dataContent[index]&0xff;
                                index+=1;
                                minute=dataContent[index]&0xff;
                                index+=1;
                                repeat=dataContent[index]&0xff;
                                index+=1;
                                AlarmClockReturn alarmClockReturn=new AlarmClockReturn();
                                alarmClockReturn.type = type;
                                alarmClockReturn.enabled = enable;
                                alarmClockReturn.hour = hour;
                                alarmClockReturn.minute = minute;
                                alarmClockReturn.repeat = repeat;
                                list.add(alarmClockReturn);
                            }
                            object=list;
                        }
                    }
                    break;
                //Sedentary reminder
                case 4:
                    if(dataContent.length==8){
                        SedentaryReturn sedentaryReturn=new SedentaryReturn();
                        boolean state=dataContent[0] == 0x01;
                        int stH=dataContent[1]&0xff;
                        int stM=dataContent[2]&0xff;
                        int edH=dataContent[3]&0xff;
                        int edM=dataContent[4]&0xff;
                        int repeat=dataContent[5]&0xff;
                        // This field is 16-bit little-endian; the other fields are single unsigned
                        // bytes.
                        int time=dataContent[6]&0xff|(dataContent[7]&0xff)<<8;
                        sedentaryReturn.setEnabled(state);
                        sedentaryReturn.setStartHour(stH);
                        sedentaryReturn.setStartMinute(stM);
                        sedentaryReturn.setEndHour(edH);
                        sedentaryReturn.setEndMinute(edM);
                        sedentaryReturn.setRepeat(repeat);
                        sedentaryReturn.setTime(time);
                        object=sedentaryReturn;
                    }
                    break;
                //Do Not Disturb mode
                case 5:
                    if(dataContent.length==5){
                        DisturbReturn disturbReturn=new DisturbReturn();
                        boolean state=dataContent[0] == 0x01;
                        int stH=dataContent[1]&0xff;
                        int stM=dataContent[2]&0xff;
                        int edH=dataContent[3]&0xff;
                        int edM=dataContent[4]&0xff;
                        disturbReturn.setEnabled(state);
                        disturbReturn.setStartHour(stH);
                        disturbReturn.setStartMinute(stM);
                        disturbReturn.setEndHour(edH);
                        disturbReturn.setEndMinute(edM);
                        object=disturbReturn;
                    }
                    break;
                //Heart rate detection
                case 11:
                    if(dataContent.length==2){
                        HRDetectReturn hrDetectReturn=new HRDetectReturn();
                        boolean state=dataContent[0] == 0x01;
                        int min=dataContent[1]&0xff;
                        hrDetectReturn.setEnabled(state);
                        hrDetectReturn.setInterval(min);
                        object=hrDetectReturn;
                    }
                    break;
                //Device function support
                case 12:
                    // Payload: a 2-byte little-endian function value, a color count, then one byte
                    // per color; two colors need 5 bytes. The length must exceed 3, so at least
                    // one color is required.
                    if (dataContent.length > 3) {
                        FunctionReturn functionReturn = new FunctionReturn();
                        int function = (dataContent[0] & 0xff) | ((dataContent[1] & 0xff) << 8);
                        if(parseVersion(protocolVersion)>24){
                            function= ByteUtils.bytesToInt(Arrays.copyOf(dataContent, 4));
                        }
                        int color = dataContent[2] & 0xff;
                        if (color + 3 == dataContent.length) {
                            int[] values = new int[color];
                            for (int i = 0, k = 3; i < color; k++, i++) {
                                int value = dataContent[k] & 0xff;
                                values[i] = value;
                            }
                            functionReturn.setFunction(function);
                            functionReturn.setSerialLength(color);
                            functionReturn.setSerial(values);
                            functionReturn.data=ByteUtils.bytesToHex(dataContent);
                            object=functionReturn;
                        }
                    }
                    break;
                case 19:
                case 21: {
                    // 19 and 21 report true for a single 0x00 byte, while 20 below reports true
                    // for a single 0x01 byte.
                    boolean isSuccess=dataContent.length == 1 && dataContent[0]==0x00;
                    object= isSuccess;
                    break;
                }
                case 20: {
                    boolean isSupport=dataContent.length == 1 && dataContent[0]==0x01;
                    object= isSupport;
                    break;
                }
                //Theme
                case 25:
                    if(dataContent.length==2){
                        Theme theme=new Theme();
                        int result=dataContent[0]&0xff;
                        int type=dataContent[1]&0xff;
                        theme.count = result;
                        theme.dialIndex = type;
                        object=theme;
                    }
                    break;
                //Custom theme
                case 26:
                    if(dataContent.length==8){
                        CustomTheme customTheme=new CustomTheme();
                        // Four 16-bit little-endian fields of 2 bytes each.
                        int option=dataContent[0]&0xff|(dataContent[1]&0xff)<<8;
                        int config=dataContent[2]&0xff|(dataContent[3]&0xff)<<8;
                        int type=dataContent[4]&0xff|(dataContent[5]&0xff)<<8;
                        int subType=dataContent[6]&0xff|(dataContent[7]&0xff)<<8;
                        customTheme.height = option;
                        customTheme.width = config;
                        customTheme.supportCustom = type;
                        customTheme.customState = subType;
                        object=customTheme;
                    }
                    break;
                case 33:
                    // The raw payload is passed through, the same as for an unknown command.
                    object = dataContent;
                    break;
                //Step records
                case 34:
                    // Dated records share a header of year, month, day and record count. Any size
                    // that does not match the count leaves the object null.
                    if(dataContent.length>4) {
                        int year = dataContent[0] & 0xff;
                        int month = dataContent[1] & 0xff;
                        int day = dataContent[2] & 0xff;
                        int len = dataContent[3] & 0xff;
                        // Each step record is 17 bytes: a 2-byte timestamp, a 1-byte type, a
                        // 2-byte duration, then 4-byte calorie, distance and step values. Two
                        // records need 4 + 2 × 17 = 38 bytes. A count of 0 never gets here because
                        // the payload must exceed 4 bytes.
                        if(dataContent.length==len*17+4) {
                            StepsReturn stepsReturn = new StepsReturn();
                            stepsReturn.year = year;
                            stepsReturn.month = month;
                            stepsReturn.day = day;
                            ArrayList<StepsReturn.Step> list = new ArrayList<>();
                            for (int k = 4, i = 0; i < len; i++) {
                                StepsReturn.Step entry = stepsReturn.new Step();
                                int timestamp = (dataContent[k]&0xff)|((dataContent[k+1]&0xff)<<8);
                                int type = dataContent[k + 2] & 0xff;
                                int duration = (dataContent[k+3]&0xff)|((dataContent[k+4]&0xff)<<8);
                                byte[] calorieBytes = new byte[4];
                                byte[] distanceBytes = new byte[4];
                                byte[] stepBytes = new byte[4];
                                System.arraycopy(dataContent, k + 5, calorieBytes, 0, calorieBytes.length);
                                System.arraycopy(dataContent, k + 9, distanceBytes, 0, distanceBytes.length);
                                System.arraycopy(dataContent, k + 13, stepBytes, 0, stepBytes.length);
                                int calorie = ByteUtils.bytesToInt(calorieBytes);
                                int distance = ByteUtils.bytesToInt(distanceBytes);
                                int step = ByteUtils.bytesToInt(stepBytes);
                                entry.timestamp = timestamp;
                                entry.mode = type;
                                entry.time = duration;
                                entry.calories = calorie;
                                entry.distance = distance;
                                entry.step = step;
                                list.add(entry);
                                k += 17;
                            }
                            stepsReturn.stepList = list;
                            object = stepsReturn;
                        }
                    }
                    break;
                //Sleep records
                case 35:
                    if(dataContent.length>4) {
                        int year = dataContent[0] & 0xff;
                        int month = dataContent[1] & 0xff;
                        int day = dataContent[2] & 0xff;
                        int len = dataContent[3] & 0xff;
                        // Sleep records are 3 bytes each (2-byte timestamp, then state), so 5
                        // records take 19 bytes. The object is published before the list is
                        // filled, and sleepList is set once the loop ends.
                        if(dataContent.length==len*3+4) {
                            SleepsReturn sleepsReturn = new SleepsReturn();
                            object = sleepsReturn;
                            sleepsReturn.year = year;
                            sleepsReturn.month = month;
                            sleepsReturn.day = day;
                            ArrayList<SleepsReturn.Sleep2> list = new ArrayList<>();
                            for (int k = 4, i = 0; i < len; i++) {
                                SleepsReturn.Sleep2 entry = sleepsReturn.new Sleep2();
                                int timestamp = (dataContent[k]&0xff)|((dataContent[k+1]&0xff)<<8);
                                int state = dataContent[k + 2] & 0xff;
                                //Only the first entry carries the raw content
                                if (i == 0) {
                                    entry.label = ByteUtils.bytesToHex(dataContent);
                                }
                                entry.timestamp = timestamp;
                                entry.mode = state;
                                list.add(entry);
                                k += 3;
                            }
                            sleepsReturn.sleepList = list;
                        }
                    }
                    break;
                //Heart rate records
                case 36:
                    if(dataContent.length>4) {
                        int year = dataContent[0] & 0xff;
                        int month = dataContent[1] & 0xff;
                        int day = dataContent[2] & 0xff;
                        int len = dataContent[3] & 0xff;
                        if(dataContent.length==len*3+4) {
                            HeartRatesReturn heartRatesReturn = new HeartRatesReturn();
                            object = heartRatesReturn;
                            heartRatesReturn.year = year;
                            heartRatesReturn.month = month;
                            heartRatesReturn.day = day;
                            ArrayList<HeartRatesReturn.HeartRate2> list = new ArrayList<>();
                            for (int k = 4, i = 0; i < len; i++) {
                                HeartRatesReturn.HeartRate2 entry = heartRatesReturn.new HeartRate2();
                                int timestamp = (dataContent[k]&0xff)|((dataContent[k+1]&0xff)<<8);
                                int heart = dataContent[k + 2] & 0xff;
                                // Each heart rate entry gets the hex of the whole packet, header
                                // included, not only the payload.
                                String rawData = ByteUtils.bytesToHex(data);
                                entry.timestamp = timestamp;
                                entry.value = heart;
                                entry.label = rawData;
                                list.add(entry);
                                k += 3;
                            }
                            heartRatesReturn.heartRateList = list;
                        }
                    }
                    break;
                //Blood pressure records
                case 37:
                    if(dataContent.length>4) {
                        int year = dataContent[0] & 0xff;
                        int month = dataContent[1] & 0xff;
                        int day = dataContent[2] & 0xff;
                        int len = dataContent[3] & 0xff;
                        // Blood pressure records are 4 bytes: a 2-byte timestamp, the high value,
                        // then the low value.
                        if(dataContent.length==len*4+4) {
                            PressuresReturn pressuresReturn = new PressuresReturn();
                            object = pressuresReturn;
                            pressuresReturn.year = year;
                            pressuresReturn.month = month;
                            pressuresReturn.day = day;
                            ArrayList<PressuresReturn.Pressure2> list = new ArrayList<>();
                            for (int k = 4, i = 0; i < len; i++) {
                                PressuresReturn.Pressure2 entry = pressuresReturn.new Pressure2();
                                int timestamp = (dataContent[k]&0xff)|((dataContent[k+1]&0xff)<<8);
                                int highPressure = dataContent[k + 2] & 0xff;
                                int lowPressure = dataContent[k + 3] & 0xff;
                                entry.timestamp = timestamp;
                                entry.highValue = highPressure;
                                entry.lowValue = lowPressure;
                                list.add(entry);
                                k += 4;
                            }
                            pressuresReturn.pressureList = list;
                        }
                    }
                    break;
                //Blood oxygen records
                case 38:
                    if(dataContent.length>4) {
                        int year = dataContent[0] & 0xff;
                        int month = dataContent[1] & 0xff;
                        int day = dataContent[2] & 0xff;
                        int len = dataContent[3] & 0xff;
                        // Oxygen records are 3 bytes: a 2-byte timestamp and one value byte.
                        if(dataContent.length==len*3+4) {
                            OxygensReturn oxygensReturn = new OxygensReturn();
                            object = oxygensReturn;
                            oxygensReturn.year = year;
                            oxygensReturn.month = month;
                            oxygensReturn.day = day;
                            ArrayList<OxygensReturn.Oxygen2> list = new ArrayList<>();
                            for (int k = 4, i = 0; i < len; i++) {
                                OxygensReturn.Oxygen2 entry = oxygensReturn.new Oxygen2();
                                int timestamp = (dataContent[k]&0xff)|((dataContent[k+1]&0xff)<<8);
                                int oxygen = dataContent[k + 2] & 0xff;
                                entry.timestamp = timestamp;
                                entry.value = oxygen;
                                list.add(entry);
                                k += 3;
                            }
                            oxygensReturn.oxygenList = list;
                        }
                    }
                    break;
                //Battery information
                case 39:
                    if (dataContent.length == 2) {
                        BatteryReturn batteryReturn = new BatteryReturn();
                        int electricity = dataContent[0] & 0xff;
                        int isCharging=dataContent[1]&0xff;
                        batteryReturn.battery = electricity;
                        batteryReturn.status = isCharging;
                        object = batteryReturn;
                    }
                    break;
                //Device version information
                case 40:
                    // The fields are 3 bytes of protocol, 10 of firmware, 5 of font and 10 of
                    // device text, all zero-padded: 3 + 10 + 5 + 10 = 28.
                    if (dataContent.length == 28) {
                        VersionReturn versionReturn = new VersionReturn();
                        byte[] protocol = new byte[3];
                        byte[] firmware = new byte[10];
                        byte[] font = new byte[5];
                        byte[] device = new byte[10];
                        System.arraycopy(dataContent, 0, protocol, 0, protocol.length);
                        System.arraycopy(dataContent, 3, firmware, 0, firmware.length);
                        System.arraycopy(dataContent, 13, font, 0, font.length);
                        System.arraycopy(dataContent, 18, device, 0, device.length);

                        String pro = decodeText(protocol);
                        String fir = decodeText(firmware);
                        String fo = decodeText(font);
                        String de = decodeText(device);

                        versionReturn.pactVersion = pro;
                        versionReturn.firmwareVersion = fir;
                        versionReturn.uiVersion = fo;
                        versionReturn.releaseDate = de;
                        object = versionReturn;
                    }
                    break;
                //Exercise data
                case 46:
                    Log.d(TAG, "sportReturnParse: dataContent = "+dataContent.length);
                    // Offsets: start time 0–3, operation type 5, end time 6–9, time 10–13, steps
                    // 14–17, distance 18–21, calories 22–25, cycle 26–29, four 16-bit
                    // little-endian averages at 30–37, maximum heart rate 38, average heart rate
                    // 39.
                    if (dataContent.length == 40) {
                        byte[] startStamps = new byte[4];
                        byte[] endStamps = new byte[4];
                        byte[] times = new byte[4];
                        byte[] stepNum = new byte[4];
                        byte[] disNum = new byte[4];
                        byte[] calNum = new byte[4];
                        byte[] totalTime = new byte[4];
                        System.arraycopy(dataContent, 0, startStamps, 0, 4);
                        int operation = dataContent[5] & 0xff;
                        System.arraycopy(dataContent, 6, endStamps, 0, 4);
                        System.arraycopy(dataContent, 10, times, 0, 4);
                        System.arraycopy(dataContent, 14, stepNum, 0, 4);
                        System.arraycopy(dataContent, 18, disNum, 0, 4);
                        System.arraycopy(dataContent, 22, calNum, 0, 4);
                        System.arraycopy(dataContent, 26, totalTime, 0, 4);
                        long startTimestamp = ByteUtils.bytesToLong(startStamps);
                        long endTimestamp = ByteUtils.bytesToLong(endStamps);
                        int time = ByteUtils.bytesToInt(times);
                        int step = ByteUtils.bytesToInt(stepNum);
                        int distance = ByteUtils.bytesToInt(disNum);
                        int calorie = ByteUtils.bytesToInt(calNum);
                        int cycle = ByteUtils.bytesToInt(totalTime);
                        int avg_speed = (dataContent[30] & 0xff) | (((dataContent[31] & 0xff) << 8));
                        int avg_d_time = (dataContent[32] & 0xff) | (((dataContent[33] & 0xff) << 8));
                        int avg_step_freq = (dataContent[34] & 0xff) | (((dataContent[35] & 0xff) << 8));
                        int avg_stride = (dataContent[36] & 0xff) | (((dataContent[37] & 0xff) << 8));
                        int max_heart = (dataContent[38] & 0xff);
                        int avg_heart = (dataContent[39] & 0xff);
                        SportReturn sportReturn = new SportReturn();
                        sportReturn.startTimestamp = startTimestamp;
                        sportReturn.endTimestamp = endTimestamp;
                        sportReturn.mode = operation;
                        sportReturn.time = time;
                        sportReturn.step = step;
                        sportReturn.distance = distance;
                        sportReturn.calories = calorie;
                        sportReturn.duration = cycle;
                        sportReturn.averageSpeed = avg_speed;
                        sportReturn.averageEveryKMTime = avg_d_time;
                        sportReturn.averagePace = avg_step_freq;
                        sportReturn.averageStride = avg_stride;
                        sportReturn.averageHeartRate = avg_heart;
                        sportReturn.maximumHeartRate = max_heart;
                        object = sportReturn;
                    }
                    break;
                //Exercise heart rate records
                case 47: {
                    // Unlike the dated records, this command always yields a list. It is empty
                    // when the payload is short or its size disagrees with the count.
                    ArrayList<SportHeartRateReturn> list = new ArrayList<>();
                    object = list;
                    if (dataContent.length >= 5) {
                        byte[] startStamps = new byte[4];
                        System.arraycopy(dataContent, 0, startStamps, 0, 4);
                        long time = ByteUtils.bytesToLong(startStamps);
                        int total = dataContent[4] & 0xff;
                        // Records are 5 bytes: a 4-byte timestamp, then one heart rate byte. Every
                        // entry repeats the start time read at offset 0. Three records need 5 + 3
                        // × 5 = 20 bytes.
                        if (dataContent.length == total * 5 + 5) {
                            for (int k = 5, i = 0; i < total; i++) {
                                SportHeartRateReturn sportHeartRateReturn = new SportHeartRateReturn();
                                byte[] t = new byte[4];
                                System.arraycopy(dataContent, k, t, 0, 4);
                                int timestamp = ByteUtils.bytesToInt(t);
                                int value = (dataContent[k + 4] & 0xff);
                                sportHeartRateReturn.startTimestamp = time;
                                sportHeartRateReturn.timestamp = timestamp;
                                sportHeartRateReturn.value = value;
                                list.add(sportHeartRateReturn);
                                k += 5;
                            }
                        }
                    }
                    break;
                }
                //Exercise speed records
                case 48:
                    // 48 and 49 use the same speed-record layout.
                    object = sportListReturn(dataContent);
                    break;
                case 49:
                    object = sportListReturn(dataContent);
                    break;
                //Temperature records
                case 50:
                    if(dataContent.length>4) {
                        int year = dataContent[0] & 0xff;
                        int month = dataContent[1] & 0xff;
                        int day = dataContent[2] & 0xff;
                        int len = dataContent[3] & 0xff;
                        // The count check allows 6 bytes per record after the 4-byte header.
                        if(dataContent.length==len*6+4) {
                            TempsReturn tempsReturn = new TempsReturn();
                            object = tempsReturn;
                            tempsReturn.year = year;
                            tempsReturn.month = month;
                            tempsReturn.day = day;
                            ArrayList<TempsReturn.Temp> list = new ArrayList<>();
                            for (int k = 4, i = 0; i < len; i++) {
                                TempsReturn.Temp entry = tempsReturn.new Temp();
                                byte[] t = new byte[4];
                                int offset = k + 4;
                                // Stops before reading past the payload, leaving a shorter list
                                // rather than throwing.
                                if (offset + t.length > dataContent.length) {
                                    break;
                                }
                                System.arraycopy(dataContent, offset, t, 0, 4);
                                int timestamp = ByteUtils.bytesToInt(t);
                                int temp = dataContent[offset] & 0xff;
                                entry.timestamp = timestamp;
                                entry.value = temp;
                                list.add(entry);
                                k = offset + 1;
                            }
                            tempsReturn.tempList = list;
                        }
                    }
                    break;
                //Unknown commands pass the raw content through
                default:
                    object = dataContent;
                    break;
            }
            // The payload object's type depends on the command: Integer, Boolean, byte[], a list
            // or a record object. It is null when a fixed-length check fails in a case that
            // assigns nothing otherwise, and the callback still runs.
            mDeviceDataCallback.onReceiveData(commandID, object);
            // Only after the callback has run does bit 0x02 of header byte 2 trigger sendFlagPair
            // for the same command ID.
            boolean state = (data[2] & 0x02) != 0;
            if (state)
                SendCommandManager.getInstance().sendFlagPair(commandID, true);
        } else {
            Log.e(TAG, "Abnormal data length");
        }
    }

    //Speed records: 4-byte start time, count, then 2-byte values
    public final ArrayList<SportSpeedReturn> sportListReturn(byte[] msg) {
        // Returns an empty list, never null, when the payload is under 5 bytes or its size
        // disagrees with the count. Three speeds need 5 + 3 × 2 = 11 bytes, and every entry
        // carries the same start time.
        ArrayList<SportSpeedReturn> list = new ArrayList<>();
        if (msg.length >= 5) {
            byte[] startStamps = new byte[4];
            System.arraycopy(msg, 0, startStamps, 0, 4);
            long time = ByteUtils.bytesToLong(startStamps);
            int total = msg[4] & 0xff;
            if(msg.length==total*2+5){
                for (int k = 5, i = 0; i < total; i++) {
                    // Each speed is 16-bit little-endian.
                    int speed=(msg[k]&0xff)|((msg[k+1]&0xff)<<8);
                    SportSpeedReturn sportSpeedReturn=new SportSpeedReturn();
                    sportSpeedReturn.startTimestamp = time;
                    sportSpeedReturn.times = speed;
                    list.add(sportSpeedReturn);
                    k+=2;
                }
            }
        }
        return list;
    }

    //Decodes text after dropping trailing zero bytes
    public final String decodeText(byte[] content){
        // Fixed-width text fields are padded with zero bytes on the right. Only that trailing run
        // is dropped; a zero earlier in the field is kept.
        int zeroCount=0;
        for(int i=content.length-1;i>=0;i--){
            byte a=content[i];
            if(a!=0){
                break;
            }else{
                zeroCount+=1;
            }
        }
        byte[] contentByte= new byte[content.length-zeroCount];
        for(int i=0;i<contentByte.length;i++){
            contentByte[i]=content[i];
        }
        return ByteUtils.bytesToString(contentByte);
    }

    //解析字符对应的版本
    public final int parseVersion(String version){
        // Removes the dots and parses the rest: "2.4" gives 24 and "2.10" gives 210. Null, empty
        // or non-numeric input gives 23, which the bind parsing treats as the 2-byte function
        // field.
        int versionInt=23;
        if(!TextUtils.isEmpty(version)) {
            try {
                versionInt = Integer.valueOf(version.replaceAll("\\.", ""));
            }catch (NumberFormatException e){
                Log.e(TAG, "Abnormal parameter.");
            }
        }
        return versionInt;
    }
}
