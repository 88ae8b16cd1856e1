/*
 * Decodes text frames from a blood lipid meter, one reading per call, into static fields chosen by
 * the label each frame contains. Those fields carry over between calls, so readings pile up until
 * a frame containing "TC/HDL" arrives. Only then does it build an entity from all five stored
 * values. Any value whose frame never arrived stays null in that entity.
 */
package com.jalvinor.bluetooth.ble.analysis;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.modle.BloodFatDataEntity;

public class BloodFat {
	public static final String UUID_DATA = "0000ffe0-0000-1000-8000-00805f9b34fb";
	public static final String UUID_READ = "0000ffe4-0000-1000-8000-00805f9b34fb";
	public static final String UUID_WRITE = "";
	private static String CALC_LDL;//LDL-C
	private static String CHOL;
	private static String HDL_CHOL;
	private static String TC_HDL;
	private static String TRIG;

	public static BloodFatDataEntity dataAnalysis(byte[] data){
		String result=bytetoString(data);
		// Whatever label the frame carries, the first entry DataUtil returns for the text is used
		// as the value.
		String[] str=DataUtil.getMultiNumFromString(result);
		String result_data=str[0];
		// A frame naming both CHOL and HDL is stored as HDL cholesterol; one naming CHOL alone is
		// stored as total cholesterol.
		if (result.contains("CHOL")){
			if(result.contains("HDL")){
				HDL_CHOL=result_data;
			}else{
				CHOL=result_data;
			}
		}else if(result.contains("TRIG")){
			TRIG=result_data;
		}else if(result.contains("CALC")){
			CALC_LDL=result_data;
		}else if(result.contains("TC/HDL")){
			// The static fields are not cleared after this, so a later result reuses older values
			// for any reading not re-sent.
			TC_HDL=result_data;
			BloodFatDataEntity bloodFatDataEntity=new BloodFatDataEntity();
			bloodFatDataEntity.setCALC_LDL(CALC_LDL);
			bloodFatDataEntity.setCHOL(CHOL);
			bloodFatDataEntity.setHDL_CHOL(HDL_CHOL);
			bloodFatDataEntity.setTC_HDL(TC_HDL);
			bloodFatDataEntity.setTRIG(TRIG);
			return bloodFatDataEntity;
		}
		return null;
	}

	/**
	 * @Description 字节转字符串
	 * @Param @param bytearray
	 * @Param @return
	 * @return String
	 */
	private static String bytetoString(byte[] bytearray) {
		String result = "";
		char temp;

		int length = bytearray.length;
		for (int i = 0; i < length; i++) {
			// Each byte is cast straight to a char, which gives ASCII for 0 to 127; a negative
			// byte sign-extends to a high char.
			temp = (char) bytearray[i];
			result += temp;
		}
		return result;
	}
}
