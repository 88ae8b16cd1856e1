/*
 * Decodes hex-string frames from a blood pressure meter, choosing the frame kind by trimmed length
 * alone. Sixteen characters mean an in-progress cuff pressure and eighteen mean a final result;
 * any other length gives null. No state is kept between calls.
 */
package com.jalvinor.bluetooth.ble.analysis;

import com.jalvinor.bluetooth.modle.BloodPressureDataEntity;

public class BloodPressure {
    /**
     * 连接，读取的UUID
     */
    public static final String READ_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /**
     * 连接，写入的UUID
     */
    public static final String WRITE_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /**
     * 血压计的数据uuid
     */
    public static final String DATA_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    /**
     * 数据标识：01为测量中的临时数据，02为测量结果
     */
    public static final String DATA_TEM = "01";

    public static final String DATA_RESULT = "02";
    /**
     * 开始测量的指令
     */
    public static final String START_ACTION = "beb001c036";
    /**
     * 关闭连接的指令
     */
    public static final String STOP_ACTION = "beb001c168";

    public static BloodPressureDataEntity dataAnalysis(String tz_data){

        tz_data=tz_data.trim();
        int number=tz_data.length();
        if(number==16){
            // The sixth byte (chars 10 to 12) is the running pressure, e.g. "78" parses to 120.
            String yalihex=tz_data.substring(10,12);
            int i  =Integer.parseInt(yalihex,16);
            BloodPressureDataEntity entity=new BloodPressureDataEntity();
            // The sign strings match DATA_TEM here and DATA_RESULT in the result branch, so
            // callers can tell the two apart.
            entity.setSign("01");
            entity.setPressure(i);
            return entity;
        }else if(number==18){
            // Bytes four to six (chars 8 to 14) are systolic, diastolic and rate, each one byte,
            // so values run 0 to 255; "78503c" gives 120, 80, 60.
            String hexSsy=tz_data.substring(8,10);
            String hexSzy=tz_data.substring(10,12);
            String hexXl=tz_data.substring(12,14);
            int xiaZheng=Integer.parseInt(hexSzy,16);
            int shangZheng=Integer.parseInt(hexSsy,16);
            int xinlvZheng=Integer.parseInt(hexXl,16);
            BloodPressureDataEntity entity=new BloodPressureDataEntity();
            entity.setSign("02");
            entity.setSystolic(shangZheng);
            entity.setDiastolic(xiaZheng);
            entity.setRate(xinlvZheng);
            // Pressure is also set to the systolic value, so a consumer that only reads pressure
            // still sees the final figure.
            entity.setPressure(shangZheng);
            return  entity;
        }
        return null;
    }
}
