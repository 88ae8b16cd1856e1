/*
 * Collects ECG voltage samples into 250-point windows and runs a native analysis routine on each
 * full window. Callers feed packets to getEcgFinalResult, which tracks dropped packets and
 * lead-off state. When a window is full, the samples are appended to a data file and the input
 * flags are built from that state. algorithmMain is then called with the call count and key, and
 * the output flags are appended to a second file. All state is shared through one singleton, so
 * reStart should be called before each new recording, and setEncrypt or initFilePath before
 * analysis, so the file paths are set.
 */
package com.jalvinor.bluetooth.ble.algorithm;

import android.os.Environment;
import android.util.Log;

import com.tool.util.FileUtil;
import com.jalvinor.bluetooth.modle.EcgFinalResult;

import java.io.IOException;
import java.util.Arrays;

public class EcgAlgorithm {

	private static EcgAlgorithm EcgAlgorithm;

	/**
	 * This array and jEcgRhythm are never written here. Each analysis passes zero-filled clones of
	 * them for the native code to fill.
	 */
	private float[] jDrawData = new float[250];
	private int[] jEcgRhythm = new int[17];
	private int[] outNoiseFlag = new int[6];
	private int[] inNoiseFlag = new int[4];

	/**
	 * Counts the samples stored in the current window, from 0 to 250. A window is analysed when
	 * the 251st sample arrives.
	 */
	private int ecgVoltageSum = 0;
	private int times = 1;
	private int lostSum = 0;
	//默认正常
	private String leadOff = "1";

	EcgFinalResult mEcgFinalResult = new EcgFinalResult();

//	算法需要的变量
	private double[] temEcgVoltage = new double[250];
	private int temPackageNum;

	//密文ciphertext
	private String ciphertext = "YOUR_ECG_CIPHERTEXT";

	//data文件保存路径
	private final String OriginalDataFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/lifeguardian/ECG/OriginalDataFile";
	private final String OutNoiseFlagFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/lifeguardian/ECG/OutNoiseFlagFile";

	private String OriginalDataFile = "";
	private String OutNoiseFlagFile = "";


	static{
		// Loads the native library when the class is first used. algorithmMain needs this library
		// to be loaded.
		System.loadLibrary("inticareNew");
	}


	public static EcgAlgorithm getInstance(){
		if(EcgAlgorithm == null){
			synchronized (EcgAlgorithm.class) {
				EcgAlgorithm = new EcgAlgorithm();
			}
		}
		return EcgAlgorithm;
	}

	/**
	 * 说明:每次重新开始需要清空数据
	 */
	public void reStart() {
		// temEcgVoltage is not cleared here. Analysis only runs after all 250 slots have been
		// overwritten again, so old samples are never analysed.
		times = 1;
		leadOff = "1";
		ecgVoltageSum = 0;

		lostSum = 0;

		temPackageNum = 0;
	}

	public void setEncrypt(String encrypt){

		this.OriginalDataFile = createDataFileSource(OriginalDataFilePath, "originalData_");
		this.OutNoiseFlagFile = createDataFileSource(OutNoiseFlagFilePath, "outNoiseFlag_");

		ciphertext = encrypt;

	}

	/**
	 * 初始化data文件
	 */
	public void initFilePath(){
		this.OriginalDataFile = createDataFileSource(OriginalDataFilePath, "originalData_");

		this.OutNoiseFlagFile = createDataFileSource(OutNoiseFlagFilePath, "outNoiseFlag_");
	}

	/**
	 * 获取实时分析后的数组
	 * 
	 * @param ecgVoltage
	 * @param packageNum
	 * @param lead
	 *            :"1" : 正常（默认）; "0" : 导联脱落
	 * @return 每凑够250个点分析一次的结果，未分析时为null
	 */
	public EcgFinalResult getEcgFinalResult(double[] ecgVoltage, int packageNum, String lead) {

		//获取到脱落
		if (lead.equals("0")) {
			// A null lead throws NullPointerException on the equals call.
			leadOff = lead;
		}

		//计算掉包数量
		addLostPackageNumber(packageNum);

		// If the samples in this call do not complete a window, null is returned. If one call
		// completes several windows, only the last result is kept.
		mEcgFinalResult = null;

		for (int i = 0; i < ecgVoltage.length; i++) {

			ecgVoltageSum += 1;

			//获取到够250个，则开始计算
			if (ecgVoltageSum > 250) {
				// For example, with 100-sample packets, the third call reaches count 251 at i =
				// 50. The first 250 samples are analysed, and sample 50 becomes slot 0 of the next
				// window.
				mEcgFinalResult = analyzeEcgVoltage();
				ecgVoltageSum = 1;
				// Dropped packets counted at the start of this call are charged to the window that
				// just finished.
				lostSum = 0;
				//默认正常
				leadOff = "1";
				//清空临时数组
				temEcgVoltage = new double[250];
			}

			temEcgVoltage[ecgVoltageSum - 1] = ecgVoltage[i];
		}

		return mEcgFinalResult;

	}

	/**
	 * 计算ECG的数据
	 * 
	 * @return
	 */
	private EcgFinalResult analyzeEcgVoltage() {

		//保存数据文件
		saveOriginalEcgVoltageData(OriginalDataFile, temEcgVoltage);

		//初始化Flag变量
		initFlag();

		//给Flag变量赋值
		fillFlag();

		// The clones give the returned result its own arrays, so they are independent of the
		// shared fields that are reused for the next window.
		double[] results = temEcgVoltage.clone();// 输入数据

		float[] jDrawDataS = jDrawData.clone();// 绿色数据点 
		int[] jEcgRhythms = jEcgRhythm.clone();// 节律
		int[] outNoiseFlags = outNoiseFlag.clone();// 除去节律和灌注的其他flag

		int[] inNoiseFlags = inNoiseFlag.clone();// 输入数据

		Log.e("ECG", "original:time: " + times + "  original_jEcgRhythms:" + printOut(jEcgRhythms) + "  original_outNoiseFlags: " + printOut(outNoiseFlags));
				
		// The native routine fills jDrawDataS, jEcgRhythms and outNoiseFlags in place. times is
		// the 1-based number of windows analysed since the last reStart.
		algorithmMain(results, times, inNoiseFlags, ciphertext, jDrawDataS, jEcgRhythms, outNoiseFlags);

		//保存分析后的结果
		saveAfterEcgVoltageFlag(OutNoiseFlagFile, outNoiseFlags);

		EcgFinalResult ecgFinalResult = new EcgFinalResult();

		ecgFinalResult.setDrawData(jDrawDataS);
		ecgFinalResult.setEcgResultDescribe(jEcgRhythms);
		ecgFinalResult.setOutNoiseFlag(outNoiseFlags);

		Log.e("ECG", "results:time: " + times + "  results_jEcgRhythms:" + printOut(jEcgRhythms) + "  results_outNoiseFlags: " + printOut(outNoiseFlags));

		times += 1;

		return ecgFinalResult;

	}

	private String printOut(int[] data) {
		StringBuffer sb = new StringBuffer();

		if(data != null && data.length > 0){
			for (int i : data) {
				// For example, {1, 2} becomes "1_2_". A null or empty array gives "".
				sb.append(i + "_");
			}
		}

		return sb.toString();
	}
	/**
	 * 计算掉包的次数
	 */
	private void addLostPackageNumber(int packageNum) {
		// A stored value of 0 means there is no previous packet, so the first packet adds nothing.
		// A packet numbered 0 also skips the check on the next call.
		if (temPackageNum != 0) {
			if (packageNum < temPackageNum) {
				// Handles a counter that has gone below its previous value. For example, previous
				// 4094 and current 1 gives 1 + 4095 - 4094 = 2.
				lostSum += packageNum + 4095 - temPackageNum;
			} else {
				// For consecutive packets this adds 0. Previous 10 and current 13 adds 2.
				lostSum += packageNum - temPackageNum - 1;
			}
		}

		temPackageNum = packageNum;

	}

	/**
	 * 说明:保存原始数据
	 */
	private void saveOriginalEcgVoltageData(String path,double[] temEcgVoltage) {

		try {
			FileUtil.writeFile(path,
					Arrays.toString(temEcgVoltage),  true);
		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}
	
	/**
	 * 说明:保存分析后的flag
	 */
	private void saveAfterEcgVoltageFlag(String path,int[] outNoiseFlag) {

		try {
			FileUtil.writeFile(path,
					Arrays.toString(outNoiseFlag),  true);
		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * 初始化输入flag
	 */
	private void initFlag(){
		// The input flags are overwritten by fillFlag straight after this. What matters here is
		// resetting outNoiseFlag to its defaults before each native call.
		inNoiseFlag[0] = 0; //流水版本号
		inNoiseFlag[1] = 0; //掉包次数
		inNoiseFlag[2] = 1; //导联脱落帮助信息
		inNoiseFlag[3] = 0; //高频电磁干扰，由设备检测是否有高频电磁波产生的干扰

		// xy位移，暂时没用
		outNoiseFlag[0]=0;
		outNoiseFlag[1]=0;
		outNoiseFlag[2]=0;
		//继续分析段数
		outNoiseFlag[3]=1;
		//correctFlag,0---无干扰1---以判断有干扰，False
		outNoiseFlag[4]=0;
		//ECG运行预估剩余时间
		outNoiseFlag[5]=0;
	}

	/**
	 * 填充flag
	 */
	private void fillFlag(){

		inNoiseFlag[0] = 0; //流水版本号
		inNoiseFlag[1] = lostSum; //掉包次数


		// leadOff only ever holds "1" or "0" in this class, so the parse gives 1 or 0.
		inNoiseFlag[2] = Integer.parseInt(leadOff); //导联脱落帮助信息
		inNoiseFlag[3] = 0; //高频电磁干扰，由设备检测是否有高频电磁波产生的干扰
	}

	/**
	 * 创建输入输出文件
	 * @param path 文件目录
	 * @param fileName 文件名前缀
	 * @return
	 */
	private String createDataFileSource(String path, String fileName){
		// The millisecond timestamp gives a new file name on each call to setEncrypt or
		// initFilePath.
		return FileUtil.createDataFile(path,fileName + System.currentTimeMillis());
	}


	/**
	 * 心电算法主函数
	 * @param voltages 	-							数据数组。
	 * @param timesCount -							该次调用本算法的次数
	 * @param inNoiseFlag - 						inNoiseFlag[0]:   流水版本号inNoiseFlag[1]:   掉包数量inNoiseFlag[2]:    导联脱落帮助信息inNoiseFlag[3]:    高频电磁干扰，由设备检测是否有高频电磁波产生的干扰
	 * @param key - 								密钥
	 * @param jDrawData
	 * @param jEcgRhythm
	 * @param outNoiseFlag outNoiseFlag[0]:   xy位移，暂时没用outNoiseFlag[1]:   y位移，暂时没用outNoiseFlag[2]:   噪声1outNoiseFlag[3]:   继续分析段数outNoiseFlag[4]:   correctFlag,0---无干扰1---以判断有干扰，FalseoutNoiseFlag[5]:   ECG运行预估剩余时间
	 * @return
	 */
	public native int algorithmMain (double[] voltages , int timesCount , int[] inNoiseFlag , String key , float[] jDrawData , int[] jEcgRhythm , int[] outNoiseFlag);

}
