package com.valnolix.camera.xuning.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.valnolix.camera.xuning.core.AdManager;

import butterknife.ButterKnife;

/**
 * Base of the pages: inflates getLayoutId(), binds the class's _ViewBinding (if any) and then
 * calls initViews(). requestAction() runs onLazyLoad(), where the page acts on its pending choice.
 */
public abstract class BaseFragment extends PageFragment {
    protected Context context;
    protected FragmentActivity activity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /** Acts on the choice stored before requestAction(). */
    protected void onLazyLoad() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /** Runs the stored action (an ad would show first; the ad stand-in shows nothing). */
    protected void requestAction() {
        onLazyLoad();
    }

    /** Feed ad in the container (ad stand-in: shows nothing). */
    protected void loadFeedAd(ViewGroup container) {
        AdManager.getInstance().showFeed(container);
    }

    protected void showMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
