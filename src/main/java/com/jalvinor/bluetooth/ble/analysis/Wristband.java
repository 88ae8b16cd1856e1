/*
 * Builds and parses the hex-text frames exchanged with a wristband: 68, a command byte, a two-byte
 * little-endian data length, the data, one checksum byte holding the low byte of the sum of all
 * earlier bytes, then 16. The public builders return command frames as strings ready to send.
 * dataAnalysis takes each received notification in order, rebuilds whole frames in static buffers,
 * decodes them into a WristbandDataEntity and, where the band waits for one, an acknowledgement
 * frame, all returned in a map. All parsing state is static, so notifications must reach
 * dataAnalysis one at a time and in arrival order; getSleepAction and getStepAction each mute the
 * next matching acknowledgement.
 */
package com.jalvinor.bluetooth.ble.analysis;

import android.annotation.SuppressLint;
import android.util.Log;

import com.jalvinor.bluetooth.modle.WristbandDataEntity;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class Wristband {

	private static final String TAG = "Wristband";

	/**
	 * The 16-bit ids fff0, fff2 and fff1 written out in full with the Bluetooth base UUID; this
	 * class only declares them.
	 */
	public static final String UUID_DATA = "0000fff0-0000-1000-8000-00805f9b34fb";
	public static final String UUID_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
	public static final String UUID_READ = "0000fff1-0000-1000-8000-00805f9b34fb";

	/**
	 * Hex command bytes that dataAnalysis compares with the second byte of a frame. They are
	 * uppercase, so incoming frames must use uppercase hex digits for these matches to hit.
	 */
	public static final String DATA_REAL_TIME = "86"; // 实时数据 实时步数。心率等。。
	public static final String DATA_HOLE_DAY = "A1"; // 整天数据 当天计步与消耗热量

	public static final String DATA_REMIND = "89"; // 提醒
	/**
	 * Values with a suffix such as -00 never go on the wire: they are sign values set on the
	 * returned entity to tell A6 step data (A6-00) from A6 sleep data that was acknowledged
	 * (A6-02) or not (A6-02_get). DATA_HOLE_DAY_ALL and DATA_HOLE_DAY_STEP hold the same text, so
	 * a sign check cannot tell them apart.
	 */
	public static final String DATA_HOLE_DAY_ALL = "A6-00"; // 上传的A6是全天数据

	public static final String DATA_HOLE_DAY_STEP = "A6-00";
	public static final String DATA_HOLE_DAY_SLEEP = "A6-02";
	public static final String DATA_SLEEP = "A6-02_get";

	private static String sign = "";
	/**
	 * Reassembly state shared by every dataAnalysis call: temStr collects chunks of the frame
	 * being received, temOtherStr keeps text that arrived past the end of the last complete frame,
	 * completeData is the last complete frame and dataLength is its data length in hex characters.
	 * An empty temStr means the next chunk must begin a new frame.
	 */
	private static String temStr = "";
	private static String temOtherStr = "";
	private static String completeData = "";
	private static int dataLength = 0;

	/**
	 * Totals of the last A1 or A6 step frame: steps, mileage, calorie and time as the band sent
	 * them, and the date bytes read as day, month and two-digit year.
	 */
	private static int wholeSteps;
	private static int wholeMileage;
	private static int wholeCalorie;
	private static int wholeTime;
	private static int year;
	private static int month;
	private static int day;

	/**
	 * Latest real-time values from a command-86 frame: steps, heart rate, mileage and calorie.
	 */
	private static int ssjibu = 0;
	private static int ssxinlv;
	private static int sslicheng;
	private static int ssreliang;

	/**
	 * Packet number of the last A2-02 or A3-01 packet added to the totals, shared by both
	 * commands. A packet repeating this number is acknowledged but not counted again; any A3 frame
	 * or A2-02 packet numbered 1 resets it to 0 so a new series starts.
	 */
	private static int packageNo = 0;
	/**
	 * Offline step count and calorie from the A2-01 summary frame.
	 */
	private static int lxjibu = 0;
	private static int lxreliang;

	/**
	 * Running heart-rate sum, sample count and integer average built up over the A2-02 packets.
	 */
	private static int jbxinlvAVG = 0;
	private static int jbxinlvSum = 0;
	private static int xinlvNum = 0;

	/**
	 * Offline step and sleep results: start and end times as text from getDate, per-stage counts,
	 * average sleep heart rate, total sleep length and the yyyy-MM-dd dates of the last A6 step
	 * and sleep frames. sleepTime holds seconds after an A3 frame but minutes after an A6 sleep
	 * frame.
	 */
	private static String beginJibuTime;
	private static String finishJibuTime;
	private static int deepSleepTime = 0;
	private static int shallowSleepTime = 0;
	private static int wakeTime = 0;
	private static int sleepRateAVG = 0;
	private static int sleepTime = 0;
	private static String beginSleepTime;
	private static String finishSleepTime;
	private static String sleepDate;
	private static String stepDate;
	/**
	 * True means the next A6 sleep (sub-type 02) or step (sub-type 00) frame gets its
	 * acknowledgement. getSleepAction and getStepAction clear them; dataAnalysis sets each back to
	 * true after skipping one acknowledgement, so one request mutes exactly one answer.
	 */
	private static boolean doAnswer = true;
	private static boolean stepAnswer = true;

	/**
	 * Decoded reminder from the last 89 reply: number, time text such as 08:30, repeat days and
	 * type label. type keeps its previous value when the style byte is outside 1 to 6.
	 */
	private static int no = 0;
	private static String time = "";
	private static String repeat = "";
	private static String type = "";

	/**
	 * 睡眠查询
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getSleepAction() {
		// Builds the A6 query for today's sleep data: 68 26, length 0400, three date bytes and
		// sub-type 02. The ddMMyy text is split into day, month and two-digit year, each turned
		// from decimal into a two-digit hex byte, so day 9 gives 09 and day 15 gives 0f.
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("ddMMyy");
		String times = format.format(date);

		String day = (Integer.toHexString(Integer.parseInt(times.substring(0,
				2))));
		String month = (Integer.toHexString(Integer.parseInt(times.substring(2,
				4))));
		String year = (Integer.toHexString(Integer.parseInt(times.substring(4,
				6))));
		if (day.length() == 1) {
			day = "0" + day;
		}
		if (month.length() == 1) {
			month = "0" + month;
		}
		if (year.length() == 1) {
			year = "0" + year;
		}
		times = day + month + year;

		String getsleep = "68" + "26" + "0400" + times + "02";

		// Checksum is 0x68 + 0x26 + 4 (length) + the three date bytes + 2 (sub-type). The sum is
		// at least 0x94, so its hex text always has two or more digits and the last two are the
		// low byte. Day 15, month 3, year 24 give 104 + 38 + 4 + 15 + 3 + 24 + 2 = 190 = be.
		int getsleepAdd = 0x68 + 0x26 + 4 + Integer.parseInt(day, 16)
				+ Integer.parseInt(month, 16) + Integer.parseInt(year, 16)
				+ 0x02;
		String getSleepAddHex = Integer.toHexString(getsleepAdd);
		String xymSleep = getSleepAddHex.substring(getSleepAddHex.length() - 2,
				getSleepAddHex.length());

		getsleep = getsleep + xymSleep + "16";
		// Mutes the acknowledgement of the next A6 sleep frame, which dataAnalysis then tags
		// DATA_SLEEP; the flag stays false until such a frame arrives.
		doAnswer = false;
		return getsleep;
	}

	/**
	 * 步数查询
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getStepAction() {
		// Same A6 query as getSleepAction with sub-type 00, asking for today's step totals.
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("ddMMyy");
		String times = format.format(date);

		String day = (Integer.toHexString(Integer.parseInt(times.substring(0,
				2))));
		String month = (Integer.toHexString(Integer.parseInt(times.substring(2,
				4))));
		String year = (Integer.toHexString(Integer.parseInt(times.substring(4,
				6))));
		if (day.length() == 1) {
			day = "0" + day;
		}
		if (month.length() == 1) {
			month = "0" + month;
		}
		if (year.length() == 1) {
			year = "0" + year;
		}
		times = day + month + year;

		String getstep = "68" + "26" + "0400" + times + "00";

		// Sub-type 00 adds nothing, so the sum covers the head, command, length and date bytes
		// only.
		int getsleepAdd = 0x68 + 0x26 + 4 + Integer.parseInt(day, 16)
				+ Integer.parseInt(month, 16) + Integer.parseInt(year, 16);
		String getSleepAddHex = Integer.toHexString(getsleepAdd);
		String xymSleep = getSleepAddHex.substring(getSleepAddHex.length() - 2,
				getSleepAddHex.length());

		getstep = getstep + xymSleep + "16";
		Log.w("step", "发送step指令");
		// Mutes the acknowledgement of the next A6 step frame; dataAnalysis restores the flag when
		// that frame comes.
		stepAnswer = false;
		return getstep;
	}

	/**
	 * 尝试发送消息
	 */
	public static String getSendMge1Action() {
		// Fixed frame: command 06, one data byte 01, checksum 0x68 + 0x06 + 0x01 + 0x01 = 0x70.
		return "68" + "06" + "0100" + "01" + "70" + "16";
	}

	/**
	 * 尝试发送消息
	 */
	public static String getSendMge2Action() {
		// Same frame with data byte 00, so the checksum drops by one to 0x6f.
		return "68" + "06" + "0100" + "00" + "6f" + "16";
	}

	/**
	 * 设置提醒
	 * 
	 * @param style
	 *            提醒类型
	 * @param no
	 *            提醒编号
	 * @param num
	 *            提醒时间的个数
	 * @param time
	 *            时间
	 * @param repeat
	 *            周期
	 * @param text
	 *            内容
	 */
	public static String setRemind(int style, int no, int num, String time,
			String repeat, String text) {

		String setTime = "";
		String setRepeat = "";

		// Builds the repeat byte as bit text, high bit first: a constant 1, then Saturday, Friday,
		// Thursday, Wednesday, Tuesday, Monday and Sunday, each 1 when repeat contains that day's
		// name. Monday plus Wednesday gives 10001010, sent as 8a; the constant top bit keeps the
		// hex at two digits.
		if (repeat.contains("星期六")) {
			setRepeat = setRepeat + "11";
		} else {
			setRepeat = setRepeat + "10";
		}
		if (repeat.contains("星期五")) {
			setRepeat = setRepeat + "1";
		} else {
			setRepeat = setRepeat + "0";
		}
		if (repeat.contains("星期四")) {
			setRepeat = setRepeat + "1";
		} else {
			setRepeat = setRepeat + "0";
		}
		if (repeat.contains("星期三")) {
			setRepeat = setRepeat + "1";
		} else {
			setRepeat = setRepeat + "0";
		}
		if (repeat.contains("星期二")) {
			setRepeat = setRepeat + "1";
		} else {
			setRepeat = setRepeat + "0";
		}
		if (repeat.contains("星期一")) {
			setRepeat = setRepeat + "1";
		} else {
			setRepeat = setRepeat + "0";
		}
		if (repeat.contains("星期天")) {
			setRepeat = setRepeat + "1";
		} else {
			setRepeat = setRepeat + "0";
		}

		// style and no are written as a 0 followed by their decimal digits and later read as hex,
		// so the byte equals the value for 0 to 9.
		String sex = Integer.toString(style);
		String setStyle = 0 + sex;

		String n = Integer.toString(no);

		String setNo = 0 + n;

		// The time count is sent as one byte, padded to two hex digits, so 2 becomes 02.
		String nu = Integer.toHexString(num);
		String setNum = null;
		if (nu.length() == 1) { // 2位
			setNum = 0 + nu;
		} else {
			setNum = nu;
		}

		// time holds num times as decimal HHmm digits; each two-digit pair becomes one hex byte,
		// so 0830 becomes 081e. The loop steps by two, so time must have an even length.
		for (int i = 0; i < time.length(); i = i + 2) {

			String tem = Integer.toHexString(Integer.parseInt(time.substring(i,
					i + 2)));
			Log.w(TAG, "tem.length()==" + tem.length());
			Log.w(TAG, "tem==" + tem);
			if (tem.length() == 1) {

				tem = "0" + tem;
				Log.w(TAG, "tem==" + tem);
			}

			setTime = setTime + tem;

			Log.w(TAG, "setTime=========" + setTime);

		}

		int r = Integer.parseInt(setRepeat, 2);
		setRepeat = Integer.toHexString(r);

		String s = toUnicodeHex(text);
		Log.w(TAG, "text=========" + s);
		Log.w(TAG, "text.length()" + s.length());

		// Data length in bytes: sub-command, number, style, count and repeat make 5, plus the text
		// bytes and two bytes per time. Only the low byte is filled; the high byte is written as
		// 00.
		String len = Integer.toHexString(5 + ((s.length()) / 2) + num * 2);
		String setDatalen;
		if (len.length() == 1) {
			setDatalen = 0 + len + "00";
		} else {
			setDatalen = len + "00";
		}

		int age = 0;
		// Checksum start: head 0x68, command 9, length low byte, sub-command 1 and the single-byte
		// fields. The time and text bytes are added by the two loops below, and the last two hex
		// digits of the total are sent.
		age = 0x68
				+ 9
				+ Integer.parseInt(len, 16)
				+ 1
				+ Integer.parseInt(setNo, 16)
				+ Integer.parseInt(setStyle, 16)
				+ Integer.parseInt(setNum, 16)
				+ Integer.parseInt(setRepeat, 16);

		Log.w(TAG, "setTime==" + setTime);
		Log.w(TAG, "age==" + age);

		for (int i = 0; i < setTime.length(); i = i + 2) {

			age = age + Integer.parseInt(setTime.substring(i, i + 2), 16);

		}
		for (int i = 0; i < s.length(); i = i + 2) {

			age = age + Integer.parseInt(s.substring(i, i + 2), 16);

		}
		String b = Integer.toHexString(age);
		String setCheck = b.substring(b.length() - 2, b.length());

		// Frame order: head, command 09, length, sub-command 01, number, style, count, times,
		// repeat, text, checksum, tail.
		String set = "68" + "09" + setDatalen + "01" + setNo + setStyle
				+ setNum + setTime + setRepeat + s + setCheck + "16";

		return set;
	}

	/**
	 * Builds the command-09 delete frame: data is sub-command 02 and the reminder number. 0x0d in
	 * the checksum is 9 (command) + 2 (length) + 2 (sub-command), so reminder 3 gives 0x68 + 0x0d
	 * + 3 = 0x78.
	 */
	public static String delRemind(int no) {

		String n = Integer.toString(no);
		String delNo = 0 + n;
		int age = 0x68 + 0x0d + Integer.parseInt(delNo, 16);

		String b = Integer.toHexString(age);
		String delCheck = b.substring(b.length() - 2, b.length());

		String del = "68" + "09" + "0200" + "02" + delNo + delCheck + "16";

		return del;

	}

	/**
	 * 获取提醒列表
	 * 
	 * @param no
	 *            提醒编号
	 */
	public static String getRemind(int no) {

		// Same layout as delRemind with sub-command 00; 0x0b is 9 + 2 + 0, so reminder 3 gives
		// 0x68 + 0x0b + 3 = 0x76.
		String n = Integer.toString(no);
		String getNo = 0 + n;
		int age = 0x68 + 0x0b + Integer.parseInt(getNo, 16);

		String b = Integer.toHexString(age);
		String getCheck = b.substring(b.length() - 2, b.length());

		String get = "68" + "09" + "0200" + "00" + getNo + getCheck + "16";

		return get;

	}

	/**
	 * 手环 时间校对
	 * 
	 */
	public static String proofingTime() {
		// The band gets local time as a four-byte count: Unix seconds plus the zone's raw offset
		// in seconds, which leaves daylight saving out.
		Calendar cal = Calendar.getInstance();
		TimeZone timeZone = cal.getTimeZone();
		int raw = timeZone.getRawOffset() / 1000;
		Log.w("Wristband", raw + "");

		int nTime = (int) ((System.currentTimeMillis()) / 1000);
		Log.w("Wristband", nTime + "");

		// 4字节的32位时间戳，加上本地时区偏移
		String nowTime = Integer.toHexString(nTime + raw);

		// The split takes exactly eight hex digits, which holds for counts from 0x10000000 up. The
		// bytes are sent low byte first, so 0x65a1b2c3 goes out as c3 b2 a1 65.
		String nowTime0 = nowTime.substring(0, 2);
		String nowTime1 = nowTime.substring(2, 4);
		String nowTime2 = nowTime.substring(4, 6);
		String nowTime3 = nowTime.substring(6, 8);

		// Checksum is 0x68 + 0x20 (command) + 4 (length) plus the four time bytes.
		int age = Integer.parseInt("68", 16) + Integer.parseInt("20", 16) + 4
				+ Integer.parseInt(nowTime3, 16)
				+ Integer.parseInt(nowTime2, 16) + Integer.parseInt(nowTime1, 16)
				+ Integer.parseInt(nowTime0, 16);
		String b = Integer.toHexString(age);
		String c = b.substring(b.length() - 2, b.length());

		String w = "68" + "20" + "0400" + nowTime3 + nowTime2 + nowTime1 + nowTime0
				+ c + "16";

		return w;

	}

	/**
	 * 请求--> 校验 来电提醒的开关；
	 */
	public static String checkCallRemind() {
		// Command 05 with data 01 03; the three call-reminder frames end in their checksum before
		// the appended 16: 0x68 + 0x05 + 0x02 + 0x01 + 0x03 = 0x73.
		return "68050200010373" + "16";
	}

	/**
	 * 打开 来电提醒的开关；
	 */
	public static String openCallRemind() {
		// Data 00 03 01 turns the switch on, checksum 0x68 + 5 + 3 + 3 + 1 = 0x74; closeCallRemind
		// differs only in the last data byte 00 and checksum 73.
		return "6805030000030174" + "16";
	}

	/**
	 * 关闭 来电提醒的开关；
	 */
	public static String closeCallRemind() {
		return "6805030000030073" + "16";
	}

	/**
	 * 来电提醒
	 * 
	 * @param phoneNo
	 *            来电号码
	 * @param phoneName
	 *            来电人姓名
	 */
	public static String callRemind(String phoneNo, String phoneName) {
		Log.w(TAG, "来电提醒。。。。。。");
		// 16 data bytes come before the name: a leading 00 byte and a 15-byte number field.
		int phoneLength = 16;
		// Each character becomes its code in hex, so digits give 30 to 39; '0' characters then pad
		// the text to 30 hex digits. The checksum loop below sums exactly those first 15 bytes.
		String hex4 = toASCII(phoneNo);
		for (int i = hex4.length(); i < 30; i++) {
			hex4 = hex4 + "0";
		}

		int age4 = 0;
		for (int i = 0; i < 30; i = i + 2) {

			age4 = age4 + Integer.parseInt(hex4.substring(i, i + 2), 16);

		}

		String phoneFinal = null;

		if (phoneName != null) {
			// The name goes as UTF-8 bytes after the number field, and the length grows by its
			// byte count.
			String hex5 = toUTF_8Hex(phoneName);
			phoneLength = phoneLength + (hex5.length() / 2);
			String phoneLengthHex = Integer.toHexString(phoneLength);
			if (phoneLengthHex.length() == 1) {
				phoneLengthHex = 0 + phoneLengthHex + "00";
			} else {
				phoneLengthHex = phoneLengthHex + "00";
			}
			int age5 = 0;
			for (int i = 0; i < hex5.length(); i = i + 2) {

				age5 = age5 + Integer.parseInt(hex5.substring(i, i + 2), 16);

			}

			// 0x69 is the head 0x68 plus command 01; the length low byte, number bytes and name
			// bytes complete the sum.
			int age = phoneLength + 0x69 + age4 + age5;

			String b = Integer.toHexString(age);
			String c = b.substring(b.length() - 2, b.length());

			phoneFinal = "68" + "01" + phoneLengthHex + "00" + hex4 + hex5 + c
					+ "16";

		} else {

			// Number 123 with no name: 16 + 0x69 + 0x31 + 0x32 + 0x33 = 271 = 0x10f, so the
			// checksum is 0f.
			int age = 16 + 0x69 + age4;
			String b = Integer.toHexString(age);
			String c = b.substring(b.length() - 2, b.length());

			phoneFinal = "68" + "01" + "1000" + "00" + hex4 + c + "16";

		}
		return phoneFinal;

	}

	/**
	 * 来电提醒-->挂断
	 */
	public static String endCallRemind() {
		// Fixed frame: command 01, one data byte 01, checksum 0x68 + 1 + 1 + 1 = 0x6b.
		return "68010100016B16";
	}

	/**
	 * 解析设备通知信息
	 */
	public synchronized static Map<String, Object> dataAnalysis(String sh_data) {
		// Returns null for null input and whenever no result came out of the chunks so far;
		// otherwise a map with answer (a frame to send back, or null), entity (a
		// WristbandDataEntity or null) and, for the two short replies below, flag.
		Map<String, Object> map = null;
		if (null == sh_data) {
			return null;
		} else if (sh_data.equals("68890000F116")) { // 手环提醒添加成功确认答复
			Log.w(TAG, "strData==" + "68890000F116");
			map = new HashMap<String, Object>();
			map.put("answer", null);
			map.put("entity", null);
			map.put("flag", "wristband_add_delete");
		} else if (sh_data.length() >= 4 && temStr.equals("")
				&& sh_data.substring(2, 4).equals("C9")) {
			// C9 is recognised only at the start of a new frame; while a frame is being collected,
			// a chunk whose second byte is C9 is appended as continuation.
			Log.w(TAG, "strData==" + "68C900003116");
			map = new HashMap<String, Object>();
			map.put("answer", null);
			map.put("entity", null);
			map.put("flag", "wristband_not_setting");
		} else {
			// A frame left over from the last notification, when that one returned another
			// frame's result, comes first.
			final String strData = (temOtherStr + sh_data).trim();
			temOtherStr = "";
			final int len = strData.length();
			final String head = strData.substring(0, 2);
			String KZM = "";
			if (len >= 4) {
				KZM = strData.substring(2, 4);
			}
			// Only the first chunk of a frame sets the expected size: bytes 2 and 3 are the data
			// length, low byte first, doubled into hex characters, so 0400 means 4 bytes and
			// dataLength 8. That chunk must hold these four header bytes. A first chunk not
			// starting with 68 leaves dataLength at 0, so its first 12 characters count as a
			// frame.
			if (head.equals("68") && temStr.equals("")) {// 记录总数据包长度。
				String datalenHex = strData.substring(4, 8);
				String datalenHex_H = datalenHex.substring(0, 2);
				String datalenHex_L = datalenHex.substring(2, 4);
				datalenHex = datalenHex_L + datalenHex_H;
				dataLength = Integer.parseInt(datalenHex, 16) * 2;
			}
			temStr = temStr + strData;
			int lenTem = temStr.length();
			Log.w(TAG, "temStr==" + temStr);
			Log.w(TAG, "lenTem==" + lenTem);
			Log.w(TAG, "dataLength==" + dataLength);
			boolean isComplete = false; // 数据包是否完成
			boolean isRemindDataComplete = false; // 提醒数据包是否完成
			boolean isHoleDataComplete = false; // 计步&睡眠&心率数据包是否完成
			// The 12 extra characters are head, command, two length bytes, checksum and tail. With
			// dataLength 8 the frame is complete at 20 characters; text beyond it moves to
			// temOtherStr, and temStr and dataLength are cleared for the next frame.
			if (lenTem >= dataLength + 12) { // 正常数据包
				Log.i("Wristband,temStr:", temStr);
				completeData = temStr.substring(0, dataLength + 12);
				Log.i("Wristband,completeData", completeData);
				temOtherStr = temStr.substring(dataLength + 12, lenTem);
				Log.i(TAG, "temOtherStr:" + temOtherStr);
				temStr = "";
				dataLength = 0;
				// 89 frames longer than 14 characters and all A6 frames are decoded by their own
				// blocks further down; the block after this one skips every 89 and A6 frame.
				if (completeData.substring(2, 4).equals("89")
						&& completeData.length() > (6 * 2 + 2)) {
					// 提醒获取应答 提醒操作应答
					isRemindDataComplete = true;
				} else if (completeData.substring(2, 4).equals("A6")) {
					// 解析 整天数据上传a6 // 计步/睡眠Data
					isHoleDataComplete = true;
				}
				isComplete = true;
				Log.w(TAG, "completeData========" + completeData);
			}

			// 判断数据包是否完成
			if (isComplete && completeData.length() > 10 * 2
					&& !completeData.substring(2, 4).equals("89")
					&& !completeData.substring(2, 4).equals("A6")) {
				// Frames of 10 bytes or fewer are not decoded here.
				Log.w(TAG, "len>20............");
				// 判断数据指令码
				String kzm = completeData.substring(2, 4);
				// A1 layout after the header: day, month and year bytes, then four-byte steps,
				// mileage, calorie and time. Each four-byte value comes low byte first and is
				// reversed before parsing, so 10 27 00 00 gives 0x2710 = 10000.
				if (kzm.equals(DATA_HOLE_DAY)) { // 整天数据上传a1
					Log.w(TAG, "整天数据a1............");
					sign = DATA_HOLE_DAY;
					String wholeDateHex = completeData.substring(4 * 2, 7 * 2);
					String wholeStepsHex = completeData.substring(7 * 2,
							11 * 2);
					String wholeMileageHex = completeData.substring(11 * 2,
							15 * 2);
					String wholeRelingHex = completeData.substring(15 * 2,
							19 * 2);
					String wholeTimeHex = completeData.substring(19 * 2,
							23 * 2);

					String wholeDateHex0 = wholeDateHex.substring(0, 2);
					String wholeDateHex1 = wholeDateHex.substring(2, 4);
					String wholeDateHex2 = wholeDateHex.substring(4, 6);

					String wholeStepsHex0 = wholeStepsHex.substring(0, 2);
					String wholeStepsHex1 = wholeStepsHex.substring(2, 4);
					String wholeStepsHex2 = wholeStepsHex.substring(4, 6);
					String wholeStepsHex3 = wholeStepsHex.substring(6, 8);
					wholeStepsHex = wholeStepsHex3 + wholeStepsHex2
							+ wholeStepsHex1 + wholeStepsHex0;

					String wholeMileageHex0 = wholeMileageHex
							.substring(0, 2);
					String wholeMileageHex1 = wholeMileageHex
							.substring(2, 4);
					String wholeMileageHex2 = wholeMileageHex
							.substring(4, 6);
					String wholeMileageHex3 = wholeMileageHex
							.substring(6, 8);
					wholeMileageHex = wholeMileageHex3 + wholeMileageHex2
							+ wholeMileageHex1 + wholeMileageHex0;

					String wholeRelingHex0 = wholeRelingHex
							.substring(0, 2);
					String wholeRelingHex1 = wholeRelingHex
							.substring(2, 4);
					String wholeRelingHex2 = wholeRelingHex
							.substring(4, 6);
					String wholeRelingHex3 = wholeRelingHex
							.substring(6, 8);
					wholeRelingHex = wholeRelingHex3 + wholeRelingHex2
							+ wholeRelingHex1 + wholeRelingHex0;

					String wholeTimeHex0 = wholeTimeHex.substring(0, 2);
					String wholeTimeHex1 = wholeTimeHex.substring(2, 4);
					String wholeTimeHex2 = wholeTimeHex.substring(4, 6);
					String wholeTimeHex3 = wholeTimeHex.substring(6, 8);
					wholeTimeHex = wholeTimeHex3 + wholeTimeHex2 + wholeTimeHex1
							+ wholeTimeHex0;

					wholeSteps = Integer.parseInt(wholeStepsHex, 16);
					wholeMileage = Integer.parseInt(wholeMileageHex, 16); // km
					wholeCalorie = Integer.parseInt(wholeRelingHex, 16);
					wholeTime = Integer.parseInt(wholeTimeHex, 16);
					year = Integer.parseInt(wholeDateHex2, 16);
					month = Integer.parseInt(wholeDateHex1, 16);
					day = Integer.parseInt(wholeDateHex0, 16);

					WristbandDataEntity wristbandDataEntity = new WristbandDataEntity();
					wristbandDataEntity.setSign(DATA_HOLE_DAY);
					wristbandDataEntity.setWholeSteps(wholeSteps);
					wristbandDataEntity.setWholeMileage(wholeMileage);
					wristbandDataEntity.setWholeCalorie(wholeCalorie);
					wristbandDataEntity.setWholeTime(wholeTime);
					wristbandDataEntity.setYear(year);
					wristbandDataEntity.setMonth(month);
					wristbandDataEntity.setDay(day);

					// The acknowledgement 68 21 0300 echoes the three date bytes; its checksum is
					// 0x68 + 0x21 + 3 plus those bytes.
					int age = Integer.parseInt("68", 16)
							+ Integer.parseInt("21", 16) + 3
							+ Integer.parseInt(wholeDateHex0, 16)
							+ Integer.parseInt(wholeDateHex1, 16)
							+ Integer.parseInt(wholeDateHex2, 16);

					String b = Integer.toHexString(age);
					String c = b.substring(b.length() - 2, b.length());

					// Adding the int 16 to a String appends the characters 16, the frame tail; the
					// same holds for every other answer ending in + 16.
					String wholeAnswer = "68210300" + wholeDateHex + c + 16;

					map = new HashMap<String, Object>();
					map.put("answer", wholeAnswer);
					map.put("entity", wristbandDataEntity);
					Log.w(TAG, "应答了：" + wholeAnswer);

					return map;

				} else if (kzm.equals("A2")
						&& completeData.length() >= 15 * 2 + 4) { // 离线心率监测数据
					// A2 frames: bytes 4-7 and 8-11 are start and end times in seconds, low byte
					// first, and byte 12 is the sub-type. The 34-character minimum covers 15 bytes
					// of header and fields plus checksum and tail.
					Log.w(TAG, "离线心率监测数据->记步a2............");
					sign = "A2";
					int jbxlSum = 0;
					// 序号1总数据
					if (completeData.substring(24, 26).equals("01")
							&& completeData.length() >= 21 * 2) {
						// Summary sub-type 01: calorie in bytes 13-16 and steps in bytes 17-20,
						// both low byte first; the frame must hold at least 21 bytes.
						Log.w(TAG, "离线心率监测数据->记步a2...总数据01.........");
						// 总数据
						String beginJibuSecondsHex_noTurn = completeData
								.substring(4 * 2, 8 * 2);
						String finishJibuSecondsHex_noTurn = completeData
								.substring(8 * 2, 12 * 2);
						String lxreliangHex = completeData.substring(
								13 * 2, 17 * 2);
						String lxjibuHex = completeData.substring(17 * 2,
								21 * 2);
						String beginJibuSecondsHex0 = beginJibuSecondsHex_noTurn
								.substring(0, 2);
						String beginJibuSecondsHex1 = beginJibuSecondsHex_noTurn
								.substring(2, 4);
						String beginJibuSecondsHex2 = beginJibuSecondsHex_noTurn
								.substring(4, 6);
						String beginJibuSecondsHex3 = beginJibuSecondsHex_noTurn
								.substring(6, 8);
						String beginJibuSecondsHex = beginJibuSecondsHex3
								+ beginJibuSecondsHex2 + beginJibuSecondsHex1
								+ beginJibuSecondsHex0;

						String finishJibuSecondsHex0 = finishJibuSecondsHex_noTurn
								.substring(0, 2);
						String finishJibuSecondsHex1 = finishJibuSecondsHex_noTurn
								.substring(2, 4);
						String finishJibuSecondsHex2 = finishJibuSecondsHex_noTurn
								.substring(4, 6);
						String finishJibuSecondsHex3 = finishJibuSecondsHex_noTurn
								.substring(6, 8);
						String finishJibuSecondsHex = finishJibuSecondsHex3
								+ finishJibuSecondsHex2 + finishJibuSecondsHex1
								+ finishJibuSecondsHex0;

						String reliangHex0 = lxreliangHex.substring(0, 2);
						String reliangHex1 = lxreliangHex.substring(2, 4);
						String reliangHex2 = lxreliangHex.substring(4, 6);
						String reliangHex3 = lxreliangHex.substring(6, 8);
						lxreliangHex = reliangHex3 + reliangHex2
								+ reliangHex1 + reliangHex0;

						String jibuHex0 = lxjibuHex.substring(0, 2);
						String jibuHex1 = lxjibuHex.substring(2, 4);
						String jibuHex2 = lxjibuHex.substring(4, 6);
						String jibuHex3 = lxjibuHex.substring(6, 8);
						lxjibuHex = jibuHex3 + jibuHex2 + jibuHex1
								+ jibuHex0;

						lxjibu = Integer.parseInt(lxjibuHex, 16);
						lxreliang = Integer.parseInt(lxreliangHex, 16);
						// 时间
						int beginJibuSeconds = Integer.parseInt(
								beginJibuSecondsHex, 16);
						int finishJibuSeconds = Integer.parseInt(
								finishJibuSecondsHex, 16);
						// getDate leaves its text in the static getTime, so each result is copied
						// out before the next call.
						getDate(beginJibuSeconds);
						beginJibuTime = getTime;
						getDate(finishJibuSeconds);
						finishJibuTime = getTime;
						// The answer 68 22 0900 echoes the raw time bytes and sub-type 01;
						// checksum is 0x68 + 0x22 + 9, the eight time bytes and 1.
						int age = Integer.parseInt("68", 16) //
								+ Integer.parseInt("22", 16) // 转移的head
								+ 9 //
								+ Integer.parseInt(beginJibuSecondsHex0, 16) //
								+ Integer.parseInt(beginJibuSecondsHex1, 16) //
								+ Integer.parseInt(beginJibuSecondsHex2, 16) //
								+ Integer.parseInt(beginJibuSecondsHex3, 16) //
								+ Integer.parseInt(finishJibuSecondsHex0, 16) //
								+ Integer.parseInt(finishJibuSecondsHex1, 16) //
								+ Integer.parseInt(finishJibuSecondsHex2, 16) //
								+ Integer.parseInt(finishJibuSecondsHex3, 16) //
								+ 1; // 序号 //

						String b = Integer.toHexString(age);
						String c = b.substring(b.length() - 2, b.length());
						String wholeAnswer = "68220900"
								+ beginJibuSecondsHex_noTurn
								+ finishJibuSecondsHex_noTurn + "01" + c + "16";

						map = new HashMap<String, Object>();
						map.put("answer", wholeAnswer);
						map.put("entity", null);
						Log.w(TAG, "应答了：" + wholeAnswer);
						return map;
					} else if (completeData.substring(24, 26).equals("02")) {
						// 序号2 离线每分钟心率
						Log.w(TAG, "离线心率监测数据->记步a2...每分钟心率02.........");
						// Sample count: the data length minus 11 bytes (two times, sub-type,
						// packet total and packet number), capped by the characters present before
						// checksum and tail and never below 0. A 14-byte data field gives 3
						// samples.
						String datalenHex = completeData.substring(4, 8);
						String datalenHex_H = datalenHex.substring(0, 2);
						String datalenHex_L = datalenHex.substring(2, 4);
						datalenHex = datalenHex_L + datalenHex_H; //
						// 数据域总长度，包含原子结构与数据，无需变换
						int datalen = Integer.parseInt(datalenHex, 16) * 2; //

						int xinlvLen = Math.max(0, Math.min(datalen - 11 * 2,
								completeData.length() - 15 * 2 - 4)); // 数据域数据总长度
						int xlNum = xinlvLen / 2; //

						String xinlvHex = completeData.substring(15 * 2,
								15 * 2 + xinlvLen);
						String[] xinlvArrayHex = new String[xlNum];
						int[] xinlvArray = new int[xlNum];
						// ff counts as 0 in the sum but still adds to the count: 48 4c ff gives 72
						// + 76 + 0 = 148 over 3 samples.
						for (int i = 0; i < xlNum; i++) {
							xinlvArrayHex[i] = xinlvHex.substring(i * 2,
									i * 2 + 2); //
							xinlvArray[i] = Integer
									.parseInt(xinlvArrayHex[i], 16); //
							if (xinlvArrayHex[i].equals("ff")) {
								xinlvArray[i] = 0; //
							}
							jbxlSum = jbxlSum + xinlvArray[i]; //
						}
						String zbs = completeData.substring(26, 28); //
						String bxh = completeData.substring(28, 30); //
						// 包序号从1开始
						if (Integer.parseInt(bxh, 16) == 1) {
							packageNo = 0;
						}
						// A packet repeating the last number is still acknowledged below but adds
						// nothing to the running totals.
						if (Integer.parseInt(bxh, 16) != packageNo) { //
							jbxinlvSum = jbxinlvSum + jbxlSum; //
							xinlvNum = xinlvNum + xlNum;
							if (xinlvNum > 0) {
								jbxinlvAVG = jbxinlvSum / xinlvNum;
							}
						}

						packageNo = Integer.parseInt(bxh, 16);

						String beginJibuTimeHex_noTurn = completeData
								.substring(4 * 2, 8 * 2);
						String finishJibuTimeHex_noTurn = completeData
								.substring(8 * 2, 12 * 2);
						// 时间
						String beginJibuTimeHex0 = beginJibuTimeHex_noTurn
								.substring(0, 2);
						String beginJibuTimeHex1 = beginJibuTimeHex_noTurn
								.substring(2, 4);
						String beginJibuTimeHex2 = beginJibuTimeHex_noTurn
								.substring(4, 6);
						String beginJibuTimeHex3 = beginJibuTimeHex_noTurn
								.substring(6, 8);

						String finishJibuTimeHex0 = finishJibuTimeHex_noTurn
								.substring(0, 2);
						String finishJibuTimeHex1 = finishJibuTimeHex_noTurn
								.substring(2, 4);
						String finishJibuTimeHex2 = finishJibuTimeHex_noTurn
								.substring(4, 6);
						String finishJibuTimeHex3 = finishJibuTimeHex_noTurn
								.substring(6, 8);

						// 0x0b is the answer's data length 11; the sum also takes sub-type 2,
						// packet total and packet number, which the answer echoes.
						int age = Integer.parseInt("68", 16) //
								+ Integer.parseInt("22", 16) // 转移的head
								+ Integer.parseInt("b", 16) //
								+ Integer.parseInt(beginJibuTimeHex0, 16) //
								+ Integer.parseInt(beginJibuTimeHex1, 16) //
								+ Integer.parseInt(beginJibuTimeHex2, 16) //
								+ Integer.parseInt(beginJibuTimeHex3, 16) //
								+ Integer.parseInt(finishJibuTimeHex0, 16) //
								+ Integer.parseInt(finishJibuTimeHex1, 16) //
								+ Integer.parseInt(finishJibuTimeHex2, 16) //
								+ Integer.parseInt(finishJibuTimeHex3, 16) //
								+ 2 // 序号
								+ Integer.parseInt(zbs, 16) // 总包数
								+ Integer.parseInt(bxh, 16); // 包序号

						String b = Integer.toHexString(age);
						String c = b.substring(b.length() - 2, b.length());
						String xinlvAnswer = "68220b00"
								+ beginJibuTimeHex_noTurn
								+ finishJibuTimeHex_noTurn + "02" + zbs + bxh + c
								+ 16;

						map = new HashMap<String, Object>();
						map.put("answer", xinlvAnswer);
						map.put("entity", null);
						Log.w(TAG, "应答了：" + xinlvAnswer);
						return map;
					} else if (completeData.substring(24, 26).equals("03")) {
						// 序号3 运动强度
						Log.w(TAG, "离线心率监测数据->记步a2...运动强度03.........");
						// 总包数
						String zbs = completeData.substring(26, 28);
						// 包序号
						String bxh = completeData.substring(28, 30);
						// 时间
						String beginJibuSecondsHex_noTurn = completeData
								.substring(4 * 2, 8 * 2);
						String finishJibuSecondsHex_noTurn = completeData
								.substring(8 * 2, 12 * 2);
						String beginJibuSecondsHex0 = beginJibuSecondsHex_noTurn
								.substring(0, 2);
						String beginJibuSecondsHex1 = beginJibuSecondsHex_noTurn
								.substring(2, 4);
						String beginJibuSecondsHex2 = beginJibuSecondsHex_noTurn
								.substring(4, 6);
						String beginJibuSecondsHex3 = beginJibuSecondsHex_noTurn
								.substring(6, 8);
						String beginJibuSecondsHex = beginJibuSecondsHex3
								+ beginJibuSecondsHex2 + beginJibuSecondsHex1
								+ beginJibuSecondsHex0;

						String finishJibuTimeHex0 = finishJibuSecondsHex_noTurn
								.substring(0, 2);
						String finishJibuTimeHex1 = finishJibuSecondsHex_noTurn
								.substring(2, 4);
						String finishJibuTimeHex2 = finishJibuSecondsHex_noTurn
								.substring(4, 6);
						String finishJibuTimeHex3 = finishJibuSecondsHex_noTurn
								.substring(6, 8);
						String finishJibuSecondsHex = finishJibuTimeHex3
								+ finishJibuTimeHex2 + finishJibuTimeHex1
								+ finishJibuTimeHex0;

						int age = Integer.parseInt("68", 16) //
								+ Integer.parseInt("22", 16) // 转移的head
								+ Integer.parseInt("b", 16) //
								+ Integer.parseInt(beginJibuSecondsHex0, 16) //
								+ Integer.parseInt(beginJibuSecondsHex1, 16) //
								+ Integer.parseInt(beginJibuSecondsHex2, 16) //
								+ Integer.parseInt(beginJibuSecondsHex3, 16) //
								+ Integer.parseInt(finishJibuTimeHex0, 16) //
								+ Integer.parseInt(finishJibuTimeHex1, 16) //
								+ Integer.parseInt(finishJibuTimeHex2, 16) //
								+ Integer.parseInt(finishJibuTimeHex3, 16) //
								+ 3 // 序号
								+ Integer.parseInt(zbs, 16) // 总包数
								+ Integer.parseInt(bxh, 16); // 包序号

						String b = Integer.toHexString(age);
						String c = b.substring(b.length() - 2, b.length());
						// Intensity packets (sub-type 03) are only acknowledged, with the same
						// fields as sub-type 02; their values are not read.
						String intensityAnswer = "68220b00" + beginJibuSecondsHex_noTurn
								+ finishJibuSecondsHex_noTurn + "03" + zbs + bxh + c
								+ 16;

						map = new HashMap<String, Object>();
						map.put("answer", intensityAnswer);
						map.put("entity", null);
						Log.w(TAG, "应答了：" + intensityAnswer);
						return map;
					}
				} else if (kzm.equals(DATA_REAL_TIME)) {
					// Real-time layout: heart rate in byte 5, then steps, mileage and calorie as
					// four-byte values low byte first in bytes 6-9, 10-13 and 14-17, so the frame
					// needs at least 36 characters. No acknowledgement is sent.
					Log.w(TAG, "实时心率监测数据->记步86............");
					sign = DATA_REAL_TIME;
					// 心率
					String ssxinlvHex = completeData.substring(5 * 2, 6 * 2);
					// 步数
					String ssjibuHex = completeData.substring(6 * 2, 10 * 2);
					// 里程
					String sslichengHex = completeData.substring(10 * 2,
							14 * 2);
					// 热量
					String ssreliangHex = completeData.substring(14 * 2,
							18 * 2);

					ssjibu = littleEndianHexToInt(ssjibuHex);
					ssxinlv = Integer.parseInt(ssxinlvHex, 16);
					sslicheng = littleEndianHexToInt(sslichengHex); // km
					ssreliang = littleEndianHexToInt(ssreliangHex);

					WristbandDataEntity wristbandDataEntity = new WristbandDataEntity();
					wristbandDataEntity.setSign(DATA_REAL_TIME);
					wristbandDataEntity.setRealTimeStep(ssjibu);
					wristbandDataEntity.setRealTimeRate(ssxinlv);
					wristbandDataEntity.setRealTimeMileage(sslicheng);
					wristbandDataEntity.setRealTimeCalorie(ssreliang);
					map = new HashMap<String, Object>();
					map.put("answer", null);
					map.put("entity", wristbandDataEntity);

					return map;
				} else if (kzm.equals("A3")
						&& completeData.length() >= 15 * 2 + 4) {
					// A3 sleep frames share the A2 header: times in bytes 4-11, sub-type in byte
					// 12, packet total in 13, packet number in 14, and one value per byte from
					// byte 15.
					Log.w(TAG, "睡眠a3............");
					sign = "A3";
					int smxinlvSum = 0;
					// 总包数
					final String zbs = completeData.substring(13 * 2,
							14 * 2);
					// 包序号
					final String bxh = completeData.substring(14 * 2, 15 * 2);
					// 包序号从1开始
					if (Integer.parseInt(bxh, 16) == 1) {
						packageNo = 0;
					}
					final String datalenHex = completeData.substring(4, 8);
					// 起始时间
					String beginSleepSecondsHex_NoTurn = completeData.substring(4 * 2,
							8 * 2);
					String finishSleepSecondsHex_NoTurn = completeData.substring(8 * 2,
							12 * 2);
					// 解析字节序
					String datalenHex_H = datalenHex.substring(0, 2);
					String datalenHex_L = datalenHex.substring(2, 4);
					String datalenHex_final = datalenHex_L + datalenHex_H; //
					// 转大端序
					String beginSleepSecondsHex0 = beginSleepSecondsHex_NoTurn.substring(
							0, 2);
					String beginSleepSecondsHex1 = beginSleepSecondsHex_NoTurn.substring(
							2, 4);
					String beginSleepSecondsHex2 = beginSleepSecondsHex_NoTurn.substring(
							4, 6);
					String beginSleepSecondsHex3 = beginSleepSecondsHex_NoTurn.substring(
							6, 8);
					String beginSleepSecondsHex = beginSleepSecondsHex3 + beginSleepSecondsHex2
							+ beginSleepSecondsHex1 + beginSleepSecondsHex0;

					String finishSleepSecondsHex0 = finishSleepSecondsHex_NoTurn.substring(
							0, 2);
					String finishSleepSecondsHex1 = finishSleepSecondsHex_NoTurn.substring(
							2, 4);
					String finishSleepSecondsHex2 = finishSleepSecondsHex_NoTurn.substring(
							4, 6);
					String finishSleepSecondsHex3 = finishSleepSecondsHex_NoTurn.substring(
							6, 8);
					String finishSleepSecondsHex = finishSleepSecondsHex3 + finishSleepSecondsHex2
							+ finishSleepSecondsHex1 + finishSleepSecondsHex0;

					// 睡眠状态码
					int datalen = Integer.parseInt(datalenHex_final, 16) * 2;
					// Same count rule as A2 sub-type 02: data length minus 11 bytes, capped by
					// what actually arrived.
					int statusLen = Math.max(0, Math.min(datalen - 11 * 2,
							completeData.length() - 15 * 2 - 4));
					int statusNum = statusLen / 2;
					String statusHex = completeData.substring(15 * 2, 15 * 2 + statusLen);
					String[] statusArrayHex = new String[statusNum];
					int[] statusArray = new int[statusNum];
					// 睡眠数据
					if (completeData.substring(24, 26).equals("01")) { //
						String deepData = "";
						String shallowData = "";
						String wakeData = "";
						// Each status byte is classed: ff becomes 333, and values of 16 or more
						// are skipped; below 16, 1 is shallow, 2 deep and anything else wake. 00
						// 01 02 05 ff counts wake 2, shallow 1, deep 1.
						for (int i = 0; i < statusNum; i++) {
							statusArrayHex[i] = statusHex.substring(i * 2, i * 2 + 2);
							statusArray[i] = Integer.parseInt(statusArrayHex[i], 16);
							if (statusArrayHex[i].equals("ff")) {
								statusArray[i] = 333;
							}
							if (statusArray[i] < 16 && statusArray[i] != 1
									&& statusArray[i] != 2) { //
								statusArray[i] = 0;
							}
							if (statusArray[i] == 0) {
								wakeData = wakeData + "0";
							} else if (statusArray[i] == 1) {
								shallowData = shallowData + "1";
							} else if (statusArray[i] == 2) {
								deepData = deepData + "2";
							}
						}
						// 确保本次不是重复数据
						if (Integer.parseInt(bxh, 16) != packageNo) { //
							// Counts are added once per new packet number. On the last packet, the
							// one whose number equals the total, one is taken off a positive wake
							// count.
							deepSleepTime = deepSleepTime + deepData.length();
							shallowSleepTime = shallowSleepTime + shallowData.length();
							wakeTime = wakeTime + wakeData.length();
							if (wakeTime > 0) {
								if (bxh.equals(zbs)) {
									// 如果是最后一包，
									wakeTime = wakeTime - 1;
								}
							}
						}
						packageNo = Integer.parseInt(bxh, 16);
						int beginSleepSeconds = Integer.parseInt(beginSleepSecondsHex, 16); //
						int finishSleepSeconds = Integer
								.parseInt(finishSleepSecondsHex, 16); //
						// sleepTime here is end minus start in seconds.
						sleepTime = finishSleepSeconds - beginSleepSeconds;//
						// 时间差(秒)
						// 睡眠时间
						getDate(beginSleepSeconds);
						beginSleepTime = getTime;

						getTime = "";
						getDate(finishSleepSeconds);
						finishSleepTime = getTime;
						Log.w(TAG, "睡眠a3....应答睡眠状况01........");
						// Checksum is 0x68 + 0x23 + 0x0b, the eight time bytes, sub-type 1, total
						// and number; the answer 68 23 0b00 echoes these fields.
						int age = Integer.parseInt("68", 16) //
								+ Integer.parseInt("23", 16) // 转移的head
								+ Integer.parseInt("b", 16) //
								+ Integer.parseInt(beginSleepSecondsHex0, 16) //
								+ Integer.parseInt(beginSleepSecondsHex1, 16) //
								+ Integer.parseInt(beginSleepSecondsHex2, 16) //
								+ Integer.parseInt(beginSleepSecondsHex3, 16) //
								+ Integer.parseInt(finishSleepSecondsHex0, 16) //
								+ Integer.parseInt(finishSleepSecondsHex1, 16) //
								+ Integer.parseInt(finishSleepSecondsHex2, 16) //
								+ Integer.parseInt(finishSleepSecondsHex3, 16) //
								+ 1 // 序号
								+ Integer.parseInt(zbs, 16) // 总包数
								+ Integer.parseInt(bxh, 16); // 包序号

						String b = Integer.toHexString(age);
						String c = b.substring(b.length() - 2, b.length());
						String statusAnswer = "68230b00" + beginSleepSecondsHex_NoTurn
								+ finishSleepSecondsHex_NoTurn + "01" + zbs + bxh + c
								+ 16;

						map = new HashMap<String, Object>();
						map.put("answer", statusAnswer);
						map.put("entity", null);
						Log.w(TAG, "应答了：" + statusAnswer);
						return map;
					} else if (completeData.substring(24, 26).equals("02")) {
						// 睡眠心率
						for (int i = 0; i < statusNum; i++) {
							// Sleep heart rate: ff counts as 0, and the average is the integer sum
							// over the byte count, so 3c 3e ff gives (60 + 62 + 0) / 3 = 40. With
							// no bytes the previous average is kept.
							statusArrayHex[i] = statusHex.substring(i * 2, i * 2 + 2);
							statusArray[i] = Integer.parseInt(statusArrayHex[i], 16);
							if (statusArrayHex[i].equals("ff")) { //
								statusArray[i] = 0;
							} //
							smxinlvSum = smxinlvSum
									+ statusArray[i];
							if (statusArray[i] < 16 && statusArray[i] != 1
									&& statusArray[i] != 2) { //
								statusArray[i] = 0;
							}
						}
						if (statusNum > 0) {
							sleepRateAVG = smxinlvSum / statusNum;
						}
						int beginSleepSeconds = Integer.parseInt(beginSleepSecondsHex, 16); //
						int finishSleepSeconds = Integer
								.parseInt(finishSleepSecondsHex, 16); //
						sleepTime = finishSleepSeconds - beginSleepSeconds;//
						// 时间差(秒)
						// 睡眠时间
						getDate(beginSleepSeconds);
						beginSleepTime = getTime;

						getTime = "";
						getDate(finishSleepSeconds);
						finishSleepTime = getTime;
						Log.w(TAG, "睡眠a3....应答睡眠心率02........");
						int age = Integer.parseInt("68", 16) //
								+ Integer.parseInt("23", 16) // 转移的head
								+ Integer.parseInt("b", 16) //
								+ Integer.parseInt(beginSleepSecondsHex0, 16) //
								+ Integer.parseInt(beginSleepSecondsHex1, 16) //
								+ Integer.parseInt(beginSleepSecondsHex2, 16) //
								+ Integer.parseInt(beginSleepSecondsHex3, 16) //
								+ Integer.parseInt(finishSleepSecondsHex0, 16) //
								+ Integer.parseInt(finishSleepSecondsHex1, 16) //
								+ Integer.parseInt(finishSleepSecondsHex2, 16) //
								+ Integer.parseInt(finishSleepSecondsHex3, 16) //
								+ 2 // 序号
								+ Integer.parseInt(zbs, 16) // 总包数
								+ Integer.parseInt(bxh, 16); // 包序号

						String b = Integer.toHexString(age);
						String c = b.substring(b.length() - 2, b.length());
						String xinlvAnswer = "68230b00" + beginSleepSecondsHex_NoTurn
								+ finishSleepSecondsHex_NoTurn + "02" + zbs + bxh + c
								+ 16;
						map = new HashMap<String, Object>();
						map.put("answer", xinlvAnswer);
						map.put("entity", null);
						Log.w(TAG, "应答了：" + xinlvAnswer);
						return map;
					}
				}
			}

			// 接收提醒数据包。
			if (isRemindDataComplete) {
				Log.i("Wristband,temOtherStr", temOtherStr);
				Log.w(TAG, "completeData======" + completeData);
				// 判断数据指令码
				String kzm = completeData.substring(2, 4);
				if (kzm.equals(DATA_REMIND)) {
					Log.w(TAG, "提醒应答............");
					sign = DATA_REMIND;
					// Layout after the header: byte 4 sub-command, 5 number, 6 style, 7 time count
					// n, then n two-byte times, one repeat byte, and the text up to the checksum.
					// The length test needs those fields present: n = 2 requires at least 30
					// characters.
					if (completeData.length() >= 9 * 2 + 4
							&& completeData.length() >= Integer.parseInt(
									completeData.substring(7 * 2, 8 * 2), 16)
									* 4 + 9 * 2 + 4) { //
						// 提醒编号
						String noHex = completeData.substring(5 * 2, 6 * 2);
						// 提醒类型
						String styleHex = completeData
								.substring(6 * 2, 7 * 2);
						// 提醒时间个数
						int timeNum = Integer.parseInt(
								completeData.substring(7 * 2, 8 * 2), 16);

						// 提醒日期时间
						String timeHex = completeData.substring(8 * 2, timeNum
								* 4 + 8 * 2);
						// 提醒周期
						String repeatHex = completeData.substring(timeNum * 4
								+ 8 * 2, timeNum * 4 + 9 * 2);
						// 提醒内容
						String textHex = completeData.substring(timeNum * 4
								+ 9 * 2, completeData.length() - 4);
						Log.i("shouhuan textHex", textHex);
						no = Integer.parseInt(noHex, 16);
						int style = Integer.parseInt(styleHex, 16);
						// Styles 1 to 5 map to fixed labels; style 6 takes the label from the text
						// bytes decoded by hexStringToBytes.
						switch (style) {
							case 1:
								type = "运动";
								break;
							case 2:
								type = "吃饭";
								break;
							case 3:
								type = "喝水";
								break;
							case 4:
								type = "吃药";
								break;
							case 5:
								type = "睡觉";
								break;
							case 6:
								type = hexStringToBytes(textHex);
								break;
						}

						time = "";
						Log.w(TAG, "timeHex==" + timeHex);
						String a;
						int j = 0;
						// Bytes are printed in decimal, two digits each, alternating hour and
						// minute; every time but the last is followed by 、, so 08 1e 0c 00 gives
						// 08:30、12:00.
						for (int i = 0; i < timeHex.length(); i = i + 2) {
							a = Integer.toString(Integer.parseInt(
									timeHex.substring(i, i + 2), 16));
							if (a.length() == 1) {
								a = "0" + a;
							}
							j++;
							if ((j % 2) == 1) {
								time = time + a + ":";
							}
							if ((j % 2) == 0) {
								if (i == timeHex.length() - 2) {
									time = time + a;
								} else {
									time = time + a + "、";
								}
							}

						}
						// The repeat byte is padded to eight bits and read as setRemind wrote it:
						// the last bit is Sunday, the six before it Monday to Saturday, the top
						// bit unused. 8a gives 星期一、星期三 once the trailing separator is cut.
						String repeatt = Integer.toBinaryString(Integer.parseInt(
								repeatHex, 16));

						String repeat1 = "";
						try {
							switch (repeatt.length()) {
								case 1:
									repeatt = "0000000" + repeatt;
									break;
								case 2:
									repeatt = "000000" + repeatt;
									break;
								case 3:
									repeatt = "00000" + repeatt;
									break;
								case 4:
									repeatt = "0000" + repeatt;
									break;
								case 5:
									repeatt = "000" + repeatt;
									break;
								case 6:
									repeatt = "00" + repeatt;
									break;
								case 7:
									repeatt = "0" + repeatt;
									break;
								default:
									break;
							}

							if (repeatt.length() == 8) {

								if (repeatt.substring(7, 8).equals("1")) {
									repeat1 = repeat1 + "星期天、";
								}
								if (repeatt.substring(6, 7).equals("1")) {
									repeat1 = repeat1 + "星期一、";
								}
								if (repeatt.substring(5, 6).equals("1")) {
									repeat1 = repeat1 + "星期二、";
								}
								if (repeatt.substring(4, 5).equals("1")) {
									repeat1 = repeat1 + "星期三、";
								}
								if (repeatt.substring(3, 4).equals("1")) {
									repeat1 = repeat1 + "星期四、";
								}
								if (repeatt.substring(2, 3).equals("1")) {
									repeat1 = repeat1 + "星期五、";
								}
								if (repeatt.substring(1, 2).equals("1")) {
									repeat1 = repeat1 + "星期六、";
								}
							}
							repeat = repeat1.length() > 0 ? repeat1.substring(0, repeat1.length() - 1) : "";
						} catch (Exception ee) {
							ee.printStackTrace();
						}
						Log.w(TAG, "get---no======" + no);
						Log.w(TAG, "get---style======" + style);
						Log.w(TAG, "get---timeHex======" + timeHex);
						Log.w(TAG, "get---time======" + time);
						Log.w(TAG, "get---repeat======" + repeat);

						WristbandDataEntity wristbandDataEntity = new WristbandDataEntity();
						wristbandDataEntity.setSign(DATA_REMIND);
						wristbandDataEntity.setNo(no);
						wristbandDataEntity.setType(type);
						wristbandDataEntity.setTime(time);
						wristbandDataEntity.setRepeat(repeat);

						map = new HashMap<String, Object>();
						map.put("answer", null);
						map.put("entity", wristbandDataEntity);
						return map;
					}
				}
			}

			// 整天数据上传a6
			// 计步数据/睡眠数据
			if (isHoleDataComplete) {
				if (completeData.length() > 8 * 2) {
					String kzm = completeData.substring(2, 4);
					if (kzm.equals("A6")) {
						Log.w(TAG, "整天数据a6............");
						sign = "A6";
						// 数据域长度
						String dataLenHex = completeData.substring(4, 8);
						String dataLenHex0 = dataLenHex.substring(0, 2);
						String dataLenHex1 = dataLenHex.substring(2, 4);
						String dataLen = dataLenHex1 + dataLenHex0;
						int i = Integer.parseInt(dataLen, 16) * 2;
						// 时间,日月年
						String date = completeData.substring(4 * 2, 7 * 2);
						String date0 = date.substring(0, 2);
						String date1 = date.substring(2, 4);
						String date2 = date.substring(4, 6);

						// 计步数据还是睡眠数据
						if (completeData.substring(14, 16).equals("00")) {
							// Step totals: bytes 8-11 steps, 12-15 calorie, 16-19 mileage, each
							// low byte first and reversed before parsing; calorie comes before
							// mileage here, unlike A1.
							String stepHex = completeData.substring(16, 16 + 8);
							String kcalHex = completeData.substring(24, 24 + 8);
							String lichengHex = completeData.substring(32, 32 + 8);

							// 转换大端序
							String stepHex0 = stepHex.substring(6, 8);
							String stepHex1 = stepHex.substring(4, 6);
							String stepHex2 = stepHex.substring(2, 4);
							String stepHex3 = stepHex.substring(0, 2);
							stepHex = stepHex0 + stepHex1 + stepHex2 + stepHex3;

							String kcalHex0 = kcalHex.substring(6, 8);
							String kcalHex1 = kcalHex.substring(4, 6);
							String kcalHex2 = kcalHex.substring(2, 4);
							String kcalHex3 = kcalHex.substring(0, 2);
							kcalHex = kcalHex0 + kcalHex1 + kcalHex2 + kcalHex3;

							String lichengHex0 = lichengHex.substring(6, 8);
							String lichengHex1 = lichengHex.substring(4, 6);
							String lichengHex2 = lichengHex.substring(2, 4);
							String lichengHex3 = lichengHex.substring(0, 2);
							lichengHex = lichengHex0 + lichengHex1 + lichengHex2
									+ lichengHex3;
							// 十六进制转换为int
							wholeSteps = Integer.parseInt(stepHex, 16);
							wholeCalorie = Integer.parseInt(kcalHex, 16);
							wholeMileage = Integer.parseInt(lichengHex, 16);

							// 日月年转换为yyyy-MM-dd
							String d = Integer.toString(Integer.parseInt(
									date.substring(0, 2), 16));
							String m = Integer.toString(Integer.parseInt(
									date.substring(2, 4), 16));
							String y = Integer.toString(Integer.parseInt(
									date.substring(4, 6), 16));
							// Day and month are padded to two digits, while the year byte is
							// printed without padding after a literal 20.
							if (d.length() == 1) {
								d = 0 + d;
							}
							if (m.length() == 1) {
								m = 0 + m;
							}
							stepDate = "20" + y + "-" + m + "-" + d;

							int age = Integer.parseInt("68", 16) // 包头
									+ Integer.parseInt("26", 16) // 转移
									+ 4 //
									+ Integer.parseInt(date0, 16) //
									+ Integer.parseInt(date1, 16) //
									+ Integer.parseInt(date2, 16);// 日月年

							String b = Integer.toHexString(age);

							String xym = b.substring(b.length() - 2, b.length());
							String holeAnswer = "68" + "26" + "0400" + date + "00"
									+ xym + "16";

							String answer = null;
							// When getStepAction was sent, this one frame goes unanswered and the
							// flag is set back to true.
							if (Wristband.stepAnswer == true) {
								answer = holeAnswer;
								Log.w(TAG, "应答了HR64 holeAnswer：" + holeAnswer);
							} else {
								Wristband.stepAnswer = true;
							}

							sign = DATA_HOLE_DAY_STEP;
							WristbandDataEntity wristbandDataEntity = new WristbandDataEntity();
							wristbandDataEntity.setSign(DATA_HOLE_DAY_STEP);
							wristbandDataEntity.setWholeCalorie(wholeCalorie);
							wristbandDataEntity.setWholeMileage(wholeMileage);
							wristbandDataEntity.setWholeSteps(wholeSteps);
							wristbandDataEntity.setStepDate(stepDate);
							Log.i("Wristband", "全天计步" + "wholeCalorie:"
									+ wholeCalorie + "," + "wholeMileage"
									+ wholeMileage + "," + "wholeSteps"
									+ wholeSteps);

							map = new HashMap<String, Object>();
							map.put("answer", answer);
							map.put("entity", wristbandDataEntity);
							return map;

						} else if (completeData.substring(14, 16).equals("01")) {
							// Sub-type 01 is only acknowledged, with 01 in the answer and 1 added
							// to the checksum.
							int age = Integer.parseInt("68", 16) // 包头
									+ Integer.parseInt("26", 16) // 转移
									+ 4 //
									+ Integer.parseInt(date0, 16) //
									+ Integer.parseInt(date1, 16) //
									+ Integer.parseInt(date2, 16) //
									+ 1;

							String b = Integer.toHexString(age);

							String xym = b.substring(b.length() - 2, b.length());
							String stepAnswer = "68" + "26" + "0400" + date + "01"
									+ xym + "16";

							Log.w(TAG, "应答了HR64 stepAnswer：" + stepAnswer);

							map = new HashMap<String, Object>();
							map.put("answer", stepAnswer);
							map.put("entity", null);
							return map;

						} else if (completeData.substring(14, 16).equals("02")) {
							// 时间
							String dateHex = completeData.substring(4 * 2, 7 * 2);
							// 日月年转换为yyyy-MM-dd
							String d = Integer.toString(Integer.parseInt(
									dateHex.substring(0, 2), 16));
							String m = Integer.toString(Integer.parseInt(
									dateHex.substring(2, 4), 16));
							String y = Integer.toString(Integer.parseInt(
									dateHex.substring(4, 6), 16));
							if (d.length() == 1) {
								d = 0 + d;
							}
							if (m.length() == 1) {
								m = 0 + m;
							}
							sleepDate = "20" + y + "-" + m + "-" + d;
							Log.w(TAG, "sleepDate:" + sleepDate);
							// 睡眠状态数据
							String statusHex = completeData.substring(8 * 2, 44 * 2);
							// Sleep map: 36 bytes from byte 8, each holding four 2-bit states high
							// bits first, 144 states in all: 0 wake, 1 shallow, 2 deep, 3 active.
							// 9c = 10 01 11 00 gives deep, shallow, active, wake. The frame must
							// be at least 44 bytes long.
							String[] statusArrayHex = new String[36];
							String[] statusArrayBin = new String[36];
							String deepData = "";
							String shallowData = "";
							String wakeData = "";
							String activeData = "";
							for (int index = 0; index < 36; index++) {
								statusArrayHex[index] = statusHex.substring(index * 2, index * 2 + 2);
								statusArrayBin[index] = Integer.toBinaryString(Integer.parseInt(
										statusArrayHex[index], 16));//
								int binLen = statusArrayBin[index].length();
								// 不足8位补0
								String tem = "";
								for (int j = 0; j < 8 - binLen; j++) {
									tem += "0";
								}
								statusArrayBin[index] = tem + statusArrayBin[index];
								// 每字节4个状态，每个状态2位
								for (int j = 0; j < 8; j = j + 2) {
									// 状态划分
									if (Integer.parseInt(statusArrayBin[index].substring(j, j + 2),
											2) == 0) { //
										wakeData = wakeData + "0";
									}
									if (Integer.parseInt(statusArrayBin[index].substring(j, j + 2),
											2) == 1) { //
										shallowData = shallowData + "1";
									}
									if (Integer.parseInt(statusArrayBin[index].substring(j, j + 2),
											2) == 2) { //
										deepData = deepData + "2";
									}
									if (Integer.parseInt(statusArrayBin[index].substring(j, j + 2),
											2) == 3) { //
										activeData = activeData + "3";
									}
								}
							}

							// Each state is 10 minutes; one minute is taken off a non-zero wake
							// total, and sleepTime is the sum in minutes. 5 deep, 3 shallow and 2
							// wake states give 50 + 30 + 19 = 99.
							try {
								// 一个单位10分钟
								deepSleepTime = deepData.length() * 10; //
								shallowSleepTime = shallowData.length() * 10; //
								wakeTime = wakeData.length() * 10; //
								if (wakeTime > 0) {
									wakeTime = wakeTime - 1;//
								}
								sleepTime = deepSleepTime + shallowSleepTime
										+ wakeTime; //
							} catch (Exception e) {
							}
							int age = Integer.parseInt("68", 16) // 包头
									+ Integer.parseInt("26", 16) // 转移
									+ 4 //
									+ Integer.parseInt(date0, 16) //
									+ Integer.parseInt(date1, 16) //
									+ Integer.parseInt(date2, 16) //
									+ 2;

							String b = Integer.toHexString(age);

							String xym = b.substring(b.length() - 2, b.length());
							String sleepAnswer = "68" + "26" + "0400" + date + "02"
									+ xym + "16";

							WristbandDataEntity wristbandDataEntity = new WristbandDataEntity();
							String answer = null;
							// If getSleepAction asked for this frame, the answer is dropped, the
							// entity is tagged DATA_SLEEP instead of DATA_HOLE_DAY_SLEEP, and the
							// flag is restored.
							if (Wristband.doAnswer == true) { //
								// 回复睡眠
								sign = DATA_HOLE_DAY_SLEEP;
								answer = sleepAnswer;
								Log.w(TAG, "应答了HR64 sleepAnswer：" + sleepAnswer);

								wristbandDataEntity.setSign(DATA_HOLE_DAY_SLEEP);
							} else {
								sign = DATA_SLEEP;
								Wristband.doAnswer = true;

								wristbandDataEntity.setSign(DATA_SLEEP);
							}

							wristbandDataEntity.setSleepTime(sleepTime);
							wristbandDataEntity.setSleepDate(sleepDate);
							wristbandDataEntity
									.setShallowSleepTime(shallowSleepTime);
							wristbandDataEntity.setWakeTime(wakeTime);
							wristbandDataEntity.setDeepSleepTime(deepSleepTime);
							Log.i("Wristband", "全天睡眠" + "sleepTime:"
									+ sleepTime);

							map = new HashMap<String, Object>();
							map.put("answer", answer);
							map.put("entity", wristbandDataEntity);

							return map;

						} else if (completeData.substring(14, 16).equals("03")) {
							// Byte 8 is the packet total and byte 9 the packet number. The answer
							// echoes both with length 06, so the checksum adds 6, sub-type 3 and
							// both bytes.
							String packNum = completeData.substring(16, 18);
							String packNo = completeData.substring(18, 20);
							int age = Integer.parseInt("68", 16) // 包头
									+ Integer.parseInt("26", 16) // 转移
									+ 6 //
									+ Integer.parseInt(date0, 16) //
									+ Integer.parseInt(date1, 16) //
									+ Integer.parseInt(date2, 16) //
									+ 3 //
									+ Integer.parseInt(packNum, 16) //
									+ Integer.parseInt(packNo, 16);

							String b = Integer.toHexString(age);

							String xym = b.substring(b.length() - 2, b.length());

							String xinlvAnswer = "68" + "26" + "0600" + date
									+ "03" + packNum + packNo + xym + "16";

							Log.w(TAG, "应答了HR64 xinlvAnswer：" + xinlvAnswer);

							map = new HashMap<String, Object>();
							map.put("answer", xinlvAnswer);
							map.put("entity", null);

							return map;
						}
					}
				}
			}

			// C9是提醒列表查询无记录
			if (KZM.equals("C9")) {
				Log.w(TAG, "提醒查询无记录............");
				sign = "C9";
			}

			// 判断数据包是否完成
			if (isComplete) {
				if (completeData.substring(2, 4).equals("85")
						&& !completeData.equals("68850300010301F516")
						&& !completeData.equals("68850300010300F416")
						&& completeData.equals("688502000003F216")) {
				}
			}
			// 判断是否有剩余的包没有
			// A remainder is read now only when this frame gave no result, and its result is
			// returned. Otherwise it waits in temOtherStr for the next notification.
			if (!temOtherStr.equals("") && map == null) {
				// The leftover is parsed as a fresh notification with an empty temStr, so it must
				// begin with a frame header.
				String rest = temOtherStr;
				temOtherStr = "";
				map = dataAnalysis(rest);
			}
		}
		return map;
	}

	/**
	 * 通过秒级时间戳获取时间，结果存入getTime
	 *
	 * @param time
	 *            秒数
	 */
	@SuppressLint("SimpleDateFormat")
	public static void getDate(long time) {

		// 设置时间毫秒数（注意：只能是毫秒time*1000l，否则会显示1970年）
		Date date = new Date(time * 1000);
		// 注意format的格式要与日期String的格式相匹配
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// This first text uses the default time zone and is only printed.
		String times = format.format(date);
		System.out.println(times);

		// 时区转换
		date = changeTimeZone(date, TimeZone.getTimeZone("Asia/Shanghai"),
				TimeZone.getTimeZone("GMT")); // 北京时区转时区
		// The instant is moved back by the raw offset of Asia/Shanghai minus GMT, 8 hours, before
		// formatting in the default zone. A time shown as 08:00:00 becomes 00:00:00 in getTime,
		// which the caller reads right after.
		getTime = format.format(date);
		System.out.println(getTime);
	}

	/**
	 * Output slot of getDate; it is overwritten on every call.
	 */
	private static String getTime;

	/**
	 * Reads hex text as bytes low first: 10270000 is reversed to 00002710 = 10000. A trailing odd
	 * character is ignored; empty text or a result above 7fffffff makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private static int littleEndianHexToInt(String hex) {
		String bigEndian = "";
		for (int i = 0; i + 2 <= hex.length(); i = i + 2) {
			bigEndian = hex.substring(i, i + 2) + bigEndian;
		}
		return Integer.parseInt(bigEndian, 16);
	}

	/**
	 * Shifts the instant by oldZone's raw offset minus newZone's, with daylight saving left out; a
	 * null date gives null. Asia/Shanghai to GMT subtracts 28,800,000 ms.
	 */
	public static Date changeTimeZone(Date date, TimeZone oldZone,
			TimeZone newZone) {
		Date dateTmp = null;
		if (null != date) {
			int timeOffset = oldZone.getRawOffset() - newZone.getRawOffset();
			dateTmp = new Date(date.getTime() - timeOffset);
		}
		return dateTmp;
	}

	/**
	 * 把字符串转为gbk字符串
	 *
	 * @param text
	 */
	public static String toGBKHex(String text) {
		// Each GB2312 byte becomes two lowercase hex digits; if the charset is missing, the stack
		// trace is printed and an empty string is returned.
		String hex = "";
		try {
			byte[] gb = text.getBytes("GB2312");
			for (int i = 0; i < gb.length; i++) {
				String height = Integer.toHexString(gb[i] & 0xFF);
				if (height.length() == 1) {
					height = "0" + height;
				}
				hex = hex + height;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return hex;

	}

	/**
	 * Same byte-to-hex walk with the charset named unicode; setRemind sends the result as reminder
	 * text and counts it as length / 2 bytes.
	 */
	public static String toUnicodeHex(String text) {
		String hex = "";
		try {
			byte[] un = text.getBytes("unicode");
			for (int i = 0; i < un.length; i++) {
				String height = Integer.toHexString(un[i] & 0xFF);
				if (height.length() == 1) {
					height = "0" + height;
				}
				hex = hex + height;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return hex;

	}

	/**
	 * 将指定char值转换成Byte
	 *
	 * @param cChar
	 *            指定的char值
	 * @return byte
	 */
	private static byte charToByte(char cChar) {

		// Position in the uppercase digit string, so 'A' gives 10; any other character gives -1,
		// which is why hexStringToBytes uppercases its input first.
		return (byte) "0123456789ABCDEF".indexOf(cChar);

	}

	/**
	 * 将Hex String转换为 unicode String 此方法只是转换用 Hex String 表示的 Character 数据
	 *
	 * @param hexString
	 */
	private static String hexStringToBytes(String hexString) {
		// Null or empty input gives null. Each pair of hex digits becomes one byte, so 4E gives (4
		// << 4) | 14 = 0x4e; a trailing odd digit is dropped, and the bytes are decoded with the
		// unicode charset into the returned text.
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		hexString = hexString.toUpperCase();
		int length = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[length];
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		String ss = "";
		try {
			ss = new String(d, "unicode");
			System.out.println(ss);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ss;
	}

	/**
	 * Appends each char's code in hex without padding: '1' gives 31, a char below 0x10 gives one
	 * digit and a char above 0xff three or four, so two digits per char holds only from 0x10 to
	 * 0xff.
	 */
	public static String toASCII(String sex) {
		String result = "";

		char[] chars = sex.toCharArray(); // 把字符串转换为字符数组

		for (int i = 0; i < chars.length; i++) {
			result = result + Integer.toHexString(chars[i]);
		}
		return result;
	}

	/**
	 * 编码转换，utf-8转16进制
	 *
	 * @param name
	 */
	public static String toUTF_8Hex(String name) {
		// UTF-8 bytes as two hex digits each, so a character outside ASCII adds two to four bytes;
		// if the charset is missing, an empty string comes back.
		String hex = "";
		try {
			byte[] utf = name.getBytes("UTF-8");
			for (int i = 0; i < utf.length; i++) {
				String height = Integer.toHexString(utf[i] & 0xFF);
				if (height.length() == 1) {
					height = "0" + height;
				}
				hex = hex + height;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return hex;
	}

}
