/*
 * Fragment base that keeps any number of presenters and looks one up by the simple name of its
 * runtime class. In onDestroy it destroys every presenter before the fragment's own teardown runs.
 */
package com.galrenex.lifeguardian.base;

import com.tool.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiPresenterFragment extends BaseFragment {

    private List<IBasePresenter> mPresenters = new ArrayList<>();

    protected void addPresenter(IBasePresenter tPresenter) {
        mPresenters.add(tPresenter);
    }

    protected IBasePresenter getPresenter(String presenterName) {
        IBasePresenter resPresenter = null;

        if (CollectionUtils.collectionState(mPresenters) == CollectionUtils.COLLECTION_UNEMPTY) {
            for (IBasePresenter p : mPresenters) {
                // The first match in insertion order wins, so a duplicate class name shadows later
                // entries. Returns null when nothing matches or the list is empty.
                if (p.getClass().getSimpleName().equals(presenterName)) {
                    resPresenter = p;
                    break;
                }
            }
        }

        return resPresenter;
    }

    @Override
    public void onDestroy() {
        if (CollectionUtils.collectionState(mPresenters) == CollectionUtils.COLLECTION_UNEMPTY) {
            for (IBasePresenter p : mPresenters) {
                p.destroy();
            }
        }
        super.onDestroy();
    }
}
