/*
 * Inflates a fixed layout into the container without attaching it, and binds nothing because
 * initView and initData are empty.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.practice.R;

public class EmptyTipsFragment extends BaseFragment {
    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_empty_tips_view, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
