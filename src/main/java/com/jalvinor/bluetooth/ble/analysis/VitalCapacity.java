/*
 * Decodes spirometer hex strings into new VitalCapacityDataEntity objects and keeps the first
 * three measured lung capacities in static fields between calls. A live-value frame updates the
 * current value and, by its count field, one of the three stored slots. Frames with headers
 * 21212121, 22222222 and 23232323 report one, two or three of the stored slots. The stored values
 * are never reset in this class, so they carry over from earlier frames.
 */
package com.jalvinor.bluetooth.ble.analysis;

import com.jalvinor.bluetooth.modle.VitalCapacityDataEntity;

public class VitalCapacity {
    public static final String UUID_WRITE = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static final String UUID_DATA = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String DATA_REAL_TIME = "20";
    public static final String DATA_FIRST_RESULT = "21";
    public static final String DATA_SECOND_RESULT = "22";
    public static final String DATA_THIRD_RESULT = "23";
    public static final String OFF_ACTION = "TGUANJIZ";

    private static int feihuoliang=0;
    private static int feihuoliang_first=0;
    private static int feihuoliang_second=0;
    private static int feihuoliang_third=0;
    private static VitalCapacityDataEntity vitalCapacityDataEntity;

    public static VitalCapacityDataEntity dataAnalysis(String data) {

        data=data.trim();
        // Input must be at least 8 characters after trimming or substring throws; headers are
        // matched case-sensitively.
        String head=data.substring(0,8);

        if(head.equals("545A4451")){

            String qianwei=data.substring(24,26);
            String baiwei=data.substring(26,28);
            String shiwei=data.substring(28,30);
            String gewei=data.substring(30,32);
            String count=data.substring(32,34);

            // Each digit is two characters parsed as decimal minus 30, so "30" is 0 and "37" is 7;
            // for example, 32, 35, 30, 37 give 2507. A field containing hex letters throws
            // NumberFormatException.
            int q=Integer.parseInt(qianwei)-30;
            int b=Integer.parseInt(baiwei)-30;
            int s=Integer.parseInt(shiwei)-30;
            int g=Integer.parseInt(gewei)-30;
            int c=Integer.parseInt(count)-30;

            feihuoliang =s*10+g+b*100+q*1000;
            // A count other than 1-3 updates only the live value.
            if(c==1){
                feihuoliang_first=feihuoliang;
            }
            if(c==2){
                feihuoliang_second=feihuoliang;
            }
            if(c==3){
                feihuoliang_third=feihuoliang;
            }
            vitalCapacityDataEntity=new VitalCapacityDataEntity();
            vitalCapacityDataEntity.setSign(DATA_REAL_TIME);
            vitalCapacityDataEntity.setFeihuoliang(feihuoliang);

            return vitalCapacityDataEntity;
        }
        // Result frames don't parse their own payload; they return what earlier live frames
        // stored.
        if(head.equals("21212121")){
            vitalCapacityDataEntity=new VitalCapacityDataEntity();
            vitalCapacityDataEntity.setSign(DATA_FIRST_RESULT);
            vitalCapacityDataEntity.setFeihuoliang_first(feihuoliang_first);

            return vitalCapacityDataEntity;
        }
        if(head.equals("22222222")){
            vitalCapacityDataEntity=new VitalCapacityDataEntity();
            vitalCapacityDataEntity.setSign(DATA_SECOND_RESULT);
            vitalCapacityDataEntity.setFeihuoliang_first(feihuoliang_first);
            vitalCapacityDataEntity.setFeihuoliang_second(feihuoliang_second);
            return vitalCapacityDataEntity;
        }
        if(head.equals("23232323")){
            vitalCapacityDataEntity=new VitalCapacityDataEntity();
            vitalCapacityDataEntity.setSign(DATA_THIRD_RESULT);
            vitalCapacityDataEntity.setFeihuoliang_first(feihuoliang_first);
            vitalCapacityDataEntity.setFeihuoliang_second(feihuoliang_second);
            vitalCapacityDataEntity.setFeihuoliang_third(feihuoliang_third);
            return vitalCapacityDataEntity;
        }
        // An unknown header returns null.
        return null;
    }

}
