package com.galrenex.lifeguardian.customview;

import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a custom layout into a Snackbar.
 */
public class Custom_SnackBarView {

    /**
     * Inflates layoutId into the snackbar's own layout at index and returns the snackbar's view,
     * so the added children can be looked up from it. The snackbar's own text row is hidden: the
     * custom layout takes its place.
     */
    public static View SnackbarAddView(Snackbar snackbar, int layoutId, int index) {
        View snackbarView = snackbar.getView();
        ViewGroup snackbarLayout = (ViewGroup) snackbarView;
        for (int i = 0; i < snackbarLayout.getChildCount(); i++) {
            snackbarLayout.getChildAt(i).setVisibility(View.GONE);
        }
        View add = LayoutInflater.from(snackbarView.getContext()).inflate(layoutId, snackbarLayout, false);
        snackbarLayout.addView(add, index);
        return snackbarView;
    }
}
