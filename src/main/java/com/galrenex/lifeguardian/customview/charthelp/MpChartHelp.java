/*
 * Builds and styles MPAndroidChart bar and line charts from caller-supplied data sets and x-axis
 * labels, and appends points to a line chart already on screen. Each show method clears the chart,
 * attaches a data object made from the labels and sets, configures legend and axes, then animates,
 * resets zoom with fitScreen and invalidates; any exception is only logged. The two limit-line
 * fields are shared, overwritten by setMaxLimitLine and showLineChart. addEntry expects a line
 * chart that already holds data, such as one set up by showLineChart, whose tap listener forwards
 * the touched Entry to the callback.
 */
package com.galrenex.lifeguardian.customview.charthelp;

import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.galrenex.lifeguardian.customview.view_interface.IMpChartCallBack;

import java.util.ArrayList;

public class MpChartHelp {
	private String TAG = "MpChartHelp";
	/**
	 * Last limit lines built for a standard maximum and minimum; each call that draws one replaces
	 * the reference held here.
	 */
	private LimitLine maxLimitLine;
	private LimitLine minLimitLine;

	/**
	 * Receives the Entry the user taps on a chart prepared by showLineChart.
	 */
	private IMpChartCallBack callBack;

	public MpChartHelp(IMpChartCallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * Draws a single bar series in one fixed orange, replacing any color already set on the data
	 * set; bars are paired with xVals as category labels by index.
	 */
	public void showOneBarChart(BarChart barChart, BarDataSet barDataSet, ArrayList<String> xVals, float standardMin,
			float standardMax, float yMin, float yMax) {
		try {
			// Clearing first drops the previous data so repeated calls redraw rather than mix old
			// and new values.
			barChart.clear();
			barChart.setNoDataText("暂未有数据");
			barDataSet.setColor(Color.parseColor("#ff7a04"));

			ArrayList<IBarDataSet> onebardata = new ArrayList<>();
			onebardata.add(barDataSet);
			BarData bardata = new BarData(xVals, onebardata);
			barChart.setData(bardata);

			barChart.getLegend().setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
			barChart.getLegend().setForm(Legend.LegendForm.CIRCLE);

			barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
			barChart.getXAxis().setDrawGridLines(false);
			barChart.getAxisRight().setEnabled(false);

			// Pinning the left axis at 0 keeps bar heights measured from a zero baseline; the
			// right axis is disabled so only this one scale is shown.
			barChart.getAxisLeft().setAxisMinValue(0);
			barChart.getAxisLeft().setDrawGridLines(false);

			barChart.setDescription(null);
			// set the pinch zoom
			// 运行缩放
			barChart.setPinchZoom(true);
			// 数值不绘制在柱子上方
			barChart.setDrawValueAboveBar(false);
			// 开启标记页面
			barChart.setDrawMarkerViews(true);
			barChart.setDrawHighlightArrow(true);

			// 图表描述文字大小
			barChart.setDescriptionTextSize(20f);
			// 加载时动画设置
			barChart.animateXY(1000, 2000);

			// fitScreen resets any zoom or pan left from earlier data before the redraw requested
			// by invalidate.
			barChart.fitScreen();
			barChart.invalidate();
		} catch (Exception e) {
			// Errors are only printed and logged, so the chart may stay cleared or half
			// configured.
			e.printStackTrace();
			Log.i(TAG, e.toString());
		}

	}

	/**
	 * 展示两个表的柱状图
	 * 
	 * @param barChart
	 * @param yVals
	 * @param yVals2
	 * @param xVals
	 */
	public void showBarTwoChart(BarChart barChart, ArrayList<BarEntry> yVals, ArrayList<BarEntry> yVals2,
			ArrayList<String> xVals) {
		// Same layout as the single-bar chart but with two series per x label, the first in an
		// amber color and the second in green.
		try {
			barChart.clear();
			barChart.setNoDataText("暂未有数据");

			// 为BarDataSet对象设置颜色和名称
			// 参数1：用于展示Y轴的数据对象集合
			// 参数2：图表的名称
			BarDataSet barDataSet = new BarDataSet(yVals, "饮食摄入");
			// 设置条形图颜色
			barDataSet.setColor(Color.parseColor("#fcc460"));

			BarDataSet barDataSet2 = new BarDataSet(yVals2, "运动消耗");
			// 设置条形图颜色
			barDataSet2.setColor(Color.GREEN);

			// The order added here is the data set order, so the first series is index 0 in the
			// BarData.
			ArrayList<IBarDataSet> twoBarData = new ArrayList<>();
			twoBarData.add(barDataSet);
			twoBarData.add(barDataSet2);

			BarData barData = new BarData(xVals, twoBarData);
			barChart.setData(barData);

			barChart.getLegend().setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
			barChart.getLegend().setForm(Legend.LegendForm.CIRCLE);

			barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
			barChart.getXAxis().setDrawGridLines(false);
			barChart.getAxisRight().setEnabled(false);

			barChart.getAxisLeft().setAxisMinValue(0);
			barChart.getAxisLeft().setDrawGridLines(false);

			barChart.setDescription(null);
			// 描述的文字在这一部分设定
			barChart.setDescriptionTextSize(20f);
			// 加载时动画设置
			barChart.animateXY(1000, 2000);
			// set the pinch zoom
			// 运行缩放
			barChart.setPinchZoom(true);

			barChart.fitScreen();
			barChart.invalidate();
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, e.toString());
		}
	}

	/**
	 * 设置最小值和最大值的标准线
	 * 
	 * @param chart
	 * @param standardMin
	 * @param standardMax
	 */
	public void setMaxLimitLine(LineChart chart, float standardMin, float standardMax) {
		// Redraws the standard lines on a chart without rebuilding its data.
		YAxis leftAxis = chart.getAxisLeft();
		// Removing every existing limit line first means calls replace earlier lines rather than
		// stacking them, including lines added by showLineChart.
		leftAxis.removeAllLimitLines();

		// Zero means no line, so a standard of exactly 0 cannot be drawn; with standardMin 0 and
		// standardMax 120 only one dashed line at 120 appears, labeled "120.0" because a float
		// joined to an empty string keeps its decimal part.
		if (standardMin != 0) {
			minLimitLine = new LimitLine(standardMin, standardMin + "");
			minLimitLine.setLineWidth(1f);
			minLimitLine.enableDashedLine(10f, 10f, 0f);
			minLimitLine.setTextSize(10f);
			minLimitLine.setTextColor(Color.parseColor("#44C660"));
			minLimitLine.setLineColor(Color.parseColor("#44C660"));
			leftAxis.addLimitLine(minLimitLine);
		}

		if (standardMax != 0) {
			maxLimitLine = new LimitLine(standardMax, standardMax + "");
			maxLimitLine.setLineWidth(1f);
			maxLimitLine.enableDashedLine(10f, 10f, 0f);
			maxLimitLine.setTextSize(10f);
			maxLimitLine.setTextColor(Color.parseColor("#44C660"));
			maxLimitLine.setLineColor(Color.parseColor("#44C660"));
			leftAxis.addLimitLine(maxLimitLine);
		}

		// Limit-line changes show only after this redraw request.
		chart.invalidate();

	}

	/**
	 * Shows one line series with optional dashed standard lines and an optional fixed y range; a
	 * standardMin, standardMax or yMax of 0 each mean not set.
	 */
	public void showLineChart(LineChart lineChart, LineDataSet dataSet, ArrayList<String> xVals, float standardMin,
			float standardMax, float yMin, float yMax) {
		// An empty label list is handed to LineData as null; a null or non-empty list is passed on
		// unchanged.
		if (xVals != null && xVals.size() == 0)
			xVals = null;
		try {
			lineChart.clear();
			lineChart.setNoDataText("暂未有数据");
			lineChart.setNoDataTextDescription("...");

			// With no data set the chart stays cleared, showing the no-data text, and no selection
			// listener is attached.
			if (dataSet != null) {
				dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
				// 特定的高亮线。定制线是显示的，跨图表以表明一个特定的数据值的轴。默认情况下禁用
				dataSet.setHighlightEnabled(true);
				// 为突出线设置自定义颜色。
				dataSet.setHighLightColor(Color.parseColor("#cccccc"));
				// 设置值颜色
				dataSet.setValueTextColor(Color.BLUE);
				// 设置对于绘制值
				dataSet.setDrawValues(false);
				// 设置绘制圆
				dataSet.setCircleColor(Color.RED);
				// 设置值字体大小
				dataSet.setValueTextSize(10f);
				// 设置值类型字
				dataSet.setValueTypeface(null);
				// 创建线数据对象与数据集
				LineData data = new LineData(xVals, dataSet);
				// 为LineChart设置数据
				lineChart.setData(data);

				// 重新设置左侧Y轴的标准线
				YAxis leftAxis = lineChart.getAxisLeft();
				// Same limit-line rules as setMaxLimitLine, with the max line added before the min
				// line.
				leftAxis.removeAllLimitLines();
				if (standardMax != 0) {
					maxLimitLine = new LimitLine(standardMax, standardMax + "");
					maxLimitLine.setLineWidth(1f);
					maxLimitLine.enableDashedLine(10f, 10f, 0f);
					maxLimitLine.setTextSize(10f);
					maxLimitLine.setTextColor(Color.parseColor("#44C660"));
					maxLimitLine.setLineColor(Color.parseColor("#44C660"));
					leftAxis.addLimitLine(maxLimitLine);
				}

				if (standardMin != 0) {
					minLimitLine = new LimitLine(standardMin, standardMin + "");
					minLimitLine.setLineWidth(1f);
					minLimitLine.enableDashedLine(10f, 10f, 0f);
					minLimitLine.setTextSize(10f);
					minLimitLine.setTextColor(Color.parseColor("#44C660"));
					minLimitLine.setLineColor(Color.parseColor("#44C660"));
					leftAxis.addLimitLine(minLimitLine);
				}

				// The range is fixed only when yMax is nonzero, and yMin is applied with it: yMax
				// 200 and yMin 50 give a 50 to 200 axis, while yMax 0 keeps automatic scaling and
				// ignores yMin.
				if (yMax != 0) {
					leftAxis.setAxisMaxValue(yMax);
					leftAxis.setAxisMinValue(yMin);
				}

				// 描述的文字在这一部分设定
				lineChart.setDescription(null);
				lineChart.setDescriptionColor(Color.YELLOW);
				// 设置图表描述文字大小
				lineChart.setDescriptionTextSize(15f);
				// The description position is given in pixels.
				lineChart.setDescriptionPosition(540, 40);

				lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
				lineChart.getXAxis().setAxisMinValue(0f);

				lineChart.getAxisRight().setEnabled(false);

				lineChart.setDragEnabled(true);
				lineChart.setScaleEnabled(true);
				lineChart.animateXY(1500, 1500);

				lineChart.setPinchZoom(true);

				// Setting the listener on every call replaces any earlier one; a tap hands the
				// touched Entry to the callback given to the constructor, which must therefore be
				// non-null.
				lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

					@Override
					public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
						callBack.sendChartDataToView(e);
					}

					// Deselecting a value is ignored, so the view keeps whatever the last tap
					// sent.
					@Override
					public void onNothingSelected() {

					}
				});

				lineChart.fitScreen();
				lineChart.invalidate();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, e.toString());
		}

	}

	/**
	 * 向折线追加一个数据点
	 * 
	 * @param mChart
	 * @param xValue
	 * @param yValues
	 */
	public void addEntry(LineChart mChart, String xValue, float yValues) {

		// Appends one label and one y value to the first data set of a line chart that already has
		// data; a chart with no data is left untouched.
		LineData lineData = mChart.getData();

		if (lineData != null) {

			// Only data set 0 is extended, so the chart must hold at least one set, and any other
			// sets get no new point.
			ILineDataSet lastSet = lineData.getDataSetByIndex(0);

			// The entry count before adding becomes the new x index: with 5 points at indices 0 to
			// 4 the new point lands at 5, after which the chart is limited to a 7-unit visible x
			// range and scrolled to x 5.
			int count = lastSet.getEntryCount();
			// 向xData里面添加数据x
			lineData.addXValue(xValue);
			// 向yData里面添加数据y
			// entry 接受的第一个参数为Y轴的模拟数值，第二个参数X轴的位置编号
			lineData.addEntry(new Entry(yValues, count), 0);

			// 每次更新图表
			mChart.notifyDataSetChanged();

			// 当前统计图表中最多在x轴坐标线上显示的总量
			mChart.setVisibleXRange(0, 7);

			// 将坐标移动到最新
			// 此代码将刷新图表的绘图
			mChart.moveViewToX(count);
		}
	}

}
