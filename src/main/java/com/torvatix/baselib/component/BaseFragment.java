/*
 * Base for MVP fragments that fixes the setup order. onCreateView calls initVariable, inflates
 * getLayoutId() and binds ButterKnife fields to the new view, and onViewCreated then calls
 * initViews and initData, so both run with bound views. One progress dialog is created lazily and
 * reused, and every alert overload funnels into the four-argument builder method.
 */
package com.torvatix.baselib.component;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.baselib.mvp.MvpFragment;

/**
 *Fragment基类
 *
 */
public abstract class BaseFragment<V,P extends BasePresent<V>> extends MvpFragment<V,P> {

    /**
     * Holds the bindings from onCreateView and is released in onDestroyView, so it is only set
     * while a view exists.
     */
    private Unbinder unbinder;
    /**
     * Built on the first showProgress call and cleared in onDestroyView, so a recreated view gets
     * a new dialog for the current activity.
     */
    private ProgressDialog progressDialog;


    public abstract int getLayoutId();

    public abstract void initVariable();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initData();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation, so no view fields are bound yet here.
        initVariable();
        // The container supplies the layout params for the layout's root element without attaching it.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before initData, so data loading happens after the views are set up.
        initViews(savedInstanceState);
        initData();
    }

    public void toast(int strId) {

    }

    public void toast(CharSequence cha) {

    }

    public void finish(){

    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("请稍后...");
        }
        // The isShowing check means two calls in a row still show only one dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void alert(String msg) {
        alert(msg, null);
    }

    protected void alert(String msg, DialogInterface.OnClickListener onClickListener) {
        alert(msg, true, onClickListener);
    }

    protected void alert(String msg, DialogInterface.OnClickListener onConfirmListener, DialogInterface.OnClickListener onCancelClickListener) {
        alert(msg, true, onConfirmListener, onCancelClickListener);
    }

    protected void alert(String msg, boolean cancelable, DialogInterface.OnClickListener onClickListener) {
        alert(msg, cancelable, onClickListener, null);
    }

    /**
     * The cancel button is added only when its listener is non-null, and the confirm button is
     * always added. Example: alert("msg") arrives here with cancelable true and both listeners
     * null, which gives a single confirm button.
     */
    protected void alert(String msg, boolean cancelable, DialogInterface.OnClickListener onConfirmClickListener, DialogInterface.OnClickListener onCancelClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (onCancelClickListener != null) {
            builder.setNeutralButton("取消", onCancelClickListener);
        }
        AlertDialog dialog = builder
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton("确定", onConfirmClickListener)
                .create();
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before teardown, and nulling it makes the next showProgress
        // build a new one.
        hideProgress();
        progressDialog = null;
        super.onDestroyView();
        unbinder.unbind();
    }
}
