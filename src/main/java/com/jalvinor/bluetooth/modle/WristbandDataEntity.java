/*
 * Holds one set of wristband readings (live step, heart-rate, mileage and calorie values, offline
 * step data, a sleep record, a dated step-history total and an alarm entry) in plain fields with
 * getters and setters. Instances cross Android process or component boundaries as Parcelables:
 * writeToParcel flattens every instance field into a Parcel in one fixed order, and CREATOR
 * rebuilds an object through the protected constructor, which reads them back in that same order.
 * Two static counters are shared by all instances and are never written to a Parcel.
 */
package com.jalvinor.bluetooth.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The no-arg constructor sets nothing, so until a setter runs every int field reads 0 and every
 * String field reads null, and toString prints those defaults.
 */
public class WristbandDataEntity implements Parcelable {
    private String  sign;//标识
    private int     realTimeStep;//实时步数
    private int     realTimeRate;//实时心率
    private int     realTimeMileage;//实时里程
    private int     realTimeCalorie;//实时卡路里
    private int     offLineStep;//离线步数
    private int     offLineCalorie;//离线卡路里
    private String  beginStepTime;//开始计步时间
    private String  finishStepTime;//结束计步时间
    private int     stepRateAVG;//平均心率
    private String  sleepDate;//睡眠日期
    private String  beginSleepTime;//开始睡眠时间
    private String  finishSleepTime;//结束睡眠时间
    private int     deepSleepTime;//深睡时间
    private int     shallowSleepTime;//浅睡时间
    private int     wakeTime;//清醒时间
    private int     sleepRateAVG;//平均心率
    private int     sleepTime;//晚上时间
    private int     year;//步数年
    private int     month;//步数月
    private int     day;//步数日
    private String  stepDate;//历史步数日期
    private int     wholeSteps;//总步数
    private int     wholeMileage;//总里程
    private int     wholeCalorie;//总热量
    private int     wholeTime;//总时间
    private int     no;//闹钟编号
    private String  time;//小时:分钟
    private String  repeat;//周期
    private String  type;//类型
    /**
     * These two statics belong to the class, not to an object, so a value set through one path is
     * seen everywhere in the same process; no code in this class updates them or derives
     * stepRateAVG from them.
     */
    private static int stepRateNum;//平均心率计算个数
    private static int stepRateSum;//平均心率总心率

    /**
     * Callers build an empty record here and fill only the fields they need through setters.
     */
    public WristbandDataEntity() {
    }

    /**
     * A Parcel stores bare values with no field names, so this read order must match writeToParcel
     * exactly; if an extra int were written after sign but not read here, realTimeStep would
     * receive it and every later field would shift one slot.
     */
    protected WristbandDataEntity(Parcel in) {
        // readString returns null when null was written, so null String fields survive the round
        // trip.
        sign = in.readString();
        realTimeStep = in.readInt();
        realTimeRate = in.readInt();
        realTimeMileage = in.readInt();
        realTimeCalorie = in.readInt();
        offLineStep = in.readInt();
        offLineCalorie = in.readInt();
        beginStepTime = in.readString();
        finishStepTime = in.readString();
        stepRateAVG = in.readInt();
        sleepDate = in.readString();
        beginSleepTime = in.readString();
        finishSleepTime = in.readString();
        deepSleepTime = in.readInt();
        shallowSleepTime = in.readInt();
        wakeTime = in.readInt();
        sleepRateAVG = in.readInt();
        sleepTime = in.readInt();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        stepDate = in.readString();
        wholeSteps = in.readInt();
        wholeMileage = in.readInt();
        wholeCalorie = in.readInt();
        wholeTime = in.readInt();
        no = in.readInt();
        time = in.readString();
        repeat = in.readString();
        type = in.readString();
    }

    /**
     * Android finds this field by its exact name, public static final CREATOR, when it unparcels
     * the type, so renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<WristbandDataEntity> CREATOR = new Creator<WristbandDataEntity>() {
        @Override
        public WristbandDataEntity createFromParcel(Parcel in) {
            return new WristbandDataEntity(in);
        }

        @Override
        public WristbandDataEntity[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the Parcel
            // machinery fills them.
            return new WristbandDataEntity[size];
        }
    };

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getRealTimeStep() {
        return realTimeStep;
    }

    public void setRealTimeStep( int realTimeStep ) {
        this.realTimeStep = realTimeStep;
    }

    public int getRealTimeRate() {
        return realTimeRate;
    }

    public void setRealTimeRate( int realTimeRate ) {
        this.realTimeRate = realTimeRate;
    }

    public int getRealTimeMileage() {
        return realTimeMileage;
    }

    public void setRealTimeMileage( int realTimeMileage ) {
        this.realTimeMileage = realTimeMileage;
    }

    public int getRealTimeCalorie() {
        return realTimeCalorie;
    }

    public void setRealTimeCalorie( int realTimeCalorie ) {
        this.realTimeCalorie = realTimeCalorie;
    }

    public int getOffLineStep() {
        return offLineStep;
    }

    public void setOffLineStep( int offLineStep ) {
        this.offLineStep = offLineStep;
    }

    public int getOffLineCalorie() {
        return offLineCalorie;
    }

    public void setOffLineCalorie( int offLineCalorie ) {
        this.offLineCalorie = offLineCalorie;
    }

    public String getBeginStepTime() {
        return beginStepTime;
    }

    public void setBeginStepTime( String beginStepTime ) {
        this.beginStepTime = beginStepTime;
    }

    public String getFinishStepTime() {
        return finishStepTime;
    }

    public void setFinishStepTime( String finishStepTime ) {
        this.finishStepTime = finishStepTime;
    }

    public int getStepRateAVG() {
        return stepRateAVG;
    }

    public void setStepRateAVG( int stepRateAVG ) {
        this.stepRateAVG = stepRateAVG;
    }

    /**
     * Static accessor: the returned value is the same whichever instance or thread asks, because
     * it reads the shared class field.
     */
    public static int getStepRateSum() {
        return stepRateSum;
    }

    /**
     * Overwrites the shared sum for every instance at once; nothing here checks the value or keeps
     * it in step with stepRateNum.
     */
    public static void setStepRateSum( int stepRateSum ) {
        WristbandDataEntity.stepRateSum = stepRateSum;
    }

    public static int getStepRateNum() {
        return stepRateNum;
    }

    /**
     * Like setStepRateSum, this replaces the shared count for the whole class rather than for one
     * record.
     */
    public static void setStepRateNum( int stepRateNum ) {
        WristbandDataEntity.stepRateNum = stepRateNum;
    }

    public String getSleepDate() {
        return sleepDate;
    }

    public void setSleepDate( String sleepDate ) {
        this.sleepDate = sleepDate;
    }

    public String getBeginSleepTime() {
        return beginSleepTime;
    }

    public void setBeginSleepTime( String beginSleepTime ) {
        this.beginSleepTime = beginSleepTime;
    }

    public String getFinishSleepTime() {
        return finishSleepTime;
    }

    public void setFinishSleepTime( String finishSleepTime ) {
        this.finishSleepTime = finishSleepTime;
    }

    public int getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime( int deepSleepTime ) {
        this.deepSleepTime = deepSleepTime;
    }

    public int getShallowSleepTime() {
        return shallowSleepTime;
    }

    public void setShallowSleepTime( int shallowSleepTime ) {
        this.shallowSleepTime = shallowSleepTime;
    }

    public int getWakeTime() {
        return wakeTime;
    }

    public void setWakeTime( int wakeTime ) {
        this.wakeTime = wakeTime;
    }

    public int getSleepRateAVG() {
        return sleepRateAVG;
    }

    public void setSleepRateAVG( int sleepRateAVG ) {
        this.sleepRateAVG = sleepRateAVG;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime( int sleepTime ) {
        this.sleepTime = sleepTime;
    }

    public int getYear() {
        return year;
    }

    public void setYear( int year ) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth( int month ) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay( int day ) {
        this.day = day;
    }

    public String getStepDate() {
        return stepDate;
    }

    public void setStepDate( String stepDate ) {
        this.stepDate = stepDate;
    }

    public int getWholeSteps() {
        return wholeSteps;
    }

    public void setWholeSteps( int wholeSteps ) {
        this.wholeSteps = wholeSteps;
    }

    public int getWholeMileage() {
        return wholeMileage;
    }

    public void setWholeMileage( int wholeMileage ) {
        this.wholeMileage = wholeMileage;
    }

    public int getWholeCalorie() {
        return wholeCalorie;
    }

    public void setWholeCalorie( int wholeCalorie ) {
        this.wholeCalorie = wholeCalorie;
    }

    public int getWholeTime() {
        return wholeTime;
    }

    public void setWholeTime( int wholeTime ) {
        this.wholeTime = wholeTime;
    }

    public int getNo() {
        return no;
    }

    public void setNo( int no ) {
        this.no = no;
    }

    public String getTime() {
        return time;
    }

    public void setTime( String time ) {
        this.time = time;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat( String repeat ) {
        this.repeat = repeat;
    }

    public String getType() {
        return type;
    }

    public void setType( String type ) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Lists every instance field in declaration order, quoting String values, so a null String
        // prints as 'null'; the two static counters are left out.
        return "WristbandDataEntity{" +
                "sign='" + sign + '\'' +
                ", realTimeStep=" + realTimeStep +
                ", realTimeRate=" + realTimeRate +
                ", realTimeMileage=" + realTimeMileage +
                ", realTimeCalorie=" + realTimeCalorie +
                ", offLineStep=" + offLineStep +
                ", offLineCalorie=" + offLineCalorie +
                ", beginStepTime='" + beginStepTime + '\'' +
                ", finishStepTime='" + finishStepTime + '\'' +
                ", stepRateAVG=" + stepRateAVG +
                ", sleepDate='" + sleepDate + '\'' +
                ", beginSleepTime='" + beginSleepTime + '\'' +
                ", finishSleepTime='" + finishSleepTime + '\'' +
                ", deepSleepTime=" + deepSleepTime +
                ", shallowSleepTime=" + shallowSleepTime +
                ", wakeTime=" + wakeTime +
                ", sleepRateAVG=" + sleepRateAVG +
                ", sleepTime=" + sleepTime +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", stepDate='" + stepDate + '\'' +
                ", wholeSteps=" + wholeSteps +
                ", wholeMileage=" + wholeMileage +
                ", wholeCalorie=" + wholeCalorie +
                ", wholeTime=" + wholeTime +
                ", no=" + no +
                ", time='" + time + '\'' +
                ", repeat='" + repeat + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // writeString also accepts null, which the constructor reads back as null, so unset String
        // fields need no check before writing.
        dest.writeString(sign);
        dest.writeInt(realTimeStep);
        dest.writeInt(realTimeRate);
        dest.writeInt(realTimeMileage);
        dest.writeInt(realTimeCalorie);
        dest.writeInt(offLineStep);
        dest.writeInt(offLineCalorie);
        dest.writeString(beginStepTime);
        dest.writeString(finishStepTime);
        // stepRateAVG is written as a stored int here, while the static sum and count that sit
        // beside it in the getters are not written at all.
        dest.writeInt(stepRateAVG);
        dest.writeString(sleepDate);
        dest.writeString(beginSleepTime);
        dest.writeString(finishSleepTime);
        dest.writeInt(deepSleepTime);
        dest.writeInt(shallowSleepTime);
        dest.writeInt(wakeTime);
        dest.writeInt(sleepRateAVG);
        dest.writeInt(sleepTime);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        // Strings and ints are interleaved in this sequence, so a field can't be moved between the
        // String group and the int group without changing the constructor's read at the same
        // position.
        dest.writeString(stepDate);
        dest.writeInt(wholeSteps);
        dest.writeInt(wholeMileage);
        dest.writeInt(wholeCalorie);
        dest.writeInt(wholeTime);
        dest.writeInt(no);
        dest.writeString(time);
        dest.writeString(repeat);
        // type is the last value; a new field added to the class must be written after it here and
        // read after type in the constructor to keep both sides aligned.
        dest.writeString(type);
    }
}
