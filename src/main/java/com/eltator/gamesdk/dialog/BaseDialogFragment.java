/*
 * Base of the SDK's dialogs: onCreateView turns the subclass's layout name into a view and hands
 * that view to initView before returning it, so subclasses bind their widgets there.
 */
package com.eltator.gamesdk.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltator.gamesdk.utils.TwUtils;

/** Inflates the layout named by getLayoutId and hands it to initView. */
public abstract class BaseDialogFragment extends DialogFragment {
    public abstract String getLayoutId();

    public abstract void initView(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id is looked up by name at runtime, so TwConnectSDK.init must have run; an unknown
        // name gives id 0.
        View v = inflater.inflate(TwUtils.addRInfo("layout", getLayoutId()), container, false);
        initView(v);
        return v;
    }
}
