/*
 * Parses hex-string packets from an ECG device into one shared ECGDataEntity, and holds the device
 * command strings and characteristic UUIDs. dataAnalysis sorts each packet of at least 40 hex
 * characters into one of three kinds: device info, six ECG samples or a sport packet. It writes
 * the decoded values into static fields and then into the same entity, marking the packet kind
 * with setSign. Because the entity, its voltage array and its sport list are static and reused,
 * each call overwrites what earlier calls returned, and fields set by other packet kinds keep
 * their older values. Decoded voltages can then go to getEcgResultFromAlgorithm.
 */
package com.jalvinor.bluetooth.ble.analysis;

import com.jalvinor.bluetooth.ble.algorithm.EcgAlgorithm;
import com.jalvinor.bluetooth.modle.ECGDataEntity;
import com.jalvinor.bluetooth.modle.EcgFinalResult;

import java.util.ArrayList;
import java.util.List;

public class ECG {

    public static final String UUID_WRITE = "00002d3b-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ = "00002d37-0000-1000-8000-00805f9b34fb";
    public static final String UUID_DATA = "00002d0d-0000-1000-8000-00805f9b34fb";
    private static String batteryStatus = "";
    private static int electricity = 0;
    private static String tuoluo = "";
    private static String warning = "";
    private static int sportPackageNum;
    /**
     * Rewritten in place on every ECG packet, and the same array is passed to the entity each
     * time.
     */
    private static double[] ecgVoltage = new double[6];
    private static String caiyangRate = "";
    private static final String rate = "01";
    private static int rssi;
    private static int xindianPackageNum;

    /**
     * Cleared and refilled with five three-value samples on every sport packet, and the same list
     * is passed to the entity each time.
     */
    private static List<int[]> sportData = new ArrayList<>();

    public static final String DATA_ECG = "ECGDATA";
    public static final String DATA_SPORT = "SPORTDATA";
    public static final String DEVICE_INFO = "INFO";

    /**
     * Created on the first accepted packet and then reused, so every non-null result of
     * dataAnalysis is this same instance.
     */
    private static ECGDataEntity xinDianDataEntity;

    /**
     * 设备开机并且连接上手机后，请求设备版本信息的指令值
     */
    public static String getInfo(){
        return "06FF0000000000";
    }

    /**
     * App收到设备版本返回后，需要再发送一次指令以确认手机已经收到返回的版本号信息
     */
    public static String confirm(){
        return "06FF0100000001";
    }

    /**
     * 在动态或静态模式下,App向设备请求停止动态数据或静态数据,而非断开BLE连接
     */
    public static String stop(){
        return "06FF0000000002";
    }

    /**
     * 心电数据解析
     * 心电电压值计算公式： y=(0.0002861023*x-4800)/G
     * y为最终计算的电压值，单位为ｍV（毫伏）；
     * x为采样的AD值（24位）；
     * G为增益（这里取６）;
     * 数据过短或为null时返回null。
     */
    public static synchronized ECGDataEntity dataAnalysis(String data) {
        // The method is synchronized because every branch writes shared static fields and the
        // shared entity, so two packets decoded at once cannot interleave their writes.
        String hex;
        String bin;
        String sportDataHex;
        // Null or shorter input returns null; the ECG and sport branches read up to index 40, so
        // this check keeps their substrings in range.
        if (data != null && data.length() >= 40) {
            // Checked before the flag bit because a packet starting with FFFF would otherwise have
            // its top bit set and be parsed as a sport packet.
            if (data.substring(0, 6).equals("FFFFFF")) {
                //表示是设备信息
                batteryStatus = data.substring(10, 12);
                // The battery level is one hex byte, so it ranges from 0 to 255.
                electricity = Integer.parseInt(data.substring(12, 14), 16);
                if (xinDianDataEntity == null) {
                    xinDianDataEntity = new ECGDataEntity();
                }
                xinDianDataEntity.setBatteryStatus(batteryStatus);
                xinDianDataEntity.setElectricity(electricity);
                xinDianDataEntity.setSign(DEVICE_INFO);
            } else {
                hex = data.substring(0, 4);
                // Integer.toBinaryString drops leading zeros, so the loop pads to 16 bits. For
                // example, "0123" gives "100100011" (9 bits), padded to "0000000100100011": an ECG
                // packet with package number 0x123 = 291.
                bin = hex2Bin(hex);
                //心电包中：第2位为脱落状态tuoluo；第3-4位为告警信息warning；第5-16位为数据包序号
                while (bin.length() < 16) {//若包序号，第1位为0，表示是心电数据包，若为1表示是 运动数据包（包含采样率、电量，信号强度，运动数据等）
                    bin = "0" + bin;
                }
                if (bin.substring(0, 1).equals("0")) {
                    tuoluo = bin.substring(1, 2);
                    warning = bin.substring(2, 4);
                    xindianPackageNum = Integer.parseInt(bin.substring(4, 16), 2);
                    String ECG1 = data.substring(4, 10);
                    String ECG2 = data.substring(10, 16);
                    String ECG3 = data.substring(16, 22);
                    String ECG4 = data.substring(22, 28);
                    String ECG5 = data.substring(28, 34);
                    String ECG6 = data.substring(34, 40);
                    // Each sample is 24 bits (6 hex characters, 0 to 0xFFFFFF), which fits in an
                    // int before getVoltage converts it.
                    ecgVoltage[0] = getVoltage(Integer.parseInt(ECG1, 16));
                    ecgVoltage[1] = getVoltage(Integer.parseInt(ECG2, 16));
                    ecgVoltage[2] = getVoltage(Integer.parseInt(ECG3, 16));
                    ecgVoltage[3] = getVoltage(Integer.parseInt(ECG4, 16));
                    ecgVoltage[4] = getVoltage(Integer.parseInt(ECG5, 16));
                    ecgVoltage[5] = getVoltage(Integer.parseInt(ECG6, 16));
                    if (xinDianDataEntity == null) {
                        xinDianDataEntity = new ECGDataEntity();
                    }
                    xinDianDataEntity.setSign(DATA_ECG);
                    xinDianDataEntity.setTuoluo(tuoluo);
                    xinDianDataEntity.setWarning(warning);
                    xinDianDataEntity.setXindianPackageNum(xindianPackageNum);
                    xinDianDataEntity.setEcgVoltage(ecgVoltage);
                } else {
                    // Sport packets pack their status into the same 16 bits: bit 0 is the flag,
                    // bits 1-7 the battery level (0-127), bits 12-13 the sampling rate and bits
                    // 14-15 the battery status. Status 10 and 11 become "02" and "03"; 00 and 01
                    // pass through unchanged.
                    batteryStatus = bin.substring(14, 16);
                    if (batteryStatus.equals("10")) {
                        batteryStatus = "02";
                    } else if (batteryStatus.equals("11")) {
                        batteryStatus = "03";
                    }
                    electricity = Integer.parseInt(bin.substring(1, 8), 2);
                    caiyangRate = bin.substring(12, 14);
                    /************获取rssi信号强度*******************/
                    rssi = Integer.parseInt(data.substring(34, 36), 16);
                    /******************获取运动数据包序号value***************************/
                    sportPackageNum = Integer.parseInt(data.substring(36, 40), 16);
                    /***************获取运动数据************************************/

                    int[] tem = new int[3];
                    // Hex characters 4 to 33 hold 15 bytes. The loop runs 15 times and groups them
                    // into five int[3] triples, starting a new array after each full one so the
                    // list entries stay distinct.
                    sportData.clear();
                    int j = 0;
                    for (int i = 4; i < 34; i = i + 2) {
                        sportDataHex = data.substring(i, i + 2);
                        tem[j] = Integer.parseInt(sportDataHex, 16);
                        if (j == 2) {
                            sportData.add(tem);
                            tem = new int[3];
                            j = 0;
                        } else {
                            j++;
                        }
                    }

                    if (xinDianDataEntity == null) {
                        xinDianDataEntity = new ECGDataEntity();
                    }
                    xinDianDataEntity.setSign(DATA_SPORT);
                    xinDianDataEntity.setBatteryStatus(batteryStatus);
                    xinDianDataEntity.setElectricity(electricity);
                    xinDianDataEntity.setRssi(rssi);
                    xinDianDataEntity.setCaiyangRate(caiyangRate);
                    xinDianDataEntity.setSportPackageNum(sportPackageNum);
                    xinDianDataEntity.setSportData(sportData);


                }
            }
        } else {
            return null;
        }
        return xinDianDataEntity;
    }

    /**
     * 通过EcgAlgorithm算法框架库，分析出心率等数据。
     * @param ecgVoltage  6个点的电压数据
     * @param packageNum  数据包号
     * @param lead    导联
     */
    public static EcgFinalResult getEcgResultFromAlgorithm(double[] ecgVoltage, int packageNum, String lead) {
        // The parameters match ecgVoltage and xindianPackageNum from one ECG packet; the work is
        // delegated to the EcgAlgorithm singleton.
        return EcgAlgorithm.getInstance().getEcgFinalResult(ecgVoltage,packageNum,lead);
    }


    /**
     * 将24位AD值换算为电压（mV），增益为6
     * X >= 0x800000 时：Y = (0.0002861023*X-4800)/6
     * 否则：Y = X/8388607*2400/6
     */
    private static double getVoltage(long data) {
        // Treats the AD value as signed 24 bits. 0 to 0x7FFFFF maps linearly to 0..400 mV,
        // 0x800000 gives (≈2400-4800)/6 ≈ -400 mV and 0xFFFFFF gives ≈0, so the full range spans
        // about -400 to +400 mV.
        return data >= 0x800000 ? (0.0002861023F * data - 4800) / 6 : (data / 8388607.0F * 2400) / 6;
    }


    /**
     * The result has no leading zeros, so callers must pad it to the width they need.
     */
    private static String hex2Bin(String hexStr) {
        return Integer.toBinaryString(Integer.parseInt(hexStr, 16));
    }


}
