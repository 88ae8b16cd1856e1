/*
 * Builds command strings for a body-fat scale from static user settings and the clock, and decodes
 * two frame formats into entities. The builders and parsers share static fields. setUserInfo
 * should run before the builders, since they encode sex, age and height. dataAnalysis reads
 * height_hex, which only the builders set, so one of them must run before a result frame is
 * parsed. dataAnalysis2 keeps values from many single-value frames in the same statics and returns
 * them together when an end frame arrives.
 */
package com.jalvinor.bluetooth.ble.analysis;

import android.text.TextUtils;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.modle.BodyFatsCaleDataEntity;

import java.math.BigDecimal;

/**
 * 体脂仪的数据处理
 */


public class BodyFatsCale {

    /**
     * 新版UUID
     */
    public static final String NEW_UUID_WRITE = "0000ffb1-0000-1000-8000-00805f9b34fb";
    public static final String NEW_UUID_READ = "0000ffb2-0000-1000-8000-00805f9b34fb";
    public static final String NEW_UUID_DATA = "0000ffb0-0000-1000-8000-00805f9b34fb";
    /**
     * 旧版本
     */
    public static final String OLD_UUID_WRITE = "0000ffc1-0000-1000-8000-00805f9b34fb";
    public static final String OLD_UUID_READ = "0000ffc3-0000-1000-8000-00805f9b34fb";
    public static final String OLD_UUID_DATA = "0000ffcc-0000-1000-8000-00805f9b34fb";
    /**
     * 数据标识：01为实时数据，02为测量结果
     */
    public static final String DATA_TEM = "01";

    public static final String DATA_RESULT = "02";
    /**
     * 同步指令
     */
    public static final String SYN_ACTION = "ac02ff000000cfce";
    /**
     * 批量返回用户信息值指令
     */
    public static final String SET_USER_NUM_ACTION = "AC02FA010000CCC7";
    /**
     * 返回户信息值结束指令
     */
    public static final String END_SEND_USER_INFO_ACTION = "ac02fc000000cfcb";

    private static String msg;
    /**
     * 其它数据
     */
    private static String weightHex = "0";// 重量
    private static String bodyFatHex = "0";// 脂肪
    private static String waterHex = "0";
    //肌肉
    private static String muscleHex = "0";
    //基础代谢
    private static String metabolizeHex = "0";
    //骨骼百分比
    private static String bonesHex = "0";
    //身体年龄
    private static String bodyAgeHex = "0";
    //内脏脂肪
    private static String visceralFatHex = "0";
    /**
     * Decoded values shared by both parsers and copied out by getResultEntity; values not
     * refreshed by a frame keep their earlier contents.
     */
    private static double bodyFat = 0;
    private static double weight = 0;
    private static double water = 0;
    private static double muscle = 0;
    private static int metabolize = 0;
    private static double bones = 0;
    private static int bodyAge = 0;
    private static double protein = 0;
    private static double weightWithoutFat = 0;

    private static double fatRate = 0;
    private static double BMI = 0;
    private static int visceralFat = 0;
    /**
     * 用户信息
     */
    private static String sex_hex;
    private static String height_hex;
    private static String age_hex;
    /**
     * Defaults until setUserInfo succeeds, and the command builders read them every time they run.
     */
    public static int height = 0;
    public static int age = 0;
    public static String sex = "男";


    /**
     * Here female encodes as "00", unlike "02" in the other builders; with age 30 and height 170
     * the command is "8300011eaa".
     */
    public static String getSendOldInfoAction() {
        if (sex.equals("男")) {
            sex_hex = "01";
        }
        if (sex.equals("女")) {
            sex_hex = "00";
        }
        height_hex = getStringFromInt(height);
        age_hex = getStringFromInt(age);
        return "8300" + sex_hex + age_hex + height_hex;
    }

    public static void sendMsg2() {
        try {
            // The four sleeps block the calling thread about 800 ms; the builders' returned
            // strings are not kept, so their lasting effect is refreshing sex_hex, age_hex and
            // height_hex.
            Thread.sleep(200);
            BodyFatsCale.getSendUserInfoAction();
            Thread.sleep(200);

            Thread.sleep(200);

            Thread.sleep(200);
            BodyFatsCale.getSyncPersonalInfoAction();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // These run after the try block, so they still execute if a sleep is interrupted.
        BodyFatsCale.getSendTimeAction();
        BodyFatsCale.getSendDateAction();
    }


    /**
     * 发送用户信息通知
     *
     * @return java.lang.String
     * @Title getSendUserInfoAction
     * @Param []
     */
    public static String getSendUserInfoAction() {
        if (sex.equals("男")) {
            sex_hex = "01";
        }
        if (sex.equals("女")) {
            sex_hex = "02";
        }
        height_hex = getStringFromInt(height);
        age_hex = getStringFromInt(age);
        // After the header and sex, age and height bytes come the fixed bytes "00", "3c", "00",
        // "6e" (0, 60, 0, 110) and eight zero bytes.
        return "AC02FD" + "0008" + sex_hex + age_hex + height_hex + getStringFromInt(0)
                + getStringFromInt(60) + getStringFromInt(0) + getStringFromInt(110)
                + "0000000000000000";
    }

    /**
     * 同步个人信息的
     *
     * @return java.lang.String
     * @Title getSyncPersonalInfoAction
     * @Param []
     */
    public static String getSyncPersonalInfoAction() {
        if (sex.equals("男")) {
            sex_hex = "01";
        }
        if (sex.equals("女")) {
            sex_hex = "02";
        }
        height_hex = getStringFromInt(height);
        age_hex = getStringFromInt(age);
        // 校验码：FB + 性别 + 年龄 + 身高 + CC 之和的最后一个字节
        String a = "FB";
        String b = sex_hex;
        String c = age_hex;
        String e = height_hex;
        String d = "CC";
        int hx_total = Integer.parseInt(a, 16) + Integer.parseInt(b, 16) + Integer.parseInt(c, 16)
                + Integer.parseInt(e, 16) + Integer.parseInt(d, 16);
        // The sum is at least 0xFB + 0xCC = 455, so it always has three or more hex digits and the
        // last two (the low byte) can be cut safely.
        String hx_total2 = Integer.toHexString(hx_total);
        hx_total2 = hx_total2.substring(hx_total2.length() - 2, hx_total2.length());
        // Example: sex 01, age 30 (1e), height 170 (aa) sum to 656 = 0x290, so the checksum is
        // "90".
        return "AC02FB" + sex_hex + age_hex + height_hex + "CC" + hx_total2;
    }

    public static void setUserInfo(String age_tem, String height_tem, String sex_tem) {
        // If any argument is empty, all three previous settings stay; a non-numeric age makes
        // Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(age_tem) && !TextUtils.isEmpty(height_tem) && !TextUtils.isEmpty(sex_tem)) {
            age = Integer.valueOf(age_tem);
            // A fractional height is truncated, so "170.6" becomes 170.
            height = (int) Double.parseDouble(height_tem);
            // Only "0" means female; every other value, including "2", is treated as male.
            sex = sex_tem.equals("0") ? "女" : "男";
        }

    }

    /**
     * Pads to two hex digits, but there is no upper bound: 256 or more yields three or more digits
     * and widens the frame.
     */
    private static String getStringFromInt(int i) {
        String height_tem = Integer.toHexString(i);
        if (height_tem.length() == 1) {
            height_tem = "0" + height_tem;
        }
        return height_tem;
    }

    /**
     * 得到发送时间的指令
     *
     * @return java.lang.String
     * @Title getSendTimeAction
     * @Param []
     */
    public static String getSendTimeAction() {


        String time = DataUtil.getTime();
        // The first six chars of DataUtil's time string are read as three two-digit decimal
        // numbers.
        int hour = Integer.parseInt(time.substring(0, 2));
        int minute = Integer.parseInt(time.substring(2, 4));
        int second = Integer.parseInt(time.substring(4, 6));
        // Checksum example for 10:20:30: 10 + 252 + 20 + 30 + 204 = 516 = 0x204, so "04" is kept.
        int result_XYM = hour + 0xfc + minute + second + 0xcc;
        String result_XYM16 = Integer.toHexString(result_XYM);
        result_XYM16 = result_XYM16.substring(result_XYM16.length() - 2, result_XYM16.length());
        String xiaoshi = Integer.toHexString(hour);
        String fenzhong = Integer.toHexString(minute);
        String miao = Integer.toHexString(second);
        if (xiaoshi.length() == 1) {
            xiaoshi = "0" + xiaoshi;
        }
        if (fenzhong.length() == 1) {
            fenzhong = "0" + fenzhong;
        }
        if (miao.length() == 1) {
            miao = "0" + miao;
        }
        return "AC02FC" + xiaoshi + fenzhong + miao + "CC" + result_XYM16;
    }

    /**
     * 得到发送日期的指令
     *
     * @return java.lang.String
     * @Title getSendDateAction
     * @Param []
     */
    public static String getSendDateAction() {


        String times = DataUtil.getDate();
        // The first six chars of DataUtil's date string are read as three two-digit decimal
        // numbers.
        int year = Integer.parseInt(times.substring(0, 2));
        int month = Integer.parseInt(times.substring(2, 4));
        int day = Integer.parseInt(times.substring(4, 6));
        // Same low-byte checksum with 0xFD; fields 5, 6, 7 give 5 + 253 + 6 + 7 + 204 = 475 =
        // 0x1db, kept as "db".
        int result_XYM = year + 0xfd + month + day + 0xcc;
        String result_XYM16 = Integer.toHexString(result_XYM);
        result_XYM16 = result_XYM16.substring(result_XYM16.length() - 2, result_XYM16.length());
        String a = Integer.toHexString(year);
        String b = Integer.toHexString(month);
        String c = Integer.toHexString(day);
        if (a.length() == 1) {
            a = "0" + a;
        }
        if (b.length() == 1) {
            b = "0" + b;
        }
        if (c.length() == 1) {
            c = "0" + c;
        }
        return "AC02FD" + a + b + c + "CC" + result_XYM16;
    }

    /**
     * 体脂仪的数据处理
     *
     * @Title: dataAnalysis
     * @Param: @param tz_data
     * @return: BodyFatsCaleDataEntity
     */
    public static BodyFatsCaleDataEntity dataAnalysis(String tz_data) {

        tz_data = tz_data.trim();
        int number = tz_data.length();
        // The first byte picks the frame: "01" with fewer than 7 chars is live weight, "02" with
        // more than 7 is a full result, and anything else, including length 7, gives null.
        String tem_first = tz_data.substring(0, 2);

        if (number < 7 && tem_first.equals("01")) {
            weightHex = tz_data.substring(2, 6);
            String hexSzy_H = weightHex.substring(0, 2);
            String hexSzy_L = weightHex.substring(2, 4);
            // Byte order is inferred from which byte is larger: "2c01" has 0x2c > 0x01, so it
            // becomes "012c" = 300, i.e. 30.0; "012c" is kept as is.
            if (Integer.parseInt(hexSzy_H, 16) > Integer.parseInt(hexSzy_L, 16)) {
                weightHex = hexSzy_L + hexSzy_H;
            }
            weight = Integer.parseInt(weightHex, 16) / 10.0;

            // Clears the shared body values for a live reading; getTemEntity copies only weight.
            bodyFat = 0.0;
            water = 0.0;
            muscle = 0.0;
            metabolize = 0;
            bodyAge = 0;
            bones = 0.0;
            return getTemEntity();
        } else if (number > 7 && tem_first.equals("02")) {
            // A result frame needs at least 30 chars; chars 6 to 8 are skipped, two-byte fields
            // arrive low byte first and are swapped, and one-byte fields are used as-is.
            weightHex = tz_data.substring(2, 6);
            bodyFatHex = tz_data.substring(8, 12);
            waterHex = tz_data.substring(12, 16);
            muscleHex = tz_data.substring(16, 20);
            metabolizeHex = tz_data.substring(20, 24);
            bonesHex = tz_data.substring(24, 26);
            visceralFatHex = tz_data.substring(26, 28);
            bodyAgeHex = tz_data.substring(28, 30);
            String hexSzy_H = bodyFatHex.substring(0, 2);
            String hexSzy_L = bodyFatHex.substring(2, 4);
            String hexWater_H = waterHex.substring(0, 2);
            String hexWater_L = waterHex.substring(2, 4);
            String hexMuscle_H = muscleHex.substring(0, 2);
            String hexMuscle_L = muscleHex.substring(2, 4);
            String hexJCD_H = metabolizeHex.substring(0, 2);
            String hexJCD_L = metabolizeHex.substring(2, 4);
            String hexYL_H = weightHex.substring(0, 2);
            String hexYL_L = weightHex.substring(2, 4);

            bodyFatHex = hexSzy_L + hexSzy_H;

            waterHex = hexWater_L + hexWater_H;

            muscleHex = hexMuscle_L + hexMuscle_H;

            metabolizeHex = hexJCD_L + hexJCD_H;

            weightHex = hexYL_L + hexYL_H;

            weight = Integer.parseInt(weightHex, 16) / 10.0;

            fatRate = Integer.parseInt(bodyFatHex, 16) / 10.0;

            // Fat mass from weight and percentage: 70.0 kg at 20.0% gives 14.0, leaving 56.0 for
            // weightWithoutFat.
            bodyFat = weight * fatRate / 100.0;

            water = Integer.parseInt(waterHex, 16) / 10.0;
            muscle = Integer.parseInt(muscleHex, 16) / 10.0;

            metabolize = Integer.parseInt(metabolizeHex, 16);
            bodyAge = Integer.parseInt(bodyAgeHex, 16);
            bones = Integer.parseInt(bonesHex, 16) / 10.0;

            weightWithoutFat = weight - bodyFat;
            // height_hex is only set by the command builders; height is in whole units of 100ths
            // of a metre, so 70.0 / (170 × 170) × 10000 ≈ 24.2, and a height of 0 gives an
            // infinite BMI.
            int height_tem = Integer.parseInt(height_hex, 16);
            BMI = weight / (height_tem * height_tem) * 10000;
            // The visceral byte is scaled by a tenth and rounded half up: 0x69 = 105 gives 10.5,
            // then 11.
            Double i = Integer.parseInt(visceralFatHex, 16) / 10.0;
            BigDecimal j = new BigDecimal(i);
            j = j.setScale(0, BigDecimal.ROUND_HALF_UP);
            visceralFat = j.intValue();
            // This frame format carries no protein value, so any value left from dataAnalysis2 is
            // zeroed.
            protein = 0;
            return getResultEntity();
        }
        return null;

    }


    public static BodyFatsCaleDataEntity dataAnalysis2(String tz_data) {

        String startCord = tz_data.substring(0, 2);//开始代码
        // Only 16-char frames starting with uppercase "AC" are accepted; all code comparisons here
        // are case-sensitive.
        if (!(startCord.equals("AC") && tz_data.length() == 16)) {
            return null;
        }
        String typeCord = tz_data.substring(12, 14);//类型代码
        String startSendCord = tz_data.substring(4, 6);
        // This exact frame has type "CC", so after zeroing weight it falls through to the no-op
        // branch and returns null.
        if (tz_data.equals("AC02FE090000CCD3")) {
            weight = 0.0;
        }
        if (typeCord.equals("CE")) {//错误信息 重量err
            // Unlike dataAnalysis, weight here is read big-endian from chars 4 to 8 into a local
            // that shadows the static hex field.
            String weightHex = tz_data.substring(4, 8);
            weight = Integer.parseInt(weightHex, 16) / 10.0;

            bodyFat = 0.0;
            water = 0.0;
            muscle = 0.0;
            metabolize = 0;
            bodyAge = 0;
            bones = 0.0;
            return getTemEntity();
        } else if (typeCord.equals("CA")) {//实时发送正确数据 重量
            String weightHex = tz_data.substring(4, 8);
            weight = Integer.parseInt(weightHex, 16) / 10.0;
            return getTemEntity();

        } else if (typeCord.equals("CB")) {//返回其他信息 脂肪 BMI 水分、肌肉、骨骼、年龄 内脏脂肪
            // Each such frame carries one field: chars 6 to 8 name it and chars 8 to 12 hold its
            // big-endian value, e.g. type 02 with "00c8" = 200 sets fatRate to 20.0.
            if (startSendCord.equals("FE")) {
                String dataHex = tz_data.substring(8, 12);
                int dataResult = Integer.parseInt(dataHex, 16);
                String typeHex = tz_data.substring(6, 8);
                int t = Integer.parseInt(typeHex, 16);
                switch (t) {
                    case 0x00:  //体重
                        weight = dataResult / 10.0;
                        break;
                    case 0x01:  //BMI
                        BMI = dataResult / 10.0;
                        break;
                    case 0x02:  //脂肪
                        fatRate = dataResult / 10.0;
                        // Fat mass uses the weight already stored, so the weight frame (type 00)
                        // must come before the fat frame.
                        bodyFat = weight * fatRate / 100.0;
                        weightWithoutFat = weight - bodyFat;
                        break;
                    case 0x04:  //内脏脂肪
                        visceralFat = dataResult;
                        break;
                    case 0x05:  //肌肉
                        muscle = dataResult / 10.0;
                        break;
                    case 0x06:  //基础代谢
                        metabolize = dataResult;
                        break;
                    case 0x07:  //骨骼
                        bones = dataResult / 10.0;
                        break;
                    case 0x08:  //体水分率
                        water = dataResult / 10.0;
                        break;
                    case 0x09:
                        bodyAge = dataResult;//体年龄
                        break;
                    case 0x0a:
                        protein = dataResult / 10.0;// 体蛋白含量
                        break;
                    // The end marker returns everything gathered so far; types 03 and unknown
                    // codes are ignored, and nothing is reset, so missing fields keep values from
                    // earlier measurements.
                    case 0xFC:  //数据结束，返回结果
                        return getResultEntity();
                }
            }
        } else if (typeCord.equals("CC")) {//没有正确测量
        }
        return null;
    }

    /**
     * Snapshots every shared measurement into a new entity tagged DATA_RESULT.
     */
    private static BodyFatsCaleDataEntity getResultEntity() {
        BodyFatsCaleDataEntity bodyFatsCaleDataEntity = new BodyFatsCaleDataEntity();
        bodyFatsCaleDataEntity.setSign(BodyFatsCale.DATA_RESULT);
        bodyFatsCaleDataEntity.setWeight(weight);
        bodyFatsCaleDataEntity.setBMI(BMI);
        bodyFatsCaleDataEntity.setBodyAge(bodyAge);
        bodyFatsCaleDataEntity.setBones(bones);
        bodyFatsCaleDataEntity.setFatRate(fatRate);
        bodyFatsCaleDataEntity.setMetabolize(metabolize);
        bodyFatsCaleDataEntity.setMuscle(muscle);
        bodyFatsCaleDataEntity.setProtein(protein);
        bodyFatsCaleDataEntity.setVisceralFat(visceralFat);
        bodyFatsCaleDataEntity.setWater(water);
        bodyFatsCaleDataEntity.setWeightWithoutFat(weightWithoutFat);
        return bodyFatsCaleDataEntity;
    }

    /**
     * Live readings carry only weight, tagged DATA_TEM.
     */
    private static BodyFatsCaleDataEntity getTemEntity() {
        BodyFatsCaleDataEntity bodyFatsCaleDataEntity = new BodyFatsCaleDataEntity();
        bodyFatsCaleDataEntity.setSign(BodyFatsCale.DATA_TEM);
        bodyFatsCaleDataEntity.setWeight(weight);
        return bodyFatsCaleDataEntity;
    }
}
