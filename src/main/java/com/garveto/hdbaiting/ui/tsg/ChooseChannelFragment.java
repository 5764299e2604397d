/*
 * Shows the channel grid in a dialog and tells the owner when it closes. The owner creates it with
 * newInstance, sets the listeners, then shows it. Views are bound in onCreateView and released in
 * onDestroyView. A tap on the collapse icon dismisses the dialog, which runs onDismiss and reaches
 * the owner's listener.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.listener.OnChannelListener;

/**
 * The channel chooser as a dialog: the grid of channels and the collapse icon that closes it. The
 * owner gives the channel listener and hears when the dialog is gone.
 */
public class ChooseChannelFragment extends DialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private OnChannelListener mOnChannelListener;
    /**
     * May stay null. These listeners are plain fields, not arguments, so a fragment the system
     * re-creates has none until they are set again.
     */
    private DialogInterface.OnDismissListener mOnDismissListener;
    private Unbinder mUnbinder;

    public static ChooseChannelFragment newInstance() {
        return new ChooseChannelFragment();
    }

    public void setOnChannelListener(OnChannelListener listener) {
        mOnChannelListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwindow_choose_channel, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Lays the channels out four to a row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        return view;
    }

    @OnClick(R.id.icon_collapse)
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The super call runs first, so the fragment is fully dismissed before the owner hears of
        // it.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
