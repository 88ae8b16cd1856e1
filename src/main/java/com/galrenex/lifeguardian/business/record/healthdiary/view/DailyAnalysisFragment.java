/*
 * Shows one day's energy figures: intake, residue and sport values from the fragment arguments
 * fill text views, and the residue also drives a ring view. CountEnergy reports the daily basic
 * and needed energy, and its callback fills both rows with the value, the difference from the
 * residue, and advice text. initDataView's callback and setDataToView parse residueEnergy, so
 * getBundle must run before both. setDataToView also needs the ring view created by initTaskView
 * first.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.CountEnergy;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.CountEnergyCallBack;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.Turntable_CircleView;

/**
 * 每日各项能量分析
 */
public class DailyAnalysisFragment extends BaseNonPresenterFragment {

    /**
     * Looked up by id in initTaskView rather than bound by ButterKnife.
     */
    private Turntable_CircleView tasksViewDaily;
    @BindView(R.id.tvDietEat)
    TextView tvDietEat;
    @BindView(R.id.tvKcalNum)
    TextView tvKcalNum;
    @BindView(R.id.tvSportReduce)
    TextView tvSportReduce;
    /**
     * Two rows built from the same child ids, so each child is looked up within its own row
     * container.
     */
    @BindView(R.id.ll_BasicDaixie)
    LinearLayout llBasicDaixie;
    @BindView(R.id.ll_NeedEnergy)
    LinearLayout llNeedEnergy;
    private TextView textBasicDaixie;
    private TextView textDaixieMiaoshu;
    private TextView textDaixie1;
    private TextView textDaixie2;
    private TextView textOffset1;
    private TextView textOffset2;
    private TextView tvJianyi1;
    private TextView tvJianyi2;
    private String intakeEnergy;
    private String residueEnergy;
    private String residueSport;
    /**
     * Residue energy minus basic energy, and residue minus needed energy.
     */
    private int baseOffset;
    private int needOffset;
    private CountEnergy countEnergy;

    public DailyAnalysisFragment() {
        // Registers GET_DIARY_ENERGY as the get-type request and GET_HEALTH_DIARY in the second
        // slot.
        super(NetRequestMethodNameEnum.GET_DIARY_ENERGY
                , NetRequestMethodNameEnum.GET_HEALTH_DIARY, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_record_healthdiary_analysis, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);

        initTitleBar();
        getBundle();
        initTaskView();
        initDataView();
        setDataToView();
        return view;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        // Without arguments the three strings and text views stay unset.
        if (bundle != null) {
            intakeEnergy = bundle.getString("intakeEnergy");
            residueEnergy = bundle.getString("residueEnergy");
            residueSport = bundle.getString("residueSport");

            tvDietEat.setText(intakeEnergy);
            tvKcalNum.setText(residueEnergy);
            tvSportReduce.setText(residueSport);
        }
    }

    private void initDataView() {
        textBasicDaixie = (TextView) llNeedEnergy.findViewById(R.id.textBasicDaixie);
        textBasicDaixie.setText("所需能量");
        textDaixieMiaoshu = (TextView) llNeedEnergy.findViewById(R.id.textDaixieMiaoshu);
        textDaixieMiaoshu.setText("日所需能量");

        textDaixie1 = (TextView) llBasicDaixie.findViewById(R.id.textDaixie);
        textDaixie2 = (TextView) llNeedEnergy.findViewById(R.id.textDaixie);
        textOffset1 = (TextView) llBasicDaixie.findViewById(R.id.textOffset);
        textOffset2 = (TextView) llNeedEnergy.findViewById(R.id.textOffset);
        tvJianyi1 = (TextView) llBasicDaixie.findViewById(R.id.tvJianyi);
        tvJianyi2 = (TextView) llNeedEnergy.findViewById(R.id.tvJianyi);

        countEnergy = new CountEnergy(getActivity());
        countEnergy.countEnergy(new CountEnergyCallBack() {
            @Override
            public void dailyAnalysisData(int dailyBasicEnergy, int dailyNeedEnergy) {
                // With residue 1500, basic 1200 and need 1800, baseOffset is 300 and needOffset is
                // -300.
                baseOffset = Integer.valueOf(residueEnergy) - dailyBasicEnergy;
                needOffset = Integer.valueOf(residueEnergy) - dailyNeedEnergy;

                textDaixie1.setText(dailyBasicEnergy + "");
                textDaixie2.setText(dailyNeedEnergy + "");
                textOffset1.setText(baseOffset + "");
                textOffset2.setText(needOffset + "");

                // In the example 300 < 1200 selects baseAdvise1; when baseOffset equals the basic
                // energy, neither branch runs and the text stays unchanged.
                if (baseOffset < dailyBasicEnergy) {
                    tvJianyi1.setText(getResources().getString(R.string.baseAdvise1));
                } else if (baseOffset > dailyBasicEnergy) {
                    tvJianyi1.setText(getResources().getString(R.string.baseAdvise2));
                }

                // Offsets of 300 and above get needAdvise2; the example's -300 gets needAdvise1.
                if (needOffset < 300) {
                    tvJianyi2.setText(getResources().getString(R.string.needAdvise1));
                } else if (needOffset > 300 || needOffset == 300) {
                    tvJianyi2.setText(getResources().getString(R.string.needAdvise2));
                }
            }
        });
    }

    private void setDataToView() {
        // A residue of zero or less leaves the ring at its initial progress; it is measured
        // against the total of 2000 set in initTaskView.
        if (Integer.valueOf(residueEnergy) > 0) {
            tasksViewDaily.setProgress(Integer.valueOf(residueEnergy));
        }
    }

    private void initTaskView() {
        tasksViewDaily = (Turntable_CircleView) view.findViewById(R.id.tasksViewDaily);
        tasksViewDaily.setBackgroundBitmap(R.drawable.xueyayuan1);
        tasksViewDaily.setTotal(2000);
        tasksViewDaily.setRingColor(getResources().getColor(R.color.bar));
        tasksViewDaily.setType(Turntable_CircleView.TasksEnum.XUEYA);
    }

    private void initTitleBar() {
        titleBar.setTitle("每日分析");
        titleBar.setBgColor(R.color.main_color);
        titleBar.setTitleColor(R.color.white);
    }
}
