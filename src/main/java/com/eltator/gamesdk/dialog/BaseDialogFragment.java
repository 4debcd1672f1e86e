package com.eltator.gamesdk.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltator.gamesdk.utils.TwUtils;

/**
 * A dialog whose layout is found by name; the inflated view is handed to {@link #initView(View)}.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public abstract String getLayoutId();

    public abstract void initView(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(TwUtils.addRInfo("layout", getLayoutId()), container, false);
        initView(v);
        return v;
    }
}
