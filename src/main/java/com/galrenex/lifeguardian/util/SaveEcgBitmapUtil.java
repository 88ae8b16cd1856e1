/*
 * Renders ECG samples as a waveform over a grid bitmap and saves it as a JPEG under external
 * storage, reporting the result through SaveEcgBitmapListener. saveBitmap counts all samples, then
 * initParams sizes the image. Next, paintNewGrid creates the bitmap and canvas, moves the origin
 * to the left middle and draws the grid. updatePaint then joins consecutive samples into line
 * segments. Finally the bitmap is compressed, recycled and reported. The canvas, bitmap, scale and
 * pen position are shared fields, so these steps must run in this order.
 */
package com.galrenex.lifeguardian.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 生成ECG 测量结果的图片工具类
 */

public class SaveEcgBitmapUtil {

    /**
     * Singleton: only the listener passed on the first getInstance call is kept, and later
     * listeners are ignored.
     */
    private static SaveEcgBitmapUtil saveBitmap;
    private final int ECG_SAMPLE_FREQUENCY = 250;// 心电波形的采样频率
    private final float ECG_UNIT_VOLTAGE = 0.1f;// 心电一个定标单位所代表的电压值（ 单位为mV ）
    private final float ECG_UNIT_TIME = 40f;// 心电波形的定标单位时间（ 精度为0.1ms ）
    /**
     * Integer division: 1000 / 250 = 4 ms between samples.
     */
    private final float ECG_POINTS_INTERVAL_TIME = (1000 / ECG_SAMPLE_FREQUENCY);// 心电波形两点之间的时间间隔，以毫秒为单位

    private final int Y_UNIT_NUM = 50;// Y轴方向的小格个数

    private int viewWidth;
    private int viewHeight;
    /**
     * With the fixed height of 600 px and 50 squares, this is 12 px per square.
     */
    private float ecgUnitSize;// 每个小格代表的宽度或者高度值，最后的单位是像素
    /**
     * Width of one sample step: (4 / 40) × 12 = 1.2 px.
     */
    private float ecgPointsIntervalWidth;
    private Canvas canvas;
    private Bitmap bitmap;
    private Paint paint, paint2, paint3;
    /**
     * Number of vertical grid lines, derived from the final width.
     */
    private int xUnitNum = 0;
    private SaveEcgBitmapListener listener;

    public static SaveEcgBitmapUtil getInstance(SaveEcgBitmapListener listener) {
        if (saveBitmap == null) {
            saveBitmap = new SaveEcgBitmapUtil(listener);
        }
        return saveBitmap;
    }
    /**
     * Public, so callers can also build instances that are separate from the singleton.
     */
    public SaveEcgBitmapUtil(SaveEcgBitmapListener listener) {
        this.listener = listener;
        init();
    }

    /**
     * 保存图片到本地
     *
     * @param data     心电数据
     * @param filePath 保存路径
     */
    public void saveBitmap(ArrayList<float[]> data, String filePath) {
        // The total sample count across all chunks determines the image width.
        int num = 0;
        for (int i = 0; i < data.size(); i++) {
            num += data.get(i).length;
        }
        // The height is fixed at 600 px. For example, 1000 samples × 1.2 px gives a width of 1200
        // px.
        initParams(num,600);
        paintNewGrid();
        // The pen is reset to the left edge on the baseline, so the first segment starts at the
        // origin.
        temx = 0;
        temy = 0;
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).length; j++) {
                updatePaint(data.get(i)[j]);
            }
        }
        //存到本地
        File file=new File(Environment.getExternalStorageDirectory().getPath()+filePath);
        if (!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        boolean saved = false;
        try {
            FileOutputStream fos=new FileOutputStream(file);
            // JPEG at quality 50; any alpha channel is lost in this format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.close();
            saved = true;
        } catch (Exception e) {
            listener.saveEcgBitmapFailed(e.toString());
            e.printStackTrace();
        }
        // The bitmap is recycled whether or not saving worked, so each call creates a fresh one in
        // paintNewGrid.
        if(!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (saved) {
            listener.saveEcgBitmapSuccess(file);
        }
    }

    // 当前绘制点坐标
    private float temx, temy;

    private void updatePaint(float data) {
        // The value is negated because canvas y grows downward. For example, 0.5 mV gives -0.5 ×
        // 12 / 0.1 = -60 px, five squares above the baseline.
        float endY = -data * ecgUnitSize / ECG_UNIT_VOLTAGE;
        canvas.drawLine(temx, temy, temx + ecgPointsIntervalWidth, endY, paint3);
        temx = temx + ecgPointsIntervalWidth;
        temy = endY;

    }

    private void init() {
        // 细的线
        paint = new Paint();
        // 颜色
        paint.setColor(Color.parseColor("#3344C6BC"));
        // 线段连接处样式
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 线端样式
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(1);

        // 粗的线
        paint2 = new Paint();
        paint2.setColor(Color.parseColor("#5544C6BC"));
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeWidth(2);

        // 波形线
        paint3 = new Paint();
        paint3.setColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.lightBlack));
        paint3.setStrokeJoin(Paint.Join.ROUND);
        paint3.setStrokeCap(Paint.Cap.ROUND);
        paint3.setStrokeWidth(3);
    }

    private void initParams(int dataSize, int viewHeight) {
        // 设置绘制用图片的高度
        this.viewHeight = viewHeight;
        // 求每个小格代表的宽度或者高度值
        this.ecgUnitSize = this.viewHeight / (float) Y_UNIT_NUM;
        // 求ECG 波形上点与点之间水平的间隔
        this.ecgPointsIntervalWidth = (ECG_POINTS_INTERVAL_TIME / ECG_UNIT_TIME)
                * ecgUnitSize;
        // 求viewWidth
        this.viewWidth = (int) ((this.ecgPointsIntervalWidth * dataSize));
        // Short recordings still produce at least a square image. For example, 100 samples give
        // 120 px, which is raised to 600.
        if (this.viewWidth < viewHeight) {
            this.viewWidth = viewHeight;
        }
        // 实际x轴网格个数
        this.xUnitNum = Math.round(this.viewWidth / ecgUnitSize);
    }

    /**
     * 重新绘制本底网格
     */
    @SuppressLint("NewApi")
    private void paintNewGrid() {
        bitmap = Bitmap
                .createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // 设置x轴坐标原点为左侧中点位置
        // 平移
        canvas.translate(0, viewHeight / 2);
        bitmap.setHasAlpha(true);
        // 开始绘制网格
        drawGrid();
    }

    // 绘制网格
    private void drawGrid() {
        // Horizontal lines start at the top edge, -300 with the default height.
        int vertz = -viewHeight / 2;
        int hortz = 0;
        // 绘制纵线
        for (int i = 0; i < xUnitNum; i++) {
            // Every fifth line uses the thicker, darker paint to mark the large squares.
            Paint mPaint = (i % 5) == 0 ? paint2 : paint;
            canvas.drawLine(hortz, -viewHeight / 2, hortz, viewHeight / 2,
                    mPaint);
            // 增加水平距离
            hortz = (int) (hortz + ecgUnitSize);
        }
        // 绘制横线
        for (int i = 0; i < Y_UNIT_NUM; i++) {
            Paint mPaint = (i % 5) == 0 ? paint2 : paint;
            canvas.drawLine(0, vertz, viewWidth, vertz, mPaint);
            // Each step is truncated to int, so fractional square sizes drift slightly.
            vertz = (int) (vertz + ecgUnitSize);
        }
        temx = 0;
    }

    /**
     * Callback for the save result. Failure is reported with the exception text, and success with
     * the written file.
     */
    public interface SaveEcgBitmapListener {
        /**
         * 保存图片成功返回执行函数
         * @param bitmap 保存的图片文件
         */
        void saveEcgBitmapSuccess(File bitmap);

        /**
         * 保存图片失败返回函数
         */
        void saveEcgBitmapFailed(String string);
    }
}
