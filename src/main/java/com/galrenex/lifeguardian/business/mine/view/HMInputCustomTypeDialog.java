/*
 * Dialog for editing a custom habit type name. It prefills the text field from the
 * hm_selected_type argument. Confirm trims the text, shows a toast and stays open when the text is
 * empty, and otherwise posts a HabitTypeChangeEvent on the default EventBus with the text and the
 * item_select_type_img argument, then dismisses. Arguments must be set before the dialog is shown.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mine.model.HabitTypeChangeEvent;
import com.galrenex.lifeguardian.util.MyToast;

import org.greenrobot.eventbus.EventBus;

public class HMInputCustomTypeDialog extends DialogFragment {

    @BindView(R.id.et_hm_imput_type)
    EditText mEtHmImputType;
    @BindView(R.id.btn_hm_imput_type_confirm)
    Button mBtnHmImputType;
    @BindView(R.id.btn_hm_imput_type_cancel)
    Button mBtnHmImputTypeCancel;


    /**
     * Built on the first onCreateDialog call and returned unchanged on later calls.
     */
    private AlertDialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_hm_imput_type, null);
        getArguments().getInt("item_select_type_img");
        // Binding needs the inflated view and must come before any bound field is used.
        ButterKnife.bind(this, view);
        String selectedType = getArguments().getString("hm_selected_type");
        mEtHmImputType.setText(selectedType);
        mBtnHmImputType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputType = mEtHmImputType.getText().toString().trim();
                if (TextUtils.isEmpty(inputType)) {
                    MyToast.showToast("类型不能为空，请输入");
                    return;
                } else {
                    EventBus.getDefault().post(new HabitTypeChangeEvent(inputType,getArguments().getInt("item_select_type_img")));
                    dismiss();
                }
            }
        });
        mBtnHmImputTypeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        builder.setView(view);
        if (dialog == null)
            dialog = builder.create();
        return dialog;


    }


}
