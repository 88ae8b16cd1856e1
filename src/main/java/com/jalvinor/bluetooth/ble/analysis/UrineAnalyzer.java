/*
 * Requests and decodes the last result of a urine analyzer. The app sends getLastDataAction, and
 * dataAnalysis takes the hex reply. The reply needs at least 38 characters and 04 in the byte at
 * characters 10-11, and it must differ from the placeholder frame. dataAnalysis then turns 24 hex
 * characters of payload into bits and maps eleven 3-bit fields through the lookup tables into a
 * new entity. Every other input returns null.
 */
package com.jalvinor.bluetooth.ble.analysis;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.modle.UrineAnalyzerDataEntity;

/**
 * @describe 尿常规测试仪
 */

public class UrineAnalyzer {

    public static final String UUID_WRITE = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static final String UUID_DATA = "0000ffe0-0000-1000-8000-00805f9b34fb";

    //后三位的数组
    private static final String[] LEU = {"-", "+-", "+1", "+2", "+3", "/", "/", "/"};
    /**
     * Each table has eight entries, so any 3-bit code from 0 to 7 indexes it; "/" marks codes that
     * have no grade.
     */
    private static final String[] NIT = {"-", "+", "/", "/", "/", "/", "/", "/"};
    private static final String[] UBG = {"-", "+1", "+2", "+3", "/", "/", "/", "/"};
    private static final String[] PRO = {"-", "+-", "+1", "+2", "+3", "+4", "/", "/"};
    private static final String[] PH = {"5.0", "6.0", "6.5", "7.0", "7.5", "8.0", "8.5", "/"};
    private static final String[] BLD = {"-", "+-", "+1", "+2", "+3", "/", "/", "/"};
    private static final String[] SG = {"1.000", "1.005", "1.010", "1.015", "1.020", "1.025", "1.030", "/"};
    private static final String[] KET = {"-", "+-", "+1", "+2", "+3", "+4", "/", "/"};
    private static final String[] BIL = {"-", "+1", "+2", "+3", "/", "/", "/", "/"};
    private static final String[] GLU = {"-", "+-", "+1", "+2", "+3", "+4", "/", "/"};
    private static final String[] VC = {"-", "+-", "+1", "+2", "+3", "/", "/", "/"};

    /**
     * 获取最后一次测量结果的蓝牙指令
     */
    public static String getLastDataAction(){
        return "938e0400080410";
    }

    public static UrineAnalyzerDataEntity dataAnalysis(String data) {
        // Compared exactly with equals, so only this uppercase string is treated as the empty
        // result.
        String oriData = "938E10000804FFFFFFFFFFFFFFFFFFFFFFFF10";
        if (data.length()>=38) {
            // 手机请求尿分析仪最后一次检测结果指令，则尿分析仪返回的数据中，第6个字节的数据为0x04
            if (data.substring(10, 12).equals("04")){
                // 判断是为空数据
                if (!data.equals(oriData)) {
                    // Characters 12-35 are 12 bytes. The substrings below reach index 96, so the
                    // binary string must hold at least 96 characters, four bits for each of the 24
                    // hex digits.
                    String oriData_ = data.substring(12, 36);
                    String trueData_ = DataUtil.getBinaryFromHex(oriData_);
                    UrineAnalyzerDataEntity urineAnalyzerDataEntity = new UrineAnalyzerDataEntity();
                    // Fields are read by fixed bit offset, not in setter order. For example, bits
                    // 50-52 = "010" give 2, so LEU is "+1".
                    urineAnalyzerDataEntity.setLEU(LEU[getIntegerFromBinary(trueData_.substring(50, 53))]);//白细胞
                    urineAnalyzerDataEntity.setNIT(NIT[getIntegerFromBinary(trueData_.substring(77, 80))]);//亚硝酸盐
                    urineAnalyzerDataEntity.setUBG(UBG[getIntegerFromBinary(trueData_.substring(74, 77))]);//尿胆原
                    urineAnalyzerDataEntity.setPRO(PRO[getIntegerFromBinary(trueData_.substring(71, 74))]);//蛋白质
                    urineAnalyzerDataEntity.setPH(PH[getIntegerFromBinary(trueData_.substring(68, 71))]);//酸碱度
                    urineAnalyzerDataEntity.setBLD(BLD[getIntegerFromBinary(trueData_.substring(65, 68))]);//潜血
                    urineAnalyzerDataEntity.setSG(SG[getIntegerFromBinary(trueData_.substring(93, 96))]);//比重
                    urineAnalyzerDataEntity.setKET(KET[getIntegerFromBinary(trueData_.substring(90, 93))]);//酮体
                    urineAnalyzerDataEntity.setBIL(BIL[getIntegerFromBinary(trueData_.substring(87, 90))]);//胆红素
                    urineAnalyzerDataEntity.setGLU(GLU[getIntegerFromBinary(trueData_.substring(84, 87))]);//葡萄糖
                    urineAnalyzerDataEntity.setVC(VC[getIntegerFromBinary(trueData_.substring(81, 84))]);//维生素C
                    return urineAnalyzerDataEntity;
                }
            }
        }
        return null;
    }

    private static int getIntegerFromBinary(String binaryStr) {
        // It only receives 3-character strings here, so it returns 0 to 7.
        return Integer.parseInt(binaryStr, 2);
    }

}
