/*
 * Feeds hand-built frames to the static parsers BodyFatsCale, Wristband and UricAcidAnalyzer and
 * checks the decoded fields. The cases cover multi-byte little-endian values, a byte above 127,
 * and a wristband frame split over two calls, which the second test expects the parser to carry
 * over between calls.
 */
package com.jalvinor.bluetooth.ble.analysis;

import static org.junit.Assert.assertEquals;

import com.jalvinor.bluetooth.modle.BodyFatsCaleDataEntity;
import com.jalvinor.bluetooth.modle.WristbandDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Frames as the devices send them, read by the parsers that the device services hand them to.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFrameAnalysisTest {

    @Test
    public void bodyFatResultKeepsItsVisceralFat() {
        BodyFatsCale.setUserInfo("40", "170", "1");
        BodyFatsCale.getSendOldInfoAction(); // the user's data goes to the scale first
        // 02, weight 66.5 kg, fat 18.0 %, water 55.0 %, muscle 45.0 %, 1500 kcal, bones 2.5,
        // visceral fat 10.0, body age 40
        BodyFatsCaleDataEntity result = BodyFatsCale.dataAnalysis("029902" + "00" + "B400" + "2602" + "C201" + "DC05" + "19" + "64" + "28");
        // "9902" read low byte first is 0x0299 = 665 tenths, i.e. 66.5 kg.
        assertEquals(66.5, result.getWeight(), 0.01);
        // "64" is 100 tenths, giving a visceral fat of 10.
        assertEquals(10, result.getVisceralFat());
    }

    @Test
    public void wristbandLiveStepsAboveAByteAreWhole() {
        // 68 86, 14 data bytes, pulse 75, steps 7500, 5200 m, 300 kcal, checksum, 16
        WristbandDataEntity now = (WristbandDataEntity) Wristband.dataAnalysis(
                "68860E00" + "00" + "4B" + "4C1D0000" + "50140000" + "2C010000" + "00" + "16").get("entity");
        assertEquals(75, now.getRealTimeRate());
        // Steps take four little-endian bytes: 4C 1D gives 0x1D4C = 7500. A count above 255 must
        // keep its high byte.
        assertEquals(7500, now.getRealTimeStep());
        // 0x1450 = 5200 and 0x012C = 300. The 0E length counts the 14 bytes from 00 through the
        // calorie field.
        assertEquals(5200, now.getRealTimeMileage());
        assertEquals(300, now.getRealTimeCalorie());
    }

    @Test
    public void wristbandFrameThatStartsInAnotherFramesNotificationIsRead() {
        // pulse 75, then steps 7500 and 8000
        String first = "68860E00" + "00" + "4B" + "4C1D0000" + "50140000" + "2C010000" + "00" + "16";
        String second = "68860E00" + "00" + "4B" + "401F0000" + "50140000" + "2C010000" + "00" + "16";
        // One call carries the whole first frame plus the first 10 bytes (20 hex characters) of
        // the second. Only the first frame is complete, so it is read first.
        Map<String, Object> one = Wristband.dataAnalysis(first + second.substring(0, 20));
        assertEquals(7500, ((WristbandDataEntity) one.get("entity")).getRealTimeStep());
        // The remaining characters alone must complete the second frame, so the parser is expected
        // to keep the head from the previous call. 401F gives 0x1F40 = 8000.
        Map<String, Object> two = Wristband.dataAnalysis(second.substring(20));
        assertEquals(8000, ((WristbandDataEntity) two.get("entity")).getRealTimeStep());
    }

    @Test
    public void uricAcidAboveSignedByteRangeIsPositive() {
        byte[] frame = new byte[20];
        frame[4] = 0x51;
        // (byte) 200 is stored as -56. The parser must read it as 200 for the expected positive
        // value.
        frame[17] = (byte) 200;
        assertEquals("1.19", UricAcidAnalyzer.dataAnalysis(frame).getUricAcid());
    }
}
