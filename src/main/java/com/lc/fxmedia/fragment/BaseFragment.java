/*
 * Base for fragments: onCreateView inflates and binds, and three callbacks (view created, visible
 * hint, hidden changed) all feed changeVisible. changeVisible drops repeated states and fires the
 * one-time hook before the visibility hook. viewCreated gates the hint and hidden callbacks, since
 * a hint can arrive before any view exists. onDestroyView resets the flags and unbinds.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates layoutId() and binds the subclass's views. Tells the subclass when it becomes visible
 * to the user or stops being so (in a pager through the user-visible hint, elsewhere through
 * hide/show), and once, when it is first visible with its view created.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    /**
     * Set in onViewCreated and cleared in onDestroyView. Hint or hidden changes outside that span
     * are ignored, and onViewCreated checks both again.
     */
    private boolean viewCreated;
    /**
     * Never reset, so the first-visible hook runs once per fragment instance even if its view is
     * destroyed and built again.
     */
    private boolean firstVisibleDone;
    /**
     * The last state passed on, so a repeated call such as two true hints in a row reaches the
     * subclass only once.
     */
    private boolean visible;

    protected abstract int layoutId();

    /**
     * Called when the fragment becomes visible (true) or stops being visible (false).
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * Called once, the first time the fragment is visible after its view exists.
     */
    protected void onFragmentFirstVisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Needs both a true hint and not hidden, so an off-screen pager page has a false hint and
        // gets no call here.
        if (getUserVisibleHint() && !isHidden()) {
            changeVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            changeVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewCreated) {
            changeVisible(!hidden);
        }
    }

    private void changeVisible(boolean isVisible) {
        if (isVisible == visible) {
            return;
        }
        visible = isVisible;
        // On the first show the subclass gets onFragmentFirstVisible and then
        // onFragmentVisibleChange(true), in that order.
        if (isVisible && !firstVisibleDone) {
            firstVisibleDone = true;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // visible is reset without calling onFragmentVisibleChange(false), so the subclass gets no
        // hide call when its view is destroyed. A new view starts from false and gets true again.
        visible = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
