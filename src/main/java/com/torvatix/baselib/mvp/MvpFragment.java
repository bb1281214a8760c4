package com.torvatix.baselib.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * MVP基类Fragment: creates the presenter and attaches this fragment as its view.
 */
public abstract class MvpFragment<V, P extends BasePresent<V>> extends Fragment {

    public P presenter;

    public abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView, so initViews and initData can already use it.
        presenter = initPresenter();
        presenter.attach((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
